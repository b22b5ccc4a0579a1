/*
 * Runs list-chats, latest, messages and insert-messages in that order for one kind at a time: chat
 * ids come from the Slack listing, each chat's newest stored ts becomes its oldest bound, and what
 * is fetched is then stored.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * tordetia.slack/update-messages: for each kind, stores the messages of its chats that are newer
 * than the latest one stored.
 */
public final class slack$update_messages extends AFunction
{
    public static final Var const__0 = RT.var("tordetia.slack", "list-chats");
    public static final Var const__1 = RT.var("tordetia.slack", "latest");
    public static final Var const__2 = RT.var("tordetia.slack", "messages");
    public static final Var const__3 = RT.var("tordetia.slack", "insert-messages");

    public Object invoke(Object db, Object token, Object kinds)
    {
        for (ISeq s = RT.seq(kinds); s != null; s = s.next())
        {
            Object ids = RT.vals(((IFn) const__0.getRawRoot()).invoke(token, s.first()));
            // Passing latest's map straight to messages makes a chat with no stored rows get a nil
            // bound, so its full history is fetched.
            Object since = ((IFn) const__1.getRawRoot()).invoke(db, ids);
            Object fetched = ((IFn) const__2.getRawRoot()).invoke(token, since, s.first());
            ((IFn) const__3.getRawRoot()).invoke(db, fetched);
        }
        return null;
    }
}
