package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.TaskException;
import org.objectweb.proactive.extensions.masterworker.core.IsClearingError;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;

public class _StubWorkerMaster
  implements WorkerMaster, Serializable, StubObject
{
  boolean outsideOfConstructor;
  /**
   * Receives every forwarded call; it stays null until setProxy runs, so any interface method
   * called earlier fails with a NullPointerException that rethrow passes on.
   */
  Proxy myProxy;
  /**
   * Shared by all instances and filled once by the static block; each forwarding method's fixed
   * index must equal the slot holding its signature, e.g. waitKResults uses slot 9, resolved with
   * (String, int).
   */
  static Method[] overridenMethods;
  /**
   * Passed unchanged to every MethodCall.getMethodCall; the static block creates it empty and no
   * shown code adds entries.
   */
  static Map genericTypesMapping;

  public _StubWorkerMaster()
  {
    this.outsideOfConstructor = false;
  }

  public Proxy getProxy()
  {
    return this.myProxy;
  }

  /**
   * Must be called before any forwarding method, because all of them dereference myProxy.
   */
  public void setProxy(Proxy proxy)
  {
    this.myProxy = proxy;
  }

  /**
   * Reifies slot 0 and unboxes the reply from Integer, so a null reply would fail at intValue with
   * a NullPointerException.
   */
  public int countAvailableResults(String originatorName)
    throws IsClearingError
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], arguments, genericTypesMapping))).intValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * The reply from slot 1 is cast to BooleanWrapper without a check, so a reply of another type
   * raises ClassCastException, which rethrow passes on.
   */
  public BooleanWrapper sendResult(ResultIntern result, String workerName)
  {
    try
    {
      Object[] arguments = new Object[2];
      arguments[0] = result; arguments[1] = workerName;
      return (BooleanWrapper)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Void call: the value returned by reify is discarded, so only a thrown exception reaches the
   * caller.
   */
  public void setResultReceptionOrder(String originatorName, SubMaster.OrderingMode mode)
    throws IsClearingError
  {
    try
    {
      Object[] arguments = new Object[2];
      arguments[0] = originatorName; arguments[1] = mode;
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * hashCode is forwarded too, so the value comes from the proxy's handling of slot 3, not from
   * this stub's own identity.
   */
  public int hashCode()
  {
    try {
      Object[] arguments = new Object[0];
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], arguments, genericTypesMapping))).intValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * reflooding is boxed into a Boolean because the arguments travel as objects, while slot 4 was
   * resolved with a primitive boolean parameter.
   */
  public Queue getTasks(Worker worker, String workerName, boolean reflooding)
  {
    try
    {
      Object[] arguments = new Object[3];
      arguments[0] = worker; arguments[1] = workerName; arguments[2] = new Boolean(reflooding);
      return (Queue)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * taskId is already a Long object, matching slot 5, which was resolved with java.lang.Long
   * rather than the primitive long.
   */
  public BooleanWrapper forwardedTask(Long taskId, String oldWorkerName, String newWorkerName)
  {
    try
    {
      Object[] arguments = new Object[3];
      arguments[0] = taskId; arguments[1] = oldWorkerName; arguments[2] = newWorkerName;
      return (BooleanWrapper)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Same packing as getTasks, but the first argument is a single ResultIntern and the lookup uses
   * slot 6.
   */
  public Queue sendResultAndGetTasks(ResultIntern result, String workerName, boolean reflooding)
  {
    try
    {
      Object[] arguments = new Object[3];
      arguments[0] = result; arguments[1] = workerName; arguments[2] = new Boolean(reflooding);
      return (Queue)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * The reply from slot 7 is returned as a raw List; its element type is not checked here.
   */
  public List waitSomeResults(String originatorName)
    throws TaskException
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      return (List)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Like sendResultAndGetTasks, but it carries a List of results and uses slot 8.
   */
  public Queue sendResultsAndGetTasks(List results, String workerName, boolean reflooding)
  {
    try
    {
      Object[] arguments = new Object[3];
      arguments[0] = results; arguments[1] = workerName; arguments[2] = new Boolean(reflooding);
      return (Queue)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * k is boxed to an Integer for the argument array; slot 9 was resolved with Integer.TYPE, so the
   * signature uses primitive int.
   */
  public List waitKResults(String originatorName, int k)
    throws TaskException, IsClearingError
  {
    try
    {
      Object[] arguments = new Object[2];
      arguments[0] = originatorName; arguments[1] = new Integer(k);
      return (List)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public List waitAllResults(String originatorName)
    throws TaskException, IsClearingError
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      return (List)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Void forward through slot 11; any reply from reify is dropped.
   */
  public void solveIntern(String originatorName, List tasks)
    throws IsClearingError
  {
    try
    {
      Object[] arguments = new Object[2];
      arguments[0] = originatorName; arguments[1] = tasks;
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the reified reply uncast, so the result's type is whatever the proxy yields.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    try
    {
      Object[] arguments = new Object[0];
      return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public boolean isEmpty(String originatorName)
    throws IsClearingError
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      // A null reply would throw NullPointerException at booleanValue.
      return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], arguments, genericTypesMapping))).booleanValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwarded through slot 14, so two stubs compare as the proxy decides rather than by reference.
   */
  public boolean equals(Object other)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = other;
      return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], arguments, genericTypesMapping))).booleanValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public void isCleared(Worker worker)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = worker;
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public BooleanWrapper sendResults(List results, String workerName)
  {
    try
    {
      Object[] arguments = new Object[2];
      arguments[0] = results; arguments[1] = workerName;
      return (BooleanWrapper)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * The reply is cast to Serializable, which is the widest type this method promises.
   */
  public Serializable waitOneResult(String originatorName)
    throws TaskException, IsClearingError
  {
    try {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      return (Serializable)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public int countPending(String originatorName)
    throws IsClearingError
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = originatorName;
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], arguments, genericTypesMapping))).intValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Forwarded like the other Object methods, so printing the stub goes through the proxy.
   */
  public String toString()
  {
    try
    {
      Object[] arguments = new Object[0];
      return (String)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  // Throws any Throwable unchecked, so it passes through methods that do not declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked and erased, so the original Throwable object is thrown as it is;
    // the RuntimeException return type is never produced and only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }

  // Resolves the reflected methods against which calls are reified.
  static
  {
    // Runs once when the class is initialized, before any instance can forward a call, so every
    // lookup below must succeed.
    try {
      Class[] noParameters = new Class[0];
      Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster").getTypeParameters();genericTypesMapping = new HashMap();
      // Twenty slots match the forwarding methods, whose highest index is 19.
      overridenMethods = new Method[20];
      // getDeclaredMethod finds only methods declared directly on the class it is called on, so
      // each lookup names its declaring type: Object at index 1, TaskProvider at 2 and
      // MasterIntern at 3.
      Class[] declaringClasses = { Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster"), Class.forName("java.lang.Object"), Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskProvider"), Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern") };

      Class[] parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[0] = declaringClasses[3].getDeclaredMethod("countAvailableResults", parameterTypes);

      parameterTypes = new Class[2];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
      parameterTypes[1] = Class.forName("java.lang.String");
      overridenMethods[1] = declaringClasses[2].getDeclaredMethod("sendResult", parameterTypes);

      parameterTypes = new Class[2];
      parameterTypes[0] = Class.forName("java.lang.String");
      // The nested enum is loaded by its binary name, with $ separating it from its enclosing
      // interface.
      parameterTypes[1] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
      overridenMethods[2] = declaringClasses[3].getDeclaredMethod("setResultReceptionOrder", parameterTypes);

      parameterTypes = new Class[0];
      overridenMethods[3] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes);

      parameterTypes = new Class[3];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
      parameterTypes[1] = Class.forName("java.lang.String");
      // Boolean.TYPE is the primitive boolean class; Boolean.class would not match
      // getTasks(Worker, String, boolean) and would raise NoSuchMethodException.
      parameterTypes[2] = Boolean.TYPE;
      overridenMethods[4] = declaringClasses[2].getDeclaredMethod("getTasks", parameterTypes);

      parameterTypes = new Class[3];
      // The wrapper class is used here, so the signature has a Long parameter rather than a
      // primitive long.
      parameterTypes[0] = Class.forName("java.lang.Long");
      parameterTypes[1] = Class.forName("java.lang.String");
      parameterTypes[2] = Class.forName("java.lang.String");
      overridenMethods[5] = declaringClasses[2].getDeclaredMethod("forwardedTask", parameterTypes);

      parameterTypes = new Class[3];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
      parameterTypes[1] = Class.forName("java.lang.String");
      parameterTypes[2] = Boolean.TYPE;
      overridenMethods[6] = declaringClasses[2].getDeclaredMethod("sendResultAndGetTasks", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[7] = declaringClasses[3].getDeclaredMethod("waitSomeResults", parameterTypes);

      parameterTypes = new Class[3];
      parameterTypes[0] = Class.forName("java.util.List");
      parameterTypes[1] = Class.forName("java.lang.String");
      parameterTypes[2] = Boolean.TYPE;
      overridenMethods[8] = declaringClasses[2].getDeclaredMethod("sendResultsAndGetTasks", parameterTypes);

      parameterTypes = new Class[2];
      parameterTypes[0] = Class.forName("java.lang.String");
      parameterTypes[1] = Integer.TYPE;
      overridenMethods[9] = declaringClasses[3].getDeclaredMethod("waitKResults", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[10] = declaringClasses[3].getDeclaredMethod("waitAllResults", parameterTypes);

      parameterTypes = new Class[2];
      parameterTypes[0] = Class.forName("java.lang.String");
      parameterTypes[1] = Class.forName("java.util.List");
      overridenMethods[11] = declaringClasses[3].getDeclaredMethod("solveIntern", parameterTypes);

      parameterTypes = new Class[0];
      // clone is protected on Object, but getDeclaredMethod still returns it because declared
      // methods are not limited to public ones.
      overridenMethods[12] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[13] = declaringClasses[3].getDeclaredMethod("isEmpty", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.Object");
      overridenMethods[14] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
      overridenMethods[15] = declaringClasses[2].getDeclaredMethod("isCleared", parameterTypes);

      parameterTypes = new Class[2];
      parameterTypes[0] = Class.forName("java.util.List");
      parameterTypes[1] = Class.forName("java.lang.String");
      overridenMethods[16] = declaringClasses[2].getDeclaredMethod("sendResults", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[17] = declaringClasses[3].getDeclaredMethod("waitOneResult", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.String");
      overridenMethods[18] = declaringClasses[3].getDeclaredMethod("countPending", parameterTypes);

      parameterTypes = new Class[0];
      overridenMethods[19] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes);
    } catch (Throwable thrown) {
      // When a lookup fails, the exception leaves the static initializer; the JVM wraps a
      // non-Error in ExceptionInInitializerError, and later uses of the class fail to load it.
      throw rethrow(thrown);
    }
  }
}
