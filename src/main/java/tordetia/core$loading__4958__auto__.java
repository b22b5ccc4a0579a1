package tordetia;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form of tordetia.core: refers clojure.core and requires tordetia.slack.
 */
public final class core$loading__4958__auto__ extends AFunction
{
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "tordetia.slack");

    public Object invoke()
    {
        // The namespaces required here are loaded through this class's own loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(new Object[] {Compiler.LOADER, getClass().getClassLoader()}));
        try
        {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // require returns nil, so the whole form does.
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        }
        finally
        {
            // Popping in finally restores the earlier LOADER even when refer or require throws;
            // left pushed, it would hold for later code on this thread.
            Var.popThreadBindings();
        }
    }
}
