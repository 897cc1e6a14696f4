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

    boolean outsideOfConstructor = true;

    Proxy myProxy;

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
                return (java.lang.Object) this.myProxy.reify(MethodCall.getMethodCall(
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
                this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[1], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                super.fetch(storedFile, file);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public StoredFile store(java.net.URL url) throws java.io.IOException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[1];
                parameters[0] = url;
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

    public StoredFile store(File file, int i) throws java.io.IOException {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[2];
                parameters[0] = file;
                parameters[1] = new java.lang.Integer(i);
                return (StoredFile) this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[5], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                return super.store(file, i);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void commit(long l, int i) {
        try {
            if (this.outsideOfConstructor) {
                Object[] parameters = new Object[2];
                parameters[0] = new java.lang.Long(l);
                parameters[1] = new java.lang.Integer(i);
                this.myProxy.reify(MethodCall.getMethodCall(
                        _StubFileServerClientImpl.overridenMethods[6], parameters,
                        _StubFileServerClientImpl.genericTypesMapping));
            } else {
                super.commit(l, i);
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

    static Method[] overridenMethods;
    static Map genericTypesMapping;
    static {
        try {
            Class[] tabtypstub = {};
            Class stubedClass = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl");
            stubedClass.getTypeParameters();
            _StubFileServerClientImpl.genericTypesMapping = new HashMap<>();
            _StubFileServerClientImpl.overridenMethods = new Method[9];
            Class[] tab = new Class[2];
            tab[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl");
            tab[1] = Class.forName("java.lang.Object");
            Class[] tabson = {};
            overridenMethods[0] = tab[1].getDeclaredMethod("clone", tabson);
            Class[] tabson1 = new Class[2];
            tabson1[0] = Class
                    .forName("org.objectweb.proactive.extensions.calcium.environment.StoredFile");
            tabson1[1] = Class.forName("java.io.File");
            overridenMethods[1] = tab[0].getDeclaredMethod("fetch", tabson1);
            Class[] tabson2 = new Class[1];
            tabson2[0] = Class.forName("java.net.URL");
            overridenMethods[2] = tab[0].getDeclaredMethod("store", tabson2);
            Class[] tabson3 = new Class[1];
            tabson3[0] = Class.forName("java.lang.Object");
            overridenMethods[3] = tab[1].getDeclaredMethod("equals", tabson3);
            Class[] tabson4 = {};
            overridenMethods[4] = tab[1].getDeclaredMethod("hashCode", tabson4);
            Class[] tabson5 = new Class[2];
            tabson5[0] = Class.forName("java.io.File");
            tabson5[1] = Integer.TYPE;
            overridenMethods[5] = tab[0].getDeclaredMethod("store", tabson5);
            Class[] tabson6 = new Class[2];
            tabson6[0] = Long.TYPE;
            tabson6[1] = Integer.TYPE;
            overridenMethods[6] = tab[0].getDeclaredMethod("commit", tabson6);
            Class[] tabson7 = {};
            overridenMethods[7] = tab[1].getDeclaredMethod("toString", tabson7);
            Class[] tabson8 = {};
            overridenMethods[8] = tab[0].getDeclaredMethod("shutdown", tabson8);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
