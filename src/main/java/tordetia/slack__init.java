/*
 * Loads the tordetia.slack namespace into the Clojure runtime while this class is initialised. The
 * static block runs __init0 to intern the namespace symbols, the ten vars and their metadata maps
 * into the const__ fields. It then pushes namespace and loader bindings, runs load and pops the
 * bindings in a finally. load enters the namespace and runs its loading function. Then, for each
 * var in source order, it attaches metadata and binds a new instance of the matching slack$
 * function class as the root. __init0 must run before load, because load reads only fields that
 * __init0 fills.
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
 * Loads the tordetia.slack namespace when the class is initialised. Each of its ten vars gets
 * source metadata and then a function root.
 */
public class slack__init
{
    /**
     * in-ns must come first so that every var bound below lands in tordetia.slack.
     */
    public static void load() throws Exception
    {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        (new slack$loading__4958__auto__()).invoke();
        // The namespace symbol is fixed as tordetia.slack and never equals clojure.core, so the
        // transaction always runs before any var is bound.
        if (!const__1.equals(const__2))
            LockingTransaction.runInTransaction(new slack$fn__3289());
        // Each var follows the same two steps, metadata and then root, so the var shows its
        // arglists and source position by the time its function is installed. The ten vars are
        // bound in ascending :line order, from 6 for list-chats to 84 for update-messages.
        Var list_chats = const__3;
        list_chats.setMeta((IPersistentMap)const__11);
        list_chats.bindRoot(new slack$list_chats());
        Var fetch_messages = const__12;
        fetch_messages.setMeta((IPersistentMap)const__15);
        fetch_messages.bindRoot(new slack$fetch_messages());
        Var only_messages = const__16;
        only_messages.setMeta((IPersistentMap)const__19);
        only_messages.bindRoot(new slack$only_messages());
        Var messages = const__20;
        messages.setMeta((IPersistentMap)const__23);
        messages.bindRoot(new slack$messages());
        Var parse_ts = const__24;
        parse_ts.setMeta((IPersistentMap)const__27);
        parse_ts.bindRoot(new slack$parse_ts());
        Var insert_messages = const__28;
        insert_messages.setMeta((IPersistentMap)const__31);
        insert_messages.bindRoot(new slack$insert_messages());
        Var get_times = const__32;
        get_times.setMeta((IPersistentMap)const__35);
        get_times.bindRoot(new slack$get_times());
        Var latest = const__36;
        latest.setMeta((IPersistentMap)const__39);
        latest.bindRoot(new slack$latest());
        Var oldest = const__40;
        oldest.setMeta((IPersistentMap)const__43);
        oldest.bindRoot(new slack$oldest());
        Var update_messages = const__44;
        update_messages.setMeta((IPersistentMap)const__47);
        update_messages.bindRoot(new slack$update_messages());
    }

