/*
 * Reads the database URL and Slack token from the environment and passes them, with the argument
 * seq, to tordetia.slack/update-messages.
 */
package tordetia;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * tordetia.core/-main: backs up each kind named in args (channels, groups or im).
 */
public final class core$_main extends RestFn
{
    public static final Var const__0 = RT.var("tordetia.slack", "update-messages");

    protected Object doInvoke(Object args)
    {
        // Without DATABASE_URL, a local PostgreSQL database named tordetia is used.
        String db = System.getenv("DATABASE_URL");
        return ((IFn) const__0.getRawRoot()).invoke(
            db != null ? db : "jdbc:postgresql://localhost:5432/tordetia", System.getenv("SLACK_TOKEN"), args
        );
    }

    public int getRequiredArity()
    {
        return 0;
    }
}
