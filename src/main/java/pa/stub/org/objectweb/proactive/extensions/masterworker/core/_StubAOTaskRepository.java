/*
 * Turns calls on an AOTaskRepository into reified method calls sent to a proxy, so adding,
 * getting, saving, removing and clearing tasks all go through myProxy.reify. The static block
 * resolves one Method per forwarded operation into overridenMethods. Each overriding method boxes
 * primitive task ids, builds a MethodCall from its fixed slot and passes it on. A call reaches the
 * superclass directly only while outsideOfConstructor is false. Exceptions pass through rethrow
 * unchanged, and setProxy must run before any forwarded call.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository;

public class _StubAOTaskRepository extends AOTaskRepository implements org.objectweb.proactive.core.mop.StubObject {

	/* When true, calls are reified on the proxy; otherwise they go
	 *   straight to the superclass.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Target of every reified call; it is null until setProxy runs, so a forwarded call before
	 * then throws NullPointerException.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;
	
	/**
	 * Each stub method uses a fixed index here. For example, getTask uses slot 5, saveTask slot 7
	 * and addTask slot 8, so the lookup order below and those indices must change together.
	 */
	static java.lang.reflect.Method[] overridenMethods;
	static {
		try {
			Class[] noClasses = new Class[] {};
			Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository").getTypeParameters();
			genericTypesMapping = new java.util.HashMap();
			// Ten slots, matching the ten lookups, at indices 0 through 9.
			overridenMethods = new java.lang.reflect.Method[10];
			Class[] paramsTypes;
			// Slot 0 holds the superclass and slot 1 holds Object. clone, equals, hashCode and
			// toString are resolved on Object, and the task operations on the superclass.
			Class[] genTypes = new Class[2];
			genTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository");
			genTypes[1] = Class.forName("java.lang.Object");
			paramsTypes = new Class[0];
			overridenMethods[0] = genTypes[1].getDeclaredMethod("clone", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[1] = genTypes[0].getDeclaredMethod("terminate", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("java.lang.Object");
			overridenMethods[2] = genTypes[1].getDeclaredMethod("equals", paramsTypes);
			paramsTypes = new Class[1];
			// removeTask, getTask and saveTask all take a primitive long, so long.class is needed
			// for getDeclaredMethod to match.
			paramsTypes[0] = long.class;
			overridenMethods[3] = genTypes[0].getDeclaredMethod("removeTask", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[4] = genTypes[1].getDeclaredMethod("hashCode", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = long.class;
			overridenMethods[5] = genTypes[0].getDeclaredMethod("getTask", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[6] = genTypes[0].getDeclaredMethod("clear", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = long.class;
			overridenMethods[7] = genTypes[0].getDeclaredMethod("saveTask", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.Task");
			overridenMethods[8] = genTypes[0].getDeclaredMethod("addTask", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[9] = genTypes[1].getDeclaredMethod("toString", paramsTypes);
		} catch (Throwable e) {
			// A failed lookup leaves the static block and surfaces as ExceptionInInitializerError,
			// which stops the class from initialising.
			throw  rethrow(e);
		}
	}
	/**
	 * This has no initializer, so the map created in the static block above stays in place. An
	 * initializer here would run later and overwrite it.
	 */
	static java.util.Map genericTypesMapping;

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.core.mop.StubObject#getProxy()
	 */
	public org.objectweb.proactive.core.mop.Proxy getProxy() {
		return myProxy;
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.core.mop.StubObject#setProxy(org.objectweb.proactive.core.mop.Proxy)
	 */
	public void setProxy(org.objectweb.proactive.core.mop.Proxy p) {
		myProxy = p;
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#clone()
	 */
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		try {
			// Before the superclass constructor returns, this field has not yet been set to true,
			// so overridden methods called during construction take the super branch.
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], effectiveArguments, genericTypesMapping));
			} else {
				return super.clone();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#terminate()
	 */
	public boolean terminate() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				// The Boolean from reify is unboxed to boolean, so a null result throws
				// NullPointerException.
				return (java.lang.Boolean )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], effectiveArguments, genericTypesMapping));
			} else {
				return super.terminate();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#equals(java.lang.Object)
	 */
	public boolean equals(java.lang.Object obj) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = obj;
				return (java.lang.Boolean )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], effectiveArguments, genericTypesMapping));
			} else {
				return super.equals(obj);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#removeTask(long)
	 */
	public void removeTask(long taskId) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				// The task id is boxed for the Object array. For example, removeTask(42) sends
				// [Long 42] with slot 3.
				effectiveArguments[0] = new Long(taskId);
				// The value returned by reify is ignored because removeTask is void.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], effectiveArguments, genericTypesMapping));
			} else {
				super.removeTask(taskId);
			}
		} catch (Throwable e) {
			// Checked or unchecked, anything from reify or the superclass leaves unwrapped.
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#hashCode()
	 */
	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				return (java.lang.Integer )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], effectiveArguments, genericTypesMapping));
			} else {
				return super.hashCode();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#getTask(long)
	 */
	public org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern getTask(long taskId) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = new Long(taskId);
				// The result is cast to TaskIntern. A value of another type from the proxy would
				// throw ClassCastException, which rethrow passes on.
				return (org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], effectiveArguments, genericTypesMapping));
			} else {
				return super.getTask(taskId);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#clear()
	 */
	public void clear() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				// No arguments, so the empty array goes with slot 6.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], effectiveArguments, genericTypesMapping));
			} else {
				super.clear();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#saveTask(long)
	 */
	public void saveTask(long taskId) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = new Long(taskId);
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], effectiveArguments, genericTypesMapping));
			} else {
				super.saveTask(taskId);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#addTask(org.objectweb.proactive.extensions.masterworker.interfaces.Task)
	 */
	public long addTask(org.objectweb.proactive.extensions.masterworker.interfaces.Task task) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = task;
				// The Long from reify is unboxed, so a null result throws NullPointerException
				// before the id reaches the caller.
				return (java.lang.Long )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], effectiveArguments, genericTypesMapping));
			} else {
				return super.addTask(task);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOTaskRepository#toString()
	 */
	public java.lang.String toString() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				return (java.lang.String )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], effectiveArguments, genericTypesMapping));
			} else {
				return super.toString();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/**
	 * myProxy stays null until setProxy is called.
	 */
	public _StubAOTaskRepository() {
	}

	/* Rethrows any throwable unchecked, without wrapping it. */
	private static <T extends Throwable> RuntimeException rethrow (final Throwable exception) throws T {
		// T is inferred at each call site, so the unchecked cast lets checked exceptions escape
		// without a throws clause. The method never returns normally.
		throw (T) exception;
	}
}
