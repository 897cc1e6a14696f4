/*
 * Makes a SubMasterImpl whose calls, once construction is done, are packaged as MethodCall objects
 * and handed to a Proxy instead of running on this instance. Each override builds an Object[] of
 * its arguments in parameter order and picks its reflective Method from the static
 * overridenMethods table by a fixed index. It then returns whatever Proxy.reify yields, cast to
 * the declared type. While the superclass constructor runs, outsideOfConstructor is still false,
 * so the same calls fall through to SubMasterImpl itself. setProxy must be called before any call
 * made after construction, and throwables from either path leave through rethrow unwrapped.
 */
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
    /**
     * False by default until the constructor body sets it, after super(...) returns; it is the one
     * switch between forwarding to the proxy and running the inherited code.
     */
    boolean outsideOfConstructor;
    /**
     * Receiver of every forwarded call; only setProxy assigns it in this class, so it is null
     * until then and a forwarded call made earlier fails with NullPointerException.
     */
    Proxy myProxy;
    /**
     * Shared by all instances and filled once by the static initializer; slot i must hold the
     * Method of the override that reads slot i, e.g. slot 3 is waitSomeResults().
     */
    static Method[] overridenMethods;
    /**
     * Passed unchanged to every MethodCall.getMethodCall; the static initializer leaves it as an
     * empty HashMap.
     */
    static Map genericTypesMapping;
    
    public Proxy getProxy() {
        return myProxy;
    }
    
    public void setProxy(Proxy myProxy) {
        this.myProxy = myProxy;
    }
    
    /**
     * After construction, cloning is itself a forwarded call with no arguments, so this method
     * makes no local copy and returns the proxy's reply; before that, super.clone() applies.
     */
    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[0], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable t) {
            // Catches everything, including a CloneNotSupportedException from super.clone(), and
            // lets rethrow pass it out as it is.
            throw rethrow(t);
        }
    }
    
    public void setResultReceptionOrder(final SubMaster.OrderingMode orderingMode) {
        try {
            if (this.outsideOfConstructor) {
                // One slot, filled on the next line, because reify receives the arguments as an
                // Object[].
                final Object[] effectiveArguments = { null };
                effectiveArguments[0] = orderingMode;
                this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[1], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
                return;
            }
            // Taken while the flag is still false, as when SubMasterImpl's constructor calls this
            // method.
            super.setResultReceptionOrder(orderingMode);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public void solve(final List tasks) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { null };
                effectiveArguments[0] = tasks;
                this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[2], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
                return;
            }
            super.solve(tasks);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitSomeResults() throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The cast needs the proxy to reply with a List or null; any other type fails with
                // ClassCastException.
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[3], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = { null };
                effectiveArguments[0] = o;
                // Unboxes the reply, so the proxy must return a Boolean; a null reply fails with
                // NullPointerException at the cast.
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[4], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = new Object[0];
                // Same unboxing rule as equals, here for an Integer reply.
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[5], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = new Object[0];
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[6], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = new Object[0];
                // The reply must be Serializable or null for the cast to succeed.
                return (Serializable)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[7], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = new Object[0];
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[8], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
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
                final Object[] effectiveArguments = new Object[0];
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[9], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitKResults(final int k) throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { null };
                // k is boxed because the argument array holds objects, while slot 10 was looked up
                // with the primitive int type; e.g. k = 5 travels as Integer 5.
                effectiveArguments[0] = new Integer(k);
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[10], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitKResults(k);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public List waitAllResults() throws TaskException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (List)this.myProxy.reify(MethodCall.getMethodCall(_StubSubMasterImpl.overridenMethods[11], effectiveArguments, _StubSubMasterImpl.genericTypesMapping));
            }
            return super.waitAllResults();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * All three arguments go to SubMasterImpl first; forwarding switches on only after that
     * constructor returns, so calls it makes run locally.
     */
    public _StubSubMasterImpl(final MasterIntern master, final String originatorName, final AOWorker worker) {
        super(master, originatorName, worker);
        this.outsideOfConstructor = true;
    }
    
    static {
        try {
            // Loads SubMasterImpl by name, so a missing class stops initialization with
            // ClassNotFoundException; the returned type parameters are not kept.
            Class.forName("org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl").getTypeParameters();
            _StubSubMasterImpl.genericTypesMapping = new HashMap();
            // Twelve slots, one per forwarded override; the index order set here fixes dispatch
            // for the whole class.
            _StubSubMasterImpl.overridenMethods = new Method[12];
            // Slot 0 is SubMasterImpl and slot 1 java.lang.Object, which supplies clone, equals,
            // hashCode and toString below.
            final Class[] declaringClasses = { null, null };
            declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl");
            declaringClasses[1] = Class.forName("java.lang.Object");
            Class[] parameterTypes = new Class[0];
            // getDeclaredMethod finds methods declared on that exact class only, so Object's own
            // clone() is used here; a missing method throws NoSuchMethodException.
            _StubSubMasterImpl.overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);
            parameterTypes = new Class[1];
            // The $ form is how Class.forName names the nested OrderingMode type.
            parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            _StubSubMasterImpl.overridenMethods[1] = declaringClasses[0].getDeclaredMethod("setResultReceptionOrder", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.util.List");
            _StubSubMasterImpl.overridenMethods[2] = declaringClasses[0].getDeclaredMethod("solve", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[3] = declaringClasses[0].getDeclaredMethod("waitSomeResults", parameterTypes);
            parameterTypes = new Class[1];
            parameterTypes[0] = Class.forName("java.lang.Object");
            _StubSubMasterImpl.overridenMethods[4] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[5] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[6] = declaringClasses[0].getDeclaredMethod("countAvailableResults", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[7] = declaringClasses[0].getDeclaredMethod("waitOneResult", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[8] = declaringClasses[0].getDeclaredMethod("isEmpty", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[9] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes);
            parameterTypes = new Class[1];
            // Integer.TYPE is the primitive int class; Integer.class would not match
            // waitKResults(int) and the lookup would fail.
            parameterTypes[0] = Integer.TYPE;
            _StubSubMasterImpl.overridenMethods[10] = declaringClasses[0].getDeclaredMethod("waitKResults", parameterTypes);
            parameterTypes = new Class[0];
            _StubSubMasterImpl.overridenMethods[11] = declaringClasses[0].getDeclaredMethod("waitAllResults", parameterTypes);
        }
        catch (Throwable t) {
            // Any lookup failure ends class initialization; the JVM reports a non-Error throwable
            // from a static initializer as ExceptionInInitializerError, and the class is then
            // unusable.
            throw rethrow(t);
        }
    }
    
    // Rethrows the throwable unchanged, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
