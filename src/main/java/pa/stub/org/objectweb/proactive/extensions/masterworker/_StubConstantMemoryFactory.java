/*
 * Makes a ConstantMemoryFactory subclass that forwards its calls to a ProActive Proxy instead of
 * running them locally. Each override puts its arguments into an Object array and builds a
 * MethodCall from the reflective Method stored at a fixed index of overridenMethods. It passes
 * that MethodCall to reify, then casts or unboxes the result to the declared return type. The
 * static initializer fills those five slots once per class load, so the slot order there must
 * match the index each override reads. setProxy must be called after construction and before the
 * first forwarded call. Anything thrown reaches the caller unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;

/**
 * getProxy and setProxy satisfy StubObject; the five overrides below cover newMemoryInstance plus
 * the Object methods clone, equals, hashCode and toString.
 */
public class _StubConstantMemoryFactory extends org.objectweb.proactive.extensions.masterworker.ConstantMemoryFactory
    implements org.objectweb.proactive.core.mop.StubObject {

    /**
         * False while the superclass constructor runs (field initializers run after it),
         * so calls made from that constructor reach the real methods instead of the proxy
         */
    boolean outsideOfConstructor = true;

    /**
     * Null until setProxy runs; a forwarded call made before that dereferences null and its
     * NullPointerException is rethrown to the caller.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;

    /**
        * Empty constructor
        */
    public _StubConstantMemoryFactory() {
        // The constructors only delegate to the superclass and never touch myProxy, so the proxy
        // has to be attached afterwards.
        super();
    }

    /**
     * Constructor with same signature as ConstantMemoryFactory
     */
    public _StubConstantMemoryFactory(HashMap memory) {
        // The map goes unchanged to the superclass constructor, and any override it calls runs the
        // superclass body.
        super(memory);
    }

    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {
        // Replaces any earlier proxy without checks; later calls reify through the new one.
        this.myProxy = proxy;
    }

    //
    // -- PUBLIC METHODS -----------------------------------------------
    //

    public Object clone() throws CloneNotSupportedException {
        Object result;

        try {
            // Slot 0 holds Object.clone, resolved in the static block; reordering that block means
            // changing this index too.
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[0],
                        parameters, genericTypesMapping);
                // The declared type is Object, so the reified value is returned without a cast.
                result = myProxy.reify(mc);
            } else {
                result = (super.clone());
            }

            return result;
        } catch (Throwable e) {
            // A RuntimeException or Error is rethrown directly. Anything else, such as
            // CloneNotSupportedException or a checked throwable from reify, goes through
            // rethrowUnchecked, which throws it unchanged.
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public java.util.Map newMemoryInstance() {
        java.util.Map result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                // Slot 1 is newMemoryInstance as declared on ConstantMemoryFactory.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[1],
                        parameters, genericTypesMapping);
                // A reified value that is not a Map fails here with ClassCastException.
                result = ((java.util.Map) myProxy.reify(mc));
            } else {
                result = (super.newMemoryInstance());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public boolean equals(Object obj) {
        boolean result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];

                // The argument is forwarded as is, including null.
                parameters[0] = obj;

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[2],
                        parameters, genericTypesMapping);
                // Unboxing a null reify result throws NullPointerException, which the catch
                // rethrows.
                result = ((Boolean) myProxy.reify(mc)).booleanValue();
            } else {
                result = (super.equals(obj));
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public int hashCode() {
        int result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[3],
                        parameters, genericTypesMapping);
                // The same unboxing rule holds here: the proxy must return a non-null Integer.
                result = ((Integer) myProxy.reify(mc)).intValue();
            } else {
                result = (super.hashCode());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public String toString() {
        String result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[4],
                        parameters, genericTypesMapping);
                result = ((String) myProxy.reify(mc));
            } else {
                result = (super.toString());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    //
    // -- ATTRIBUTE -----------------------------------------------
    //
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Empty map passed to every getMethodCall; nothing in this class adds entries.
     */
    static Map genericTypesMapping;

    //  resolve the reflective Method objects of the overridden methods
    static {
        // getDeclaredMethod finds only methods declared by that exact class. That is why clone,
        // equals, hashCode and toString are looked up on Object and newMemoryInstance on
        // ConstantMemoryFactory.
        try {
            Class[] tmpGenerics = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.ConstantMemoryFactory").getTypeParameters();
            genericTypesMapping = new HashMap();

            overridenMethods = new java.lang.reflect.Method[5];
            Class[] declaringClass = new Class[2];
            declaringClass[0] = Class.forName(
                    "org.objectweb.proactive.extensions.masterworker.ConstantMemoryFactory");
            declaringClass[1] = Class.forName("java.lang.Object");

            Class[] methodParameters0 = new Class[0];
            overridenMethods[0] = declaringClass[1].getDeclaredMethod("clone",
                    methodParameters0);

            Class[] methodParameters1 = new Class[0];
            overridenMethods[1] = declaringClass[0].getDeclaredMethod("newMemoryInstance",
                    methodParameters1);

            Class[] methodParameters2 = new Class[1];

            methodParameters2[0] = (Class.forName("java.lang.Object"));
            overridenMethods[2] = declaringClass[1].getDeclaredMethod("equals",
                    methodParameters2);

            Class[] methodParameters3 = new Class[0];
            overridenMethods[3] = declaringClass[1].getDeclaredMethod("hashCode",
                    methodParameters3);

            Class[] methodParameters4 = new Class[0];
            overridenMethods[4] = declaringClass[1].getDeclaredMethod("toString",
                    methodParameters4);
        } catch (Throwable e) {
            // A failed lookup escapes the static initializer; the JVM wraps a non-Error in
            // ExceptionInInitializerError, and the class then cannot be initialized.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without declaring it
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so a checked
        // throwable passes the compiler and is thrown unchanged. The method never returns; its
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
