/*
 * Loads the tordetia.core namespace into the Clojure runtime while this class is initialised. The
 * static block first fills the const__ fields through __init0, then pushes namespace and loader
 * bindings, runs load and pops the bindings in a finally. load enters the namespace, runs its
 * loading function and binds -main to a new core$_main that carries its source metadata.
 */
package tordetia;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the tordetia.core namespace when the class is initialised, and binds its -main var.
 */
public class core__init
{
    /**
     * Switches to tordetia.core first, so that the vars bound below belong to that namespace
     * rather than the caller's.
     */
    public static void load() throws Exception
    {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        (new core$loading__4958__auto__()).invoke();
        // The two symbols are fixed and differ, so this test is always true and the transaction
        // always runs.
        if (!const__1.equals(const__2))
            LockingTransaction.runInTransaction(new core$fn__3378());
        Var _main = const__3;
        // Metadata goes on before the root, so -main already carries its arglists of [& args] by
        // the time it becomes callable.
        _main.setMeta((IPersistentMap)const__11);
        _main.bindRoot(new core$_main());
    }

    public static void __init0()
    {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "tordetia.core");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("tordetia.core", "-main");
        const__4 = RT.keyword(null, "file");
        const__5 = RT.keyword(null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = RT.keyword(null, "line");
        const__8 = Integer.valueOf(6);
        const__9 = RT.keyword(null, "arglists");
        const__10 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "&"), Symbol.intern(null, "args")
            })
        }));
        // Reads as {:file "tordetia/core.clj" :column 1 :line 6 :arglists ([& args])}.
        const__11 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/core.clj", const__5, const__6, const__7, const__8, const__9, const__10
        }));
    }

    static {
        try {
            __init0();
            clojure.lang.Compiler.pushNSandLoader(
                Class.forName("tordetia.core__init").getClassLoader()
            );

            // popThreadBindings sits in a finally so that the frame pushed just above is removed
            // even when load throws.
            try {
                load();
            }
            finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable escapes unwrapped.
        // The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
}
