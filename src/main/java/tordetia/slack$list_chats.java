package tordetia;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

/**
 * tordetia.slack/list-chats: a map from each chat's name, or for im the other person's user, to
 * its id.
 */
public final class slack$list_chats extends AFunction
{
    public static final Keyword const__0 = RT.keyword(null, "ims");
    public static final Keyword const__1 = RT.keyword(null, "user");
    public static final Keyword const__2 = RT.keyword(null, "name");
    public static final Keyword const__3 = RT.keyword(null, "id");

    public Object invoke(Object token, Object kind)
    {
        boolean im = "im".equals(kind);
        Object answer = new slack$request().invoke(token, kind + ".list", null);
        // An answer with ok false has no chats, so the map stays empty.
        IPersistentMap chats = PersistentHashMap.EMPTY;
        // im answers under :ims and keys by :user; other kinds answer under their own name, as
        // :channels, keyed by :name.
        for (ISeq s = RT.seq(RT.get(answer, im ? const__0 : RT.keyword(null, (String) kind))); s != null; s = s.next())
            chats = chats.assoc(RT.get(s.first(), im ? const__1 : const__2), RT.get(s.first(), const__3));
        return chats;
    }
}
