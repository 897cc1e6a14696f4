package pa.stub.org.objectweb.proactive.core.util.wrapper;

public class _StubDoubleWrapper extends org.objectweb.proactive.core.util.wrapper.DoubleWrapper implements org.objectweb.proactive.core.mop.StubObject  {
    /**
     * Java assigns this true only after super() returns, so the flag is false during the
     * DoubleWrapper constructors. Overrides those constructors call take the super branch.
     */
    boolean outsideOfConstructor = true;
    /**
     * Remains null until setProxy runs; a forwarded call made before then fails with
     * NullPointerException.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;
    
    /**
     * Slots: 0 clone, 1 equals, 2 hashCode, 3 toString, 4 doubleValue. Each override reads its
     * matching slot.
     */
    static java.lang.reflect.Method[] overridenMethods;
    static java.util.Map genericTypesMapping;

static {
    try {

        Class[] emptyArray = {};
        Class.forName("org.objectweb.proactive.core.util.wrapper.DoubleWrapper").getTypeParameters();
        // This empty map is passed unchanged to every getMethodCall call.
        genericTypesMapping = new java.util.HashMap();
        overridenMethods = new java.lang.reflect.Method[5];
        Class[] type = new Class[2];
        type[0] = Class
                .forName("org.objectweb.proactive.core.util.wrapper.DoubleWrapper");
        // clone is looked up on Object and the rest on DoubleWrapper. getDeclaredMethod throws
        // NoSuchMethodException if a method is not declared on exactly that class.
        type[1] = Class.forName("java.lang.Object");
        {
            Class[] parameterTypes = {};
            overridenMethods[0] = type[1].getDeclaredMethod("clone", parameterTypes);
        }
        {
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = type[0].getDeclaredMethod("equals", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[2] = type[0].getDeclaredMethod("hashCode", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[3] = type[0].getDeclaredMethod("toString", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[4] = type[0].getDeclaredMethod("doubleValue", parameterTypes);
        }  

    } catch (Throwable t) {
        // A lookup failure makes initialization fail with ExceptionInInitializerError, or with the
        // Error itself.
        throw rethrow(t);
    }
}
    public org.objectweb.proactive.core.mop.Proxy getProxy() { return  this.myProxy; }
    /**
     * Must be called before any forwarded call; every override sends its calls to this proxy.
     */
    public void setProxy(org.objectweb.proactive.core.mop.Proxy p) { this.myProxy = p; }
    public _StubDoubleWrapper() {
        super();
        }
    public _StubDoubleWrapper(double value) {
        super(value);
        }
    public java.lang.Object clone () throws java.lang.CloneNotSupportedException  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],_params, genericTypesMapping) ;
                // The proxy's reply is returned uncast as the clone.
                return myProxy.reify(_mc);
            }
            else {
                return super.clone();
            }
        } catch (Throwable t) {
            // Exceptions from reify, including checked ones, propagate without wrapping.
            throw rethrow(t);
        }
        }
    public boolean equals (java.lang.Object obj)  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[1];
                _params[0] = obj;
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],_params, genericTypesMapping) ;
                // The reply arrives as a Boolean; a null reply would throw NullPointerException
                // when unboxed.
                return ((java.lang.Boolean) myProxy.reify(_mc)).booleanValue();
            }
            else {
                return (boolean) super.equals(obj);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public int hashCode ()  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],_params, genericTypesMapping) ;
                // The reply arrives as an Integer and is unboxed here.
                return ((java.lang.Integer) myProxy.reify(_mc)).intValue();
            }
            else {
                return (int) super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public java.lang.String toString ()  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],_params, genericTypesMapping) ;
                return ((java.lang.String) myProxy.reify(_mc));
            }
            else {
                return (java.lang.String) super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public double doubleValue ()  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],_params, genericTypesMapping) ;
                // The reply comes back boxed as a Double; a null reply would throw
                // NullPointerException when unboxed.
                return ((java.lang.Double) myProxy.reify(_mc)).doubleValue();
            }
            else {
                return (double) super.doubleValue();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException and the cast erased, the original throwable is
        // thrown as-is. The return type only serves the throw rethrow(t) form.
        throw (T) thrown;
        }
    }
