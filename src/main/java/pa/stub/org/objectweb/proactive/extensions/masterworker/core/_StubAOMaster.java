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

public class _StubAOMaster extends AOMaster implements StubObject {

	// calls made while the superclass constructor runs go straight to the local object
	boolean outsideOfConstructor = true;

	Proxy myProxy;

	public Proxy getProxy() {
		return this.myProxy;
	}

	public void setProxy(Proxy p) {
		this.myProxy = p;
	}

	public void recordWorker(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker,
			java.lang.String name) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = worker;
				result[1] = name;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
						result, genericTypesMapping));
			} else {
				super.recordWorker(worker, name);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public int hashCode() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return ((Integer) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[1], result,
								genericTypesMapping))).intValue();
			} else {
				return super.hashCode();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void setResultReceptionOrder(java.lang.String id,
			org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.OrderingMode mode)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = id;
				result[1] = mode;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
						result, genericTypesMapping));
			} else {
				super.setResultReceptionOrder(id, mode);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.util.Queue getTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker,
			java.lang.String name,
			boolean taskWereSuccessfullyExecuted) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[3];
				result[0] = worker;
				result[1] = name;
				result[2] = Boolean.valueOf(taskWereSuccessfullyExecuted);
				return (java.util.Queue) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[3], result,
								genericTypesMapping));
			} else {
				return super.getTasks(worker, name,
						taskWereSuccessfullyExecuted);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void runActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = body;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
						result, genericTypesMapping));
			} else {
				super.runActivity(body);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public Queue sendResultsAndGetTasks(java.util.List results,
			java.lang.String key,
			boolean taskWereSuccessfullyExecuted) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[3];
				result[0] = results;
				result[1] = key;
				result[2] = Boolean.valueOf(taskWereSuccessfullyExecuted);
				return (Queue) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[5], result, genericTypesMapping));
			} else {
				return super.sendResultsAndGetTasks(results, key,
						taskWereSuccessfullyExecuted);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.util.List waitKResults(java.lang.String key, int k) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = key;
				result[1] = Integer.valueOf(k);
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[6], result,
								genericTypesMapping));
			} else {
				return super.waitKResults(key, k);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.util.List waitAllResults(java.lang.String id)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[7], result,
								genericTypesMapping));
			} else {
				return super.waitAllResults(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public boolean isDead(java.lang.String key) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = key;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[8], result, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isDead(key);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void solveIntern(java.lang.String key,
			java.util.List param)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = key;
				result[1] = param;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9],
						result, genericTypesMapping));
			} else {
				super.solveIntern(key, param);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public Object clone() throws CloneNotSupportedException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return (Object) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[10], result, genericTypesMapping));
			} else {
				return super.clone();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper secondTerminate(
			boolean cleanNodes) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = Boolean.valueOf(cleanNodes);
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[11],
								result, genericTypesMapping));
			} else {
				return super.secondTerminate(cleanNodes);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public boolean isEmpty(java.lang.String id)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[12], result, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isEmpty(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public boolean equals(java.lang.Object other) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = other;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[13], result, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.equals(other);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void addResources(java.net.URL classpath)
			throws ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = classpath;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14],
						result, genericTypesMapping));
			} else {
				super.addResources(classpath);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public int workerpoolSize() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return ((Integer) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[15], result,
								genericTypesMapping))).intValue();
			} else {
				return super.workerpoolSize();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public int countPending(java.lang.String id)
			throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[16], result, genericTypesMapping)))
						.intValue();
			} else {
				return super.countPending(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.lang.String toString() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return (java.lang.String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], result,
						genericTypesMapping));
			} else {
				return super.toString();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public int countAvailableResults(java.lang.String id) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[18], result, genericTypesMapping)))
						.intValue();
			} else {
				return super.countAvailableResults(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void setPingPeriod(long ping) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = Long.valueOf(ping);
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19],
						result, genericTypesMapping));
			} else {
				super.setPingPeriod(ping);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResult(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String memoryId) {
		try {
			if (outsideOfConstructor) {
				Object[] result_ = new Object[2];
				result_[0] = result;
				result_[1] = memoryId;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[20],
								result_, genericTypesMapping));
			} else {
				return super.sendResult(result, memoryId);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void addResources(java.net.URL classpath,
			java.lang.String name)
			throws ProActiveException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = classpath;
				result[1] = name;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[21],
						result, genericTypesMapping));
			} else {
				super.addResources(classpath, name);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	@SuppressWarnings("unchecked")
	public void addResources(java.util.Collection classpathURL) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = classpathURL;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[22],
						result, genericTypesMapping));
			} else {
				super.addResources(classpathURL);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	@SuppressWarnings("unchecked")
	public void solve(java.util.List tasks) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = tasks;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[23],
						result, genericTypesMapping));
			} else {
				super.solve(tasks);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void initActivity(org.objectweb.proactive.Body body) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = body;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[24],
						result, genericTypesMapping));
			} else {
				super.initActivity(body);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper finalTerminate() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[25], result,
								genericTypesMapping));
			} else {
				return super.finalTerminate();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper forwardedTask(
			java.lang.Long taskId,
			java.lang.String keyRequester,
			java.lang.String workerId) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[3];
				result[0] = taskId;
				result[1] = keyRequester;
				result[2] = workerId;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[26],
								result, genericTypesMapping));
			} else {
				return super.forwardedTask(taskId, keyRequester, workerId);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void clear() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[27],
						result, genericTypesMapping));
			} else {
				super.clear();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public Queue sendResultAndGetTasks(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern result,
			java.lang.String name,
			boolean taskWereSuccessfullyExecuted) {
		try {
			if (outsideOfConstructor) {
				Object[] result_ = new Object[3];
				result_[0] = result;
				result_[1] = name;
				result_[2] = Boolean.valueOf(taskWereSuccessfullyExecuted);
				return (Queue) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[28], result_, genericTypesMapping));
			} else {
				return super.sendResultAndGetTasks(result, name,
						taskWereSuccessfullyExecuted);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.util.List waitSomeResults(java.lang.String id)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return (java.util.List) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[29], result,
								genericTypesMapping));
			} else {
				return super.waitSomeResults(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void setInitialTaskFlooding(int flooding) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = Integer.valueOf(flooding);
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[30],
						result, genericTypesMapping));
			} else {
				super.setInitialTaskFlooding(flooding);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public boolean isDead(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker dead) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = dead;
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[31], result, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.isDead(dead);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public void isCleared(
			org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker worker) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = worker;
				this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[32],
						result, genericTypesMapping));
			} else {
				super.isCleared(worker);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper sendResults(
			java.util.List results,
			java.lang.String memId) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[2];
				result[0] = results;
				result[1] = memId;
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[33],
								result, genericTypesMapping));
			} else {
				return super.sendResults(results, memId);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public boolean awaitsTermination() {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[0];
				return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(
						overridenMethods[34], result, genericTypesMapping)))
						.booleanValue();
			} else {
				return super.awaitsTermination();
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public java.io.Serializable waitOneResult(java.lang.String id)
			throws org.objectweb.proactive.extensions.masterworker.TaskException {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = id;
				return (java.io.Serializable) this.myProxy.reify(MethodCall
						.getMethodCall(overridenMethods[35], result,
								genericTypesMapping));
			} else {
				return super.waitOneResult(id);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	public org.objectweb.proactive.core.util.wrapper.BooleanWrapper terminateIntern(
			boolean cleanInternal) {
		try {
			if (outsideOfConstructor) {
				Object[] result = new Object[1];
				result[0] = Boolean.valueOf(cleanInternal);
				return (org.objectweb.proactive.core.util.wrapper.BooleanWrapper) this.myProxy
						.reify(MethodCall.getMethodCall(overridenMethods[36],
								result, genericTypesMapping));
			} else {
				return super.terminateIntern(cleanInternal);
			}
		} catch (Throwable __pa_exception) {
			throw rethrow(__pa_exception);
		}
	}

	static Map genericTypesMapping;

	static Method[] overridenMethods;

	public _StubAOMaster() {
	}

	public _StubAOMaster(
			org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory classpath,
			java.net.URL classpathURL,
			org.objectweb.proactive.gcmdeployment.GCMApplication application,
			java.lang.String asName) {
		super(classpath, classpathURL, application, asName);
	}

	static {
		try {
			{
				Class[] parameters = new Class[0];
				AOMaster.class.getTypeParameters();
				genericTypesMapping = new HashMap();
				overridenMethods = new Method[37];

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
				parameters[1] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
				overridenMethods[2] = declaringClasses[0].getDeclaredMethod(
						"setResultReceptionOrder", parameters);
				parameters = new Class[3];
				parameters[0] = Class
						.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
				parameters[1] = Class.forName("java.lang.String");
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

		} catch (Throwable __pa_ClassNotFoundException) {
			throw rethrow(__pa_ClassNotFoundException);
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
		throw (T) t;
	}

}