    public static void __init0()
    {
        // load invokes the root value of in-ns directly, ignoring any thread-local binding, so the
        // namespace switch happens before any var is touched.
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "tordetia.slack");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("tordetia.slack", "list-chats");
        // These four keys are interned once and reused by all ten metadata maps. Together with
        // column 1 and the file name they are shared by every map, while only the :line value and
        // the arglists list differ per var.
        const__4 = RT.keyword(null, "file");
        const__5 = RT.keyword(null, "column");
        const__6 = Integer.valueOf(1);
        const__7 = RT.keyword(null, "line");
        const__8 = Integer.valueOf(6);
        const__9 = RT.keyword(null, "arglists");
        // Arglists are a list of parameter vectors, one per arity, and every var here lists a
        // single arity.
        const__10 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "token"), Symbol.intern(null, "kind")
            })
        }));
        // Reads as {:file "tordetia/slack.clj" :column 1 :line 6 :arglists ([token kind])}.
        const__11 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__8, const__9, const__10
        }));
        // From here on each var repeats a group of four constants: the var, its source line, its
        // arglists list and the metadata map built from them.
        const__12 = RT.var("tordetia.slack", "fetch-messages");
        const__13 = Integer.valueOf(22);
        // The trailing & followed by a {:keys [latest oldest]} map records optional keyword
        // arguments. A call may add :latest and :oldest values after token, channel and kind, in
        // either order or not at all.
        const__14 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "token"), Symbol.intern(null, "channel"), Symbol.intern(null, "kind"), Symbol.intern(null, "&"), RT.map(new Object[] {
                    RT.keyword(null, "keys"), RT.vector(new Object[] {
                        Symbol.intern(null, "latest"), Symbol.intern(null, "oldest")
                    })
                })
            })
        }));
        // Reuses the shared :file, :column and column-1 constants, so only const__13 and const__14
        // are specific to fetch-messages.
        const__15 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__13, const__9, const__14
        }));
        const__16 = RT.var("tordetia.slack", "only-messages");
        const__17 = Integer.valueOf(38);
        const__18 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "messages")
            })
        }));
        const__19 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__17, const__9, const__18
        }));
        const__20 = RT.var("tordetia.slack", "messages");
        const__21 = Integer.valueOf(41);
        const__22 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "token"), Symbol.intern(null, "channels"), Symbol.intern(null, "kind")
            })
        }));
        const__23 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__21, const__9, const__22
        }));
        const__24 = RT.var("tordetia.slack", "parse-ts");
        const__25 = Integer.valueOf(46);
        const__26 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "ts")
            })
        }));
        const__27 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__25, const__9, const__26
        }));
        const__28 = RT.var("tordetia.slack", "insert-messages");
        const__29 = Integer.valueOf(52);
        const__30 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "db"), Symbol.intern(null, "messages")
            })
        }));
        const__31 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__29, const__9, const__30
        }));
        // get-times, latest and oldest all take db and channels first, and get-times also takes a
        // query. latest and oldest each get their own arglists list even though the two lists are
        // equal.
        const__32 = RT.var("tordetia.slack", "get-times");
        const__33 = Integer.valueOf(63);
        const__34 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "db"), Symbol.intern(null, "channels"), Symbol.intern(null, "query")
            })
        }));
        const__35 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__33, const__9, const__34
        }));
        const__36 = RT.var("tordetia.slack", "latest");
        const__37 = Integer.valueOf(70);
        const__38 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "db"), Symbol.intern(null, "channels")
            })
        }));
        const__39 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__37, const__9, const__38
        }));
        const__40 = RT.var("tordetia.slack", "oldest");
        const__41 = Integer.valueOf(77);
        const__42 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "db"), Symbol.intern(null, "channels")
            })
        }));
        const__43 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__41, const__9, const__42
        }));
        const__44 = RT.var("tordetia.slack", "update-messages");
        const__45 = Integer.valueOf(84);
        const__46 = PersistentList.create(Arrays.asList(new Object[] {
            RT.vector(new Object[] {
                Symbol.intern(null, "db"), Symbol.intern(null, "token"), Symbol.intern(null, "kinds")
            })
        }));
        const__47 = ((AFn)RT.map(new Object[] {
            const__4, "tordetia/slack.clj", const__5, const__6, const__7, const__45, const__9, const__46
        }));
    }

    static {
        try {
            __init0();
            // Pushes a frame of thread bindings for the current namespace and loader.
            // popThreadBindings must run even when load throws, otherwise the frame would stay on
            // this thread.
            clojure.lang.Compiler.pushNSandLoader(
                Class.forName("tordetia.slack__init").getClassLoader()
            );

            try {
                load();
            }
            finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable undeclared) {
            // Every failure from __init0 or load leaves the static block through rethrow, so the
            // JVM reports it as a failure to initialise slack__init.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable escapes unwrapped.
        // The RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * These fields are public, static and non-final. Within this class, __init0 is the only code
     * that writes them, and load only reads them.
     */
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
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static Object const__18;
    public static AFn const__19;
    public static Var const__20;
    public static Object const__21;
    public static Object const__22;
    public static AFn const__23;
    public static Var const__24;
    public static Object const__25;
    public static Object const__26;
    public static AFn const__27;
    public static Var const__28;
    public static Object const__29;
    public static Object const__30;
    public static AFn const__31;
    public static Var const__32;
    public static Object const__33;
    public static Object const__34;
    public static AFn const__35;
    public static Var const__36;
    public static Object const__37;
    public static Object const__38;
    public static AFn const__39;
    public static Var const__40;
    public static Object const__41;
    public static Object const__42;
    public static AFn const__43;
    public static Var const__44;
    public static Object const__45;
    public static Object const__46;
    public static AFn const__47;
}
