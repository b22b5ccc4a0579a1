/*
 * Runs one prepared single-parameter query per channel over a single connection, binding the
 * channel as the parameter, and collects each first row's first column into a persistent map keyed
 * by channel.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * tordetia.slack/get-times: a map from each channel to the first column of the query's first row
 * for it, or nil where there is none.
 */
public final class slack$get_times extends AFunction
{
    public Object invoke(Object db, Object channels, Object query)
    {
        try (Connection c = DriverManager.getConnection((String) db);
             PreparedStatement select = c.prepareStatement((String) query))
        {
            IPersistentMap times = PersistentHashMap.EMPTY;
            for (ISeq s = RT.seq(channels); s != null; s = s.next())
            {
                select.setString(1, (String) s.first());
                try (ResultSet row = select.executeQuery())
                {
                    // A channel with no row maps to nil, and a channel listed twice keeps one
                    // entry, from its last run.
                    times = times.assoc(s.first(), row.next() ? row.getObject(1) : null);
                }
            }
            return times;
        }
        catch (SQLException e)
        {
            // SQLException is rethrown unchecked, so invoke needs no throws clause.
            throw Util.sneakyThrow(e);
        }
    }
}
