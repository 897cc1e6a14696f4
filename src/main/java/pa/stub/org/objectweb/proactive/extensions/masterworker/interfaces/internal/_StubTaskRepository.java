/*
 * Stands in for a TaskRepository by converting each interface call into a MethodCall and handing
 * it to a Proxy for execution. A static initializer looks up the ten forwarded methods once and
 * stores them at fixed indexes in overridenMethods. Each forwarding method fills an argument
 * array, boxing primitive task ids into Long, and passes it to myProxy.reify with the Method from
 * its slot and the shared empty genericTypesMapping. Results are cast to the declared return type,
 * and void methods discard them. setProxy must be called before any forwarded method.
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
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskRepository;

public class _StubTaskRepository implements TaskRepository, Serializable, StubObject {

	public _StubTaskRepository() {
	}

	/**
	 * Returns the proxy stored by setProxy, or null before it is set.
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
	 * Each forwarding method hard-codes its slot, for example removeTask uses 3, getTask 5 and
	 * addTask 8, so the lookup order below must stay in step with them.
	 */
	static Method[] overridenMethods;
	static{
		// Any lookup failure is rethrown as is, so class initialization fails instead of leaving a
		// slot null.
		try{
			Class[] voidParameters = new Class[0];
			TypeVariable[] void_typeParameters;
			void_typeParameters = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskRepository")
							.getTypeParameters();
			genericTypesMapping = new HashMap();
			overridenMethods = new java.lang.reflect.Method[10];
			Class[] c = new Class[2];
			c[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskRepository");
			c[1] = Class.forName("java.lang.Object");
			Class[] p = new Class[0];
			;
			overridenMethods[0] = c[1].getDeclaredMethod("clone", p);
			Class[] p1 = new Class[0];
			;
			overridenMethods[1] = c[0].getDeclaredMethod("terminate", p1);
			Class[] p2 = new Class[1];
			p2[0] = Class.forName("java.lang.Object");
			;
			overridenMethods[2] = c[1].getDeclaredMethod("equals", p2);
			Class[] p3 = new Class[1];
			// The task id parameter is primitive, so long.class is required here and in the
			// getTask and saveTask lookups; Long.class would not match.
			p3[0] = long.class;
			;
			overridenMethods[3] = c[0].getDeclaredMethod("removeTask", p3);
			Class[] p4 = new Class[0];
			;
			overridenMethods[4] = c[1].getDeclaredMethod("hashCode", p4);
			Class[] p5 = new Class[1];
			p5[0] = long.class;
			;
			overridenMethods[5] = c[0].getDeclaredMethod("getTask", p5);
			Class[] p6 = new Class[0];
			;
			overridenMethods[6] = c[0].getDeclaredMethod("clear", p6);
			Class[] p7 = new Class[1];
			p7[0] = long.class;
			;
			overridenMethods[7] = c[0].getDeclaredMethod("saveTask", p7);
			Class[] p8 = new Class[1];
			p8[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.Task");
			;
			overridenMethods[8] = c[0].getDeclaredMethod("addTask", p8);
			Class[] p9 = new Class[0];
			;
			overridenMethods[9] = c[1].getDeclaredMethod("toString", p9);
		}catch(Throwable e){throw rethrow(e);}

	}
	/**
	 * Shared by every MethodCall in this class and never filled here.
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
	 * The proxy must return a Boolean, which the cast unboxes; a null result would throw
	 * NullPointerException.
	 */
	public boolean terminate(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (Boolean)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[1], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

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

	public void removeTask(long taskId){
		try{
			Object[] methodCallParameters = new Object[1];;
			// The argument array holds objects, so the primitive id is boxed; for example id 42 is
			// sent as a Long.
			methodCallParameters[0] = new Long(taskId);;
			;
			myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
					methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public int hashCode(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (Integer)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[4], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The cast expects the proxy's result to be a TaskIntern; any other type fails with
	 * ClassCastException.
	 */
	public org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern getTask(
			long taskId){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = new Long(taskId);;
			;
			return (TaskIntern)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[5], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Nothing is returned, so the value from reify is ignored, as in removeTask and saveTask.
	 */
	public void clear(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
					methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public void saveTask(long taskId){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = new Long(taskId);;
			;
			myProxy.reify(MethodCall.getMethodCall(overridenMethods[7],
					methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The task is sent as given, and the id comes back from the proxy as a Long that the cast
	 * unboxes.
	 */
	public long addTask(
			org.objectweb.proactive.extensions.masterworker.interfaces.Task task){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = task;;
			;
			return (Long)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[8], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public java.lang.String toString(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (String)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[9], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	// Rethrows any throwable without the compiler requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e)
			throws T{
		// T is erased, so the original throwable escapes with its own type; the RuntimeException
		// return type only lets callers write throw rethrow(e).
		throw (T)e;
	}

	
	
}
