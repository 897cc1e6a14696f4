/*
 * Stands in for an AOWorker: once construction is over, each overridden method puts its arguments
 * and the matching reflective Method into a MethodCall. It hands that call to the attached Proxy's
 * reify and returns reify's result, cast to the declared return type. A static initializer
 * resolves the Method objects once into a shared table, and each override hard-codes its index in
 * that table. setProxy must run before any forwarded call. While the superclass constructor is
 * still running, the overrides run the inherited AOWorker code instead, and every throwable,
 * checked or not, is rethrown as it is.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;

public class _StubAOWorker extends org.objectweb.proactive.extensions.masterworker.core.AOWorker implements org.objectweb.proactive.core.mop.StubObject {


	/**
	 * Reads false during the superclass constructor, because instance field initializers run only
	 * after super(...) returns. Any override that the AOWorker constructor calls therefore takes
	 * the inherited path while no proxy exists yet. The flag turns true once this class's own
	 * initialization runs.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Target of every forwarded call. It is null until setProxy, so a forwarded call before then
	 * throws NullPointerException.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;


	/**
	 * Shared by all instances, and slot i holds the Method that one override passes: slot 0 is
	 * suspendWork, slot 16 is toString. Adding or reordering a method means changing both this
	 * table and the index used in its override.
	 */
	static java.lang.reflect.Method[] overridenMethods;
	/**
	 * Left empty and passed as it is to every MethodCall.
	 */
	static Map genericTypesMapping;

	static {
		// Any lookup failure, such as a method no longer declared with these parameter types, is
		// rethrown here. That makes class initialization fail, so no instance of this stub can be
		// created.
		try {
			Class[] argTypes = new Class[0];
			Class
			.forName("org.objectweb.proactive.extensions.masterworker.core.AOWorker")
			.getTypeParameters();
			genericTypesMapping = new HashMap();
			// The size must equal the number of forwarded methods, 17 here.
			overridenMethods = new java.lang.reflect.Method[17];
			// getDeclaredMethod finds only methods declared directly on the class it is called on.
			// Entry 0 serves the methods AOWorker declares itself, while clone and toString are
			// looked up on entry 1, Object.
			Class[] classesArray = new Class[2];
			classesArray[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOWorker");
			classesArray[1] = Class.forName("java.lang.Object");
			Class[] classes_table2 = new Class[0];
			Method method2 = classesArray[0].getDeclaredMethod("suspendWork",classes_table2);
			overridenMethods[0] = method2;
			Class[] classes_table3 = new Class[0];
			Method method3 = classesArray[1].getDeclaredMethod("clone",classes_table3);
			overridenMethods[1] = method3;
			Class[] classes_table4 = new Class[0];
			Method method4 = classesArray[0].getDeclaredMethod("terminate",classes_table4);
			overridenMethods[2] = method4;
			Class[] classes_table5 = new Class[0];
			Method method5 = classesArray[0].getDeclaredMethod("getTaskAndSchedule",classes_table5);
			overridenMethods[3] = method5;
			Class[] classes_table6 = new Class[0];
			Method method6 = classesArray[0].getDeclaredMethod("scheduleTask",classes_table6);
			overridenMethods[4] = method6;
			Class[] classes_table7 = new Class[0];
			Method method7 = classesArray[0].getDeclaredMethod("getTasks",classes_table7);
			overridenMethods[5] = method7;
			Class[] classes_table8 = new Class[1];
			classes_table8[0] = Class.forName("java.lang.Object");
			// equals and hashCode are looked up on AOWorker rather than Object, so AOWorker must
			// declare both itself.
			Method method8 = classesArray[0].getDeclaredMethod("equals",classes_table8);
			overridenMethods[6] = method8;
			Class[] classes_table9 = new Class[1];
			classes_table9[0] = Class.forName("org.objectweb.proactive.Body");
			Method method9 = classesArray[0].getDeclaredMethod("initActivity",classes_table9);
			overridenMethods[7] = method9;
			Class[] classes_table10 = new Class[0];
			Method method10 = classesArray[0].getDeclaredMethod("hashCode",classes_table10);
			overridenMethods[8] = method10;
			Class[] classes_table11 = new Class[0];
			Method method11 = classesArray[0].getDeclaredMethod("heartBeat",classes_table11);
			overridenMethods[9] = method11;
			Class[] classes_table12 = new Class[1];
			classes_table12[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl");
			Method method12 = classesArray[0].getDeclaredMethod("getTasksWithResult",classes_table12);
			overridenMethods[10] = method12;
			Class[] classes_table13 = new Class[0];
			Method method13 = classesArray[0].getDeclaredMethod("clear",classes_table13);
			overridenMethods[11] = method13;
			Class[] classes_table14 = new Class[1];
			classes_table14[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern");
			Method method14 = classesArray[0].getDeclaredMethod("handleTask",classes_table14);
			overridenMethods[12] = method14;
			Class[] classes_table15 = new Class[0];
			Method method15 = classesArray[0].getDeclaredMethod("resumeWork",classes_table15);
			overridenMethods[13] = method15;
			Class[] classes_table16 = new Class[0];
			Method method16 = classesArray[0].getDeclaredMethod("wakeup",classes_table16);
			overridenMethods[14] = method16;
			Class[] classes_table17 = new Class[0];
			Method method17 = classesArray[0].getDeclaredMethod("getName",classes_table17);
			overridenMethods[15] = method17;
			Class[] classes_table18 = new Class[0];
			Method method18 = classesArray[1].getDeclaredMethod("toString",classes_table18);
			overridenMethods[16] = method18;
		} catch (Throwable e) {throw rethrow(e);}
	}
	public org.objectweb.proactive.core.mop.Proxy getProxy() {
		return myProxy;
	}
	/**
	 * Must run before any forwarded call, and replacing the proxy sends later calls to the new
	 * target.
	 */
	public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {
		this.myProxy = proxy;
	}
	/**
	 * Forwarded with an empty argument array; since the method is void, whatever reify returns is
	 * dropped.
	 */
	public void suspendWork() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], parametersTable, genericTypesMapping));
			} else super.suspendWork();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * Outside construction the clone is not made locally: the caller receives whatever object
	 * reify returns.
	 */
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], parametersTable, genericTypesMapping));
			} else return super.clone();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * The Object from reify is cast to BooleanWrapper. A result of another type throws
	 * ClassCastException, which the catch passes on through rethrow.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminate() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], parametersTable, genericTypesMapping));
			} else return super.terminate();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void getTaskAndSchedule() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], parametersTable, genericTypesMapping));
			} else super.getTaskAndSchedule();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void scheduleTask() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], parametersTable, genericTypesMapping));
			} else super.scheduleTask();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void getTasks() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], parametersTable, genericTypesMapping));
			} else super.getTasks();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * The reify result is cast to Boolean and unboxed, so a null result throws
	 * NullPointerException.
	 */
	public boolean equals(java.lang.Object other) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {other};
				return (java.lang.Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], parametersTable, genericTypesMapping));
			} else return super.equals(other);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void initActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {body};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], parametersTable, genericTypesMapping));
			} else super.initActivity(body);
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * As in equals, the result is unboxed from Integer, and a null from reify throws
	 * NullPointerException.
	 */
	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (java.lang.Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], parametersTable, genericTypesMapping));
			} else return super.hashCode();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper heartBeat() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], parametersTable, genericTypesMapping));
			} else return super.heartBeat();
		} catch (Throwable e) {throw rethrow(e);}
	}
	/**
	 * The argument goes into a one-element table, which matches the single ResultInternImpl
	 * parameter bound at slot 10.
	 */
	public void getTasksWithResult(org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl result) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {result};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], parametersTable, genericTypesMapping));
			} else super.getTasksWithResult(result);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void clear() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], parametersTable, genericTypesMapping));
			} else super.clear();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void handleTask(org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern task) {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[] {task};
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], parametersTable, genericTypesMapping));
			} else super.handleTask(task);
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void resumeWork() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], parametersTable, genericTypesMapping));
			} else super.resumeWork();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public void wakeup() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], parametersTable, genericTypesMapping));
			} else super.wakeup();
		} catch (Throwable e) {throw rethrow(e);}
	}
	// The name is fetched once through the proxy and then cached.
	java.lang.String cachedName;
	public java.lang.String getName() {
		try {
			if (outsideOfConstructor) {
				// The cache is filled only on the forwarded path. A null result leaves it empty,
				// so the next call asks the proxy again.
				if (cachedName == null) {
					Object[] parametersTable = new Object[0];
					cachedName = (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], parametersTable, genericTypesMapping));
				}
				return cachedName;
			} else return super.getName();
		} catch (Throwable e) {throw rethrow(e);}
	}
	public java.lang.String toString() {
		try {
			if (outsideOfConstructor) {
				Object[] parametersTable = new Object[0];
				return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], parametersTable, genericTypesMapping));
			} else return super.toString();
		} catch (Throwable e) {throw rethrow(e);}
	}


	/**
	 * The inherited constructor runs while outsideOfConstructor is still false, so its own calls
	 * to overridable methods reach the AOWorker code.
	 */
	public _StubAOWorker() {
		super();
	}
	/**
	 * Arguments pass straight to the matching AOWorker constructor, under the same
	 * constructor-time rule.
	 */
	public _StubAOWorker(java.lang.String name, org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster master, java.util.Map memory) {
		super(name, master, memory);
	}
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow (Throwable e) throws T{
		// The cast to T is unchecked and erased, so the original throwable propagates unchanged.
		// At call sites T is inferred as RuntimeException, which lets checked exceptions leave
		// methods that don't declare them. The caller's own throw is never reached; it exists only
		// to satisfy flow analysis.
		throw (T) e;
	}


}
