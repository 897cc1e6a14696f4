/*
 * Subclass of AOStageIn that sends stageIn, clone, equals, hashCode and toString to a Proxy. Each
 * override wraps its Method object and its arguments in a MethodCall, passes it to myProxy.reify,
 * and returns the result, cast or unboxed where the method has one. The static block resolves
 * those Method objects once per class load into overridenMethods, and each override reads one
 * fixed slot. While the superclass constructor runs, the overrides call the AOStageIn code
 * directly; afterwards setProxy must have been called.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageCompute;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;

public class _StubAOStageIn extends AOStageIn implements Serializable, StubObject {
    /**
     * The initializer runs only after super() returns, so during the AOStageIn constructor this
     * still reads false and calls stay local instead of reaching the unset proxy.
     */
    boolean outsideOfConstructor = true;
    /**
     * Stays null until setProxy; a redirected call before then raises a NullPointerException,
     * which the catch blocks rethrow unchanged.
     */
    Proxy myProxy;
    /**
     * Fixed slots: 0 clone, 1 stageIn, 2 equals, 3 hashCode, 4 toString. Reordering the lookups
     * below means updating the index each override reads.
     */
    static Method[] overridenMethods;
    /**
     * Left empty and passed with every MethodCall.
     */
    static Map genericTypesMapping;

    static {
        try {
            Class[] parametersTypes = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn").getTypeParameters();
            genericTypesMapping = new HashMap<TypeVariable, Class>();
            // cl[0] supplies stageIn and cl[1] the four Object methods, because getDeclaredMethod
            // finds only methods that the given class itself declares.
            Class[] cl = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageIn"), Class.forName("java.lang.Object")};
            overridenMethods = new Method[5];
            parametersTypes = new Class[0];
            overridenMethods[0] = cl[1].getDeclaredMethod("clone", parametersTypes);
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("org.objectweb.proactive.extensions.calcium.task.Task");
            overridenMethods[1] = cl[0].getDeclaredMethod("stageIn", parametersTypes);
            parametersTypes = new Class[1];
            parametersTypes[0] = Class.forName("java.lang.Object");
            overridenMethods[2] = cl[1].getDeclaredMethod("equals", parametersTypes);
            parametersTypes = new Class[0];
            overridenMethods[3] = cl[1].getDeclaredMethod("hashCode", parametersTypes);
            parametersTypes = new Class[0];
            overridenMethods[4] = cl[1].getDeclaredMethod("toString", parametersTypes);

        } catch (Throwable e) {
            // A failed lookup leaves the static block, so the JVM raises
            // ExceptionInInitializerError and the class cannot be used; the throw keyword only
            // satisfies flow analysis, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    } ;

    // Rethrows any throwable without declaring it, relying on erasure of T.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
    public Proxy getProxy() {
        return myProxy;
    }

    public void setProxy(Proxy proxy) {
        this.myProxy = proxy;
    }

    public Object clone() throws java.lang.CloneNotSupportedException{
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                return myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], args, genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void stageIn(Task task){
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[1];
                args[0] = task;
                // Whatever reify returns is dropped because stageIn is void.
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], args, genericTypesMapping));
            } else {
                super.stageIn(task);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public boolean equals(Object other){
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[1];
                args[0] = other;
                // The cast unboxes a Boolean, so the proxy must return a non-null Boolean or a
                // NullPointerException or ClassCastException follows.
                return (boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], args, genericTypesMapping));
            } else {
                return super.equals(other);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public int hashCode(){
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                // Same unboxing rule as equals, here with an Integer.
                return (int) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], args, genericTypesMapping));
            } else {
                return super.hashCode();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String toString(){
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], args, genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the object with no collaborators; the proxy is attached later through setProxy.
     */
    public _StubAOStageIn() {
        super();
    };
    /**
     * Any method AOStageIn's constructor calls on this object runs the AOStageIn code, since
     * outsideOfConstructor is still false at that point.
     */
    public _StubAOStageIn(AOTaskPool taskPool, FileServerClientImpl fileServer, AOStageCompute stageCompute) {
        super(taskPool, fileServer, stageCompute);
    };
}
