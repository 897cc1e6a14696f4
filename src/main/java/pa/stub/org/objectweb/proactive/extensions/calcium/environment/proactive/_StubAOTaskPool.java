package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;

public class _StubAOTaskPool extends AOTaskPool implements StubObject {

    boolean outsideOfConstructor = true;

    Proxy myProxy;

    public _StubAOTaskPool() {
        super();
    }

    public Proxy getProxy() {
        return myProxy;
    }

    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public void putProcessedTask(java.util.Vector vector) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = vector;
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[0],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.putProcessedTask(vector);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean hasResults() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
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

    public java.util.Vector getReadyTasks(long l) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = new java.lang.Long(l);
                return (java.util.Vector) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[7], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getReadyTasks(l);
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
                return (java.lang.Object) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubAOTaskPool.overridenMethods[10], parameters,
                        _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public org.objectweb.proactive.extensions.calcium.task.Task getReadyTask(long l) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = new java.lang.Long(l);
                return (org.objectweb.proactive.extensions.calcium.task.Task) this.myProxy
                        .reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[12],
                                parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                return super.getReadyTask(l);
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

    public void panic(org.objectweb.proactive.extensions.calcium.exceptions.PanicException panicexception) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = panicexception;
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOTaskPool.overridenMethods[16],
                        parameters, _StubAOTaskPool.genericTypesMapping));
            } else {
                super.panic(panicexception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static Method[] overridenMethods;
    static Map genericTypesMapping;
    static {
        try {
            Class[] tabtypstub = {};
            Class stubedClass = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool");
            stubedClass.getTypeParameters();
            _StubAOTaskPool.genericTypesMapping = new HashMap<>();
            _StubAOTaskPool.overridenMethods = new Method[17];
            Class[] tab = new Class[3];
            tab[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool");
            tab[1] = Class.forName("org.objectweb.proactive.extensions.calcium.task.TaskPool");
            tab[2] = Class.forName("java.lang.Object");
            Class[] tabson = new Class[1];
            tabson[0] = Class.forName("java.util.Vector");
            overridenMethods[0] = tab[1].getDeclaredMethod("putProcessedTask", tabson);
            Class[] tabson1 = {};
            overridenMethods[1] = tab[1].getDeclaredMethod("hasResults", tabson1);
            Class[] tabson2 = {};
            overridenMethods[2] = tab[2].getDeclaredMethod("hashCode", tabson2);
            Class[] tabson3 = {};
            overridenMethods[3] = tab[1].getDeclaredMethod("getResult", tabson3);
            Class[] tabson4 = {};
            overridenMethods[4] = tab[1].getDeclaredMethod("getStatsGlobal", tabson4);
            Class[] tabson5 = new Class[1];
            tabson5[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.task.Task");
            overridenMethods[5] = tab[1].getDeclaredMethod("addReadyRootTask", tabson5);
            Class[] tabson6 = new Class[1];
            tabson6[0] = Class.forName("org.objectweb.proactive.Body");
            overridenMethods[6] = tab[0].getDeclaredMethod("runActivity", tabson6);
            Class[] tabson7 = new Class[1];
            tabson7[0] = Long.TYPE;
            overridenMethods[7] = tab[1].getDeclaredMethod("getReadyTasks", tabson7);
            Class[] tabson8 = {};
            overridenMethods[8] = tab[1].getDeclaredMethod("isPaniqued", tabson8);
            Class[] tabson9 = {};
            overridenMethods[9] = tab[1].getDeclaredMethod("getReadyQueueLength", tabson9);
            Class[] tabson10 = {};
            overridenMethods[10] = tab[2].getDeclaredMethod("clone", tabson10);
            Class[] tabson11 = new Class[1];
            tabson11[0] = Class.forName("java.lang.Object");
            overridenMethods[11] = tab[2].getDeclaredMethod("equals", tabson11);
            Class[] tabson12 = new Class[1];
            tabson12[0] = Long.TYPE;
            overridenMethods[12] = tab[1].getDeclaredMethod("getReadyTask", tabson12);
            Class[] tabson13 = new Class[1];
            tabson13[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.task.Task");
            overridenMethods[13] = tab[1].getDeclaredMethod("putProcessedTask", tabson13);
            Class[] tabson14 = {};
            overridenMethods[14] = tab[1].getDeclaredMethod("hasReadyTask", tabson14);
            Class[] tabson15 = {};
            overridenMethods[15] = tab[2].getDeclaredMethod("toString", tabson15);
            Class[] tabson16 = new Class[1];
            tabson16[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.exceptions.PanicException");
            overridenMethods[16] = tab[1].getDeclaredMethod("panic", tabson16);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
