package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * tordetia.slack/latest: the ts of each channel's newest stored message, or nil.
 */
public final class slack$latest extends AFunction
{
    public static final Var const__0 = RT.var("tordetia.slack", "get-times");

    public Object invoke(Object db, Object channels)
    {
        // Ordered by sent_at, the time parsed from ts; a channel with no rows maps to nil.
        return ((IFn) const__0.getRawRoot()).invoke(db, channels,
            "select ts from messages where channel = ? order by sent_at desc limit 1");
    }
}
