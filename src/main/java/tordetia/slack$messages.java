/*
 * Walks the channels seq eagerly, one fetch-messages call per chat in turn, and filters each
 * result with only-messages; the pairs come back as a seq over a vector in input order.
 */
package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * tordetia.slack/messages: for each [id oldest] pair, [id messages] with each chat's messages
 * newer than oldest, subtyped ones left out.
 */
public final class slack$messages extends AFunction
{
    public static final Var const__0 = RT.var("tordetia.slack", "only-messages");
    public static final Var const__1 = RT.var("tordetia.slack", "fetch-messages");
    public static final Keyword const__2 = RT.keyword(null, "oldest");

    public Object invoke(Object token, Object channels, Object kind)
    {
        ArrayList<Object> pairs = new ArrayList<>();
        for (ISeq s = RT.seq(channels); s != null; s = s.next())
        {
            Object id = RT.nth(s.first(), 0);
            // Map entries, such as those of latest's result, serve as the pairs; a nil oldest
            // sends no bound, so the whole history is fetched.
            Object fetched = ((IFn) const__1.getRawRoot()).invoke(token, id, kind, const__2, RT.nth(s.first(), 1));
            pairs.add(RT.vector(id, ((IFn) const__0.getRawRoot()).invoke(fetched)));
        }
        return RT.seq(PersistentVector.create(pairs));
    }
}
