/*
 * Stands in for a StringWrapper: after construction, clone, equals, hashCode, stringValue and
 * toString do not run the inherited code. Each turns the call into a MethodCall built from a
 * reflective Method and the arguments, sends it to the Proxy set by setProxy and returns its
 * result cast to the declared type. The five Methods and a shared map are resolved once, when the
 * class loads.
 */
package pa.stub.org.objectweb.proactive.core.util.wrapper;

public class _StubStringWrapper extends org.objectweb.proactive.core.util.wrapper.StringWrapper implements org.objectweb.proactive.core.mop.StubObject {
    /**
     * Field initializers run after super() returns, so inside StringWrapper's constructor this is
     * still false and overrides fall through to the superclass; afterwards every call goes to
     * myProxy.
     */
    boolean outsideOfConstructor = true;
    org.objectweb.proactive.core.mop.Proxy myProxy;
    /**
     * Slot order: 0 clone, 1 equals, 2 hashCode, 3 stringValue, 4 toString; this differs from the
     * StringMutableWrapper class above, so indices cannot be copied between the two.
     */
    static java.lang.reflect.Method[] overridenMethods;
    static java.util.Map genericTypesMapping;

    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return myProxy;
    }

    /**
     * Must be called before any override is used after construction, since every reified call goes
     * through this field.
     */
    public void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
        this.myProxy = myProxy;
    }

    // Resolves the reflective methods whose calls are reified through the proxy.
    static {
        try {
            java.lang.Class[] _myParameterTypes = new java.lang.Class[]{};
            java.lang.Class _myClass = java.lang.Class.forName("org.objectweb.proactive.core.util.wrapper.StringWrapper");
            java.lang.reflect.TypeVariable[] typeVariables = _myClass.getTypeParameters();
            genericTypesMapping = new java.util.HashMap();
            overridenMethods = new java.lang.reflect.Method[5];
            {
                java.lang.Class[] _myMethodClasses = new java.lang.Class[]{java.lang.Class.forName("org.objectweb.proactive.core.util.wrapper.StringWrapper"), java.lang.Class.forName("java.lang.Object")};
                java.lang.Class[] parameterTypes0 = new java.lang.Class[]{};
                // clone is resolved on java.lang.Object, index 1; the other four need declarations
                // on StringWrapper itself, as getDeclaredMethod ignores inherited members.
                overridenMethods[0] = _myMethodClasses[1].getDeclaredMethod("clone", parameterTypes0);
                java.lang.Class[] parameterTypes1 = new java.lang.Class[]{java.lang.Class.forName("java.lang.Object")};
                overridenMethods[1] = _myMethodClasses[0].getDeclaredMethod("equals", parameterTypes1);
                java.lang.Class[] parameterTypes2 = new java.lang.Class[]{};
                overridenMethods[2] = _myMethodClasses[0].getDeclaredMethod("hashCode", parameterTypes2);
                java.lang.Class[] parameterTypes3 = new java.lang.Class[]{};
                overridenMethods[3] = _myMethodClasses[0].getDeclaredMethod("stringValue", parameterTypes3);
                java.lang.Class[] parameterTypes4 = new java.lang.Class[]{};
                overridenMethods[4] = _myMethodClasses[0].getDeclaredMethod("toString", parameterTypes4);
            }
        } catch (java.lang.Throwable e) {
            // A failure here leaves the class unusable: the JVM reports it as
            // ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[]{};
                return this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], _params, genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public boolean equals(java.lang.Object obj) {
        try {
            if (this.outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[]{obj};
                // obj is the sole argument, matching the single Object parameter looked up for
                // slot 1; the Boolean result is then unboxed.
                return (java.lang.Boolean) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], _params, genericTypesMapping));
            } else {
                return super.equals(obj);
            }
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[]{};
                return (java.lang.Integer) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], _params, genericTypesMapping));
            } else {
                return super.hashCode();
            }
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public java.lang.String stringValue() {
        try {
            if (this.outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[]{};
                // The proxy's result must be a String or the cast throws ClassCastException.
                return (java.lang.String) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], _params, genericTypesMapping));
            } else {
                return super.stringValue();
            }
        } catch (java.lang.Throwable e) {
            throw rethrow(e);
        }
    }

    public java.lang.String toString() {
        try {
            if (this.outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[]{};
                return (java.lang.String) this.myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], _params, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (java.lang.Throwable e) {
            // Checked or unchecked, whatever reify throws reaches the caller as the same object,
            // not wrapped.
            throw rethrow(e);
        }
    }

    public _StubStringWrapper() {
        super();
    }

    public _StubStringWrapper(java.lang.String arg) {
        super(arg);
    }

    // Rethrows any throwable without declaring it.
    private static  <E extends Throwable> RuntimeException rethrow(Throwable ex) throws E {
        // The unchecked cast does nothing at run time; it only lets the compiler accept throwing
        // ex without a throws clause.
        throw (E) ex;
    }
}
