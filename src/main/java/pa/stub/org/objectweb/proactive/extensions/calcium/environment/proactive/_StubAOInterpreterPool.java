/*
 * Intercepts calls on an AOInterpreterPool, including its activity hooks and its put, get and
 * shutdown operations, by turning each call into a MethodCall handed to a Proxy. The static block
 * resolves eleven Method objects into overridenMethods once per class load. Each override uses its
 * own fixed slot and packs its arguments, boxing int parameters. It then returns the reified
 * result, or discards it for void methods. Calls made while the superclass constructor is still
 * running go straight to the AOInterpreterPool bodies, and setProxy must install the proxy before
 * any other call.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreter;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn;

public class _StubAOInterpreterPool
    extends AOInterpreterPool
    implements Serializable, StubObject
{
    /**
     * Java runs this initialiser only after AOInterpreterPool's constructor returns, so during
     * that constructor it reads false and overridden methods called there run locally.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Slots: 0 clone, 1 get, 2 equals, 3 initActivity, 4 putInRandomPosition, 5 hashCode, 6
     * put(AOInterpreter[], int), 7 put(AOStageIn), 8 runActivity, 9 toString, 10 shutdown. The two
     * put overloads differ only by slot, so swapping 6 and 7 would send calls with the wrong
     * argument shape.
     */
    static Method[] overridenMethods;
    /**
     * Created empty below and not filled in this class, so every MethodCall carries no generic
     * type bindings.
     */
    static Map genericTypesMapping;

    static {
        try {
            Class[] types = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool").getTypeParameters();
            _StubAOInterpreterPool.genericTypesMapping = new HashMap<>();
            // Eleven slots, one per lookup that follows; a lookup at index 11 would throw
            // ArrayIndexOutOfBoundsException during class initialisation.
            _StubAOInterpreterPool.overridenMethods = new Method[11];
            // Index 0 is the pool class, which declares get, initActivity, the put methods,
            // runActivity and shutdown. Index 1 is Object, which declares clone, equals, hashCode
            // and toString.
            final Class[] declaringClass = { Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool"), Class.forName("java.lang.Object") };
            types = new Class[0];
            _StubAOInterpreterPool.overridenMethods[0] = declaringClass[1].getDeclaredMethod("clone", types);
            types = new Class[0];
            _StubAOInterpreterPool.overridenMethods[1] = declaringClass[0].getDeclaredMethod("get", types);
            types = new Class[] { Class.forName("java.lang.Object") };
            _StubAOInterpreterPool.overridenMethods[2] = declaringClass[1].getDeclaredMethod("equals", types);
            types = new Class[] { Class.forName("org.objectweb.proactive.Body") };
            _StubAOInterpreterPool.overridenMethods[3] = declaringClass[0].getDeclaredMethod("initActivity", types);
            // Integer.TYPE is the Class of primitive int, matching the int parameter;
            // Integer.class would not match and the lookup would throw NoSuchMethodException.
            types = new Class[] { Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn"), Integer.TYPE };
            _StubAOInterpreterPool.overridenMethods[4] = declaringClass[0].getDeclaredMethod("putInRandomPosition", types);
            types = new Class[0];
            _StubAOInterpreterPool.overridenMethods[5] = declaringClass[1].getDeclaredMethod("hashCode", types);
            // The array parameter is named in JVM descriptor form, [L...;, which Class.forName
            // accepts for array classes. It resolves to AOInterpreter[].
            types = new Class[] { Class.forName("[Lorg.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreter;"), Integer.TYPE };
            // getDeclaredMethod picks between the two put overloads by these exact parameter
            // types.
            _StubAOInterpreterPool.overridenMethods[6] = declaringClass[0].getDeclaredMethod("put", types);
            types = new Class[] { Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn") };
            _StubAOInterpreterPool.overridenMethods[7] = declaringClass[0].getDeclaredMethod("put", types);
            types = new Class[] { Class.forName("org.objectweb.proactive.Body") };
            _StubAOInterpreterPool.overridenMethods[8] = declaringClass[0].getDeclaredMethod("runActivity", types);
            types = new Class[0];
            _StubAOInterpreterPool.overridenMethods[9] = declaringClass[1].getDeclaredMethod("toString", types);
            types = new Class[0];
            _StubAOInterpreterPool.overridenMethods[10] = declaringClass[0].getDeclaredMethod("shutdown", types);
        }
        catch (Throwable e) {
            // A failed lookup escapes the static initialiser as ExceptionInInitializerError, or as
            // the Error itself, and later uses of the class fail with NoClassDefFoundError.
            throw rethrowUnchecked(e);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(final Proxy p) {
        // Must be called before any intercepted method is used outside construction; otherwise the
        // null proxy causes a NullPointerException that the catch rethrows.
        this.myProxy = p;
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[0], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * ProActiveException from the superclass body, or any checked exception thrown by reify,
     * reaches the caller unchanged through the catch.
     */
    public AOStageIn get() throws ProActiveException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // No arguments are sent; the reified result is cast to AOStageIn, and a mismatched
                // type raises ClassCastException.
                return (AOStageIn)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[1], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            return super.get();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public boolean equals(final Object obj) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { obj };
                // The cast unboxes a Boolean; a null result from reify throws
                // NullPointerException.
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[2], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            return super.equals(obj);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void initActivity(final Body body) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { body };
                // reify's return value is ignored for this void method, and the local initActivity
                // body does not run on this path.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[3], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                super.initActivity(body);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void putInRandomPosition(final AOStageIn stageIn, final int maxNumberOfStageIns) {
        try {
            if (this.outsideOfConstructor) {
                // The int is boxed because effectiveArguments is an Object array, and new Integer
                // makes a fresh wrapper on each call. For example, putInRandomPosition(s, 3) sends
                // {s, Integer 3}.
                final Object[] effectiveArguments = { stageIn, new Integer(maxNumberOfStageIns) };
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[4], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                super.putInRandomPosition(stageIn, maxNumberOfStageIns);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The cast unboxes an Integer; a null result throws NullPointerException.
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[5], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            return super.hashCode();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void put(final AOInterpreter[] interpreters, final int maxNumberOfStageIns) {
        try {
            if (this.outsideOfConstructor) {
                // The interpreters array is placed in the argument array as a single element, not
                // spread out, alongside the boxed count.
                final Object[] effectiveArguments = { interpreters, new Integer(maxNumberOfStageIns) };
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[6], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                // The local put bodies run only while the superclass constructor is executing.
                super.put(interpreters, maxNumberOfStageIns);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void put(final AOStageIn stageIn) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { stageIn };
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[7], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                super.put(stageIn);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void runActivity(final Body body) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { body };
                // The Body is sent as the only argument and the local runActivity body is skipped
                // on this path.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[8], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                super.runActivity(body);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[9], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void shutdown() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // shutdown sends no arguments and ignores reify's result.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOInterpreterPool.overridenMethods[10], effectiveArguments, _StubAOInterpreterPool.genericTypesMapping));
            }
            else {
                super.shutdown();
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Runs AOInterpreterPool's no-argument constructor and the field initialisers only; myProxy
     * stays null until setProxy.
     */
    public _StubAOInterpreterPool() {
    }

    /**
     * Passes the Boolean through to the matching AOInterpreterPool constructor as is, null
     * included.
     */
    public _StubAOInterpreterPool(final Boolean withGarbageCollector) {
        super(withGarbageCollector);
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
