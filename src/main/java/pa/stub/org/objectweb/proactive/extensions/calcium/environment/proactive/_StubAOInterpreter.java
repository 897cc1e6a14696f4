/*
 * Stands in for an AOInterpreter so that calls made on it become MethodCall objects handed to a
 * Proxy instead of running locally. The static block looks up the java.lang.reflect.Method for
 * each intercepted method once per class load and stores it at a fixed index in overridenMethods.
 * Each override packs its arguments into an Object array and builds a MethodCall from its Method
 * and the shared genericTypesMapping. It then returns whatever reify gives back. The proxy must be
 * installed with setProxy before any intercepted call, since myProxy starts out null.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreter;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl;

public class _StubAOInterpreter
    extends AOInterpreter
    implements Serializable, StubObject
{
    /**
     * Java runs field initialisers only after super(...) returns. While AOInterpreter's
     * constructor is still running this reads false, so any overridden method that constructor
     * calls runs the superclass body directly instead of going through the still-null proxy.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Shared by all instances: 0 clone, 1 equals, 2 hashCode, 3 toString, 4 getStageIn. Each
     * override reads its own fixed slot, so reordering the lookups below without changing those
     * indices would reify the wrong method.
     */
    static Method[] overridenMethods;
    /**
     * Created empty in the static block and not filled anywhere in this class, so every MethodCall
     * built here carries no generic type bindings.
     */
    static Map genericTypesMapping;

    static {
        try {
            Class[] types = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreter").getTypeParameters();
            _StubAOInterpreter.genericTypesMapping = new HashMap<>();
            // Five slots, one per lookup that follows.
            _StubAOInterpreter.overridenMethods = new Method[5];
            // Index 0 is the interpreter class, where getStageIn is declared. Index 1 is Object,
            // used for clone, equals, hashCode and toString, because getDeclaredMethod only finds
            // methods declared directly on the class it is called on.
            final Class[] declaringClass = { Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreter"), Class.forName("java.lang.Object") };
            types = new Class[0];
            _StubAOInterpreter.overridenMethods[0] = declaringClass[1].getDeclaredMethod("clone", types);
            types = new Class[] { Class.forName("java.lang.Object") };
            _StubAOInterpreter.overridenMethods[1] = declaringClass[1].getDeclaredMethod("equals", types);
            types = new Class[0];
            _StubAOInterpreter.overridenMethods[2] = declaringClass[1].getDeclaredMethod("hashCode", types);
            types = new Class[0];
            _StubAOInterpreter.overridenMethods[3] = declaringClass[1].getDeclaredMethod("toString", types);
            types = new Class[] { Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool") };
            // Matched by its exact parameter list, so changing the parameters of
            // AOInterpreter.getStageIn makes this lookup throw NoSuchMethodException.
            _StubAOInterpreter.overridenMethods[4] = declaringClass[0].getDeclaredMethod("getStageIn", types);
        }
        catch (Throwable e) {
            // A failed lookup escapes the static initialiser, which the JVM reports as
            // ExceptionInInitializerError, or as the Error itself if it is one. Later uses of the
            // class then fail with NoClassDefFoundError.
            throw rethrowUnchecked(e);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(final Proxy p) {
        // Must run before any intercepted method is called outside construction; with myProxy
        // still null such calls throw NullPointerException, which the catch rethrows.
        this.myProxy = p;
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // clone takes no arguments, so an empty array is sent, and the proxy's result is
                // returned with no cast.
                return this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreter.overridenMethods[0], effectiveArguments, _StubAOInterpreter.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public boolean equals(final Object obj) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { obj };
                // reify returns Object, so this cast unboxes a Boolean; a null result would throw
                // NullPointerException here.
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreter.overridenMethods[1], effectiveArguments, _StubAOInterpreter.genericTypesMapping));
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
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreter.overridenMethods[2], effectiveArguments, _StubAOInterpreter.genericTypesMapping));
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
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreter.overridenMethods[3], effectiveArguments, _StubAOInterpreter.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public AOStageIn getStageIn(final AOInterpreterPool requester) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { requester };
                // The requester is the only argument. The result is cast to AOStageIn, so a result
                // of any other type raises ClassCastException, which the catch rethrows.
                return (AOStageIn)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreter.overridenMethods[4], effectiveArguments, _StubAOInterpreter.genericTypesMapping));
            }
            // Reached only while the superclass constructor is still running.
            return super.getStageIn(requester);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Runs AOInterpreter's no-argument constructor and the field initialisers only; myProxy stays
     * null until setProxy.
     */
    public _StubAOInterpreter() {
    }

    /**
     * Forwards both arguments to the matching AOInterpreter constructor, which may throw
     * NodeException or ActiveObjectCreationException. Overridden methods it calls run locally
     * because outsideOfConstructor is still false at that point.
     */
    public _StubAOInterpreter(final AOTaskPool targetTaskPool, final FileServerClientImpl fsClient) throws NodeException, ActiveObjectCreationException {
        super(targetTaskPool, fsClient);
    }

    /**
     * Rethrows t unchanged without the caller having to declare checked exceptions. T is inferred
     * as RuntimeException at each call site and the cast to T is unchecked, so the original
     * throwable propagates as is. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(e), which meets Java's rule that a non-void method must end in a return or
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
