/*
 * turns calls on an AOMaster into method-call objects and hands them to a Proxy, instead of
 * running them on this object. Each public method packs its arguments into an Object array and
 * picks its reflected Method from the static overridenMethods table by a fixed index. It wraps
 * both with MethodCall.getMethodCall, passes the result to the proxy's reify, and casts or unboxes
 * whatever comes back. The static initializer fills that table once, when the class is
 * initialized, so the index each method uses must match the slot filled there. Every throwable,
 * from either path, leaves through rethrow without being wrapped.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.core.AOMaster;

/**
 * as a subclass of AOMaster this stub can be used wherever an AOMaster is expected. Each
 * overridden method below chooses between forwarding to the proxy and running the inherited code.
 */
public class _StubAOMaster extends AOMaster implements StubObject {

	// calls made while the superclass constructor runs go straight to the local object
	boolean outsideOfConstructor = true;

	/**
	 * receives every forwarded call once the flag is true; it stays null until setProxy runs, so a
	 * forwarded call made before then ends in a NullPointerException that rethrow passes on.
	 */
	Proxy myProxy;

	public Proxy getProxy() {
		return this.myProxy;
	}

	/**
	 * must be called after construction and before the first forwarded call, because no
	 * constructor here assigns the proxy.
	 */
	public void setProxy(Proxy p) {
		this.myProxy = p;
	}

