/*
 * Static initialization loads the Clojure namespace, after which each method looks up its var and,
 * if a function is bound there, calls it with this instance (and with the other object for
 * equals). Otherwise it falls back to Object's behaviour, while main throws instead.
 */
package tordetia;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core{
/**
 * Each var names a function prefixed with a dash in tordetia.core; when it is unbound or nil the
 * matching method uses the inherited behaviour instead.
 */
private static final Var mainVar = Var.internPrivate("tordetia.core","-main");
private static final Var equalsVar = Var.internPrivate("tordetia.core","-equals");
private static final Var toStringVar = Var.internPrivate("tordetia.core","-toString");
private static final Var hashCodeVar = Var.internPrivate("tordetia.core","-hashCode");
private static final Var cloneVar = Var.internPrivate("tordetia.core","-clone");

    static{
        // The namespace is loaded when the class initializes, so its function definitions are in
        // place before any method reads the vars.
        RT.var("clojure.core","load").invoke("/tordetia/core");
    }

public Object clone(){
        try {
		  Var v = cloneVar;
        if(v!=null && v.isBound()) {
            Object fn = v.get();
            if(fn!=null)
                return ((IFn) fn).invoke(this);
        }
        return super.clone();
        } catch (Throwable t) {
            // Any throwable, checked ones included, reaches the caller unchanged.
            throw rethrow(t);
        }
	}

public int hashCode(){
		  Var v = hashCodeVar;
        if(v!=null && v.isBound()) {
            Object fn = v.get();
            if(fn!=null)
                return ((Number) ((IFn) fn).invoke(this)).intValue();
        }
        return super.hashCode();
	}

public String toString(){
		  Var v = toStringVar;
        if(v!=null && v.isBound()) {
            Object fn = v.get();
            if(fn!=null)
                return (String) ((IFn) fn).invoke(this);
        }
        return super.toString();
	}

public boolean equals(Object other){
		  Var v = equalsVar;
        if(v!=null && v.isBound()) {
            Object fn = v.get();
            if(fn!=null)
                return ((Boolean) ((IFn) fn).invoke(this,other)).booleanValue();
        }
        return super.equals(other);
	}

public static void main(String args[]){
		  Var v = mainVar;
        if(v!=null && v.isBound()) {
            Object fn = v.get();
            if(fn!=null) {
            	((IFn) fn).applyTo(RT.seq(args));
            	return;
            }
        }
        throw new UnsupportedOperationException("tordetia.core/-main not defined");
	}

    // Rethrows any throwable unchanged without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so nothing wraps the throwable, and the return type
        // lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
