package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable;

public class _StubResultInternImpl extends ResultInternImpl implements StubObject {
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    static {
        try {
            Class[] typeParameters = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl").getTypeParameters();
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[12];
            Class[] tab = new Class[2];
            tab[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl");
            tab[1] = Class.forName("java.lang.Object");
            Class[] parametersTypes = new Class[0];
            overridenMethods[0] = tab[1].getDeclaredMethod("clone", parametersTypes);
            Class[] classArray = new Class[1];
            classArray[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = tab[0].getDeclaredMethod("equals", classArray);
            Class[] classArray1 = new Class[0];
            overridenMethods[2] = tab[0].getDeclaredMethod("hashCode", classArray1);
            Class[] classArray2 = new Class[1];
            classArray2[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
            overridenMethods[3] = tab[0].getDeclaredMethod("compareTo", classArray2);
            Class[] classArray3 = new Class[0];
            overridenMethods[4] = tab[0].getDeclaredMethod("getResult", classArray3);
            Class[] classArray4 = new Class[1];
            classArray4[0] = Class.forName("java.io.Serializable");
            overridenMethods[5] = tab[0].getDeclaredMethod("setResult", classArray4);
            Class[] classArray5 = new Class[1];
            classArray5[0] = Class.forName("java.lang.Object");
            overridenMethods[6] = tab[0].getDeclaredMethod("compareTo", classArray5);
            Class[] classArray6 = new Class[1];
            classArray6[0] = Class.forName("java.lang.Throwable");
            overridenMethods[7] = tab[0].getDeclaredMethod("setException", classArray6);
            Class[] classArray7 = new Class[0];
            overridenMethods[8] = tab[0].getDeclaredMethod("threwException", classArray7);
            Class[] classArray8 = new Class[0];
            overridenMethods[9] = tab[0].getDeclaredMethod("toString", classArray8);
            Class[] classArray9 = new Class[0];
            overridenMethods[10] = tab[0].getDeclaredMethod("getException", classArray9);
            Class[] classArray10 = new Class[0];
            overridenMethods[11] = tab[0].getDeclaredMethod("getId", classArray10);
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

    public Object clone() throws CloneNotSupportedException {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (Object) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                return super.clone();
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
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.equals(other);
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
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public int compareTo(Identifiable identifiable) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = identifiable;
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.compareTo(identifiable);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public Serializable getResult() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (Serializable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.getResult();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void setResult(Serializable result) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = result;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.setResult(result);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public int compareTo(Object other) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = other;
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
                        (Object[]) methodParams, genericTypesMapping))).intValue();
            } else {
                return super.compareTo(other);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public void setException(Throwable exception) {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[1];
                methodParams[0] = exception;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], (Object[]) methodParams,
                        genericTypesMapping));
            } else {
                super.setException(exception);
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public boolean threwException() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8],
                        (Object[]) methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.threwException();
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
                return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public Throwable getException() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return (Throwable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10],
                        (Object[]) methodParams, genericTypesMapping));
            } else {
                return super.getException();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public long getId() {
        try {
            boolean oooc = this.outsideOfConstructor;
            if (oooc) {
                Object[] methodParams = new Object[0];
                return ((Long) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11],
                        (Object[]) methodParams, genericTypesMapping))).longValue();
            } else {
                return super.getId();
            }
        } catch (Throwable message) {
            throw rethrow(message);
        }
    }

    public _StubResultInternImpl(long id) {
        super(id);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable message) throws T {
        throw (T) message;
    }
}
