/*
 * Splits the ts at its dot, turning whole seconds into milliseconds and the microsecond part into
 * nanoseconds.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.sql.Timestamp;

/**
 * tordetia.slack/parse-ts: Slack's ts, seconds, a dot and microseconds, as {:ts ts :sent_at
 * timestamp}.
 */
public final class slack$parse_ts extends AFunction
{
    public static final Keyword const__0 = RT.keyword(null, "ts");
    public static final Keyword const__1 = RT.keyword(null, "sent_at");

    public Object invoke(Object ts)
    {
        String[] parts = ((String) ts).split("\\.");
        Timestamp sent_at = new Timestamp(Long.parseLong(parts[0]) * 1000);
        // setNanos replaces the whole sub-second part; "1403051575.000407" gives 1403051575000 ms,
        // then 407 × 1000 = 407000 ns.
        sent_at.setNanos(Integer.parseInt(parts[1]) * 1000);
        return RT.map(const__0, ts, const__1, sent_at);
    }
}
