package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.Util;

public class _StubUtil extends Util
    implements Serializable, StubObject {
    /**
     * Java runs this initializer only after Util's constructor returns, so any override called
     * from inside Util's constructor sees false and runs the inherited version rather than
     * touching the still-null proxy.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every forwarded call; it stays null until setProxy is called, and an override used
     * before then fails with a NullPointerException.
     */
    Proxy myProxy;
    /**
     * Indices are fixed: 0 clone, 1 equals, 2 hashCode, 3 toString, and each override reads its
     * own slot.
     */
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    static {
        try {
            Class[] types = new Class[] {};

            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.Util")
                 .getTypeParameters();
            _StubUtil.genericTypesMapping = new HashMap();

            _StubUtil.overridenMethods = new Method[4];

            Class[] classes = new Class[] {
                    Class.forName(
                        "org.objectweb.proactive.extensions.calcium.environment.proactive.Util"),
                    Class.forName("java.lang.Object")
                };

            types = new Class[] {  };
            // All four lookups use classes[1], Object, because these are the Object declarations
            // that every override here replaces.
            overridenMethods[0] = classes[1].getDeclaredMethod("clone", types);

            types = new Class[] { Class.forName("java.lang.Object") };
            overridenMethods[1] = classes[1].getDeclaredMethod("equals",
                    types);

            types = new Class[] {  };
            overridenMethods[2] = classes[1].getDeclaredMethod("hashCode",
                    types);

            types = new Class[] {  };
            overridenMethods[3] = classes[1].getDeclaredMethod("toString",
                    types);
        } catch (Throwable e) {
            // A throwable leaving a static initializer makes class loading fail, so the stub is
            // unusable if any lookup fails.
            throw rethrow(e);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(Proxy p) {
        this.myProxy = p;
    }

    public java.lang.Object clone()
        throws java.lang.CloneNotSupportedException {
        try {
            if (outsideOfConstructor) {
                Object[] args = {  };
                // The reified result is returned as is, so the clone comes from whatever the proxy
                // produces, not from Object.clone on this stub.
                return myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
                        args, _StubUtil.genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public boolean equals(java.lang.Object obj) {
        try {
            if (outsideOfConstructor) {
                Object[] args = { obj };
                // The proxy returns a boxed Boolean; a null result would throw a
                // NullPointerException when unboxed.
                return ((Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[1],
                        args, _StubUtil.genericTypesMapping))).booleanValue();
            } else {
                return super.equals(obj);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public int hashCode() {
        try {
            if (outsideOfConstructor) {
                Object[] args = {  };
                return ((Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
                        args, _StubUtil.genericTypesMapping))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public java.lang.String toString() {
        try {
            if (outsideOfConstructor) {
                Object[] args = {  };
                return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
                        args, _StubUtil.genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the given throwable unchanged, without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers infer T as RuntimeException, so checked exceptions pass
        // through without being declared; the method never returns normally, and the callers'
        // throw only satisfies flow analysis.
        throw (T) thrown;
    }
}
