/*
 * Makes a WorkerMemoryImpl whose key-based load, save, erase and clear calls, plus clone, equals,
 * hashCode and toString, are forwarded to a Proxy as MethodCall objects once construction has
 * finished. The static initializer fills eight Method slots; each override packs its arguments,
 * reads its slot and hands both to Proxy.reify. Before the constructor body sets
 * outsideOfConstructor, the calls run WorkerMemoryImpl's own code, which covers anything the
 * superclass constructor invokes on this object. The void methods use if/else so that exactly one
 * path runs, and setProxy must be called before any call after construction.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl;

/**
 * The flag and proxy fields below are not transient, so default serialization writes them with the
 * rest of the object.
 */
public class _StubWorkerMemoryImpl extends WorkerMemoryImpl implements Serializable, StubObject {
    /**
     * Stays false while WorkerMemoryImpl's constructor runs and becomes true right after it.
     */
    boolean outsideOfConstructor;
    Proxy myProxy;
    /**
     * Eight slots filled once by the static initializer; for example slot 4 is save(String,
     * Object) and slot 6 is erase(String).
     */
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(final Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // After construction no local copy is made; the proxy's reply is returned as the
                // clone.
                return this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[0], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = o;
                // The reply is unboxed, so it must be a non-null Boolean.
                return (boolean) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[1], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.equals(o);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (int) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[2], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.hashCode();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object load(final String key) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = key;
                // Returned as is, with no cast, because load is declared to return Object; a null
                // reply passes through.
                return this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[3], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.load(key);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void save(final String key, final Object datum) {
        try {
            if (this.outsideOfConstructor) {
                // Key and datum go in that order to match the String, Object parameter types of
                // slot 4.
                final Object[] effectiveArguments = new Object[2];
                effectiveArguments[0] = key;
                effectiveArguments[1] = datum;
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[4], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                // With the flag false the pair goes straight to the inherited save.
                super.save(key, datum);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clear() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // Sent with an empty argument array; the reply is ignored because clear returns
                // nothing.
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[5], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                super.clear();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void erase(final String key) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = key;
                // One key argument, forwarded through slot 6.
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[6], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                super.erase(key);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[7], effectiveArguments, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public _StubWorkerMemoryImpl(final Map memory) {
        // The map goes to WorkerMemoryImpl's constructor before forwarding is switched on.
        super(memory);
        this.outsideOfConstructor = true;
    }

    static {
        try {
            // Loads WorkerMemoryImpl by name; a missing class aborts initialization, and the
            // returned type parameters are not kept.
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl").getTypeParameters();
            _StubWorkerMemoryImpl.genericTypesMapping = new HashMap();
            _StubWorkerMemoryImpl.overridenMethods = new Method[8];
            // Slot 1 (Object) serves clone, equals, hashCode and toString; slot 0 serves the four
            // key-based methods.
            final Class[] declaringClasses = {null, null};
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl");
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            _StubWorkerMemoryImpl.overridenMethods[1] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[2] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes);
            parameterTypes = new Class[1];
            // load and erase both take one String key and differ only by name in the lookup.
            parameterTypes[0] = Class.forName("java.lang.String");
            _StubWorkerMemoryImpl.overridenMethods[3] = declaringClasses[0].getDeclaredMethod("load", parameterTypes);
            parameterTypes = new Class[2];
            parameterTypes[0] = Class.forName("java.lang.String");
            parameterTypes[1] = Class.forName("java.lang.Object");
            _StubWorkerMemoryImpl.overridenMethods[4] = declaringClasses[0].getDeclaredMethod("save", parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[5] = declaringClasses[0].getDeclaredMethod("clear", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.String");
            _StubWorkerMemoryImpl.overridenMethods[6] = declaringClasses[0].getDeclaredMethod("erase", parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[7] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes);
        } catch (Throwable t) {
            // A failed lookup ends class initialization, which the JVM reports as
            // ExceptionInInitializerError for non-Error throwables.
            throw rethrow(t);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
