/*
 * Stands in for a FileServerClientImpl: each overridden file operation and Object method either
 * packs its arguments, with primitives boxed, into a MethodCall sent to the attached Proxy, or,
 * when outsideOfConstructor is false, runs the inherited body. The static initializer resolves the
 * matching Method objects into overridenMethods once, at class initialization, and each method
 * picks its entry by a fixed index. setProxy must run before any forwarded call. IOException and
 * every other Throwable leave through sneakyThrow unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.FileServer;
import org.objectweb.proactive.extensions.calcium.environment.StoredFile;
import org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl;

public class _StubFileServerClientImpl extends FileServerClientImpl implements StubObject {

    /**
     * Read by every overridden method. Field initializers run after super(node, server) returns,
     * so calls the FileServerClientImpl constructor makes to overridden methods see false and run
     * the inherited code. After construction it is true and calls are forwarded.
     */
    boolean outsideOfConstructor = true;

    /**
     * Null until setProxy is called, and every forwarded call dereferences it.
     */
    Proxy myProxy;

    /**
     * node and server go straight to the FileServerClientImpl constructor. The proxy is attached
     * only afterwards.
     */
    public _StubFileServerClientImpl(org.objectweb.proactive.core.node.Node node,
            FileServer server) {
        super(node, server);
    }

    public Proxy getProxy() {
        return myProxy;
    }

    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                // An empty parameter array matches clone's no-argument signature, and the proxy's
                // returned object is the clone.
                return this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[0], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.clone();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void fetch(StoredFile storedFile, File file) throws java.io.IOException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[2];
                parameters[0] = storedFile;
                parameters[1] = file;
                // fetch returns nothing, so the reify result is discarded. The arguments travel in
                // declaration order, storedFile at index 0 and file at index 1.
                this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[1], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                super.fetch(storedFile, file);
            }
        } catch (Throwable throwable) {
            // An IOException raised along either path is rethrown as the same object, matching the
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public StoredFile store(java.net.URL url) throws java.io.IOException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = url;
                // store(URL) is slot 2 and store(File, int) is slot 5. The two overloads share a
                // name and are told apart only by the parameter types given in the static block.
                return (StoredFile) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[2], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.store(url);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean equals(java.lang.Object obj) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = obj;
                return (java.lang.Boolean) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[3], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.equals(obj);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.Integer) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[4], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.hashCode();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public StoredFile store(File file, int references) throws java.io.IOException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[2];
                parameters[0] = file;
                // references is boxed for the Object array. For example, store(f, 3) sends [f,
                // Integer 3] with slot 5.
                parameters[1] = new java.lang.Integer(references);
                return (StoredFile) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[5], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.store(file, references);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void commit(long fileId, int change) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[2];
                // Both primitives are boxed in parameter order. commit(42L, -1) sends [Long 42,
                // Integer -1], matching the long, int signature resolved for slot 6.
                parameters[0] = new java.lang.Long(fileId);
                parameters[1] = new java.lang.Integer(change);
                this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[6], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                super.commit(fileId, change);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public java.lang.String toString() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                return (java.lang.String) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[7], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.toString();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void shutdown() {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[0];
                this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[8], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                super.shutdown();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Nine Method objects, in the order the forwarding methods expect by index: clone 0, fetch 1,
     * store(URL) 2, equals 3, hashCode 4, store(File, int) 5, commit 6, toString 7, shutdown 8.
     */
    static Method[] overridenMethods;
    static Map genericTypesMapping;
    static {
        try {
            Class[] formalTypeParameters = {};
            Class stubedClass = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl");
            stubedClass.getTypeParameters();
            // Stays empty because FileServerClientImpl declares no type parameters. Every
            // MethodCall built here shares this map.
            _StubFileServerClientImpl.genericTypesMapping = new HashMap<>();
            _StubFileServerClientImpl.overridenMethods = new Method[9];
            Class[] declaringClasses = new Class[2];
            declaringClasses[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl");
            // Object supplies clone, equals, hashCode and toString; the file operations are
            // requested from FileServerClientImpl, since getDeclaredMethod does not search
            // superclasses.
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = {};
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);
            Class[] parameterTypes1 = new Class[2];
            parameterTypes1[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.StoredFile");
            parameterTypes1[1] = Class.forName("java.io.File");
            overridenMethods[1] = declaringClasses[0].getDeclaredMethod("fetch", parameterTypes1);
            Class[] parameterTypes2 = new Class[1];
            parameterTypes2[0] = Class.forName("java.net.URL");
            overridenMethods[2] = declaringClasses[0].getDeclaredMethod("store", parameterTypes2);
            Class[] parameterTypes3 = new Class[1];
            parameterTypes3[0] = Class.forName("java.lang.Object");
            overridenMethods[3] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes3);
            Class[] parameterTypes4 = {};
            overridenMethods[4] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes4);
            Class[] parameterTypes5 = new Class[2];
            parameterTypes5[0] = Class.forName("java.io.File");
            // Integer.TYPE and Long.TYPE are the primitive classes. The wrapper classes would not
            // match the declared int and long parameters, and the lookup would throw
            // NoSuchMethodException.
            parameterTypes5[1] = Integer.TYPE;
            overridenMethods[5] = declaringClasses[0].getDeclaredMethod("store", parameterTypes5);
            Class[] parameterTypes6 = new Class[2];
            parameterTypes6[0] = Long.TYPE;
            parameterTypes6[1] = Integer.TYPE;
            overridenMethods[6] = declaringClasses[0].getDeclaredMethod("commit", parameterTypes6);
            Class[] parameterTypes7 = {};
            overridenMethods[7] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes7);
            Class[] parameterTypes8 = {};
            overridenMethods[8] = declaringClasses[0].getDeclaredMethod("shutdown", parameterTypes8);
        } catch (Throwable throwable) {
            // A checked lookup failure leaving this static initializer is reported by the JVM as
            // ExceptionInInitializerError, and the class cannot be used.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping. The inferred RuntimeException type keeps checked
     * exceptions out of throws clauses and lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
