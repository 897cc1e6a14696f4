package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.ResultQueue;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;

public class _StubResultQueue extends ResultQueue implements StubObject {
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    static {
        try {
            Class[] typeParameters = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultQueue").getTypeParameters();
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[17];
            Class[] tab = new Class[2];
            tab[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultQueue");
            tab[1] = Class.forName("java.lang.Object");
            Class[] classArray = new Class[0];
            overridenMethods[0] = tab[0].getDeclaredMethod("areAllResultsAvailable", classArray);
            Class[] parametersTypes = new Class[0];
            overridenMethods[1] = tab[1].getDeclaredMethod("clone", parametersTypes);
            Class[] classArray1 = new Class[1];
            classArray1[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            overridenMethods[2] = tab[0].getDeclaredMethod("setMode", classArray1);
            Class[] classArray2 = new Class[1];
            classArray2[0] = Class.forName("java.lang.Long");
            overridenMethods[3] = tab[0].getDeclaredMethod("addPendingTask", classArray2);
            Class[] classArray3 = new Class[1];
            classArray3[0] = Class.forName("java.lang.Object");
            overridenMethods[4] = tab[1].getDeclaredMethod("equals", classArray3);
            Class[] classArray4 = new Class[0];
            overridenMethods[5] = tab[0].getDeclaredMethod("countPendingResults", classArray4);
            Class[] classArray5 = new Class[0];
            overridenMethods[6] = tab[1].getDeclaredMethod("hashCode", classArray5);
            Class[] classArray6 = new Class[1];
            classArray6[0] = int.class;
            overridenMethods[7] = tab[0].getDeclaredMethod("getNextK", classArray6);
            Class[] classArray7 = new Class[0];
            overridenMethods[8] = tab[0].getDeclaredMethod("countAvailableResults", classArray7);
            Class[] classArray8 = new Class[0];
            overridenMethods[9] = tab[0].getDeclaredMethod("clear", classArray8);
            Class[] classArray9 = new Class[0];
            overridenMethods[10] = tab[0].getDeclaredMethod("isEmpty", classArray9);
            Class[] classArray10 = new Class[0];
            overridenMethods[11] = tab[0].getDeclaredMethod("getNext", classArray10);
            Class[] classArray11 = new Class[0];
            overridenMethods[12] = tab[0].getDeclaredMethod("getMode", classArray11);
            Class[] classArray12 = new Class[0];
            overridenMethods[13] = tab[0].getDeclaredMethod("getAll", classArray12);
            Class[] classArray13 = new Class[0];
            overridenMethods[14] = tab[1].getDeclaredMethod("toString", classArray13);
            Class[] classArray14 = new Class[0];
            overridenMethods[15] = tab[0].getDeclaredMethod("isOneResultAvailable", classArray14);
            Class[] classArray15 = new Class[1];
            classArray15[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
            overridenMethods[16] = tab[0].getDeclaredMethod("addCompletedTask", classArray15);
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(Proxy proxy) {
        this.myProxy = proxy;
    }

    public boolean areAllResultsAvailable() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.areAllResultsAvailable();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (Object) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void setMode(SubMaster.OrderingMode mode) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = mode;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.setMode(mode);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void addPendingTask(Long taskId) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = taskId;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.addPendingTask(taskId);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public boolean equals(Object other) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = other;
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.equals(other);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public int countPendingResults() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.countPendingResults();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public int hashCode() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public List getNextK(int k) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = new Integer(k);
                return (List) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                return super.getNextK(k);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public int countAvailableResults() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.countAvailableResults();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void clear() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.clear();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public boolean isEmpty() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.isEmpty();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public ResultIntern getNext() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (ResultIntern) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.getNext();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public SubMaster.OrderingMode getMode() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (SubMaster.OrderingMode) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.getMode();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public List getAll() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (List) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                return super.getAll();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public String toString() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public boolean isOneResultAvailable() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.isOneResultAvailable();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void addCompletedTask(ResultIntern result) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = result;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.addCompletedTask(result);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public _StubResultQueue(SubMaster.OrderingMode mode) {
        super(mode);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable message) throws T {
        throw (T) message;
    }
}
