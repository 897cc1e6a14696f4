package pa.stub.org.objectweb.proactive.core.util.wrapper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanMutableWrapper;

public class _StubBooleanMutableWrapper extends BooleanMutableWrapper implements StubObject {
    /**
     * Field initializers run only after super() returns, so this flag still reads false while the
     * BooleanMutableWrapper constructors run. Any overridden method those constructors call
     * therefore takes the local super path and never touches the still-null proxy.
     */
    boolean outsideOfConstructor = true;

    /**
     * This is the target of every forwarded call and stays null until setProxy runs. A forwarded
     * call made before that throws NullPointerException, which the catch rethrows unchanged.
     */
    Proxy myProxy;

    /**
     * Shared by all instances, with fixed slots: 0 clone, 1 equals, 2 hashCode, 3 booleanValue, 4
     * toString, 5 setBooleanValue. Each override must read its matching slot.
     */
    static Method[] overridenMethods;

    /**
     * Stays empty and is passed as-is to every MethodCall.getMethodCall call.
     */
    static Map genericTypesMapping;

    static {
        try {
            Class[] emptyArray = {};
            Class.forName("org.objectweb.proactive.core.util.wrapper.BooleanMutableWrapper")
                    .getTypeParameters();
            genericTypesMapping = new HashMap();
            overridenMethods = new Method[6];
            Class[] type = new Class[3];
            // Each method is looked up on the class that declares it: clone on Object,
            // setBooleanValue on BooleanMutableWrapper, and the rest on BooleanWrapper.
            // getDeclaredMethod throws NoSuchMethodException if a method is not declared on
            // exactly that class.
            type[0] = Class.forName("org.objectweb.proactive.core.util.wrapper.BooleanMutableWrapper");
            type[1] = Class.forName("org.objectweb.proactive.core.util.wrapper.BooleanWrapper");
            type[2] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            overridenMethods[0] = type[2].getDeclaredMethod("clone", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = type[1].getDeclaredMethod("equals", parameterTypes);
            parameterTypes = new Class[0];
            overridenMethods[2] = type[1].getDeclaredMethod("hashCode", parameterTypes);
            parameterTypes = new Class[0];
            overridenMethods[3] = type[1].getDeclaredMethod("booleanValue", parameterTypes);
            parameterTypes = new Class[0];
            overridenMethods[4] = type[1].getDeclaredMethod("toString", parameterTypes);
            parameterTypes = new Class[1];
            // The primitive boolean class is required, because a lookup with Boolean.class would
            // not match setBooleanValue(boolean).
            parameterTypes[0] = boolean.class;
            overridenMethods[5] = type[0].getDeclaredMethod("setBooleanValue", parameterTypes);
        } catch (Throwable t) {
            // A failure here surfaces as ExceptionInInitializerError, or as the Error itself, and
            // leaves the class unusable.
            throw rethrow(t);
        }
    }

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(Proxy proxy) {
        this.myProxy = proxy;
    }

    public _StubBooleanMutableWrapper() {
        super();
    }

    public _StubBooleanMutableWrapper(boolean value) {
        super(value);
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = {};
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[0],
                        parameters, genericTypesMapping);
                // reify returns a plain Object, which fits clone's declared return type without a
                // cast.
                return myProxy.reify(mc);
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            // Exceptions from reify, checked ones included, propagate unchanged rather than
            // wrapped, so a forwarded call can throw exceptions its signature does not declare.
            throw rethrow(t);
        }
    }

    public boolean equals(Object obj) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = obj;
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[1],
                        parameters, genericTypesMapping);
                // The reply arrives boxed, and a null reply would throw NullPointerException when
                // unboxed.
                return ((Boolean) myProxy.reify(mc)).booleanValue();
            } else {
                return super.equals(obj);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = {};
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[2],
                        parameters, genericTypesMapping);
                return ((Integer) myProxy.reify(mc)).intValue();
            } else {
                return super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean booleanValue() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = {};
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[3],
                        parameters, genericTypesMapping);
                return ((Boolean) myProxy.reify(mc)).booleanValue();
            } else {
                return super.booleanValue();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = {};
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[4],
                        parameters, genericTypesMapping);
                return (String) myProxy.reify(mc);
            } else {
                return super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setBooleanValue(boolean value) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                // Boxed because MethodCall takes an Object array: setBooleanValue(true) sends a
                // one-element array holding a Boolean true through slot 5.
                parameters[0] = new Boolean(value);
                MethodCall mc = MethodCall.getMethodCall(_StubBooleanMutableWrapper.overridenMethods[5],
                        parameters, genericTypesMapping);
                // The reply is discarded because the method is void.
                myProxy.reify(mc);
            } else {
                super.setBooleanValue(value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable is thrown as-is. The return type exists only so callers can write
        // throw rethrow(t) and the compiler sees that branch end.
        throw (T) thrown;
    }
}
