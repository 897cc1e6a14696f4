/*
 * Stands in for a TaskIntern by turning each interface call into a MethodCall and handing it to a
 * Proxy, which carries out the call and supplies the return value. A static initializer looks up
 * each forwarded method once and stores it at a fixed index in overridenMethods. Each forwarding
 * method fills an argument array in parameter order, pairs it with the Method at its own index and
 * with the shared genericTypesMapping, and passes the result to myProxy.reify. setProxy must be
 * called before any forwarded method, because every one of them dereferences myProxy.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;

public class _StubTaskIntern implements TaskIntern, StubObject {

	public _StubTaskIntern() {
	}

	/**
	 * Returns whatever setProxy last stored, or null if it has not been called yet.
	 */
	public Proxy getProxy() {
		return this.myProxy;
	}

	public void setProxy(Proxy proxy) {
		myProxy = proxy;
	}

	boolean outsideOfConstructor = false;
	/**
	 * Receives every reified call made on this instance, including equals, hashCode and toString.
	 */
	Proxy myProxy;
	/**
	 * Each forwarding method reads one fixed slot, for example isNull reads slot 1 and getId reads
	 * slot 9, so moving a lookup below means changing the index in the matching method too.
	 */
	static Method[] overridenMethods;
	static{
		// Any failure here, such as a class or method that cannot be found, is rethrown as is, so
		// class initialization fails and the stub cannot be used at all.
		try{
			Class[] voidParameters = new Class[0];
			TypeVariable[] void_typeParameters;
			void_typeParameters = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern")
							.getTypeParameters();
			genericTypesMapping = new HashMap();
			// One slot per forwarded method, so the length must grow with every method added.
			overridenMethods = new java.lang.reflect.Method[10];
			// getDeclaredMethod finds only methods declared directly on the class it is called on,
			// so each lookup below must go to the type that declares the method: Object for clone,
			// equals, hashCode and toString, and the interfaces for the rest.
			Class[] c = new Class[7];
			c[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern");
			c[1] = Class.forName("java.lang.Object");
			c[2] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask");
			c[3] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.Task");
			c[4] = Class.forName("java.io.Serializable");
			c[5] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
			c[6] = Class.forName("java.lang.Comparable");
			Class[] p = new Class[0];
			;
			overridenMethods[0] = c[1].getDeclaredMethod("clone", p);
			Class[] p1 = new Class[0];
			;
			overridenMethods[1] = c[0].getDeclaredMethod("isNull", p1);
			Class[] p2 = new Class[1];
			p2[0] = Class.forName("java.lang.Object");
			;
			overridenMethods[2] = c[1].getDeclaredMethod("equals", p2);
			Class[] p3 = new Class[0];
			;
			overridenMethods[3] = c[1].getDeclaredMethod("hashCode", p3);
			Class[] p4 = new Class[1];
			p4[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
			;
			// The one-argument run is looked up on Task and the two-argument run on DivisibleTask
			// into slot 7, so the two overloads reach the proxy as different Methods.
			overridenMethods[4] = c[3].getDeclaredMethod("run", p4);
			Class[] p5 = new Class[0];
			;
			overridenMethods[5] = c[0].getDeclaredMethod("getTask", p5);
			Class[] p6 = new Class[1];
			p6[0] = Class.forName("java.lang.Object");
			;
			// The parameter type is Object because that is the erased signature of
			// Comparable.compareTo, which is also why the stub's compareTo takes Object.
			overridenMethods[6] = c[6].getDeclaredMethod("compareTo", p6);
			Class[] p7 = new Class[2];
			p7[0] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
			p7[1] = Class.forName(
					"org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster");
			;
			overridenMethods[7] = c[2].getDeclaredMethod("run", p7);
			Class[] p8 = new Class[0];
			;
			overridenMethods[8] = c[1].getDeclaredMethod("toString", p8);
			Class[] p9 = new Class[0];
			;
			overridenMethods[9] = c[5].getDeclaredMethod("getId", p9);
		}catch(Throwable e){throw rethrow(e);}

	}
	/**
	 * Empty map shared by every MethodCall built in this class; nothing here adds entries to it.
	 */
	static Map genericTypesMapping;
	/**
	 * The copy is whatever the proxy returns for Object.clone; no field of this stub is copied
	 * locally.
	 */
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException{
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[0], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public boolean isNull(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			// reify returns Object, so the cast unboxes the proxy's Boolean into the primitive
			// result; a null result would throw NullPointerException at this unboxing.
			return (Boolean)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[1], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * The answer comes from the proxy rather than from this stub's identity, and the same holds
	 * for hashCode below.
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

	public java.io.Serializable run(
			org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory workerMemory)
			throws java.lang.Exception{
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = workerMemory;;
			;
			return (java.io.Serializable)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[4], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public org.objectweb.proactive.extensions.masterworker.interfaces.Task getTask(
			){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (org.objectweb.proactive.extensions.masterworker.interfaces.Task)myProxy.reify(
					MethodCall.getMethodCall(overridenMethods[5],
							methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public int compareTo(java.lang.Object o){
		try{
			Object[] methodCallParameters = new Object[1];;
			methodCallParameters[0] = o;
			;
			return (Integer)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[6], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	/**
	 * Arguments go in declaration order, which must match the parameter list used to look up slot
	 * 7.
	 */
	public java.io.Serializable run(
			org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory workerMemory,
			org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster subMaster)
			throws java.lang.Exception{
		try{
			Object[] methodCallParameters = new Object[2];;
			methodCallParameters[0] = workerMemory;;
			methodCallParameters[1] = subMaster;;
			;
			return (java.io.Serializable)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[7], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public java.lang.String toString(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			return (String)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[8], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	public long getId(){
		try{
			Object[] methodCallParameters = new Object[0];;
			;
			// The proxy's result must be a Long; the cast unboxes it into the primitive id.
			return (Long)myProxy.reify(MethodCall.getMethodCall(
							overridenMethods[9], methodCallParameters, genericTypesMapping)
					);
		}catch(Throwable e){throw rethrow(e);}
	}

	// Rethrows any throwable without the compiler requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e)
			throws T{
		// T is inferred as RuntimeException at each call site and the cast is erased, so the
		// original exception, checked or not, propagates with its own type and stack trace; the
		// return type only lets callers write throw rethrow(e).
		throw (T)e;
	}

	
	
}
