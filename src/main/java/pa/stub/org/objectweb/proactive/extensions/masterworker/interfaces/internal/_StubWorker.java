/*
 * Stands in for a Worker on the caller's side. Every Worker method, and the Object methods clone,
 * equals, hashCode and toString, is turned into a MethodCall and passed to the proxy set through
 * setProxy. Whatever reify returns becomes the result. A static initializer looks up the nine
 * Method objects once, when the class loads, into overridenMethods. Each forwarding method picks
 * its entry by a fixed index, so the table order and those indices must stay in step. Any
 * throwable from lookup or forwarding is rethrown unchanged through rethrowUnchecked.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;

public class _StubWorker implements org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker,java.io.Serializable,org.objectweb.proactive.core.mop.StubObject {

	boolean outsideOfConstructor = false;
	/**
	 * Target of every call, and null until setProxy runs. A call made before that fails with a
	 * NullPointerException at reify, which the catch rethrows unchanged. It is not transient, so
	 * it is written along with the stub when serialized.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;
	/**
	 * Shared by all instances. Being static, it is not serialized; each JVM that loads the class
	 * rebuilds it in the static initializer. Entry i must hold the method that the matching
	 * forwarding method reifies.
	 */
	static Method[] overridenMethods; 
	/**
	 * The same empty map is handed to every MethodCall.getMethodCall call; nothing in this class
	 * adds entries.
	 */
	static Map genericTypesMapping;

	static {
		try {
			Class[] invocationParameters = new Class[0];// an empty array of parameters
 
		java.lang.Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker").getTypeParameters();
 
		genericTypesMapping = new HashMap(); 
 
		Class[] declaringClasses = new Class[2];

		// Nine slots, one per forwarded method. Adding a method to Worker means growing this array
		// and adding both its lookup and its index.
		overridenMethods = new Method[9]; 

		declaringClasses[0] = java.lang.Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
		// getDeclaredMethod finds only methods declared directly on a class, so clone, equals,
		// hashCode and toString are looked up on Object and the rest on Worker.
		declaringClasses[1] = java.lang.Class.forName("java.lang.Object");

		invocationParameters = new Class[] {};

		// clone is protected on Object, but getDeclaredMethod returns it regardless of access.
		overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[1] = declaringClasses[0].getDeclaredMethod("terminate", invocationParameters);
 
		// Parameter types must match exactly, so equals is found with a single Object parameter.
		invocationParameters = new Class[] {java.lang.Class.forName("java.lang.Object")};

		overridenMethods[2] = declaringClasses[1].getDeclaredMethod("equals", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[3] = declaringClasses[1].getDeclaredMethod("hashCode", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[4] = declaringClasses[0].getDeclaredMethod("heartBeat", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[5] = declaringClasses[0].getDeclaredMethod("clear", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[6] = declaringClasses[0].getDeclaredMethod("wakeup", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[7] = declaringClasses[0].getDeclaredMethod("getName", invocationParameters);
 
		invocationParameters = new Class[] {};

		overridenMethods[8] = declaringClasses[1].getDeclaredMethod("toString", invocationParameters);
 
		} catch(Throwable throwable) {
  			// A throw here ends class initialization; the JVM wraps any non-Error exception in
  			// ExceptionInInitializerError and the class cannot then be used.
  			rethrowUnchecked(throwable);
		}
	}
	public _StubWorker() {
		// void constructor
	}


	public org.objectweb.proactive.core.mop.Proxy getProxy() {
  		return this.myProxy;
 	}
 
 	public void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
    		this.myProxy = myProxy;
 	}


	/**
	* Creates and returns a copy of this object.
	*
	* @return Object
	*/
	public java.lang.Object clone()
		throws  java.lang.CloneNotSupportedException
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[0], parameters, genericTypesMapping);
			// The copy is whatever reify returns; no fields are copied locally.
			return myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			// rethrowUnchecked always throws, so the return below never runs; it exists only
  			// because the compiler cannot see that.
  			rethrowUnchecked(throwable);
			return null;
		}
	}

	/**
	* Reifies a call to terminate and hands it to the proxy.
	*
	* @return BooleanWrapper
	*/
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminate()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[1], parameters, genericTypesMapping);
			// The cast assumes reify yields a BooleanWrapper or null; any other type raises
			// ClassCastException, which the catch rethrows.
			return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return null;
		}
	}

	/**
	* Indicates whether some other object is "equal to" this one.
	*
	* @param obj Object
	* @return boolean
	*/
	public boolean equals(java.lang.Object obj)
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {obj};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[2], parameters, genericTypesMapping);
			// The Boolean is unboxed here, so a null from reify becomes a NullPointerException
			// that the catch rethrows. Equality is decided by the proxy, not by comparing stubs
			// locally.
			return (java.lang.Boolean) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return false;
		}
	}

	/**
	* Returns a hash code value for the object.
	*
	* @return int
	*/
	public int hashCode()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[3], parameters, genericTypesMapping);
			// Same unboxing as in equals: a null result throws rather than giving 0. Because
			// equals and hashCode both go to the proxy, using stubs as hash keys makes proxy
			// calls.
			return (java.lang.Integer) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return 0;
		}
	}

	/**
	* Reifies a call to heartBeat and hands it to the proxy.
	*
	* @return BooleanWrapper
	*/
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper heartBeat()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[4], parameters, genericTypesMapping);
			return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return null;
		}
	}

	/**
	* Reifies a call to clear and hands it to the proxy.
	*/
	public void clear()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[5], parameters, genericTypesMapping);
			// The reify result is dropped since clear returns nothing.
			myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
		}
	}

	/**
	* Reifies a call to wakeup and hands it to the proxy.
	*/
	public void wakeup()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[6], parameters, genericTypesMapping);
			myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
		}
	}

	/**
	* Reifies a call to getName and hands it to the proxy.
	*
	* @return String
	*/
	public String getName()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[7], parameters, genericTypesMapping);
			return (java.lang.String) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return null;
		}
	}

	/**
	* Returns a string representation of the object.
	*
	* @return String
	*/
	public String toString()
	{
    
    
		try {
			java.lang.Object parameters[] = new java.lang.Object[] {};
 			MethodCall methodCall = MethodCall.getMethodCall(overridenMethods[8], parameters, genericTypesMapping);
			// Even printing or logging the stub goes through the proxy.
			return (java.lang.String) myProxy.reify(methodCall);
		}  catch (Throwable throwable) {
  			rethrowUnchecked(throwable);
			return null;
		}
	}

	// Rethrows any throwable as is, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler asks for no throws
		// clause. The cast is erased at run time, so the original throwable propagates and the
		// method never returns normally.
		throw (T) thrown;
	}

}
