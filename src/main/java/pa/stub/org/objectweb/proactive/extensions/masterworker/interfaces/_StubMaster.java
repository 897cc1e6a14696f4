/*
 * Stands in for a Master: each of its methods, along with clone, equals, hashCode and toString,
 * becomes a MethodCall given to a Proxy through reify. A method boxes any primitive argument,
 * fills an Object array in parameter order, and picks its reflective Method from a fixed slot of
 * overridenMethods. It then casts the proxy's result back, while void methods drop that result.
 * The static block resolves all twenty Methods once per class load, each on Master, SubMaster or
 * Object, wherever it is declared. The stub is Serializable, so myProxy is written along with it,
 * while the static tables are rebuilt in each JVM that loads the class.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces;

import java.lang.reflect.Method;
import java.util.Map;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.extensions.masterworker.interfaces.Master;

public class _StubMaster implements Master, java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {

	// Public empty constructor
    public _StubMaster () {}

    boolean outsideOfConstructor = false;
    /**
     * Null until setProxy runs, so any forwarded call made before then fails with a
     * NullPointerException that the catch rethrows unchanged. As a non-transient field it is part
     * of the stub's serialized form.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;
    public org.objectweb.proactive.core.mop.Proxy getProxy () {
        return myProxy;
    }
    public void setProxy (org.objectweb.proactive.core.mop.Proxy proxy) {
        myProxy = proxy;
    }
    
    public void setPingPeriod (long pingPeriod) {
        try {
            Object[] effectiveArguments = new Object[1];
            // A primitive cannot sit in the Object array, so pingPeriod is boxed while slot 0
            // still declares long.class. For example, setPingPeriod(5000L) sends a Long 5000 as
            // argument 0 of Master.setPingPeriod(long).
            effectiveArguments[0] = new java.lang.Long(pingPeriod);
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.setPingPeriod
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void setResultReceptionOrder (org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.OrderingMode mode) {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = mode;
            // setResultReceptionOrder is declared on SubMaster, so slot 1 holds the SubMaster
            // Method; mode is placed in the array as given, null included.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.setResultReceptionOrder
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void addResources (java.net.URL url, java.lang.String virtualNodeName) throws ProActiveException {
        try {
            Object[] effectiveArguments = new Object[2];
            effectiveArguments[0] = url;
            effectiveArguments[1] = virtualNodeName;
            // The three addResources overloads share a name, so each uses its own slot: 2 for
            // (URL, String), 3 for (Collection), 15 for (URL). Swapping slots would pair an
            // argument array with the wrong overload.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
        } catch(Throwable e) {
            // A ProActiveException raised through the proxy leaves here unwrapped, as does any
            // other throwable, even one this method does not declare.
            throw sneakyThrow(e);
        }
    }
    
    public void addResources (java.util.Collection resources) {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = resources;
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void solve (java.util.List tasks) {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = tasks;
            // solve is declared on SubMaster, so slot 4 holds that Method; the tasks list itself
            // is placed in the array and reify's return value is discarded.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.solve
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.util.List waitSomeResults () throws org.objectweb.proactive.extensions.masterworker.TaskException {
        try {
            Object[] effectiveArguments = new Object[0];
            // Whatever reify returns is cast to List, so a null result comes back as null. A
            // TaskException thrown during the call is rethrown unchanged.
            return (java.util.List) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitSomeResults
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public int hashCode () {
        try {
            Object[] effectiveArguments = new Object[0];
            // The Integer cast unboxes the proxy's answer, so a null result from reify would
            // surface as a NullPointerException, rethrown by the catch.
            return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],effectiveArguments,genericTypesMapping)); // java.lang.Object.hashCode
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public int countAvailableResults () {
        try {
            Object[] effectiveArguments = new Object[0];
            // Slot 7 holds SubMaster.countAvailableResults; as with hashCode, the result is
            // unboxed from Integer.
            return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.countAvailableResults
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void clear () {
        try {
            Object[] effectiveArguments = new Object[0];
            // clear takes no arguments, so an empty array is sent with the Master.clear Method
            // from slot 8.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.clear
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.io.Serializable waitOneResult () throws org.objectweb.proactive.extensions.masterworker.TaskException {
        try {
            Object[] effectiveArguments = new Object[0];
            return (java.io.Serializable) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitOneResult
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public boolean isEmpty () {
        try {
            Object[] effectiveArguments = new Object[0];
            // The Boolean cast unboxes the reply, so a null from reify would raise a
            // NullPointerException here.
            return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.isEmpty
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void terminate (boolean freeResources) {
        try {
            Object[] effectiveArguments = new Object[1];
            // freeResources is boxed into a Boolean to fit the array; slot 11 holds
            // Master.terminate looked up with boolean.class.
            effectiveArguments[0] = new java.lang.Boolean(freeResources);
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.terminate
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void setInitialTaskFlooding (int taskFlooding) {
        try {
            Object[] effectiveArguments = new Object[1];
            // taskFlooding is boxed into an Integer; slot 12 holds Master.setInitialTaskFlooding
            // looked up with int.class.
            effectiveArguments[0] = new java.lang.Integer(taskFlooding);
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.setInitialTaskFlooding
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.lang.Object clone () throws java.lang.CloneNotSupportedException {
        try {
            Object[] effectiveArguments = new Object[0];
            // No local copy is made; clone goes to the proxy, and its result is returned as is.
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],effectiveArguments,genericTypesMapping)); // java.lang.Object.clone
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public boolean equals (java.lang.Object obj) {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = obj;
            return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],effectiveArguments,genericTypesMapping)); // java.lang.Object.equals
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public void addResources (java.net.URL url) throws ProActiveException {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = url;
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public int workerpoolSize () {
        try {
            Object[] effectiveArguments = new Object[0];
            // The pool size comes from the proxy's reply, unboxed from Integer, not from any state
            // kept in this stub.
            return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Master.workerpoolSize
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.lang.String toString () {
        try {
            Object[] effectiveArguments = new Object[0];
            return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17],effectiveArguments,genericTypesMapping)); // java.lang.Object.toString
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.util.List waitKResults (int k) throws org.objectweb.proactive.extensions.masterworker.TaskException {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = new java.lang.Integer(k);
            // k is boxed; for example, waitKResults(3) sends an Integer 3, matched to
            // SubMaster.waitKResults(int) in slot 18.
            return (java.util.List) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitKResults
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.util.List waitAllResults () throws org.objectweb.proactive.extensions.masterworker.TaskException {
        try {
            Object[] effectiveArguments = new Object[0];
            return (java.util.List) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitAllResults
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Each method body reads the slot the static block fills for it, 0 through 19, so adding a
     * method needs a new slot and a matching index in its body.
     */
    static Method[] overridenMethods;
    /**
     * Created empty and passed to every getMethodCall; nothing in this class adds entries to it.
     */
    static Map genericTypesMapping;
    static {
        try {
            Class[] emptyParametersTypes = new Class[0];
            java.lang.reflect.TypeVariable[] declaredTypes = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.Master").getTypeParameters();
            genericTypesMapping = new java.util.HashMap();
            Class[] declaringClasses;
            overridenMethods = new Method[20];
            declaringClasses = new Class[3];
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.Master");
            declaringClasses[1] = Class.forName("java.lang.Object");
            // getDeclaredMethod does not search supertypes, so each lookup below runs on the
            // declaring type: Master, Object or SubMaster.
            declaringClasses[2] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster");
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.setPingPeriod
            Class[] parametersTypes = new Class[1];
            // The lookup uses the primitive class literal because the interface method takes a
            // long; asking for Long.class would fail with NoSuchMethodException.
            parametersTypes[0] = long.class;
            overridenMethods[0] = declaringClasses[0].getDeclaredMethod("setPingPeriod",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.setResultReceptionOrder
            parametersTypes = new Class[1];
            // Class.forName needs the binary name of a nested type, with a dollar sign between
            // outer and inner class, to load OrderingMode.
            parametersTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            overridenMethods[1] = declaringClasses[2].getDeclaredMethod("setResultReceptionOrder",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
            parametersTypes = new Class[2];
            parametersTypes[0] = Class.forName("java.net.URL");
            parametersTypes[1] = Class.forName("java.lang.String");
            overridenMethods[2] = declaringClasses[0].getDeclaredMethod("addResources",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.util.Collection");
            overridenMethods[3] = declaringClasses[0].getDeclaredMethod("addResources",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.solve
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.util.List");
            overridenMethods[4] = declaringClasses[2].getDeclaredMethod("solve",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitSomeResults
            parametersTypes = new Class[0];
            overridenMethods[5] = declaringClasses[2].getDeclaredMethod("waitSomeResults",parametersTypes);
            // initialization for method: java.lang.Object.hashCode
            parametersTypes = new Class[0];
            overridenMethods[6] = declaringClasses[1].getDeclaredMethod("hashCode",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.countAvailableResults
            parametersTypes = new Class[0];
            overridenMethods[7] = declaringClasses[2].getDeclaredMethod("countAvailableResults",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.clear
            parametersTypes = new Class[0];
            overridenMethods[8] = declaringClasses[0].getDeclaredMethod("clear",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitOneResult
            parametersTypes = new Class[0];
            overridenMethods[9] = declaringClasses[2].getDeclaredMethod("waitOneResult",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.isEmpty
            parametersTypes = new Class[0];
            overridenMethods[10] = declaringClasses[2].getDeclaredMethod("isEmpty",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.terminate
            parametersTypes = new Class[1];
            parametersTypes[0] = boolean.class;
            overridenMethods[11] = declaringClasses[0].getDeclaredMethod("terminate",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.setInitialTaskFlooding
            parametersTypes = new Class[1];
            parametersTypes[0] = int.class;
            overridenMethods[12] = declaringClasses[0].getDeclaredMethod("setInitialTaskFlooding",parametersTypes);
            // initialization for method: java.lang.Object.clone
            parametersTypes = new Class[0];
            // getDeclaredMethod also returns non-public members, which is how the protected
            // Object.clone is found.
            overridenMethods[13] = declaringClasses[1].getDeclaredMethod("clone",parametersTypes);
            // initialization for method: java.lang.Object.equals
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[14] = declaringClasses[1].getDeclaredMethod("equals",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.addResources
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.net.URL");
            overridenMethods[15] = declaringClasses[0].getDeclaredMethod("addResources",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Master.workerpoolSize
            parametersTypes = new Class[0];
            overridenMethods[16] = declaringClasses[0].getDeclaredMethod("workerpoolSize",parametersTypes);
            // initialization for method: java.lang.Object.toString
            parametersTypes = new Class[0];
            overridenMethods[17] = declaringClasses[1].getDeclaredMethod("toString",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitKResults
            parametersTypes = new Class[1];
            parametersTypes[0] = int.class;
            overridenMethods[18] = declaringClasses[2].getDeclaredMethod("waitKResults",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.waitAllResults
            parametersTypes = new Class[0];
            overridenMethods[19] = declaringClasses[2].getDeclaredMethod("waitAllResults",parametersTypes);
        } catch(Throwable e) {
            // A missing class or method escapes the static initializer; the JVM reports it as an
            // ExceptionInInitializerError and the class cannot be used afterwards.
            throw sneakyThrow(e);
        }
    } // static

    /**
     * Rethrows e unchanged, checked or not, because the cast to the erased T is unchecked. It
     * never returns; the RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { 
        throw (T)e; 
    }
}
