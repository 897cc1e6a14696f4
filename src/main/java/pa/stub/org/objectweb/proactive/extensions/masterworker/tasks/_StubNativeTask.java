/*
 * Stands in for a NativeTask, so that calls on it become reified method calls handed to a Proxy
 * instead of running locally. A static initializer runs once and resolves the reflective Method
 * for each overridden method into a fixed slot of overridenMethods. Each override puts its
 * arguments into an Object array and builds a MethodCall from its slot and the shared
 * genericTypesMapping. It then passes that call to myProxy.reify and casts the reply back to its
 * return type. While the superclass constructor is still running, calls go to the NativeTask code
 * instead, and any Throwable is rethrown unchanged through __declaredExceptionTest.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.tasks;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;
import org.objectweb.proactive.extensions.masterworker.tasks.NativeTask;

/**
 * Stub for class {@link NativeTask}.
 */
public class _StubNativeTask extends NativeTask implements StubObject {

    /**
     * Field initializers run only after the superclass constructor returns, so this is still false
     * while a NativeTask constructor runs. Any overridden method that constructor calls therefore
     * uses super instead of the null proxy, and afterwards the flag stays true.
     */
    boolean outsideOfConstructor = true;
    /**
     * One fixed slot per overridden method; each override reads the slot filled for it below, so
     * the lookup order and the indices used by the overrides must change together.
     */
    static java.lang.reflect.Method[] overridenMethods;

    static {
        // Runs once at class initialization; a failed lookup is rethrown, so initialization fails
        // rather than leaving a slot null.
        try {
            Class.forName(
                    "org.objectweb.proactive.extensions.masterworker.tasks.NativeTask")
                    .getTypeParameters();
            // Assigning a static field before its textual declaration is legal, and that
            // declaration has no initializer, so this map survives; adding an initializer there
            // would overwrite it after this block.
            genericTypesMapping = new java.util.HashMap<Integer, java.util.Map<String, String>>();
            overridenMethods = new java.lang.reflect.Method[7];
            // getDeclaredMethod searches only the class it is called on, so each Method is taken
            // from its class in this list: Object for clone and toString, NativeTask for the rest.
            Class<?>[] classes = new Class<?>[2];
            classes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.tasks.NativeTask");
            classes[1] = Class.forName("java.lang.Object");
            Class<?>[] parameters;
            parameters = new Class<?>[3];
            parameters[0] = Class.forName("java.lang.String");
            parameters[1] = Class.forName("[Ljava.lang.String;");
            parameters[2] = Class.forName("java.io.File");
            overridenMethods[0] = classes[0].getDeclaredMethod("setCommand", parameters);
            parameters = new Class<?>[0];
            overridenMethods[1] = classes[1].getDeclaredMethod("clone", parameters);
            parameters = new Class<?>[1];
            parameters[0] = Class.forName("java.lang.Object");
            overridenMethods[2] = classes[0].getDeclaredMethod("equals", parameters);
            parameters = new Class<?>[0];
            overridenMethods[3] = classes[0].getDeclaredMethod("hashCode", parameters);
            parameters = new Class<?>[1];
            parameters[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
            overridenMethods[4] = classes[0].getDeclaredMethod("run", parameters);
            parameters = new Class<?>[3];
            parameters[0] = Class.forName("[Ljava.lang.String;");
            parameters[1] = Class.forName("[Ljava.lang.String;");
            parameters[2] = Class.forName("java.io.File");
            overridenMethods[5] = classes[0].getDeclaredMethod("setCommand", parameters);
            parameters = new Class<?>[0];
            overridenMethods[6] = classes[1].getDeclaredMethod("toString", parameters);
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
    }

    static java.util.Map genericTypesMapping;
    /**
     * Every forwarded call dereferences this, so a call after construction but before setProxy
     * throws NullPointerException, which the catch rethrows.
     */
    Proxy myProxy;

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    /**
     * For example, setCommand("ls", {"-l"}, dir) packs ["ls", {"-l"}, dir] into args and reifies
     * slot 0; the String[] overload below uses slot 5, which keeps the two overloads apart.
     */
    public void setCommand(String command, String[] arguments, java.io.File workingDir) {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[3];
                args[0] = command;
                args[1] = arguments;
                args[2] = workingDir;
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], args, genericTypesMapping));
                return;
            }
            super.setCommand(command, arguments, workingDir);
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                return myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], args,
                        genericTypesMapping));
                // return the result to the caller.
            }
            return super.clone();
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
        // Unreachable because __declaredExceptionTest always throws, but the compiler cannot see
        // that and requires a return.
        return null;
    }

    public boolean equals(java.lang.Object obj) {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[1];
                args[0] = obj;
                // The reply is unboxed, so a null result from reify throws NullPointerException,
                // which the catch rethrows.
                return (Boolean) myProxy
                        .reify(MethodCall.getMethodCall(overridenMethods[2], args, genericTypesMapping));
                // return the result to the caller.
            }
            return super.equals(obj);
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
        return false;
    }

    public int hashCode() {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], args,
                        genericTypesMapping));
                // return the result to the caller.
            }
            return super.hashCode();
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
        return 0;
    }

    /**
     * Passes the worker memory as the only argument through slot 4; a reply that is not an
     * ArrayList fails the cast with ClassCastException.
     */
    public java.util.ArrayList run(WorkerMemory memory) throws java.io.IOException,
            java.net.URISyntaxException {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[1];
                args[0] = memory;
                return (java.util.ArrayList) myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                        args, genericTypesMapping));
                // return the result to the caller.
            }
            return super.run(memory);
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
        return null;
    }

    public void setCommand(String[] command, String[] arguments, java.io.File workingDir) {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[3];
                args[0] = command;
                args[1] = arguments;
                args[2] = workingDir;
                myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], args, genericTypesMapping));
                return;
            }
            super.setCommand(command, arguments, workingDir);
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
    }

    public java.lang.String toString() {
        try {
            if (outsideOfConstructor) {
                Object[] args = new Object[0];
                return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], args,
                        genericTypesMapping));
                // return the result to the caller.
            }
            return super.toString();
        } catch (Throwable e) {
            __declaredExceptionTest(e);
        }
        return null;
    }

    /**
     * Constructors only delegate to the matching NativeTask constructor; outsideOfConstructor
     * turns true once that call returns.
     */
    public _StubNativeTask(java.lang.String command) {
        super(command);
    }

    public _StubNativeTask(String[] commandAndArgs) {
        super(commandAndArgs);
    }

    public _StubNativeTask(java.lang.String command, java.io.File workingDir) {
        super(command, workingDir);
    }

    public _StubNativeTask(String[] commandAndArgs, java.io.File workingDir) {
        super(commandAndArgs, workingDir);
    }

    public _StubNativeTask(java.lang.String command, String[] arguments) {
        super(command, arguments);
    }

    public _StubNativeTask(String[] command, String[] arguments) {
        super(command, arguments);
    }

    public _StubNativeTask(java.lang.String command, String[] arguments, java.io.File workingDir) {
        super(command, arguments, workingDir);
    }

    public _StubNativeTask(String[] command, String[] arguments, java.io.File workingDir) {
        super(command, arguments, workingDir);
    }

    /**
     * Rethrows any Throwable without wrapping. The cast to T is unchecked and erased, so checked
     * exceptions pass through methods that do not declare them, and callers see the original
     * exception.
     */
    private static <T extends Throwable> void __declaredExceptionTest(Throwable e) throws T {
        throw (T) e;
    }

}
