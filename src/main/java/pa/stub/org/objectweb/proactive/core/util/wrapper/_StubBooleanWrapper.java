package pa.stub.org.objectweb.proactive.core.util.wrapper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;

public class _StubBooleanWrapper extends BooleanWrapper implements StubObject {
    /**
     * Java assigns this true only after super() completes, so the flag is false during the
     * BooleanWrapper constructors. Any override those constructors call uses the local
     * implementation.
     */
    boolean outsideOfConstructor = true;
    /**
     * Remains null until setProxy runs; a forwarded call made before then fails with
     * NullPointerException.
     */
    Proxy myProxy;

    /**
     * Slots: 0 clone, 1 equals, 2 hashCode, 3 toString, 4 booleanValue. Each override reads the
     * slot that matches it.
     */
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    static {
        try {

            Class[] emptyArray = {};
            Class.forName("org.objectweb.proactive.core.util.wrapper.BooleanWrapper")
                    .getTypeParameters();
            // This empty map goes with every MethodCall that this class builds.
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[5];
            Class[] type = new Class[2];
            type[0] = Class
                    .forName("org.objectweb.proactive.core.util.wrapper.BooleanWrapper");
            // clone is looked up on Object and the other four methods on BooleanWrapper.
            // getDeclaredMethod fails with NoSuchMethodException if a method is not declared on
            // exactly that class.
            type[1] = Class.forName("java.lang.Object");
            {
                Class[] parameterTypes = {};
                overridenMethods[0] = type[1].getDeclaredMethod("clone", parameterTypes);
            }
            {
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = Class.forName("java.lang.Object");
                overridenMethods[1] = type[0].getDeclaredMethod("equals", parameterTypes);
            }
            {
                Class[] parameterTypes = {};
                overridenMethods[2] = type[0].getDeclaredMethod("hashCode", parameterTypes);
            }
            {
                Class[] parameterTypes = {};
                overridenMethods[3] = type[0].getDeclaredMethod("toString", parameterTypes);
            }
            {
                Class[] parameterTypes = {};
                overridenMethods[4] = type[0].getDeclaredMethod("booleanValue", parameterTypes);
            }

        } catch (Throwable t) {
            // Any lookup failure makes class initialization fail with ExceptionInInitializerError,
            // or with the Error itself.
            throw rethrow(t);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(Proxy p) {
        // Must run before any forwarded call; every later override sends its calls to this proxy.
        this.myProxy = p;

    }

    public _StubBooleanWrapper() {

        super();
    }

    public _StubBooleanWrapper(boolean value) {
        super(value);
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (outsideOfConstructor) {
                Object[] _params = {};
                MethodCall _mc = MethodCall.getMethodCall(overridenMethods[0], _params, genericTypesMapping);
                // The proxy's reply is returned uncast as the clone.
                return myProxy.reify(_mc);
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            // Exceptions thrown by reify, checked ones included, leave the method unchanged.
            throw rethrow(t);
        }
    }

    public boolean equals(Object obj) {
        try {
            if (outsideOfConstructor) {
                Object[] _params = new Object[1];
                _params[0] = obj;
                MethodCall _mc = MethodCall.getMethodCall(overridenMethods[1], _params, genericTypesMapping);
                // The reply arrives boxed as a Boolean; a null reply would throw
                // NullPointerException when unboxed.
                return ((Boolean) myProxy.reify(_mc)).booleanValue();
            } else {
                return (boolean) super.equals(obj);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (outsideOfConstructor) {
                Object[] _params = {};
                MethodCall _mc = MethodCall.getMethodCall(overridenMethods[2], _params, genericTypesMapping);
                // The reply arrives boxed as an Integer and is unboxed here.
                return ((Integer) myProxy.reify(_mc)).intValue();
            } else {
                return (int) super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (outsideOfConstructor) {
                Object[] _params = {};
                MethodCall _mc = MethodCall.getMethodCall(overridenMethods[3], _params, genericTypesMapping);
                return ((java.lang.String) myProxy.reify(_mc));
            } else {
                return (java.lang.String) super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean booleanValue() {
        try {
            if (outsideOfConstructor) {
                Object[] _params = {};
                MethodCall _mc = MethodCall.getMethodCall(overridenMethods[4], _params, genericTypesMapping);
                return ((Boolean) myProxy.reify(_mc)).booleanValue();
            } else {
                return (boolean) super.booleanValue();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException and the cast erased, the original throwable is
        // thrown unwrapped. The return type only allows the throw rethrow(t) form at call sites.
        throw (T) thrown;
    }

}
