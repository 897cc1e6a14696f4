/*
 * Stands in for a TaskProvider by packing each interface call into a MethodCall and passing it to
 * a Proxy, which performs the call and returns its result. A static initializer resolves all
 * eleven forwarded methods once into fixed slots of overridenMethods. Each forwarding method
 * builds an argument array in parameter order, boxing primitive flags, then calls myProxy.reify
 * with the Method from its own slot and the shared empty genericTypesMapping. Methods with a
 * result cast the proxy's value to the declared return type, while isCleared discards it. setProxy
 * must be called before any forwarded method.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskProvider;

public class _StubTaskProvider implements TaskProvider, Serializable, StubObject {

	public _StubTaskProvider() {
	}

	/**
	 * Returns the proxy last given to setProxy, or null before the first call.
	 */
	public Proxy getProxy() {
		return this.myProxy;
	}

	public void setProxy(Proxy proxy) {
		myProxy = proxy;
	}

	boolean outsideOfConstructor = false;
	Proxy myProxy;
	/**
	 * Slot order is fixed by the lookups below: for example sendResult uses slot 1, getTasks slot
	 * 5 and toString slot 10, and each forwarding method hard-codes its slot.
	 */
	static Method[] overridenMethods;
	static{
		// A missing class or method is rethrown unchanged, which makes class initialization fail
		// instead of leaving a slot null.
		try{
			Class[] voidParameters = new Class[0];
			TypeVariable[] void_typeParameters;
			void_typeParameters = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskProvider")
							.getTypeParameters();
			genericTypesMapping = new HashMap();
			overridenMethods = new java.lang.reflect.Method[11];
			// Only two declaring types are needed because every non-Object method is declared
			// directly on TaskProvider, and getDeclaredMethod searches only the class it is called
			// on.
			Class[] c = new Class[2];
			c[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskProvider");
			c[1] = Class.forName("java.lang.Object");
			Class[] p = new Class[0];
			;
			overridenMethods[0] = c[1].getDeclaredMethod("clone", p);
			Class[] p1 = new Class[2];
			p1[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
			p1[1] = Class.forName("java.lang.String");
			;
			overridenMethods[1] = c[0].getDeclaredMethod("sendResult", p1);
			Class[] p2 = new Class[1];
			p2[0] = Class.forName("java.lang.Object");
			;
			overridenMethods[2] = c[1].getDeclaredMethod("equals", p2);
			Class[] p3 = new Class[0];
			;
			overridenMethods[3] = c[1].getDeclaredMethod("hashCode", p3);
			Class[] p4 = new Class[1];
			p4[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			;
			overridenMethods[4] = c[0].getDeclaredMethod("isCleared", p4);
			Class[] p5 = new Class[3];
			p5[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			p5[1] = Class.forName("java.lang.String");
			// The flag is looked up as boolean.class because the interface parameter is primitive;
			// Boolean.class would not match and the lookup would fail.
			p5[2] = boolean.class;
			;
			overridenMethods[5] = c[0].getDeclaredMethod("getTasks", p5);
			Class[] p6 = new Class[3];
			// forwardedTask takes a boxed Long id, so the wrapper class is used here, unlike the
			// primitive boolean flags of the other methods.
			p6[0] = Class.forName("java.lang.Long");
			p6[1] = Class.forName("java.lang.String");
			p6[2] = Class.forName("java.lang.String");
			;
			overridenMethods[6] = c[0].getDeclaredMethod("forwardedTask", p6);
			Class[] p7 = new Class[3];
			p7[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
			p7[1] = Class.forName("java.lang.String");
			p7[2] = boolean.class;
			;
			overridenMethods[7] = c[0].getDeclaredMethod("sendResultAndGetTasks",
					p7);
			Class[] p8 = new Class[2];
			// The raw List class is used because generic type arguments are erased in the
			// reflected signature.
			p8[0] = Class.forName("java.util.List");
			p8[1] = Class.forName("java.lang.String");
			;
			overridenMethods[8] = c[0].getDeclaredMethod("sendResults", p8);
			Class[] p9 = new Class[3];
			p9[0] = Class.forName("java.util.List");
			p9[1] = Class.forName("java.lang.String");
			p9[2] = boolean.class;
			;
			overridenMethods[9] = c[0].getDeclaredMethod("sendResultsAndGetTasks", p9);
			Class[] p10 = new Class[0];
			;
			overridenMethods[10] = c[1].getDeclaredMethod("toString", p10);
		}catch(Throwable e){throw rethrow(e);}

	}
	/**
	 * Passed unchanged to every MethodCall; nothing in this class puts entries into it.
	 */
	static Map genericTypesMapping;
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException{
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[0], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The BooleanWrapper comes back from the proxy as is; a result of another type would fail the
	 * cast with ClassCastException.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResult(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String workerName){
		try{
			Object[] methodCallParameters = new Object[2];;
			methodCallParameters[0] = result;;
			methodCallParameters[1] = workerName;;
			;
			return (BooleanWrapper)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[1], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Equality is answered by the proxy, so it does not depend on this stub's identity.
	 */
	public boolean equals(java.lang.Object o){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = o;
			;
			return (Boolean)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[2], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public int hashCode(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (Integer)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[3], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Nothing is returned, so whatever reify yields is discarded.
	 */
	public void isCleared(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = worker;;
			;
			myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
					methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public java.util.Queue getTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker,
			java.lang.String workerName, boolean reflooding){
		try{
			Object[] methodCallParameters = new Object[3];;
			methodCallParameters[0] = worker;;
			methodCallParameters[1] = workerName;;
			// The argument array holds objects, so the primitive flag is boxed; for example true
			// is sent as a Boolean in slot 2.
			methodCallParameters[2] = new Boolean(reflooding);;
			;
			// The Queue the proxy returns goes to the caller without being copied here.
			return (java.util.Queue)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[5], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Argument order must match the lookup for slot 6: the id, then the old worker name, then the
	 * new one.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper forwardedTask(
			java.lang.Long taskId, java.lang.String oldWorkerName, java.lang.String newWorkerName){
		try{
			Object[] methodCallParameters = new Object[3];;
			methodCallParameters[0] = taskId;;
			methodCallParameters[1] = oldWorkerName;;
			methodCallParameters[2] = newWorkerName;;
			;
			return (BooleanWrapper)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[6], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Combines sending one result with asking for more tasks in a single reified call; the flag is
	 * boxed as in getTasks.
	 */
	public java.util.Queue sendResultAndGetTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String workerName, boolean reflooding){
		try{
			Object[] methodCallParameters = new Object[3];;
			methodCallParameters[0] = result;;
			methodCallParameters[1] = workerName;;
			methodCallParameters[2] = new Boolean(reflooding);;
			;
			return (java.util.Queue)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[7], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The list itself is placed in the argument array; any copying is up to the proxy.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResults(
			java.util.List results, java.lang.String workerName){
		try{
			Object[] methodCallParameters = new Object[2];;
			methodCallParameters[0] = results;;
			methodCallParameters[1] = workerName;;
			;
			return (BooleanWrapper)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[8], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The batched form of sendResultAndGetTasks, using slot 9 with a list in place of a single
	 * result.
	 */
	public java.util.Queue sendResultsAndGetTasks(java.util.List results,
			java.lang.String workerName, boolean reflooding){
		try{
			Object[] methodCallParameters = new Object[3];;
			methodCallParameters[0] = results;;
			methodCallParameters[1] = workerName;;
			methodCallParameters[2] = new Boolean(reflooding);;
			;
			return (java.util.Queue)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[9], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Uses slot 10, the last entry filled by the static initializer.
	 */
	public java.lang.String toString(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (String)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[10], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	// Rethrows any throwable without the compiler requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e)
			throws T{
		// The unchecked cast to T is erased, so the original throwable, checked or not, leaves
		// with its own type; callers write throw rethrow(e) only to satisfy the compiler.
		throw (T)e;
	}

	
	
}
