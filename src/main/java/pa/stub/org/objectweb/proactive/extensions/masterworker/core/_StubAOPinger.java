/*
 * Turns calls on an AOPinger into reified method calls handed to a proxy, while still letting the
 * superclass run them itself while it is being constructed. The static block resolves, by
 * reflection, one Method object per forwarded operation into overridenMethods. Each overriding
 * method boxes its arguments, builds a MethodCall from its fixed slot in that array, and passes it
 * to myProxy.reify. Anything thrown, checked or not, goes through rethrow unchanged. setProxy must
 * run before any forwarded call, because myProxy starts out null.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import org.objectweb.proactive.extensions.masterworker.core.AOPinger;

public class _StubAOPinger extends AOPinger implements org.objectweb.proactive.core.mop.StubObject {

	/* When true, calls are reified on the proxy; otherwise they go
	 *   straight to the superclass.
	 */
	boolean outsideOfConstructor = true;
	/**
	 * Target of every reified call; it stays null until setProxy runs, so a forwarded call before
	 * that throws NullPointerException, which rethrow passes on unchanged.
	 */
	org.objectweb.proactive.core.mop.Proxy myProxy;
	
	/**
	 * Each slot holds the reflected method for one forwarded operation, and each stub method uses
	 * a fixed index into it. For example, slot 0 is setPingPeriod(long) and slot 10 is
	 * workerMissing(Worker), so reordering the lookups below means changing those indices too.
	 */
	static java.lang.reflect.Method[] overridenMethods;
	static {
		try {
			Class[] noClasses = new Class[] {};
			Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOPinger").getTypeParameters();
			genericTypesMapping = new java.util.HashMap();
			// Eleven slots, one per lookup below, filled at indices 0 through 10.
			overridenMethods = new java.lang.reflect.Method[11];
			Class[] paramsTypes;
			// Slot 0 holds the superclass and slot 1 holds Object. clone, equals, hashCode and
			// toString are looked up on Object; the rest are looked up on the superclass, by name
			// and exact parameter types.
			Class[] genTypes = new Class[2];
			genTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOPinger");
			genTypes[1] = Class.forName("java.lang.Object");
			paramsTypes = new Class[1];
			// The primitive long.class is used, not Long, so getDeclaredMethod matches the
			// setPingPeriod(long) signature.
			paramsTypes[0] = long.class;
			overridenMethods[0] = genTypes[0].getDeclaredMethod("setPingPeriod", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[1] = genTypes[1].getDeclaredMethod("clone", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[2] = genTypes[0].getDeclaredMethod("terminate", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("java.lang.Object");
			overridenMethods[3] = genTypes[1].getDeclaredMethod("equals", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.Body");
			overridenMethods[4] = genTypes[0].getDeclaredMethod("initActivity", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[5] = genTypes[1].getDeclaredMethod("hashCode", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			overridenMethods[6] = genTypes[0].getDeclaredMethod("addWorkerToWatch", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			overridenMethods[7] = genTypes[0].getDeclaredMethod("removeWorkerToWatch", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.Body");
			overridenMethods[8] = genTypes[0].getDeclaredMethod("runActivity", paramsTypes);
			paramsTypes = new Class[0];
			overridenMethods[9] = genTypes[1].getDeclaredMethod("toString", paramsTypes);
			paramsTypes = new Class[1];
			paramsTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
			overridenMethods[10] = genTypes[0].getDeclaredMethod("workerMissing", paramsTypes);
		} catch (Throwable e) {
			// A failed lookup, such as a missing class or method, leaves the static block. Because
			// it is not an Error, the JVM raises ExceptionInInitializerError and the class cannot
			// be initialised.
			throw  rethrow(e);
		}
	}
	/**
	 * This is declared after the static block but has no initializer, so the map assigned there is
	 * kept. Adding an initializer here would run afterwards and replace it, since static
	 * initializers run in text order.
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

	/**
	 * Leaves myProxy null, so setProxy has to be called before any forwarded method.
	 */
	public _StubAOPinger() {
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#setPingPeriod(long)
	 */
	public void setPingPeriod(long newPingPeriod) {
		try {
			// Instance field initializers run only after the superclass constructor returns. While
			// AOPinger's constructor runs, this field is still false, so any overridden method it
			// calls takes the super branch instead of using the unset proxy.
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				// The argument array holds Objects, so the long is boxed. For example,
				// setPingPeriod(500) sends [Long 500] together with slot 0 to the proxy.
				effectiveArguments[0] = new Long(newPingPeriod);
				// The value returned by reify is dropped because this method is void.
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], effectiveArguments, genericTypesMapping));
			} else {
				super.setPingPeriod(newPingPeriod);
			}
		} catch (Throwable e) {
			// Whatever reify or the superclass call throws leaves this method as it is, without
			// being wrapped.
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#clone()
	 */
	public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				// The reified result is returned without a cast, since clone is declared to return
				// Object.
				return myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], effectiveArguments, genericTypesMapping));
			} else {
				return super.clone();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#terminate()
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminate() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], effectiveArguments, genericTypesMapping));
			} else {
				return super.terminate();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#equals(java.lang.Object)
	 */
	public boolean equals(java.lang.Object obj) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = obj;
				// The Boolean from reify is unboxed to boolean, so a null result would throw
				// NullPointerException here.
				return (java.lang.Boolean )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], effectiveArguments, genericTypesMapping));
			} else {
				return super.equals(obj);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#initActivity(org.objectweb.proactive.Body)
	 */
	public void initActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = body;
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], effectiveArguments, genericTypesMapping));
			} else {
				super.initActivity(body);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#hashCode()
	 */
	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [0];
				// The Integer is unboxed to int, so a null result from reify would throw
				// NullPointerException here.
				return (java.lang.Integer )myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], effectiveArguments, genericTypesMapping));
			} else {
				return super.hashCode();
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#addWorkerToWatch(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker)
	 */
	public void addWorkerToWatch(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = worker;
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], effectiveArguments, genericTypesMapping));
			} else {
				super.addWorkerToWatch(worker);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#removeWorkerToWatch(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker)
	 */
	public void removeWorkerToWatch(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = worker;
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], effectiveArguments, genericTypesMapping));
			} else {
				super.removeWorkerToWatch(worker);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#runActivity(org.objectweb.proactive.Body)
	 */
	public void runActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = body;
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], effectiveArguments, genericTypesMapping));
			} else {
				super.runActivity(body);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#toString()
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

	/*  (non-Javadoc)
	 * @see org.objectweb.proactive.extensions.masterworker.core.AOPinger#workerMissing(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker)
	 */
	public void workerMissing(org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object [] effectiveArguments = new Object [1];
				effectiveArguments[0] = worker;
				myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10], effectiveArguments, genericTypesMapping));
			} else {
				super.workerMissing(worker);
			}
		} catch (Throwable e) {
			throw  rethrow(e);
		}
	}

	public _StubAOPinger(org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerDeadListener listener) {
		// The listener goes to the superclass constructor. During that call, outsideOfConstructor
		// is still false, so overridden methods called from there run locally.
		super(listener);
	}

	/* Rethrows any throwable unchecked, without wrapping it. */
	private static <T extends Throwable> RuntimeException rethrow (final Throwable exception) throws T {
		// T is inferred at each call site, so the unchecked cast lets any throwable leave without
		// a throws clause for it. The method never returns; callers write "throw rethrow(e)" only
		// so the compiler sees that branch end.
		throw (T) exception;
	}
}
