/*
 * Intercepts calls on AOInterpreterPool's request filter, turning acceptRequest and the four
 * Object methods clone, equals, hashCode and toString into MethodCall objects handed to a Proxy.
 * The static block resolves each intercepted Method once and stores it at a fixed slot. Each
 * override wraps its arguments, builds a MethodCall with the empty genericTypesMapping, and
 * returns the reified result. Because the superclass is an inner class, the constructor needs an
 * AOInterpreterPool to serve as the enclosing instance.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool;

public class _StubAOInterpreterPool$RequestFilterOnAllowedMethods extends AOInterpreterPool.RequestFilterOnAllowedMethods implements StubObject
{
    /**
     * Field initialisers run after the superclass constructor returns, so this reads false during
     * that constructor. Overridden methods called from it then run the filter's own bodies instead
     * of the not-yet-set proxy.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Slots: 0 clone, 1 acceptRequest, 2 equals, 3 hashCode, 4 toString. The order differs from
     * the sibling interpreter and pool classes, so indices cannot be copied across.
     */
    static Method[] overridenMethods;
    /**
     * Created empty below and not filled in this class, so reified calls carry no generic type
     * bindings.
     */
    static Map genericTypesMapping;
    
    static {
        try {
            Class[] types = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool$RequestFilterOnAllowedMethods").getTypeParameters();
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping = new HashMap<>();
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods = new Method[5];
            // The nested class is named in binary form with $, as Class.forName expects. Index 0
            // is where acceptRequest is declared; index 1 is Object, which declares the other
            // four.
            final Class[] declaringClass = {Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool$RequestFilterOnAllowedMethods"), Class.forName("java.lang.Object")};
            types = new Class[0];
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[0] = declaringClass[1].getDeclaredMethod("clone", types);
            types = new Class[]{Class.forName("org.objectweb.proactive.core.body.request.Request")};
            // Resolved on the filter class itself with a single Request parameter; a change to
            // that signature makes class initialisation fail here.
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[1] = declaringClass[0].getDeclaredMethod("acceptRequest", types);
            types = new Class[]{Class.forName("java.lang.Object")};
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[2] = declaringClass[1].getDeclaredMethod("equals", types);
            types = new Class[0];
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[3] = declaringClass[1].getDeclaredMethod("hashCode", types);
            types = new Class[0];
            _StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[4] = declaringClass[1].getDeclaredMethod("toString", types);
        }
        catch (Throwable e) {
            // Any lookup failure escapes the static initialiser as ExceptionInInitializerError, or
            // as the Error itself, leaving the class unusable.
            throw rethrowUnchecked(e);
        }
    }
    
    public Proxy getProxy() {
        return this.myProxy;
    }
    
    public void setProxy(final Proxy p) {
        // Must be set before any intercepted call outside construction, or the null proxy causes a
        // NullPointerException that the catch rethrows.
        this.myProxy = p;
    }
    
    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The clone result comes straight from the proxy, uncast.
                return this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[0], effectiveArguments, _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public boolean acceptRequest(final Request request) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { request };
                // The Request is the only argument. The cast unboxes the Boolean from reify, so a
                // null result throws NullPointerException.
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[1], effectiveArguments, _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            }
            // The filter's own acceptance logic runs here only during construction.
            return super.acceptRequest(request);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public boolean equals(final Object obj) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { obj };
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[2], effectiveArguments, _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            }
            return super.equals(obj);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The cast unboxes an Integer from reify; a null result throws
                // NullPointerException.
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[3], effectiveArguments, _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            }
            return super.hashCode();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool$RequestFilterOnAllowedMethods.overridenMethods[4], effectiveArguments, _StubAOInterpreterPool$RequestFilterOnAllowedMethods.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    /**
     * pool.super(methodName) invokes the superclass constructor with pool as its enclosing
     * instance. Java requires this when extending an inner class from outside it, and a null pool
     * throws NullPointerException before that constructor runs.
     */
    public _StubAOInterpreterPool$RequestFilterOnAllowedMethods(final AOInterpreterPool pool, final String methodName) {
        pool.super(methodName);
    }
    
    /**
     * Rethrows t unchanged: T is inferred as RuntimeException at each call site and the cast is
     * unchecked, so checked exceptions pass through undeclared. The return type only lets callers
     * write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
