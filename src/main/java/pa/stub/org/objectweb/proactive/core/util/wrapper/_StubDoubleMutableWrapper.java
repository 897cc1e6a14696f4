package pa.stub.org.objectweb.proactive.core.util.wrapper;

public class _StubDoubleMutableWrapper extends org.objectweb.proactive.core.util.wrapper.DoubleMutableWrapper implements org.objectweb.proactive.core.mop.StubObject  {
    /**
     * Field initializers run only after super() returns, so this flag is false while
     * DoubleMutableWrapper is being constructed. Overrides called by those constructors therefore
     * use the local super path.
     */
    boolean outsideOfConstructor = true;
    /**
     * Null until setProxy runs, so a forwarded call made earlier throws NullPointerException.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;
    
    /**
     * Slots: 0 clone, 1 equals, 2 hashCode, 3 doubleValue, 4 setDoubleValue, 5 toString. Changing
     * a slot here means changing the index its override reads.
     */
    static java.lang.reflect.Method[] overridenMethods;
    static java.util.Map genericTypesMapping;

static {
    try {

        Class[] emptyArray = {};
        Class.forName("org.objectweb.proactive.core.util.wrapper.DoubleMutableWrapper").getTypeParameters();
        // Stays empty and is passed to every getMethodCall call.
        genericTypesMapping = new java.util.HashMap();
        overridenMethods = new java.lang.reflect.Method[6];
        Class[] type = new Class[3];
        type[0] = Class
                .forName("org.objectweb.proactive.core.util.wrapper.DoubleMutableWrapper");
        type[1] = Class.forName("org.objectweb.proactive.core.util.wrapper.DoubleWrapper");
        // clone comes from Object and setDoubleValue from DoubleMutableWrapper; equals, hashCode,
        // doubleValue and toString come from DoubleWrapper. getDeclaredMethod throws
        // NoSuchMethodException if a method is not declared on exactly that class.
        type[2] = Class.forName("java.lang.Object");
        {
            Class[] parameterTypes = {};
            overridenMethods[0] = type[2].getDeclaredMethod("clone", parameterTypes);
        }
        {
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = type[1].getDeclaredMethod("equals", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[2] = type[1].getDeclaredMethod("hashCode", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[3] = type[1].getDeclaredMethod("doubleValue", parameterTypes);
        }
        {
            Class[] parameterTypes = new Class[1];
            // Double.TYPE is the primitive double class, which is needed to match
            // setDoubleValue(double) rather than a Double parameter.
            parameterTypes[0] = Double.TYPE;
            overridenMethods[4] = type[0].getDeclaredMethod("setDoubleValue", parameterTypes);
        }
        {
            Class[] parameterTypes = {};
            overridenMethods[5] = type[1].getDeclaredMethod("toString", parameterTypes);
        }  

    } catch (Throwable t) {
        // Any lookup failure becomes an ExceptionInInitializerError, or the Error itself, and the
        // class cannot be used.
        throw rethrow(t);
    }
}
    public org.objectweb.proactive.core.mop.Proxy getProxy() { return  this.myProxy; }
    /**
     * Must be called before any forwarded method; every override sends its calls to this proxy.
     */
    public void setProxy(org.objectweb.proactive.core.mop.Proxy p) { this.myProxy = p; }
    public _StubDoubleMutableWrapper() {
        super();
        }
    public _StubDoubleMutableWrapper(double value) {
        super(value);
        }
    public java.lang.Object clone () throws java.lang.CloneNotSupportedException  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],_params, genericTypesMapping) ;
                // The reply is returned uncast as the clone.
                return myProxy.reify(_mc);
            }
            else {
                return super.clone();
            }
        } catch (Throwable t) {
            // Exceptions from reify, checked ones included, are rethrown without wrapping.
            throw rethrow(t);
        }
        }
    public boolean equals (java.lang.Object obj)  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[1];
                _params[0] = obj;
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],_params, genericTypesMapping) ;
                // The reply arrives boxed; a null reply would throw NullPointerException when
                // unboxed.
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
                return ((java.lang.Integer) myProxy.reify(_mc)).intValue();
            }
            else {
                return (int) super.hashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public double doubleValue ()  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],_params, genericTypesMapping) ;
                // The reply comes back as a Double and is unboxed; a null reply would throw
                // NullPointerException.
                return ((java.lang.Double) myProxy.reify(_mc)).doubleValue();
            }
            else {
                return (double) super.doubleValue();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public void setDoubleValue (double value)  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = new java.lang.Object[1];
                // Boxed for the Object array: setDoubleValue(2.5) sends a one-element array
                // holding Double 2.5 through slot 4.
                _params[0] = new Double(value);
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],_params, genericTypesMapping) ;
                // The reply is ignored because setDoubleValue is void.
                myProxy.reify(_mc);
            }
            else {
                super.setDoubleValue(value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    public java.lang.String toString ()  {
        try {
          if (outsideOfConstructor) {
                java.lang.Object[] _params = {};
                org.objectweb.proactive.core.mop.MethodCall _mc = org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],_params, genericTypesMapping) ;
                return ((java.lang.String) myProxy.reify(_mc));
            }
            else {
                return (java.lang.String) super.toString();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable is thrown unwrapped. The return type only allows the throw rethrow(t)
        // form.
        throw (T) thrown;
        }
    }
