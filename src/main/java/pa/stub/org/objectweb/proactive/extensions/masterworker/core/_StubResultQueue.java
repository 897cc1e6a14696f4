/*
 * Stands in for a ResultQueue on the calling side. After construction, every method it overrides,
 * including the queue operations and clone, equals, hashCode and toString, turns its call into a
 * MethodCall and passes it to the attached Proxy. The proxy's reply is returned after a cast, with
 * booleans and ints unboxed. Reflected Method objects are resolved once in the static initializer
 * and read back by fixed index. While the ResultQueue constructor runs, the forwarding flag is
 * still false and calls go to the inherited queue code, so a proxy has to be attached with
 * setProxy before the first forwarded call.
 */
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

/**
 * Extending ResultQueue lets the stub be passed wherever a ResultQueue is expected. StubObject
 * supplies getProxy and setProxy for attaching the proxy that receives the calls.
 */
public class _StubResultQueue extends ResultQueue implements StubObject {
    /**
     * Its initializer runs only after super(mode) returns, so during the ResultQueue constructor
     * it is still false. Any overridden method invoked there runs the superclass body on this
     * object instead of calling reify on a proxy that is still null.
     */
    boolean outsideOfConstructor = true;
    /**
     * Target of every forwarded call; it is null until setProxy, and assigning a different proxy
     * sends all later calls to it.
     */
    Proxy myProxy;
    static Method[] overridenMethods;
    /**
     * Handed to each getMethodCall as is; this class leaves the HashMap empty.
     */
    static Map genericTypesMapping;

