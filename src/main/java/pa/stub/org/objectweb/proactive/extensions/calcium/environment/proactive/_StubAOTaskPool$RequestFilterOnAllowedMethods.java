/*
 * Stands in for an AOTaskPool.RequestFilterOnAllowedMethods: each overridden method either wraps
 * its call and arguments in a MethodCall and passes it to the attached Proxy, or, when
 * outsideOfConstructor is false, runs the inherited body. The static initializer fills
 * overridenMethods once, at class initialization, and each forwarding method picks its entry by a
 * fixed index. setProxy must be called before any forwarded call, because the forwarding path
 * dereferences myProxy. Any Throwable from either path leaves through sneakyThrow unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;

public class _StubAOTaskPool$RequestFilterOnAllowedMethods extends
        org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool.RequestFilterOnAllowedMethods
        implements StubObject {

    /**
     * Picks the path for every overridden method. Field initializers run only after the superclass
     * constructor returns, so while that constructor runs this reads false and any overridden
     * method it calls runs the inherited code. After construction it is true and calls are
     * forwarded.
     */
    boolean outsideOfConstructor = true;

    /**
     * Receives every forwarded call. It is null until setProxy runs.
     */
    Proxy myProxy;

    /**
     * The filter is an inner class of AOTaskPool, so the qualified pool.super(...) call supplies
     * the enclosing pool instance its constructor needs. methodName is passed through unchanged.
     */
    public _StubAOTaskPool$RequestFilterOnAllowedMethods(AOTaskPool pool, String methodName) {
        pool.super(methodName);
    }

    public Proxy getProxy() {
        return myProxy;
    }

    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                // clone takes no arguments, so an empty parameter array is sent, and whatever the
                // proxy returns is handed back as the clone.
                return this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods[0],
                        parameters,
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable throwable) {
            // sneakyThrow is typed to return RuntimeException so this throw statement compiles,
            // while the original Throwable, even a checked one, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public boolean acceptRequest(org.objectweb.proactive.core.body.request.Request request) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = request;
                // reify returns an Object, so the answer is cast to Boolean and unboxed into the
                // primitive result.
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods[1],
                        parameters,
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            } else {
                return super.acceptRequest(request);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean equals(java.lang.Object obj) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = obj;
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods[2],
                        parameters,
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            } else {
                return super.equals(obj);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.Integer) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods[3],
                        parameters,
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            } else {
                return super.hashCode();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public java.lang.String toString() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.String) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods[4],
                        parameters,
                        _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each forwarding method passes its own constant index into this array: clone 0, acceptRequest
     * 1, equals 2, hashCode 3, toString 4. Moving an entry without changing that method sends
     * calls to the wrong target.
     */
    static Method[] overridenMethods;
    /**
     * Stays an empty map, since the filter class declares no type parameters, and every MethodCall
     * built here shares it.
     */
    static Map genericTypesMapping;
    static {
        try {
            Class[] formalTypeParameters = {};
            Class stubedClass = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool$RequestFilterOnAllowedMethods");
            stubedClass.getTypeParameters();
            _StubAOTaskPool$RequestFilterOnAllowedMethods.genericTypesMapping = new HashMap<>();
            _StubAOTaskPool$RequestFilterOnAllowedMethods.overridenMethods = new Method[5];
            Class[] declaringClasses = new Class[2];
            declaringClasses[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool$RequestFilterOnAllowedMethods");
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = {};
            // getDeclaredMethod searches only the class it is called on. clone, equals, hashCode
            // and toString are therefore requested from Object, and acceptRequest from the filter
            // class.
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);
            Class[] parameterTypes1 = new Class[1];
            parameterTypes1[0] = Class
                    .forName("org.objectweb.proactive.core.body.request.Request");
            overridenMethods[1] = declaringClasses[0].getDeclaredMethod("acceptRequest", parameterTypes1);
            Class[] parameterTypes2 = new Class[1];
            parameterTypes2[0] = Class.forName("java.lang.Object");
            overridenMethods[2] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes2);
            Class[] parameterTypes3 = {};
            overridenMethods[3] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes3);
            Class[] parameterTypes4 = {};
            overridenMethods[4] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes4);
        } catch (Throwable throwable) {
            // A ClassNotFoundException or NoSuchMethodException leaving this static initializer is
            // reported by the JVM as ExceptionInInitializerError, and the class cannot be used.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets any
     * Throwable be thrown without a throws clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
