package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl;

public class _StubWorkerMemoryImpl extends WorkerMemoryImpl implements Serializable, StubObject {
    boolean outsideOfConstructor;
    Proxy myProxy;
    static Method[] overridenMethods;
    static Map genericTypesMapping;

    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(final Proxy myProxy) {
        this.myProxy = myProxy;
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[0], array, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean equals(final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = {null};
                array[0] = o;
                return (boolean) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[1], array, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.equals(o);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (int) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[2], array, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.hashCode();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object load(final String s) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = {null};
                array[0] = s;
                return this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[3], array, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.load(s);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void save(final String s, final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[2];
                array[0] = s;
                array[1] = o;
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[4], array, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                super.save(s, o);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clear() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[5], array, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                super.clear();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void erase(final String s) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = {null};
                array[0] = s;
                this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[6], array, _StubWorkerMemoryImpl.genericTypesMapping));
            } else {
                super.erase(s);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (String) this.myProxy.reify(MethodCall.getMethodCall(_StubWorkerMemoryImpl.overridenMethods[7], array, _StubWorkerMemoryImpl.genericTypesMapping));
            }
            return super.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public _StubWorkerMemoryImpl(final Map map) {
        super(map);
        this.outsideOfConstructor = true;
    }

    static {
        try {
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl").getTypeParameters();
            _StubWorkerMemoryImpl.genericTypesMapping = new HashMap();
            _StubWorkerMemoryImpl.overridenMethods = new Method[8];
            final Class[] array = {null, null};
            array[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.WorkerMemoryImpl");
            array[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[0] = array[1].getDeclaredMethod("clone", (Class[]) parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            _StubWorkerMemoryImpl.overridenMethods[1] = array[1].getDeclaredMethod("equals", (Class[]) parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[2] = array[1].getDeclaredMethod("hashCode", (Class[]) parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.String");
            _StubWorkerMemoryImpl.overridenMethods[3] = array[0].getDeclaredMethod("load", (Class[]) parameterTypes);
            parameterTypes = new Class[2];
            parameterTypes[0] = Class.forName("java.lang.String");
            parameterTypes[1] = Class.forName("java.lang.Object");
            _StubWorkerMemoryImpl.overridenMethods[4] = array[0].getDeclaredMethod("save", (Class[]) parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[5] = array[0].getDeclaredMethod("clear", (Class[]) parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.String");
            _StubWorkerMemoryImpl.overridenMethods[6] = array[0].getDeclaredMethod("erase", (Class[]) parameterTypes);
            parameterTypes = new Class[0];
            _StubWorkerMemoryImpl.overridenMethods[7] = array[1].getDeclaredMethod("toString", (Class[]) parameterTypes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
