/*
 * Stands in for an AOTaskPool: each overridden pool, activity or Object method either boxes its
 * arguments into an Object array and sends a MethodCall to the attached Proxy, or, when
 * outsideOfConstructor is false, runs the inherited AOTaskPool or TaskPool body. The static
 * initializer fills overridenMethods once, before any instance exists. Each forwarding method
 * names its slot by a fixed index that does not follow the order of the methods here. setProxy
 * must run before any forwarded call, and every Throwable leaves through sneakyThrow unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;

public class _StubAOTaskPool extends AOTaskPool implements StubObject {

    /**
     * Decides the path for every overridden method. Field initializers run only after super()
     * returns, so calls the AOTaskPool constructor makes to overridden methods see false and run
     * the inherited body. Once construction finishes it is true and calls go to the proxy.
     */
    boolean outsideOfConstructor = true;

    /**
     * Target of every forwarded call. It stays null until setProxy is called, so a forwarded call
     * made earlier fails with NullPointerException, which the catch blocks rethrow unchanged.
     */
    Proxy myProxy;

    /**
     * Runs the no-argument AOTaskPool constructor. No proxy is attached at this point.
     */
    public _StubAOTaskPool() {
        super();
    }

    public Proxy getProxy() {
        return myProxy;
    }

    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public void putProcessedTask(java.util.Vector tasks) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = tasks;
                // putProcessedTask returns nothing, so the value reify returns is discarded. Slot
                // 0 is the Vector overload, kept apart from the Task overload at slot 13 only by
                // its parameter type.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[0],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.putProcessedTask(tasks);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean hasResults() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                // reify returns an Object, so the answer is cast to Boolean and unboxed into the
                // primitive result.
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[1], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.hasResults();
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
                        _StubAOTaskPool.overridenMethods[2], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.hashCode();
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
                // equals uses slot 11, not 3. The static block puts Object.equals at 11, so the
                // two numbers must change together.
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[11], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.equals(obj);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public org.objectweb.proactive.extensions.calcium.statistics.StatsGlobalImpl getStatsGlobal() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (org.objectweb.proactive.extensions.calcium.statistics.StatsGlobalImpl) this.myProxy
                        .reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[4],
                                parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getStatsGlobal();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public org.objectweb.proactive.extensions.calcium.task.Task getResult()
            throws org.objectweb.proactive.extensions.calcium.exceptions.PanicException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                // getResult uses slot 3. A PanicException raised through reify is caught below and
                // rethrown as the same object, so callers still see the declared type.
                return (org.objectweb.proactive.extensions.calcium.task.Task) this.myProxy
                        .reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[3],
                                parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getResult();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void addReadyRootTask(org.objectweb.proactive.extensions.calcium.task.Task task) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = task;
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[5],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.addReadyRootTask(task);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void runActivity(org.objectweb.proactive.Body body) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = body;
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[6],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.runActivity(body);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public java.util.Vector getReadyTasks(long timeout) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                // The primitive timeout is boxed into a Long because the parameter array holds
                // Objects. For example, getReadyTasks(500) sends a one-element array holding Long
                // 500 with slot 7, whose declared parameter is long.
                parameters[0] = new java.lang.Long(timeout);
                return (java.util.Vector) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[7], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getReadyTasks(timeout);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean isPaniqued() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[8], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.isPaniqued();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public int getReadyQueueLength() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.Integer) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[9], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getReadyQueueLength();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                // clone is resolved on Object at slot 10, and the proxy's returned object is
                // handed back as the clone.
                return this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[10], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public org.objectweb.proactive.extensions.calcium.task.Task getReadyTask(long timeout) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                // The same boxing as in getReadyTasks, but sent with slot 12, the method that
                // returns a single Task.
                parameters[0] = new java.lang.Long(timeout);
                return (org.objectweb.proactive.extensions.calcium.task.Task) this.myProxy
                        .reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[12],
                                parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getReadyTask(timeout);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void putProcessedTask(org.objectweb.proactive.extensions.calcium.task.Task task) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = task;
                // This is the Task overload of putProcessedTask. Slot 13 resolves to the method
                // whose parameter is Task, not Vector.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[13],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.putProcessedTask(task);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean hasReadyTask() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[14], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.hasReadyTask();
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
                        _StubAOTaskPool.overridenMethods[15], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void panic(org.objectweb.proactive.extensions.calcium.exceptions.PanicException panic) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = panic;
                // panic uses slot 16, the last entry of the seventeen-element array.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[16],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.panic(panic);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the Method objects by fixed position. Each forwarding method passes its own constant
     * index, so reordering entries without updating those methods sends calls to the wrong target.
     */
    static Method[] overridenMethods;
    /**
     * Stays empty because AOTaskPool declares no type parameters. Every MethodCall this stub
     * builds shares this one map.
     */
    static Map genericTypesMapping;
    static {
        try {
            Class[] formalTypeParameters = {};
            Class stubedClass = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool");
            // Only the lookups that follow fill the two static fields.
            stubedClass.getTypeParameters();
            _StubAOTaskPool.genericTypesMapping = new HashMap<>();
            _StubAOTaskPool.overridenMethods = new Method[17];
            // The methods are spread over AOTaskPool, TaskPool and Object. getDeclaredMethod
            // searches only the class it is called on, so each name must be requested from the
            // class that declares it, or NoSuchMethodException is thrown.
            Class[] declaringClasses = new Class[3];
            declaringClasses[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool");
            declaringClasses[1] = Class.forName("org.objectweb.proactive.extensions.calcium.task.TaskPool");
            declaringClasses[2] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.util.Vector");
            // Overloads are distinguished by the exact parameter array: this lookup with Vector
            // and slot 13's lookup with Task name two different methods.
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("putProcessedTask", parameterTypes);
            Class[] parameterTypes1 = {};
            overridenMethods[1] = declaringClasses[1].getDeclaredMethod("hasResults", parameterTypes1);
            Class[] parameterTypes2 = {};
            overridenMethods[2] = declaringClasses[2].getDeclaredMethod("hashCode", parameterTypes2);
            Class[] parameterTypes3 = {};
            overridenMethods[3] = declaringClasses[1].getDeclaredMethod("getResult", parameterTypes3);
            Class[] parameterTypes4 = {};
            overridenMethods[4] = declaringClasses[1].getDeclaredMethod("getStatsGlobal", parameterTypes4);
            Class[] parameterTypes5 = new Class[1];
            parameterTypes5[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.task.Task");
            overridenMethods[5] = declaringClasses[1].getDeclaredMethod("addReadyRootTask", parameterTypes5);
            Class[] parameterTypes6 = new Class[1];
            parameterTypes6[0] = Class.forName("org.objectweb.proactive.Body");
            // runActivity is the only method requested from AOTaskPool itself; the other pool
            // operations come from TaskPool.
            overridenMethods[6] = declaringClasses[0].getDeclaredMethod("runActivity", parameterTypes6);
            Class[] parameterTypes7 = new Class[1];
            // Long.TYPE is the primitive long class. getDeclaredMethod matches parameter types
            // exactly, so Long.class would not find getReadyTasks(long).
            parameterTypes7[0] = Long.TYPE;
            overridenMethods[7] = declaringClasses[1].getDeclaredMethod("getReadyTasks", parameterTypes7);
            Class[] parameterTypes8 = {};
            overridenMethods[8] = declaringClasses[1].getDeclaredMethod("isPaniqued", parameterTypes8);
            Class[] parameterTypes9 = {};
            overridenMethods[9] = declaringClasses[1].getDeclaredMethod("getReadyQueueLength", parameterTypes9);
            Class[] parameterTypes10 = {};
            // clone, equals, hashCode and toString are requested from Object, where they are
            // declared.
            overridenMethods[10] = declaringClasses[2].getDeclaredMethod("clone", parameterTypes10);
            Class[] parameterTypes11 = new Class[1];
            parameterTypes11[0] = Class.forName("java.lang.Object");
            overridenMethods[11] = declaringClasses[2].getDeclaredMethod("equals", parameterTypes11);
            Class[] parameterTypes12 = new Class[1];
            parameterTypes12[0] = Long.TYPE;
            overridenMethods[12] = declaringClasses[1].getDeclaredMethod("getReadyTask", parameterTypes12);
            Class[] parameterTypes13 = new Class[1];
            parameterTypes13[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.task.Task");
            overridenMethods[13] = declaringClasses[1].getDeclaredMethod("putProcessedTask", parameterTypes13);
            Class[] parameterTypes14 = {};
            overridenMethods[14] = declaringClasses[1].getDeclaredMethod("hasReadyTask", parameterTypes14);
            Class[] parameterTypes15 = {};
            overridenMethods[15] = declaringClasses[2].getDeclaredMethod("toString", parameterTypes15);
            Class[] parameterTypes16 = new Class[1];
            parameterTypes16[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.exceptions.PanicException");
            overridenMethods[16] = declaringClasses[1].getDeclaredMethod("panic", parameterTypes16);
        } catch (Throwable throwable) {
            // A ClassNotFoundException or NoSuchMethodException leaving this static initializer is
            // reported by the JVM as ExceptionInInitializerError, and the stub class cannot be
            // initialized.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets a checked
     * Throwable be thrown without a throws clause. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
