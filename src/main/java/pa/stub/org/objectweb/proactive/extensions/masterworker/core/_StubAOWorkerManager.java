/*
 * Stands in for an AOWorkerManager: after construction, each overridden method builds a MethodCall
 * from its reflective Method and its arguments. It passes that call to the attached Proxy's reify
 * and casts the result back to the declared return type. A static initializer resolves the Method
 * objects once into a fixed-index table that the overrides hard-code, with a separate slot for
 * each overload of addResources and isDead. setProxy must be called before any forwarded call, and
 * overrides reached from the superclass constructor run the inherited code instead. Every
 * throwable is rethrown as it is.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;

public class _StubAOWorkerManager extends org.objectweb.proactive.extensions.masterworker.core.AOWorkerManager implements org.objectweb.proactive.core.mop.StubObject {


	/**
	 * Reads false while the AOWorkerManager constructor runs, because instance field initializers
	 * execute only after super(...) returns. It turns true afterward, which switches every
	 * override from local execution to forwarding.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Null until setProxy, so a forwarded call made before then throws NullPointerException.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;


	/**
	 * The static initializer fixes the slot order: slot 1 is addResources(URL, String), slot 2 is
	 * addResources(Collection) and slot 7 is addResources(URL). Swapping two overload slots would
	 * send calls to the wrong method without any error.
	 */
	static java.lang.reflect.Method[] overridenMethods;
	static Map genericTypesMapping;

	static {
		// A failed lookup is rethrown and makes class initialization fail, so the stub cannot be
		// used at all.
		try {
			Class[] argTypes = new Class[0];
			Class
			.forName("org.objectweb.proactive.extensions.masterworker.core.AOWorkerManager")
			.getTypeParameters();
			genericTypesMapping = new HashMap();
			// Must hold all 12 forwarded methods.
			overridenMethods = new java.lang.reflect.Method[12];
			Class[] classesArray = new Class[2];
			classesArray[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOWorkerManager");
			// clone, equals, hashCode and toString are resolved on Object. Every other method must
			// be declared directly on AOWorkerManager with exactly these parameter types, or
			// getDeclaredMethod throws.
			classesArray[1] = Class.forName("java.lang.Object");
			Class[] classes_table2 = new Class[0];
			Method method2 = classesArray[1].getDeclaredMethod("clone",classes_table2);
			overridenMethods[0] = method2;
			Class[] classes_table3 = new Class[2];
			classes_table3[0] = Class.forName("java.net.URL");
			classes_table3[1] = Class.forName("java.lang.String");
			Method method3 = classesArray[0].getDeclaredMethod("addResources",classes_table3);
			overridenMethods[1] = method3;
			Class[] classes_table4 = new Class[1];
			classes_table4[0] = Class.forName("java.util.Collection");
			Method method4 = classesArray[0].getDeclaredMethod("addResources",classes_table4);
			overridenMethods[2] = method4;
			Class[] classes_table5 = new Class[1];
			classes_table5[0] = Class.forName("java.lang.Object");
			Method method5 = classesArray[1].getDeclaredMethod("equals",classes_table5);
			overridenMethods[3] = method5;
			Class[] classes_table6 = new Class[1];
			classes_table6[0] = Class.forName("org.objectweb.proactive.Body");
			Method method6 = classesArray[0].getDeclaredMethod("initActivity",classes_table6);
			overridenMethods[4] = method6;
			Class[] classes_table7 = new Class[0];
			Method method7 = classesArray[1].getDeclaredMethod("hashCode",classes_table7);
			overridenMethods[5] = method7;
			Class[] classes_table8 = new Class[1];
			classes_table8[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			Method method8 = classesArray[0].getDeclaredMethod("isDead",classes_table8);
			overridenMethods[6] = method8;
			Class[] classes_table9 = new Class[1];
			classes_table9[0] = Class.forName("java.net.URL");
			Method method9 = classesArray[0].getDeclaredMethod("addResources",classes_table9);
			overridenMethods[7] = method9;
			Class[] classes_table10 = new Class[2];
			classes_table10[0] = Class.forName("org.objectweb.proactive.core.node.Node");
			classes_table10[1] = Class.forName("java.lang.String");
			Method method10 = classesArray[0].getDeclaredMethod("nodeCreated",classes_table10);
			overridenMethods[8] = method10;
			Class[] classes_table11 = new Class[1];
			// Uses boolean.class rather than Boolean so that the lookup matches
			// terminate(boolean).
			classes_table11[0] = boolean.class;
			Method method11 = classesArray[0].getDeclaredMethod("terminate",classes_table11);
			overridenMethods[9] = method11;
			Class[] classes_table12 = new Class[0];
			Method method12 = classesArray[1].getDeclaredMethod("toString",classes_table12);
			overridenMethods[10] = method12;
			Class[] classes_table13 = new Class[1];
			classes_table13[0] = Class.forName("java.lang.String");
			Method method13 = classesArray[0].getDeclaredMethod("isDead",classes_table13);
			overridenMethods[11] = method13;
		} catch (Throwable e) {throw rethrow(e);}
	}
	public org.objectweb.proactive.core.mop.Proxy getProxy() {return myProxy;}
	/**
	 * Must run before any forwarded call.
	 */
	public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {this.myProxy = proxy;}
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], parametersTable, genericTypesMapping));
			} else return super.clone();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * A ProActiveException raised by reify or by the inherited method reaches the caller unchanged
	 * through the catch and rethrow.
	 */
	public void addResources(java.net.URL descriptorURL, java.lang.String virtualNodeName) throws org.objectweb.proactive.core.ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {descriptorURL, virtualNodeName};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], parametersTable, genericTypesMapping));
			} else super.addResources(descriptorURL, virtualNodeName);
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * The raw Collection type matches the lookup at slot 2, and element types are not checked
	 * here.
	 */
	public void addResources(java.util.Collection nodes) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {nodes};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], parametersTable, genericTypesMapping));
			} else super.addResources(nodes);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public boolean equals(java.lang.Object other) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {other};
				return (java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], parametersTable, genericTypesMapping));
			} else return super.equals(other);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void initActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {body};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], parametersTable, genericTypesMapping));
			} else super.initActivity(body);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (java.lang.Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], parametersTable, genericTypesMapping));
			} else return super.hashCode();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * This overload takes a Worker and is bound to slot 6, while the String overload uses slot 11.
	 * The Boolean result is unboxed, so a null from reify throws NullPointerException.
	 */
	public boolean isDead(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {worker};
				return (java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], parametersTable, genericTypesMapping));
			} else return super.isDead(worker);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void addResources(java.net.URL descriptorURL) throws org.objectweb.proactive.core.ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {descriptorURL};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], parametersTable, genericTypesMapping));
			} else super.addResources(descriptorURL);
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * Both arguments are placed in declaration order, matching the (Node, String) parameter list
	 * looked up for slot 8.
	 */
	public void nodeCreated(org.objectweb.proactive.core.node.Node node, java.lang.String virtualNodeName) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {node, virtualNodeName};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], parametersTable, genericTypesMapping));
			} else super.nodeCreated(node, virtualNodeName);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminate(boolean freeResources) {
		try {
			if (outsideOfConstructor) {
				// Autoboxing turns freeResources into a Boolean inside the Object array; the bound
				// Method still declares a primitive boolean parameter.
				Object[] parametersTable = new Object[] {freeResources};
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], parametersTable, genericTypesMapping));
			} else return super.terminate(freeResources);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public java.lang.String toString() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], parametersTable, genericTypesMapping));
			} else return super.toString();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public boolean isDead(java.lang.String workerName) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {workerName};
				return (java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], parametersTable, genericTypesMapping));
			} else return super.isDead(workerName);
		} catch (Throwable e) {throw rethrow(e);}
	}


	/**
	 * The inherited constructor runs while outsideOfConstructor is false, so any overridable
	 * method it calls executes locally.
	 */
	public _StubAOWorkerManager() {
		super();
	}
	/**
	 * All five arguments go unchanged to the matching AOWorkerManager constructor, under the same
	 * constructor-time rule.
	 */
	public _StubAOWorkerManager(org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster master, org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory memoryFactory, java.net.URL masterDescriptorURL, org.objectweb.proactive.gcmdeployment.GCMApplication application, java.lang.String masterVirtualNode) {
		super(master, memoryFactory, masterDescriptorURL, application, masterVirtualNode);
	}
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow (Throwable e) throws T{
		// The unchecked cast is erased, so the original throwable propagates. T is inferred as
		// RuntimeException at call sites, which lets checked exceptions pass through methods that
		// don't declare them.
		throw (T) e;
	}


}
