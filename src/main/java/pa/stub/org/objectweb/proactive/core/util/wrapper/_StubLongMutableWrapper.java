/*
 * Forwards calls on a LongMutableWrapper to a Proxy: after construction, each of the six
 * overridden methods packs its reflected Method and arguments into a MethodCall, hands it to
 * reify, and converts the result to its own return type. Lookups in the static block span
 * LongMutableWrapper, LongWrapper and Object, since getDeclaredMethod only finds a method on its
 * declaring class. Calls made while the superclass constructor runs see the flag at its default
 * false and run the inherited code. setProxy must be called before any forwarded call.
 */
package pa.stub.org.objectweb.proactive.core.util.wrapper;

import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.LongMutableWrapper;

// This class is a stub for LongMutableWrapper
public class _StubLongMutableWrapper extends LongMutableWrapper implements StubObject { 
	/**
	 * Set to true by its initializer, which Java runs only after super(...) has returned.
	 */
	boolean outsideOfConstructor = true;
	Proxy myProxy;
	static Method[] overridenMethods;
	static Map genericTypesMapping;
	static {
		try {
			java.lang.Class[] emptyTypes = new java.lang.Class[] {};
			Class classToReify = Class.forName("org.objectweb.proactive.core.util.wrapper.LongMutableWrapper");
			TypeVariable[] tv = classToReify.getTypeParameters();
			genericTypesMapping = new HashMap();
			
			// Slots: 0 clone, 1 equals, 2 hashCode, 3 setLongValue, 4 longValue, 5 toString,
			// matching the index each method below uses.
			overridenMethods = new Method[6];
			java.lang.Class[] c = new java.lang.Class[3];
			c[0] = java.lang.Class.forName("org.objectweb.proactive.core.util.wrapper.LongMutableWrapper");
			c[1] = java.lang.Class.forName("org.objectweb.proactive.core.util.wrapper.LongWrapper");
			c[2] = java.lang.Class.forName("java.lang.Object");
			java.lang.Class[] parameterTypes;
			parameterTypes = new java.lang.Class[] {};
			overridenMethods[0] = c[2].getDeclaredMethod("clone", parameterTypes);
			parameterTypes = new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")};
			overridenMethods[1] = c[1].getDeclaredMethod("equals", parameterTypes);
			parameterTypes = new java.lang.Class[] {};
			overridenMethods[2] = c[1].getDeclaredMethod("hashCode", parameterTypes);
			// long.class matches the primitive parameter of setLongValue(long).
			parameterTypes = new java.lang.Class[] {long.class};
			overridenMethods[3] = c[0].getDeclaredMethod("setLongValue", parameterTypes);
			parameterTypes = new java.lang.Class[] {};
			overridenMethods[4] = c[1].getDeclaredMethod("longValue", parameterTypes);
			parameterTypes = new java.lang.Class[] {};
			overridenMethods[5] = c[1].getDeclaredMethod("toString", parameterTypes);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	public Proxy getProxy() {
		return myProxy;
	}
	public void setProxy(Proxy p) {
		myProxy = p;
	}
public java.lang.Object clone() throws java.lang.CloneNotSupportedException{
		try {
			if (outsideOfConstructor) {
				return myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[0], new Object[] {}, genericTypesMapping));
			} else {
				return super.clone();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public boolean equals(java.lang.Object o){
		try {
			if (outsideOfConstructor) {
				return ((Boolean) myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[1], new Object[] {o}, genericTypesMapping))).booleanValue();
			} else {
				return super.equals(o);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public int hashCode(){
		try {
			if (outsideOfConstructor) {
				return ((Integer) myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[2], new Object[] {}, genericTypesMapping))).intValue();
			} else {
				return super.hashCode();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public void setLongValue(long l){
		try {
			if (outsideOfConstructor) {
				// The long is boxed as the single argument, for example setLongValue(5L) sends
				// {5L}; the Object returned by reify is ignored since the method is void.
				myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[3], new Object[] {new Long(l)}, genericTypesMapping));
			} else {
				super.setLongValue(l);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public long longValue(){
		try {
			if (outsideOfConstructor) {
				// Expects a Long; unboxing a null result throws a NullPointerException, which goes
				// out through rethrow.
				return ((Long) myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[4], new Object[] {}, genericTypesMapping))).longValue();
			} else {
				return super.longValue();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public java.lang.String toString(){
		try {
			if (outsideOfConstructor) {
				return (java.lang.String) myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[5], new Object[] {}, genericTypesMapping));
			} else {
				return super.toString();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
public _StubLongMutableWrapper() {
		super();
	}
/**
 * Passes l straight to the superclass; no proxy is involved because none is set yet.
 */
public _StubLongMutableWrapper(long l) {
		super(l);
	}
/**
 * Rethrows cause unchanged; the generic throws clause keeps checked exceptions from needing a
 * declaration at each call site.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