	/**
	 * with worker w and name "w1" the array becomes [w, "w1"] and is reified against slot 0, the
	 * AOMaster method resolved with (Worker, String); the value reify returns is dropped because
	 * the method is void.
	 */
	public void recordWorker(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker,
			java.lang.String name) {
		try {
			// the same test opens every forwarding method below: true sends the call through the
			// proxy, false runs AOMaster's code directly on this object.
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = worker;
				effectiveArguments[1] = name;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
						effectiveArguments, genericTypesMapping));
			} else {
				super.recordWorker(worker, name);
			}
		} catch (Throwable __pa_exception) {
			// catching Throwable covers failures from the proxy and from the inherited method
			// alike, and rethrow lets checked ones leave even though this signature declares none.
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * even the hash is forwarded: slot 1 is Object's hashCode, and the reply is cast to Integer
	 * and unboxed, so a null reply would stop at intValue with a NullPointerException.
	 */
	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return ((Integer) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[1], effectiveArguments,
								genericTypesMapping))).intValue();
			} else {
				return super.hashCode();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 2 was resolved with the nested OrderingMode type by its binary name with a dollar sign;
	 * an IsClearingError raised on either path keeps its type because rethrow does not wrap it.
	 */
	public void setResultReceptionOrder(java.lang.String originatorName,
			org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.OrderingMode mode)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = originatorName;
				effectiveArguments[1] = mode;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
						effectiveArguments, genericTypesMapping));
			} else {
				super.setResultReceptionOrder(originatorName, mode);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the boolean is boxed with Boolean.valueOf to fit the Object array, while slot 3 was resolved
	 * with boolean.class, matching the primitive parameter. For example getTasks(w, "w1", true)
	 * sends [w, "w1", Boolean.TRUE]. The reply is cast to a raw Queue, so its element type is not
	 * checked here.
	 */
	public java.util.Queue getTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker,
			java.lang.String workerName,
			boolean reflooding) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[3];
				effectiveArguments[0] = worker;
				effectiveArguments[1] = workerName;
				effectiveArguments[2] = Boolean.valueOf(reflooding);
				return (java.util.Queue) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[3], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.getTasks(worker, workerName,
						reflooding);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * both activity hooks are forwarded like any other method once the flag is true; only calls
	 * made during the superclass constructor reach AOMaster's own runActivity.
	 */
	public void runActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = body;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
						effectiveArguments, genericTypesMapping));
			} else {
				super.runActivity(body);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * same three-entry packing as getTasks, but the first entry is the results list and the slot
	 * is 5; the array order follows the parameter order of the Method resolved there.
	 */
	public Queue sendResultsAndGetTasks(java.util.List results,
			java.lang.String workerName,
			boolean reflooding) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[3];
				effectiveArguments[0] = results;
				effectiveArguments[1] = workerName;
				effectiveArguments[2] = Boolean.valueOf(reflooding);
				return (Queue) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[5], effectiveArguments, genericTypesMapping));
			} else {
				return super.sendResultsAndGetTasks(results, workerName,
						reflooding);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * k is boxed with Integer.valueOf, so with k = 3 the array is [originatorName, Integer 3]; the
	 * reply is cast to a raw List.
	 */
	public java.util.List waitKResults(java.lang.String originatorName, int k) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = originatorName;
				effectiveArguments[1] = Integer.valueOf(k);
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[6], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.waitKResults(originatorName, k);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * a TaskException raised by the proxy or by the inherited method reaches the caller with its
	 * own type, since rethrow throws the same object.
	 */
	public java.util.List waitAllResults(java.lang.String originatorName)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[7], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.waitAllResults(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * first of two isDead overloads: this one uses slot 8, resolved with a String, and the Worker
	 * form uses slot 31, so each index must stay paired with its own signature.
	 */
	public boolean isDead(java.lang.String workerName) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = workerName;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[8], effectiveArguments, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isDead(workerName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * unlike solve, which sends only the task list through slot 23, this form also carries the
	 * originator name, and slot 9 was resolved with (String, List) in that order.
	 */
	public void solveIntern(java.lang.String originatorName,
			java.util.List tasks)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = originatorName;
				effectiveArguments[1] = tasks;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9],
						effectiveArguments, genericTypesMapping));
			} else {
				super.solveIntern(originatorName, tasks);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * overriding Object's protected clone as public widens access; while the flag is true the copy
	 * is whatever the proxy returns through slot 10, which is looked up on Object.
	 */
	public Object clone() throws CloneNotSupportedException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[10], effectiveArguments, genericTypesMapping));
			} else {
				return super.clone();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the reply is cast to BooleanWrapper rather than unboxed, so a null reply reaches the caller
	 * as null instead of failing here.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper secondTerminate(
			boolean freeResources) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = Boolean.valueOf(freeResources);
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[11],
								effectiveArguments, genericTypesMapping));
			} else {
				return super.secondTerminate(freeResources);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * returns the proxy's Boolean unboxed, using slot 12, AOMaster's isEmpty with a String
	 * parameter.
	 */
	public boolean isEmpty(java.lang.String originatorName)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[12], effectiveArguments, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isEmpty(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * equality is decided by the proxy through Object's equals in slot 13, with the other object
	 * as the only argument; only during the superclass constructor does the inherited comparison
	 * run.
	 */
	public boolean equals(java.lang.Object other) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = other;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[13], effectiveArguments, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.equals(other);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * first of three addResources overloads, using slot 14 resolved with a single URL; a
	 * ProActiveException from either path passes through unchanged.
	 */
	public void addResources(java.net.URL descriptorURL)
			throws ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = descriptorURL;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14],
						effectiveArguments, genericTypesMapping));
			} else {
				super.addResources(descriptorURL);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * no arguments, so an empty array is sent; the size is the Integer the proxy returns, unboxed.
	 */
	public int workerpoolSize() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return ((Integer) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[15], effectiveArguments,
								genericTypesMapping))).intValue();
			} else {
				return super.workerpoolSize();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 16 with the originator name as the only argument; the count comes back as an Integer
	 * and is unboxed.
	 */
	public int countPending(java.lang.String originatorName)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[16], effectiveArguments, genericTypesMapping)))
						.intValue();
			} else {
				return super.countPending(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the string form also comes from the proxy through Object's toString in slot 17, so printing
	 * or logging this stub makes a forwarded call once the flag is true.
	 */
	public java.lang.String toString() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return (java.lang.String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], effectiveArguments,
						genericTypesMapping));
			} else {
				return super.toString();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * same one-string, Integer-reply shape as countPending, but reified against slot 18.
	 */
	public int countAvailableResults(java.lang.String originatorName) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[18], effectiveArguments, genericTypesMapping)))
						.intValue();
			} else {
				return super.countAvailableResults(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the period is boxed with Long.valueOf while slot 19 was resolved with long.class, so 5000
	 * becomes the Long 5000 in the array.
	 */
	public void setPingPeriod(long periodMillis) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = Long.valueOf(periodMillis);
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19],
						effectiveArguments, genericTypesMapping));
			} else {
				super.setPingPeriod(periodMillis);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 20, resolved with (ResultIntern, String); the reply is cast to BooleanWrapper without
	 * unboxing.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResult(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String workerName) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = result;
				effectiveArguments[1] = workerName;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[20],
								effectiveArguments, genericTypesMapping));
			} else {
				return super.sendResult(result, workerName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the URL-and-name overload uses slot 21; the array holds the URL first and the virtual node
	 * name second, matching the reflected parameter order.
	 */
	public void addResources(java.net.URL descriptorURL,
			java.lang.String virtualNodeName)
			throws ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = descriptorURL;
				effectiveArguments[1] = virtualNodeName;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[21],
						effectiveArguments, genericTypesMapping));
			} else {
				super.addResources(descriptorURL, virtualNodeName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the raw Collection is placed as is in a one-entry array and reified against slot 22, the
	 * Collection overload.
	 */
	@SuppressWarnings("unchecked")
	public void addResources(java.util.Collection nodes) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = nodes;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[22],
						effectiveArguments, genericTypesMapping));
			} else {
				super.addResources(nodes);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 23 carries only the task list; the name-carrying variant is solveIntern in slot 9.
	 */
	@SuppressWarnings("unchecked")
	public void solve(java.util.List tasks) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = tasks;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[23],
						effectiveArguments, genericTypesMapping));
			} else {
				super.solve(tasks);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 24, resolved with a Body parameter like runActivity in slot 4; the two hooks differ
	 * only in their index.
	 */
	public void initActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = body;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[24],
						effectiveArguments, genericTypesMapping));
			} else {
				super.initActivity(body);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * no arguments; the BooleanWrapper reply from slot 25 is returned as it is.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper finalTerminate() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[25], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.finalTerminate();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the task id is already a Long, so it goes into the array without boxing, and slot 26 was
	 * resolved with java.lang.Long; a lookup with long.class would not find this signature.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper forwardedTask(
			java.lang.Long taskId,
			java.lang.String oldWorkerName,
			java.lang.String newWorkerName) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[3];
				effectiveArguments[0] = taskId;
				effectiveArguments[1] = oldWorkerName;
				effectiveArguments[2] = newWorkerName;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[26],
								effectiveArguments, genericTypesMapping));
			} else {
				return super.forwardedTask(taskId, oldWorkerName, newWorkerName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * void and argument-free: an empty array goes to slot 27 and the proxy's reply is dropped.
	 */
	public void clear() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[27],
						effectiveArguments, genericTypesMapping));
			} else {
				super.clear();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * single-result counterpart of sendResultsAndGetTasks: the first entry is one ResultIntern
	 * instead of a list, and the slot is 28 instead of 5.
	 */
	public Queue sendResultAndGetTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String workerName,
			boolean reflooding) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[3];
				effectiveArguments[0] = result;
				effectiveArguments[1] = workerName;
				effectiveArguments[2] = Boolean.valueOf(reflooding);
				return (Queue) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[28], effectiveArguments, genericTypesMapping));
			} else {
				return super.sendResultAndGetTasks(result, workerName,
						reflooding);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 29; the reply is cast to a raw List, and a TaskException passes through unwrapped.
	 */
	public java.util.List waitSomeResults(java.lang.String originatorName)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[29], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.waitSomeResults(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the flooding count is boxed with Integer.valueOf, so 10 becomes Integer 10, and is reified
	 * against slot 30, resolved with int.class.
	 */
	public void setInitialTaskFlooding(int flooding) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = Integer.valueOf(flooding);
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[30],
						effectiveArguments, genericTypesMapping));
			} else {
				super.setInitialTaskFlooding(flooding);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * the Worker overload of isDead; slot 31 was resolved with the Worker interface type, which
	 * keeps it apart from the String form in slot 8.
	 */
	public boolean isDead(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = worker;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[31], effectiveArguments, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isDead(worker);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * void call with one Worker argument through slot 32; nothing from the proxy is returned.
	 */
	public void isCleared(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = worker;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[32],
						effectiveArguments, genericTypesMapping));
			} else {
				super.isCleared(worker);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 33 with (List, String); the reply is cast to BooleanWrapper and not unboxed.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResults(
			java.util.List results,
			java.lang.String workerName) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[2];
				effectiveArguments[0] = results;
				effectiveArguments[1] = workerName;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[33],
								effectiveArguments, genericTypesMapping));
			} else {
				return super.sendResults(results, workerName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 34 takes no arguments; the Boolean reply is unboxed, so a null reply would fail at
	 * booleanValue.
	 */
	public boolean awaitsTermination() {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[0];
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[34], effectiveArguments, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.awaitsTermination();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 35; the reply is cast to Serializable, the declared return type.
	 */
	public java.io.Serializable waitOneResult(java.lang.String originatorName)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = originatorName;
				return (java.io.Serializable) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[35], effectiveArguments,
								genericTypesMapping));
			} else {
				return super.waitOneResult(originatorName);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * slot 36, the last of the 37 entries; freeResources is boxed with Boolean.valueOf, matching
	 * the boolean.class lookup.
	 */
	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminateIntern(
			boolean freeResources) {
		try {
			if (outsideOfConstructor) {
				Object[] effectiveArguments = new Object[1];
				effectiveArguments[0] = Boolean.valueOf(freeResources);
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[36],
								effectiveArguments, genericTypesMapping));
			} else {
				return super.terminateIntern(freeResources);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	/**
	 * shared by every instance and passed unchanged to each getMethodCall; the static block sets
	 * it to an empty HashMap and no code here adds entries.
	 */
	static Map genericTypesMapping;

	/**
	 * index table shared by every instance: each forwarding method reads one fixed slot from 0 to
	 * 36, all filled once in the static block. Adding a method means growing the array and keeping
	 * both indexes in step.
	 */
	static Method[] overridenMethods;

	/**
	 * construction is left to AOMaster's no-argument constructor; once it returns, the flag
	 * becomes true and the proxy stays null until setProxy.
	 */
	public _StubAOMaster() {
	}

	public _StubAOMaster(
			org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory memoryFactory,
			java.net.URL descriptorURL,
			org.objectweb.proactive.gcmdeployment.GCMApplication application,
			java.lang.String virtualNode) {
		// any overridden method that AOMaster's constructor calls on this object lands here while
		// the flag is still false, so it runs locally instead of using the null proxy.
		super(memoryFactory, descriptorURL, application, virtualNode);
	}

	static {
		// runs once when the class is initialized; a failed lookup is rethrown and makes
		// initialization fail, so a renamed or retyped AOMaster method shows up at load time, not
		// at the first call.
		try {
			{
				Class[] parameters = new Class[0];
				AOMaster.class.getTypeParameters();
				genericTypesMapping = new HashMap();
				// 37 slots, one for each forwarding method above, numbered in the order those
				// methods appear in the class.
				overridenMethods = new Method[37];

				// index 0 is AOMaster and index 1 is Object. getDeclaredMethod sees only methods a
				// class declares itself, so hashCode, clone, equals and toString are looked up on
				// Object.
				Class[] declaringClasses = new Class[] { Class
						.forName("org.objectweb.proactive.extensions.masterworker.core.AOMaster"),
						Class.forName("java.lang.Object") };

				parameters = new Class[2];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
				parameters[1] = Class.forName("java.lang.String");
				overridenMethods[0] = declaringClasses[0].getDeclaredMethod(
						"recordWorker", parameters);
				parameters = new Class[0];

				overridenMethods[1] = declaringClasses[1].getDeclaredMethod(
						"hashCode", parameters);
				parameters = new Class[2];
				parameters[0] = Class.forName("java.lang.String");
				// a nested type is loaded by its binary name, with a dollar sign between the outer
				// and inner class.
				parameters[1] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
				overridenMethods[2] = declaringClasses[0].getDeclaredMethod(
						"setResultReceptionOrder", parameters);
				parameters = new Class[3];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
				parameters[1] = Class.forName("java.lang.String");
				// primitive parameters use the .class literal because Class.forName cannot load a
				// primitive type by name.
				parameters[2] = boolean.class;
				overridenMethods[3] = declaringClasses[0].getDeclaredMethod(
						"getTasks", parameters);
				parameters = new Class[1];
				parameters[0] = Class
						.forName("org.objectweb.proactive.Body");
				overridenMethods[4] = declaringClasses[0].getDeclaredMethod(
						"runActivity", parameters);
				parameters = new Class[3];
				parameters[0] = Class.forName("java.util.List");
				parameters[1] = Class.forName("java.lang.String");
				parameters[2] = boolean.class;
				overridenMethods[5] = declaringClasses[0].getDeclaredMethod(
						"sendResultsAndGetTasks", parameters);
				parameters = new Class[2];
				parameters[0] = Class.forName("java.lang.String");
				parameters[1] = int.class;
				overridenMethods[6] = declaringClasses[0].getDeclaredMethod(
						"waitKResults", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[7] = declaringClasses[0].getDeclaredMethod(
						"waitAllResults", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[8] = declaringClasses[0].getDeclaredMethod(
						"isDead", parameters);
				parameters = new Class[2];
				parameters[0] = Class.forName("java.lang.String");
				parameters[1] = Class.forName("java.util.List");
				overridenMethods[9] = declaringClasses[0].getDeclaredMethod(
						"solveIntern", parameters);
				parameters = new Class[0];

				overridenMethods[10] = declaringClasses[1].getDeclaredMethod(
						"clone", parameters);
				parameters = new Class[1];
				parameters[0] = boolean.class;
				overridenMethods[11] = declaringClasses[0].getDeclaredMethod(
						"secondTerminate", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[12] = declaringClasses[0].getDeclaredMethod(
						"isEmpty", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.Object");

				overridenMethods[13] = declaringClasses[1].getDeclaredMethod(
						"equals", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.net.URL");
				// addResources is resolved three times with different parameter arrays (URL; URL
				// and String; Collection), and those arrays are what tell the overloads apart in
				// slots 14, 21 and 22.
				overridenMethods[14] = declaringClasses[0].getDeclaredMethod(
						"addResources", parameters);
				parameters = new Class[0];
				overridenMethods[15] = declaringClasses[0].getDeclaredMethod(
						"workerpoolSize", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[16] = declaringClasses[0].getDeclaredMethod(
						"countPending", parameters);
				parameters = new Class[0];
				overridenMethods[17] = declaringClasses[1].getDeclaredMethod(
						"toString", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[18] = declaringClasses[0].getDeclaredMethod(
						"countAvailableResults", parameters);
				parameters = new Class[1];
				parameters[0] = long.class;
				overridenMethods[19] = declaringClasses[0].getDeclaredMethod(
						"setPingPeriod", parameters);
				parameters = new Class[2];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
				parameters[1] = Class.forName("java.lang.String");
				overridenMethods[20] = declaringClasses[0].getDeclaredMethod(
						"sendResult", parameters);
				parameters = new Class[2];
				parameters[0] = Class.forName("java.net.URL");
				parameters[1] = Class.forName("java.lang.String");
				overridenMethods[21] = declaringClasses[0].getDeclaredMethod(
						"addResources", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.util.Collection");
				overridenMethods[22] = declaringClasses[0].getDeclaredMethod(
						"addResources", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.util.List");
				overridenMethods[23] = declaringClasses[0].getDeclaredMethod(
						"solve", parameters);
				parameters = new Class[1];
				parameters[0] = Class
						.forName("org.objectweb.proactive.Body");
				overridenMethods[24] = declaringClasses[0].getDeclaredMethod(
						"initActivity", parameters);
				parameters = new Class[0];
				overridenMethods[25] = declaringClasses[0].getDeclaredMethod(
						"finalTerminate", parameters);
				parameters = new Class[3];
				// the wrapper type is looked up here, not long.class, because forwardedTask
				// declares a Long parameter.
				parameters[0] = Class.forName("java.lang.Long");
				parameters[1] = Class.forName("java.lang.String");
				parameters[2] = Class.forName("java.lang.String");
				overridenMethods[26] = declaringClasses[0].getDeclaredMethod(
						"forwardedTask", parameters);
				parameters = new Class[0];
				overridenMethods[27] = declaringClasses[0].getDeclaredMethod(
						"clear", parameters);
				parameters = new Class[3];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
				parameters[1] = Class.forName("java.lang.String");
				parameters[2] = boolean.class;
				overridenMethods[28] = declaringClasses[0].getDeclaredMethod(
						"sendResultAndGetTasks", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[29] = declaringClasses[0].getDeclaredMethod(
						"waitSomeResults", parameters);
				parameters = new Class[1];
				parameters[0] = int.class;
				overridenMethods[30] = declaringClasses[0].getDeclaredMethod(
						"setInitialTaskFlooding", parameters);
				parameters = new Class[1];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
				overridenMethods[31] = declaringClasses[0].getDeclaredMethod(
						"isDead", parameters);
				parameters = new Class[1];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
				overridenMethods[32] = declaringClasses[0].getDeclaredMethod(
						"isCleared", parameters);
				parameters = new Class[2];
				parameters[0] = Class.forName("java.util.List");
				parameters[1] = Class.forName("java.lang.String");
				overridenMethods[33] = declaringClasses[0].getDeclaredMethod(
						"sendResults", parameters);
				parameters = new Class[0];
				overridenMethods[34] = declaringClasses[0].getDeclaredMethod(
						"awaitsTermination", parameters);
				parameters = new Class[1];
				parameters[0] = Class.forName("java.lang.String");
				overridenMethods[35] = declaringClasses[0].getDeclaredMethod(
						"waitOneResult", parameters);
				parameters = new Class[1];
				parameters[0] = boolean.class;
				overridenMethods[36] = declaringClasses[0].getDeclaredMethod(
						"terminateIntern", parameters);
			}

		} catch (Throwable __pa_exception) {
			// throwing from a static initializer aborts the class's initialization, and later uses
			// of the class then fail as well.
			throw rethrow(__pa_exception);
		}
	}

	//
	// -- PRIVATE METHODS
	// -----------------------------------------------
	//

	// rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		// the cast to T is erased at run time, so it never throws a ClassCastException and the
		// original throwable leaves unchanged. Callers write throw rethrow(e) so the compiler
		// treats the branch as ended, because this method never returns normally.
		throw (T) t;
	}

}
