package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerWatcher;

public class _StubWorkerWatcher
  implements WorkerWatcher, Serializable, StubObject
{
  boolean outsideOfConstructor;
  /**
   * Stays null until setProxy runs, so any forwarded call before then fails with a
   * NullPointerException.
   */
  Proxy myProxy;
  /**
   * Eight slots in a fixed order; each method's hard-coded index must match the signature the
   * static block stores there.
   */
  static Method[] overridenMethods;
  static Map genericTypesMapping;

  public _StubWorkerWatcher()
  {
    this.outsideOfConstructor = false;
  }

  public Proxy getProxy()
  {
    return this.myProxy;
  }

  /**
   * Must run before any interface method is called.
   */
  public void setProxy(Proxy proxy)
  {
    this.myProxy = proxy;
  }

  /**
   * The reply from slot 0 is returned uncast.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    try
    {
      Object[] arguments = new Object[0];
      return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * period is boxed into a Long; slot 1 was resolved with Long.TYPE, so the signature has a
   * primitive long.
   */
  public void setPingPeriod(long period)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = new Long(period);
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * The reply is cast to BooleanWrapper without a check.
   */
  public BooleanWrapper terminate()
  {
    try
    {
      Object[] arguments = new Object[0];
      return (BooleanWrapper)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public boolean equals(Object other)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = other;
      return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], arguments, genericTypesMapping))).booleanValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public int hashCode()
  {
    try
    {
      Object[] arguments = new Object[0];
      // A null reply would throw NullPointerException at intValue.
      return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], arguments, genericTypesMapping))).intValue();
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Void forward through slot 5; the reply from reify is ignored.
   */
  public void addWorkerToWatch(Worker worker)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = worker;
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Same as addWorkerToWatch but through slot 6.
   */
  public void removeWorkerToWatch(Worker worker)
  {
    try
    {
      Object[] arguments = new Object[1];
      arguments[0] = worker;
      this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], arguments, genericTypesMapping));
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public String toString()
  {
    try
    {
      Object[] arguments = new Object[0];
      return (String)this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], arguments, genericTypesMapping));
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
    // The erased cast throws the original Throwable as it is; the declared return value never
    // exists.
    throw (T) thrown;
  }
 

  // Resolves the reflected methods against which calls are reified.
  static
  {
    // Runs once at class initialization; a failed lookup stops the class from initializing.
    try {
      Class[] noParameters = new Class[0];
      Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerWatcher").getTypeParameters(); genericTypesMapping = new HashMap();
      overridenMethods = new Method[8];
      // Lookups use getDeclaredMethod, so watcher methods are resolved on WorkerWatcher at index 0
      // and clone, equals, hashCode and toString on Object at index 1.
      Class[] declaringClasses = { Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerWatcher"), Class.forName("java.lang.Object") };

      Class[] parameterTypes = new Class[0];
      overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", parameterTypes);

      parameterTypes = new Class[1];
      // Long.TYPE matches the primitive long parameter of setPingPeriod; Long.class would not be
      // found.
      parameterTypes[0] = Long.TYPE;
      overridenMethods[1] = declaringClasses[0].getDeclaredMethod("setPingPeriod", parameterTypes);

      parameterTypes = new Class[0];
      overridenMethods[2] = declaringClasses[0].getDeclaredMethod("terminate", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("java.lang.Object");
      overridenMethods[3] = declaringClasses[1].getDeclaredMethod("equals", parameterTypes);

      parameterTypes = new Class[0];
      overridenMethods[4] = declaringClasses[1].getDeclaredMethod("hashCode", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
      overridenMethods[5] = declaringClasses[0].getDeclaredMethod("addWorkerToWatch", parameterTypes);

      parameterTypes = new Class[1];
      parameterTypes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker");
      overridenMethods[6] = declaringClasses[0].getDeclaredMethod("removeWorkerToWatch", parameterTypes);

      parameterTypes = new Class[0];
      overridenMethods[7] = declaringClasses[1].getDeclaredMethod("toString", parameterTypes);
    } catch (Throwable thrown) {
      // A non-Error rethrown here is wrapped in ExceptionInInitializerError by the JVM.
      throw rethrow(thrown);
    }
  }
}
