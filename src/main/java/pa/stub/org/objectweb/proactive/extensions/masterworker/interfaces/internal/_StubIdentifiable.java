/*
 * Implements Identifiable by handing each overridden call (getId, compareTo and Object's clone,
 * equals, hashCode and toString) to a Proxy instead of computing anything locally. The static
 * initializer resolves one Method per forwarded call into overriddenMethods. Each forwarding
 * method packs its arguments and the matching Method into a MethodCall, passes it to
 * myProxy.reify, and casts or unboxes what comes back. setProxy has to run before any forwarded
 * method, because every one of them dereferences myProxy.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable;

public class _StubIdentifiable implements Identifiable, Serializable,
		StubObject {
	boolean outsideOfConstructor = false;
	/**
	 * Receives every forwarded call. It is null until setProxy runs, so a call made earlier fails
	 * with a NullPointerException, which rethrow passes on unchanged.
	 */
	Proxy myProxy;
	/**
	 * Slots are used by fixed position. The index each method passes, from 0 for clone through 5
	 * for getId, must match the slot the static block fills for that method.
	 */
	static Method[] overriddenMethods;
	static Map genericTypesMapping;
	static {
		{
			try {
				Class[] dummy = new Class[0];
				Class.forName(
						"org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable")
						.getTypeParameters();
				genericTypesMapping = new HashMap();
				overriddenMethods = new Method[6];
				// getDeclaredMethod only finds methods declared directly on the class it is called
				// on. Each Method is therefore looked up on its declaring type: Object for clone,
				// equals, hashCode and toString, Comparable for compareTo, and Identifiable for
				// getId.
				Class[] c = new Class[3];
				c[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
				c[1] = Class.forName("java.lang.Object");
				c[2] = Class.forName("java.lang.Comparable");
				Class[] params0 = new Class[0];
				// clone is protected in Object, and getDeclaredMethod still returns it because
				// that lookup is not limited to public members.
				overriddenMethods[0] = c[1].getDeclaredMethod("clone", params0);
				Class[] params1 = new Class[1];
				params1[0] = Class.forName("java.lang.Object");
				overriddenMethods[1] = c[1].getDeclaredMethod("equals", params1);
				Class[] params2 = new Class[0];
				overriddenMethods[2] = c[1].getDeclaredMethod("hashCode",
						params2);
				Class[] params3 = new Class[1];
				params3[0] = Class.forName("java.lang.Object");
				// Comparable's type parameter is erased, so compareTo is found with an Object
				// parameter.
				overriddenMethods[3] = c[2].getDeclaredMethod("compareTo",
						params3);
				Class[] params4 = new Class[0];
				overriddenMethods[4] = c[1].getDeclaredMethod("toString",
						params4);
				Class[] params5 = new Class[0];
				overriddenMethods[5] = c[0].getDeclaredMethod("getId", params5);
			} catch (Throwable e) {
				// Any lookup failure escapes the static initializer, so the class fails to
				// initialize and cannot be used.
				throw rethrow(e);
			}
		}
	}

	public Proxy getProxy() {
		return myProxy;
	}

	public void setProxy(Proxy proxy) {
		myProxy = proxy;
	}

	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		try {
			Object[] args = new Object[0];
			return myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[0], args, genericTypesMapping));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public boolean equals(java.lang.Object o) {
		try {
			Object[] args = new Object[1];
			args[0] = o;
			// reify returns the result boxed. A null return would make booleanValue throw a
			// NullPointerException.
			return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[1], args, genericTypesMapping)))
					.booleanValue();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public int hashCode() {
		try {
			Object[] args = new Object[0];
			return ((Integer) myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[2], args, genericTypesMapping)))
					.intValue();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public int compareTo(java.lang.Object o) {
		try {
			Object[] args = new Object[1];
			args[0] = o;
			return ((Integer) myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[3], args, genericTypesMapping)))
					.intValue();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public java.lang.String toString() {
		try {
			Object[] args = new Object[0];
			return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[4], args, genericTypesMapping));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public long getId() {
		try {
			Object[] args = new Object[0];
			return ((Long) myProxy.reify(MethodCall.getMethodCall(
					overriddenMethods[5], args, genericTypesMapping)))
					.longValue();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Throws e as it is, without wrapping. T is inferred as RuntimeException at each call site and
	 * the cast is unchecked after erasure, so checked exceptions such as
	 * CloneNotSupportedException pass through without being declared. The RuntimeException return
	 * type only lets callers write throw rethrow(e), so the compiler sees that branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e)
			throws T {
		throw (T) e;
	}
}
