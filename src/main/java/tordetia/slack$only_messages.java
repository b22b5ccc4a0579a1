/*
 * Uses the :subtype keyword as the predicate for clojure.core/remove, so each message whose
 * :subtype is neither nil nor false is dropped; the result is a lazy seq.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * tordetia.slack/only-messages: drops the messages that have a :subtype.
 */
public final class slack$only_messages extends AFunction
{
    public static final Var const__0 = RT.var("clojure.core", "remove");
    public static final Keyword const__1 = RT.keyword(null, "subtype");

    public Object invoke(Object messages)
    {
        return ((IFn) const__0.getRawRoot()).invoke(const__1, messages);
    }
}
