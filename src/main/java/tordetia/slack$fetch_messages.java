/*
 * Calls the kind's .history method through request in a loop, appending each answer's messages to
 * one vector. Only the latest bound changes between calls; channel, oldest and the count of 1000
 * stay fixed, and the first answer whose has_more is false or missing ends the loop.
 */
package tordetia;

import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;

/**
 * tordetia.slack/fetch-messages: every message of the chat between the :latest and :oldest
 * bounds, newest first, asked for a page at a time.
 */
public final class slack$fetch_messages extends RestFn
{
    public static final Keyword const__0 = RT.keyword(null, "latest");
    public static final Keyword const__1 = RT.keyword(null, "oldest");
    public static final Keyword const__2 = RT.keyword(null, "channel");
    public static final Keyword const__3 = RT.keyword(null, "count");
    /**
     * The page size asked for; a server may return fewer per call.
     */
    public static final Object const__4 = 1000L;
    public static final Keyword const__5 = RT.keyword(null, "messages");
    public static final Keyword const__6 = RT.keyword(null, "has_more");
    public static final Keyword const__7 = RT.keyword(null, "ts");

    protected Object doInvoke(Object token, Object channel, Object kind, Object options)
    {
        // The trailing options are keyword-value pairs, as :oldest ts; with none, both bounds are
        // nil and request sends neither.
        Object bounds = options != null ? PersistentHashMap.create((ISeq) options) : null;
        Object latest = RT.get(bounds, const__0);
        Object oldest = RT.get(bounds, const__1);
        IFn request = new slack$request();
        IPersistentVector fetched = PersistentVector.EMPTY;
        while (true)
        {
            Object answer = request.invoke(token, kind + ".history",
                RT.map(const__2, channel, const__3, const__4, const__0, latest, const__1, oldest));
            for (ISeq s = RT.seq(RT.get(answer, const__5)); s != null; s = s.next())
                fetched = fetched.cons(s.first());
            // An error answer has no messages and no has_more, so it also ends the loop, returning
            // what was gathered so far.
            if (!RT.booleanCast(RT.get(answer, const__6)))
                return fetched;
            // The next page ends just before the oldest message fetched so far.
            latest = RT.get(fetched.nth(fetched.count() - 1), const__7);
        }
    }

    public int getRequiredArity()
    {
        return 3;
    }
}