    static {
        // Builds the table of seventeen reflected methods. The index each lookup writes is the
        // index the matching override reads, for example areAllResultsAvailable at 0, getNextK at
        // 7 and addCompletedTask at 16. Adding or reordering entries therefore means changing the
        // overrides and the array size together.
        try {
            Class[] typeParameters = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultQueue").getTypeParameters();
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[17];
            Class[] declaringClasses = new Class[2];
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultQueue");
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] classArray = new Class[0];
            overridenMethods[0] = declaringClasses[0].getDeclaredMethod("areAllResultsAvailable", classArray);
            Class[] parametersTypes = new Class[0];
            // clone, equals, hashCode and toString are looked up on Object, because
            // getDeclaredMethod sees only methods a class declares itself. The proxy therefore
            // receives Object's own Method for these four.
            overridenMethods[1] = declaringClasses[1].getDeclaredMethod("clone", parametersTypes);
            Class[] classArray1 = new Class[1];
            // Class.forName needs the binary name of a nested type, with $ between the outer and
            // the inner class, to load SubMaster.OrderingMode.
            classArray1[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            overridenMethods[2] = declaringClasses[0].getDeclaredMethod("setMode", classArray1);
            Class[] classArray2 = new Class[1];
            // Parameter types must match the declaration exactly. addPendingTask is found with the
            // boxed Long, and a lookup with long.class would throw NoSuchMethodException instead.
            classArray2[0] = Class.forName("java.lang.Long");
            overridenMethods[3] = declaringClasses[0].getDeclaredMethod("addPendingTask", classArray2);
            Class[] classArray3 = new Class[1];
            classArray3[0] = Class.forName("java.lang.Object");
            overridenMethods[4] = declaringClasses[1].getDeclaredMethod("equals", classArray3);
            Class[] classArray4 = new Class[0];
            overridenMethods[5] = declaringClasses[0].getDeclaredMethod("countPendingResults", classArray4);
            Class[] classArray5 = new Class[0];
            overridenMethods[6] = declaringClasses[1].getDeclaredMethod("hashCode", classArray5);
            Class[] classArray6 = new Class[1];
            // Class.forName cannot load primitive types, so getNextK's int parameter is given as
            // int.class.
            classArray6[0] = int.class;
            overridenMethods[7] = declaringClasses[0].getDeclaredMethod("getNextK", classArray6);
            Class[] classArray7 = new Class[0];
            overridenMethods[8] = declaringClasses[0].getDeclaredMethod("countAvailableResults", classArray7);
            Class[] classArray8 = new Class[0];
            overridenMethods[9] = declaringClasses[0].getDeclaredMethod("clear", classArray8);
            Class[] classArray9 = new Class[0];
            overridenMethods[10] = declaringClasses[0].getDeclaredMethod("isEmpty", classArray9);
            Class[] classArray10 = new Class[0];
            overridenMethods[11] = declaringClasses[0].getDeclaredMethod("getNext", classArray10);
            Class[] classArray11 = new Class[0];
            overridenMethods[12] = declaringClasses[0].getDeclaredMethod("getMode", classArray11);
            Class[] classArray12 = new Class[0];
            overridenMethods[13] = declaringClasses[0].getDeclaredMethod("getAll", classArray12);
            Class[] classArray13 = new Class[0];
            overridenMethods[14] = declaringClasses[1].getDeclaredMethod("toString", classArray13);
            Class[] classArray14 = new Class[0];
            overridenMethods[15] = declaringClasses[0].getDeclaredMethod("isOneResultAvailable", classArray14);
            Class[] classArray15 = new Class[1];
            classArray15[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
            overridenMethods[16] = declaringClasses[0].getDeclaredMethod("addCompletedTask", classArray15);
        } catch (Throwable t) {
            // A failed lookup escapes the static block as ExceptionInInitializerError, or as the
            // Error itself. The class then stays uninitialized, and later attempts to use it fail
            // as well.
            throw rethrow(t);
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
            // After construction every override follows this pattern: fill an argument array in
            // parameter order, wrap it with its slot's Method in a MethodCall, reify it on myProxy
            // and cast the reply to the declared return type.
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.areAllResultsAvailable();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], methodParams,
                        genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setMode(SubMaster.OrderingMode mode) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = mode;
                // For void methods such as setMode the reply of reify is dropped; only an
                // exception from the proxy reaches the caller, through the catch block.
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], methodParams,
                        genericTypesMapping));
            } else {
                super.setMode(mode);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addPendingTask(Long taskId) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = taskId;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], methodParams,
                        genericTypesMapping));
            } else {
                super.addPendingTask(taskId);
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
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.equals(other);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int countPendingResults() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.countPendingResults();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public List getNextK(int k) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                // methodParams holds Objects, so the int k is boxed into an Integer before it goes
                // into the array.
                methodParams[0] = new Integer(k);
                // The reply is cast to a raw List and its elements are not checked here, so an
                // element of an unexpected type only fails where the caller reads it.
                return (List) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], methodParams,
                        genericTypesMapping));
            } else {
                return super.getNextK(k);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int countAvailableResults() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8],
                        methodParams, genericTypesMapping))).intValue();
            } else {
                return super.countAvailableResults();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clear() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], methodParams,
                        genericTypesMapping));
            } else {
                super.clear();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isEmpty() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.isEmpty();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ResultIntern getNext() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                // A null reply passes through as null here. The boolean and int methods behave
                // differently: unboxing a null reply there throws NullPointerException.
                return (ResultIntern) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11],
                        methodParams, genericTypesMapping));
            } else {
                return super.getNext();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public SubMaster.OrderingMode getMode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (SubMaster.OrderingMode) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12],
                        methodParams, genericTypesMapping));
            } else {
                return super.getMode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public List getAll() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (List) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], methodParams,
                        genericTypesMapping));
            } else {
                return super.getAll();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14],
                        methodParams, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isOneResultAvailable() {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[0];
                return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15],
                        methodParams, genericTypesMapping))).booleanValue();
            } else {
                return super.isOneResultAvailable();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void addCompletedTask(ResultIntern result) {
        try {
            if (this.outsideOfConstructor) {
                Object[] methodParams = new Object[1];
                methodParams[0] = result;
                this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], methodParams,
                        genericTypesMapping));
            } else {
                super.addCompletedTask(result);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Hands mode to the ResultQueue constructor, and any overridden call made during it stays
     * local. The new stub has no proxy until setProxy is called, so a forwarded call before that
     * fails with NullPointerException.
     */
    public _StubResultQueue(SubMaster.OrderingMode mode) {
        super(mode);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at every call site and the cast is erased, so the
        // original throwable, checked or not, propagates with its own type. The throw written
        // before each call is there only because the compiler cannot tell that this method never
        // returns normally.
        throw (T) t;
    }
}
