/*
 * Stands in for a ResultInternImpl on the calling side. Once construction is over, every method it
 * overrides wraps its arguments in a MethodCall and hands it to the attached Proxy, and the
 * proxy's reply becomes the return value. The static initializer looks up each overridden method's
 * reflected Method once and stores it at a fixed array index, which the matching override reads.
 * While the superclass constructor runs, the forwarding flag is still false, so calls run the
 * inherited code directly. setProxy has to be called before the first forwarded call.
 */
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
    /**
     * Field initializers run only after super(id) returns, so during the ResultInternImpl
     * constructor this flag still holds its default false. Any overridden method called from there
     * takes the else branch and runs the inherited body instead of reaching a proxy that is not
     * set yet. From the end of construction on it is true, and every override forwards.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every forwarded call. It stays null until setProxy assigns it, so a forwarded call
     * before that fails with a NullPointerException, which the catch block rethrows.
     */
    Proxy myProxy;
    static Method[] overridenMethods;
    /**
     * Passed as is to every MethodCall.getMethodCall; this class creates it as an empty HashMap
     * and puts nothing into it.
     */
    static Map genericTypesMapping;

    static {
        // Looks up, by name and exact parameter types, the twelve methods this stub overrides and
        // stores them at fixed indexes. Each override hard-codes its index, so reordering these
        // lookups without changing the overrides would make a call reify the wrong method.
        try {
            Class[] typeParameters = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl").getTypeParameters();
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[12];
            Class[] declaringClasses = new Class[2];
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl");
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parametersTypes = new Class[0];
            // getDeclaredMethod finds only methods declared directly on the class it is called on.
            // clone is therefore taken from Object, while the lookups on ResultInternImpl require
            // that class to declare equals, hashCode and toString itself.
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parametersTypes);
            Class[] classArray = new Class[1];
            classArray[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = declaringClasses[0].getDeclaredMethod("equals", classArray);
            Class[] classArray1 = new Class[0];
            overridenMethods[2] = declaringClasses[0].getDeclaredMethod("hashCode", classArray1);
            Class[] classArray2 = new Class[1];
            classArray2[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
            // Two compareTo entries are kept: slot 3 for the Identifiable parameter and slot 6 for
            // the Object parameter. Java picks the overload from the argument's static type, and
            // that choice also decides which reflected Method reaches the proxy.
            overridenMethods[3] = declaringClasses[0].getDeclaredMethod("compareTo", classArray2);
            Class[] classArray3 = new Class[0];
            overridenMethods[4] = declaringClasses[0].getDeclaredMethod("getResult", classArray3);
            Class[] classArray4 = new Class[1];
            classArray4[0] = Class.forName("java.io.Serializable");
            overridenMethods[5] = declaringClasses[0].getDeclaredMethod("setResult", classArray4);
            Class[] classArray5 = new Class[1];
            classArray5[0] = Class.forName("java.lang.Object");
            overridenMethods[6] = declaringClasses[0].getDeclaredMethod("compareTo", classArray5);
            Class[] classArray6 = new Class[1];
            classArray6[0] = Class.forName("java.lang.Throwable");
            overridenMethods[7] = declaringClasses[0].getDeclaredMethod("setException", classArray6);
            Class[] classArray7 = new Class[0];
            overridenMethods[8] = declaringClasses[0].getDeclaredMethod("threwException", classArray7);
            Class[] classArray8 = new Class[0];
            overridenMethods[9] = declaringClasses[0].getDeclaredMethod("toString", classArray8);
            Class[] classArray9 = new Class[0];
            overridenMethods[10] = declaringClasses[0].getDeclaredMethod("getException", classArray9);
            Class[] classArray10 = new Class[0];
            overridenMethods[11] = declaringClasses[0].getDeclaredMethod("getId", classArray10);
        } catch (Throwable t) {
            // A throwable escaping a static initializer surfaces as ExceptionInInitializerError,
            // or as itself if it is an Error, and the class is left unusable. A missing class, or
            // a renamed or retyped method on ResultInternImpl, ends up here.
            throw rethrow(t);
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
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                // The copy returned is whatever reify replies for slot 0 with no arguments;
                // super.clone is reached only during construction.
                return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], methodParams,
                        genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(Object other) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = other;
                // The reply is cast to Boolean and unboxed. A reply of another type raises
                // ClassCastException, a null reply raises NullPointerException, and the catch
                // rethrows either one.
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.equals(other);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int compareTo(Identifiable identifiable) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = identifiable;
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.compareTo(identifiable);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Serializable getResult() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (Serializable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        methodParams, genericTypesMapping));
            } else {
                return super.getResult();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setResult(Serializable result) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = result;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], methodParams,
                        genericTypesMapping));
            } else {
                super.setResult(result);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int compareTo(Object other) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = other;
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.compareTo(other);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setException(Throwable exception) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = exception;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], methodParams,
                        genericTypesMapping));
            } else {
                super.setException(exception);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean threwException() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.threwException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9],
                        methodParams, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Throwable getException() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (Throwable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10],
                        methodParams, genericTypesMapping));
            } else {
                return super.getException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public long getId() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Long) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11],
                        methodParams, genericTypesMapping))).longValue();
            } else {
                return super.getId();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Only passes id to the superclass. myProxy is still null when this returns, so the caller
     * must attach a proxy before using the stub.
     */
    public _StubResultInternImpl(long id) {
        super(id);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so t leaves with its real type. At each call site
        // T is inferred as RuntimeException, which lets checked exceptions pass through methods
        // that do not declare them.
        throw (T) t;
    }
}
