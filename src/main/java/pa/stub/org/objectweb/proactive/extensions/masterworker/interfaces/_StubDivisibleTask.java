/*
 * Stands in for a DivisibleTask by turning every call into a reified call handed to a Proxy,
 * including the Object methods clone, equals, hashCode and toString. Each method packs its
 * arguments into an Object array and takes the reflective Method stored at a fixed slot of
 * overridenMethods. It builds a MethodCall from both plus the shared genericTypesMapping, and
 * returns what the proxy's reify yields, cast to the declared return type. The static block fills
 * the slots once per class load, and setProxy must run before any forwarded call because myProxy
 * starts out null.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces;

import java.lang.reflect.Method;
import java.util.Map;

import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;

public class _StubDivisibleTask implements DivisibleTask, org.objectweb.proactive.core.mop.StubObject {

	// Public empty constructor
    public _StubDivisibleTask () {}

    boolean outsideOfConstructor = false;
    /**
     * Receives every forwarded call. It is null until setProxy runs, so an earlier call fails with
     * a NullPointerException inside the try block, which the catch rethrows as is.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;
    public org.objectweb.proactive.core.mop.Proxy getProxy () {
        return myProxy;
    }
    public void setProxy (org.objectweb.proactive.core.mop.Proxy proxy) {
        myProxy = proxy;
    }
    
    public java.lang.Object clone () throws java.lang.CloneNotSupportedException {
        try {
            Object[] effectiveArguments = new Object[0];
            // No copy is made here: clone goes to the proxy like any other call, and whatever
            // reify returns is handed back unchanged.
            return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],effectiveArguments,genericTypesMapping)); // java.lang.Object.clone
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public boolean equals (java.lang.Object obj) {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = obj;
            return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],effectiveArguments,genericTypesMapping)); // java.lang.Object.equals
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public int hashCode () {
        try {
            Object[] effectiveArguments = new Object[0];
            return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],effectiveArguments,genericTypesMapping)); // java.lang.Object.hashCode
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.io.Serializable run (org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory memory) throws java.lang.Exception {
        try {
            Object[] effectiveArguments = new Object[1];
            effectiveArguments[0] = memory;
            // Slot 3 holds Task.run(WorkerMemory), looked up on Task, so this one-argument
            // overload reaches the proxy as the Task method, while the two-argument overload below
            // uses slot 4.
            return (java.io.Serializable) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.Task.run
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.io.Serializable run (org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory memory, org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster master) throws java.lang.Exception {
        try {
            Object[] effectiveArguments = new Object[2];
            effectiveArguments[0] = memory;
            effectiveArguments[1] = master;
            // Arguments keep declaration order, memory at 0 and master at 1, matching the
            // WorkerMemory then SubMaster parameter types registered for slot 4.
            return (java.io.Serializable) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],effectiveArguments,genericTypesMapping)); // org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask.run
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public java.lang.String toString () {
        try {
            Object[] effectiveArguments = new Object[0];
            return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],effectiveArguments,genericTypesMapping)); // java.lang.Object.toString
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * The slot read in each method body must match the slot the static block fills; for example,
     * hashCode reads slot 2, which holds Object.hashCode.
     */
    static Method[] overridenMethods;
    /**
     * Created empty and passed to every getMethodCall; nothing in this class adds entries to it.
     */
    static Map genericTypesMapping;
    static {
        try {
            Class[] emptyParametersTypes = new Class[0];
            java.lang.reflect.TypeVariable[] declaredTypes = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask").getTypeParameters();
            genericTypesMapping = new java.util.HashMap();
            Class[] declaringClasses;
            overridenMethods = new Method[6];
            declaringClasses = new Class[4];
            // getDeclaredMethod searches only the class it is called on, so each method is looked
            // up on its declaring type. It also finds non-public members, which is how the
            // protected Object.clone is obtained.
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask");
            declaringClasses[1] = Class.forName("java.lang.Object");
            declaringClasses[2] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.Task");
            declaringClasses[3] = Class.forName("java.io.Serializable");
            // initialization for method: java.lang.Object.clone
            Class[] parametersTypes = new Class[0];
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone",parametersTypes);
            // initialization for method: java.lang.Object.equals
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[1] = declaringClasses[1].getDeclaredMethod("equals",parametersTypes);
            // initialization for method: java.lang.Object.hashCode
            parametersTypes = new Class[0];
            overridenMethods[2] = declaringClasses[1].getDeclaredMethod("hashCode",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.Task.run
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
            overridenMethods[3] = declaringClasses[2].getDeclaredMethod("run",parametersTypes);
            // initialization for method: org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask.run
            parametersTypes = new Class[2];
            parametersTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
            parametersTypes[1] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster");
            overridenMethods[4] = declaringClasses[0].getDeclaredMethod("run",parametersTypes);
            // initialization for method: java.lang.Object.toString
            parametersTypes = new Class[0];
            overridenMethods[5] = declaringClasses[1].getDeclaredMethod("toString",parametersTypes);
        } catch(Throwable e) {
            // A missing class or method escapes the static initializer, where the JVM reports it
            // as an ExceptionInInitializerError, leaving the class unusable.
            throw sneakyThrow(e);
        }
    } // static

    /**
     * Rethrows e unchanged, checked or not, without wrapping it, because the cast to the erased T
     * is unchecked. It never returns; the RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { 
        throw (T)e; 
    }
}
