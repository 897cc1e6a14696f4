/*
 * Makes a TaskWrapperImpl whose calls, after construction, are turned into MethodCall objects and
 * passed to a Proxy through reify, with the reply cast back to each method's return type. The
 * static initializer resolves eleven Method objects once, and each override reads its own fixed
 * slot of overridenMethods and packs its arguments in parameter order. Until a constructor body
 * sets outsideOfConstructor, the same methods run TaskWrapperImpl's code directly, so calls from
 * the superclass constructor stay local. The two run overloads and the two compareTo overloads are
 * told apart by the parameter types used in each lookup.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.TaskWrapperImpl;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable;

public class _StubTaskWrapperImpl extends TaskWrapperImpl implements StubObject {
    /**
     * Starts false and is set true as the last step of either constructor.
     */
    boolean outsideOfConstructor;
    /**
     * Target of forwarded calls; set through setProxy, which must happen before the first call
     * after construction or reify is called on null.
     */
    Proxy myProxy;
    /**
     * One Method per override, indexed as in the static initializer; for example the two compareTo
     * overloads sit in slots 4 and 7.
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
                return this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[0], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isNull() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The cast unboxes the reply, so the proxy must return a non-null Boolean.
                return (boolean) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[1], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.isNull();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = o;
                // Forwards to slot 2, which is the equals declared on TaskWrapperImpl, not
                // Object's.
                return (boolean) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[2], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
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
                return (int) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[3], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.hashCode();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Overload taking an Identifiable; it uses slot 4, resolved with Identifiable as parameter
     * type, apart from the Object overload in slot 7.
     */
    public int compareTo(final Identifiable identifiable) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = identifiable;
                return (int) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[4], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.compareTo(identifiable);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * One-argument run through slot 5; an Exception from either path reaches the caller unchanged
     * through rethrow.
     */
    public Serializable run(final WorkerMemory workerMemory) throws Exception {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = workerMemory;
                return (Serializable) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[5], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.run(workerMemory);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Task getTask() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (Task) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[6], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.getTask();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The Object overload, forwarded through slot 7; Java picks overloads by static type, so an
     * argument typed as Object lands here even when it is an Identifiable.
     */
    public int compareTo(final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = {null};
                effectiveArguments[0] = o;
                return (int) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[7], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.compareTo(o);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Serializable run(final WorkerMemory workerMemory, final SubMaster subMaster) throws Exception {
        try {
            if (this.outsideOfConstructor) {
                // Two slots in the order workerMemory then subMaster, matching the parameter types
                // resolved for slot 8.
                final Object[] effectiveArguments = new Object[2];
                effectiveArguments[0] = workerMemory;
                effectiveArguments[1] = subMaster;
                return (Serializable) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[8], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.run(workerMemory, subMaster);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[9], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public long getId() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The reply is unboxed to long, so the proxy must return a Long; an Integer reply
                // fails the cast with ClassCastException.
                return (long) this.myProxy.reify(MethodCall.getMethodCall(_StubTaskWrapperImpl.overridenMethods[10], effectiveArguments, _StubTaskWrapperImpl.genericTypesMapping));
            }
            return super.getId();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Relies on TaskWrapperImpl's no-argument constructor through the implicit super() before
     * forwarding switches on.
     */
    public _StubTaskWrapperImpl() {
        this.outsideOfConstructor = true;
    }

    public _StubTaskWrapperImpl(final long id, final Task task) {
        // id and task reach the superclass first, so anything that constructor calls on this
        // object runs locally.
        super(id, task);
        this.outsideOfConstructor = true;
    }

    static {
        try {
            // Loads TaskWrapperImpl by name; a missing class aborts initialization, and the
            // returned type parameters are not kept.
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.TaskWrapperImpl").getTypeParameters();
            _StubTaskWrapperImpl.genericTypesMapping = new HashMap();
            _StubTaskWrapperImpl.overridenMethods = new Method[11];
            final Class[] declaringClasses = {null, null};
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.TaskWrapperImpl");
            // Used for clone and toString only; equals and hashCode are looked up on
            // TaskWrapperImpl itself, so that class must declare them or initialization fails.
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);
            parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[1] = declaringClasses[0].getDeclaredMethod("isNull", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            _StubTaskWrapperImpl.overridenMethods[2] = declaringClasses[0].getDeclaredMethod("equals", parameterTypes);
            parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[3] = declaringClasses[0].getDeclaredMethod("hashCode", parameterTypes);
            parameterTypes = new Class[1];
            // This parameter type selects compareTo(Identifiable) among the compareTo methods that
            // getDeclaredMethod can see.
            parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
            _StubTaskWrapperImpl.overridenMethods[4] = declaringClasses[0].getDeclaredMethod("compareTo", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
            _StubTaskWrapperImpl.overridenMethods[5] = declaringClasses[0].getDeclaredMethod("run", parameterTypes);
            parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[6] = declaringClasses[0].getDeclaredMethod("getTask", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            // Needs a compareTo(Object) declared on TaskWrapperImpl itself; an inherited one would
            // not be found.
            _StubTaskWrapperImpl.overridenMethods[7] = declaringClasses[0].getDeclaredMethod("compareTo", parameterTypes);
            // Two parameter types, in the same order as the arguments run(WorkerMemory, SubMaster)
            // packs.
            parameterTypes = new Class[2];
            parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
            parameterTypes[1] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster");
            _StubTaskWrapperImpl.overridenMethods[8] = declaringClasses[0].getDeclaredMethod("run", parameterTypes);
            parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[9] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes);
            parameterTypes = new Class[0];
            _StubTaskWrapperImpl.overridenMethods[10] = declaringClasses[0].getDeclaredMethod("getId", parameterTypes);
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
