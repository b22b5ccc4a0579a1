/*
 * Opens one connection and one prepared insert for the whole call and walks the pairs, running one
 * executeUpdate per message. Under JDBC's default auto-commit each row is committed as it is
 * written, so rows stored before a failure stay.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * tordetia.slack/insert-messages: stores one row a message of each [channel messages] pair.
 */
public final class slack$insert_messages extends AFunction
{
    public static final Var const__0 = RT.var("tordetia.slack", "parse-ts");
    public static final Keyword const__1 = RT.keyword(null, "ts");
    public static final Keyword const__2 = RT.keyword(null, "sent_at");
    public static final Keyword const__3 = RT.keyword(null, "user");
    public static final Keyword const__4 = RT.keyword(null, "text");

    public Object invoke(Object db, Object messages)
    {
        try (Connection c = DriverManager.getConnection((String) db);
             PreparedStatement insert = c.prepareStatement(
                 "insert into messages (channel, ts, sent_at, user_id, text) values (?, ?, ?, ?, ?)"))
        {
            for (ISeq chats = RT.seq(messages); chats != null; chats = chats.next())
                for (ISeq s = RT.seq(RT.nth(chats.first(), 1)); s != null; s = s.next())
                {
                    // parse-ts takes the message's :ts string and returns both the ts and sent_at;
                    // for example "1403051575.000407" gives sent_at 1403051575 seconds plus 407000
                    // nanoseconds.
                    Object parsed = ((IFn) const__0.getRawRoot()).invoke(RT.get(s.first(), const__1));
                    // The channel is the pair's first element; its messages, the second, may be
                    // any seqable, such as the lazy seq from only-messages.
                    insert.setString(1, (String) RT.nth(chats.first(), 0));
                    insert.setString(2, (String) RT.get(parsed, const__1));
                    insert.setTimestamp(3, (Timestamp) RT.get(parsed, const__2));
                    insert.setString(4, (String) RT.get(s.first(), const__3));
                    insert.setString(5, (String) RT.get(s.first(), const__4));
                    insert.executeUpdate();
                }
            // Returns nil; the number of rows written is not reported.
            return null;
        }
        catch (SQLException e)
        {
            throw Util.sneakyThrow(e);
        }
    }
}
