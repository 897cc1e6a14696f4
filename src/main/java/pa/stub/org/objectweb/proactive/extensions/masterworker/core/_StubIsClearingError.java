/*
 * Forwards every Throwable and Object method that IsClearingError inherits through a ProActive
 * proxy. Each override wraps its reflected Method and its arguments in a MethodCall, hands it to
 * myProxy.reify, and casts or unboxes the result to the declared return type. The static
 * initializer fills overridenMethods once, when the class is loaded, and each override reads one
 * fixed slot, so the slot order there and the index used in each method must stay in step.
 * setProxy has to be called before any forwarded call. While outsideOfConstructor is false, calls
 * run the inherited code instead, and every failure is re-thrown unchanged through rethrow.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.IsClearingError;

/**
 * This class extends the given class and implements the StubObject interface,
 * so that when the proxy is in place, the requests not resulting 
 * from method calls can be handled appropriately. This includes:
 * getProxy, setProxy, equals, hashCode, toString
 */
public class _StubIsClearingError extends IsClearingError implements StubObject {
    /**
    * This is used by the construction of the stub. ProActive will check
    * this variable to determine weather the constructor still running
    * or not.
    */
    boolean outsideOfConstructor = true;

    /**
     * This field holds a reference to the proxy of this object.
     */
    Proxy myProxy;

    /**
     * This table holds the methods of the super classes that are
     * overriden by similar methods in this class.
     */
    static Method[] overridenMethods;

