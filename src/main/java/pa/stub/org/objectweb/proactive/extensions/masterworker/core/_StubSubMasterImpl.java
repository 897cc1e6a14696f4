package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.TaskException;
import org.objectweb.proactive.extensions.masterworker.core.AOWorker;
import org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern;

public class _StubSubMasterImpl extends SubMasterImpl implements StubObject {
    boolean outsideOfConstructor;
    Proxy myProxy;
    static Method[] overridenMethods;
    static Map genericTypesMapping;
    
    public Proxy getProxy() {
        return myProxy;
    }
    
    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }
    
    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[0], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public void setResultReceptionOrder(final SubMaster.OrderingMode orderingMode) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = { null };
                array[0] = orderingMode;
                this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[1], array, _StubSubMasterImpl.genericTypesMapping));
                return;
            }
            super.setResultReceptionOrder(orderingMode);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public void solve(final List list) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = { null };
                array[0] = list;
                this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[2], array, _StubSubMasterImpl.genericTypesMapping));
                return;
            }
            super.solve(list);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitSomeResults() throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[3], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitSomeResults();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public boolean equals(final Object o) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = { null };
                array[0] = o;
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[4], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.equals(o);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[5], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.hashCode();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public int countAvailableResults() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[6], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.countAvailableResults();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public Serializable waitOneResult() throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (Serializable)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[7], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitOneResult();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public boolean isEmpty() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[8], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.isEmpty();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[9], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitKResults(final int n) throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = { null };
                array[0] = new Integer(n);
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[10], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitKResults(n);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitAllResults() throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] array = new Object[0];
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[11], array, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitAllResults();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public _StubSubMasterImpl(final MasterIntern masterIntern, final String s, final AOWorker aoWorker) {
        super(masterIntern, s, aoWorker);
        this.outsideOfConstructor = true;
    }
    
    static {
        try {
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl").getTypeParameters();
            _StubSubMasterImpl.genericTypesMapping = new HashMap();
            _StubSubMasterImpl.overridenMethods = new Method[12];
            final Class[] array = { null, null };
            array[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl");
            array[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[0] = array[1].getDeclaredMethod("clone", (Class[])parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            _StubSubMasterImpl.overridenMethods[1] = array[0].getDeclaredMethod("setResultReceptionOrder", (Class[])parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.util.List");
            _StubSubMasterImpl.overridenMethods[2] = array[0].getDeclaredMethod("solve", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[3] = array[0].getDeclaredMethod("waitSomeResults", (Class[])parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            _StubSubMasterImpl.overridenMethods[4] = array[1].getDeclaredMethod("equals", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[5] = array[1].getDeclaredMethod("hashCode", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[6] = array[0].getDeclaredMethod("countAvailableResults", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[7] = array[0].getDeclaredMethod("waitOneResult", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[8] = array[0].getDeclaredMethod("isEmpty", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[9] = array[1].getDeclaredMethod("toString", (Class[])parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Integer.TYPE;
            _StubSubMasterImpl.overridenMethods[10] = array[0].getDeclaredMethod("waitKResults", (Class[])parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[11] = array[0].getDeclaredMethod("waitAllResults", (Class[])parameterTypes);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    // Rethrows the throwable unchanged, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