    /**
     * This table maps the names of generic parameters names
     * to their actual values.
     */
    static Map genericTypesMapping;
    static {
        // Any failure below, such as a class or method that cannot be found, goes to rethrow, so
        // class initialization fails rather than leaving empty slots in overridenMethods.
        try {
            final Class[] parameters = {  };
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.IsClearingError").getTypeParameters();
            // Nothing is put into this map here, so each MethodCall is built with no generic type
            // bindings.
            genericTypesMapping = new HashMap();
            // There are fourteen slots, one for each override below, and each override reads a
            // fixed index: getCause uses 0, hashCode uses 1, and so on up to setStackTrace at 13.
            overridenMethods = new Method[14];

            // getDeclaredMethod finds only methods declared by the class it is called on, not
            // inherited ones, so each name is looked up on whichever of Throwable or Object
            // declares it. Looking up hashCode on Throwable, for example, would throw
            // NoSuchMethodException.
            Class[] declaringClasses = new Class[4];
            declaringClasses[0] = Class.forName(
                    "org.objectweb.proactive.extensions.masterworker.core.IsClearingError");
            declaringClasses[1] = Class.forName("java.lang.Error");
            declaringClasses[2] = Class.forName("java.lang.Throwable");
            declaringClasses[3] = Class.forName("java.lang.Object");

            // A new types array is built for each lookup, because its length and element types
            // give the exact parameter list that picks one overload.
            Class[] types = new Class[0];
            overridenMethods[0] = declaringClasses[2].getDeclaredMethod("getCause",
                    types);
            types = new Class[0];
            overridenMethods[1] = declaringClasses[3].getDeclaredMethod("hashCode",
                    types);
            types = new Class[0];
            overridenMethods[2] = declaringClasses[2].getDeclaredMethod("fillInStackTrace",
                    types);
            // Passing PrintWriter selects that overload of printStackTrace. Slot 4 holds the
            // PrintStream overload and slot 12 the no-argument one, so each of the three overloads
            // has its own slot.
            types = new Class[1];
            types[0] = Class.forName("java.io.PrintWriter");
            overridenMethods[3] = declaringClasses[2].getDeclaredMethod("printStackTrace",
                    types);
            types = new Class[1];
            types[0] = Class.forName("java.io.PrintStream");
            overridenMethods[4] = declaringClasses[2].getDeclaredMethod("printStackTrace",
                    types);
            types = new Class[0];
            overridenMethods[5] = declaringClasses[2].getDeclaredMethod("getLocalizedMessage",
                    types);
            types = new Class[0];
            // getDeclaredMethod also returns non-public methods, so the protected Object.clone can
            // be found here.
            overridenMethods[6] = declaringClasses[3].getDeclaredMethod("clone",
                    types);
            types = new Class[1];
            types[0] = Class.forName("java.lang.Throwable");
            overridenMethods[7] = declaringClasses[2].getDeclaredMethod("initCause",
                    types);
            types = new Class[0];
            overridenMethods[8] = declaringClasses[2].getDeclaredMethod("getMessage",
                    types);
            types = new Class[1];
            types[0] = Class.forName("java.lang.Object");
            overridenMethods[9] = declaringClasses[3].getDeclaredMethod("equals",
                    types);
            types = new Class[0];
            overridenMethods[10] = declaringClasses[2].getDeclaredMethod("getStackTrace",
                    types);
            types = new Class[0];
            overridenMethods[11] = declaringClasses[2].getDeclaredMethod("toString",
                    types);
            types = new Class[0];
            overridenMethods[12] = declaringClasses[2].getDeclaredMethod("printStackTrace",
                    types);
            types = new Class[1];
            // This is the JVM binary name of StackTraceElement[], matching the single array
            // parameter of setStackTrace.
            types[0] = Class.forName("[Ljava.lang.StackTraceElement;");
            overridenMethods[13] = declaringClasses[2].getDeclaredMethod("setStackTrace",
                    types);
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    /**
     * Returns a reference to the proxy
     */
    public Proxy getProxy() {
        // This is null until setProxy is called.
        return myProxy;
    }

    /**
     * Sets the reference to the proxy.
     */
    public void setProxy(Proxy myProxy) {
        // This must run before any forwarded call. The overrides call reify on this field without
        // a null check, so a call made with no proxy set throws NullPointerException, which
        // rethrow passes on.
        this.myProxy = myProxy;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.Throwable getCause() {
        try {
            // Field initializers run only after the superclass constructor returns. While the
            // superclass constructor runs, this flag still holds its default false and the call
            // stays local; after construction it is true and the call goes to the proxy.
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                // Builds a MethodCall from slot 0 and the empty argument array, passes it to the
                // proxy, and casts what reify returns. A result of any other type throws
                // ClassCastException.
                return ((java.lang.Throwable) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[0],
                            parameters, genericTypesMapping))));
            } else {
                return super.getCause();
            }
        } catch (Throwable t) {
            // rethrow throws t unchanged, so callers see exactly what the proxy or the superclass
            // raised, including checked exceptions this method does not declare.
            rethrow(t);
        }
        // This line is never reached, because rethrow always throws. The compiler cannot tell
        // that, so a return statement is still required.
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public int hashCode() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                // The boxed result is unboxed with intValue, so a null result from the proxy
                // throws NullPointerException, which is re-thrown like any other failure.
                return ((java.lang.Integer) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[1],
                            parameters, genericTypesMapping)))).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        // This only satisfies the compiler; rethrow throws before it.
        return 0;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.Throwable fillInStackTrace() {
        try {
            // The Throwable constructor calls fillInStackTrace while this flag is still false and
            // myProxy is still null. This check is what keeps construction from calling reify on a
            // null proxy.
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                return ((java.lang.Throwable) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[2],
                            parameters, genericTypesMapping))));
            } else {
                return super.fillInStackTrace();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public void printStackTrace(java.io.PrintWriter out) {
        try {
            if (outsideOfConstructor) {
                // The writer is the single argument, matching the PrintWriter parameter stored in
                // slot 3.
                final Object[] parameters = { out };
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
                        parameters, genericTypesMapping));
            } else {
                super.printStackTrace(out);
            }
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    /**
    * Overriden method from the declaring class
    */
    public void printStackTrace(java.io.PrintStream out) {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = { out };
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        parameters, genericTypesMapping));
            } else {
                super.printStackTrace(out);
            }
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.String getLocalizedMessage() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                return ((java.lang.String) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[5],
                            parameters, genericTypesMapping))));
            } else {
                return super.getLocalizedMessage();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.Object clone() throws CloneNotSupportedException {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                // No cast is needed here, since clone already returns Object.
                return myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[6],
                            parameters, genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (java.lang.CloneNotSupportedException e) {
            // This exception is declared by this method, so it can be thrown directly; every other
            // failure takes the generic path below.
            throw e;
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.Throwable initCause(java.lang.Throwable cause) {
        try {
            if (outsideOfConstructor) {
                // The cause is forwarded as the only argument. During construction it goes to the
                // inherited initCause instead.
                final Object[] parameters = { cause };
                return ((java.lang.Throwable) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[7],
                            parameters, genericTypesMapping))));
            } else {
                return super.initCause(cause);
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.String getMessage() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                return ((java.lang.String) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[8],
                            parameters, genericTypesMapping))));
            } else {
                return super.getMessage();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public boolean equals(java.lang.Object obj) {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = { obj };
                // As in hashCode, the Boolean result is unboxed, so a null result throws
                // NullPointerException.
                return ((java.lang.Boolean) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[9],
                            parameters, genericTypesMapping)))).booleanValue();
            } else {
                return super.equals(obj);
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        // This is never returned, because rethrow always throws first.
        return true;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.StackTraceElement[] getStackTrace() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                return ((java.lang.StackTraceElement[]) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[10],
                            parameters, genericTypesMapping))));
            } else {
                return super.getStackTrace();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public java.lang.String toString() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                return ((java.lang.String) (myProxy.reify(
                        MethodCall.getMethodCall(overridenMethods[11],
                            parameters, genericTypesMapping))));
            } else {
                return super.toString();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
        return null;
    }

    /**
    * Overriden method from the declaring class
    */
    public void printStackTrace() {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = {  };
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[12],
                        parameters, genericTypesMapping));
            } else {
                super.printStackTrace();
            }
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    /**
    * Overriden method from the declaring class
    */
    public void setStackTrace(java.lang.StackTraceElement[] elements) {
        try {
            if (outsideOfConstructor) {
                final Object[] parameters = { elements };
                // The array is passed as one argument, matching the StackTraceElement[] parameter
                // stored in slot 13.
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[13],
                        parameters, genericTypesMapping));
            } else {
                super.setStackTrace(elements);
            }
        } catch (Throwable t) {
            rethrow(t);
        }
    }

    /**
     * T appears only in the throws clause, so at each call site the compiler infers an unchecked
     * type and no throws clause is needed. The cast to T is erased at run time, so the original
     * throwable propagates as it is. The method never returns normally, even though it declares
     * RuntimeException as its return type.
     */
    private static <T extends Throwable> RuntimeException rethrow(
        Throwable throwable) throws T {
        throw (T) throwable;
    }
}
