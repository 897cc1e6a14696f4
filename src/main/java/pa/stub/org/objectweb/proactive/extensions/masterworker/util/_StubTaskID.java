/*
 * Stands in for a TaskID and sends its calls to a Proxy instead of running TaskID's own code. The
 * static block looks up the seven overridden methods once by reflection and stores each at a fixed
 * index in overridenMethods. Each override packs its arguments into an array and builds a
 * MethodCall from its slot and the shared genericTypesMapping. It passes that call to
 * myProxy.reify and casts the result back. setProxy must run before any call made after
 * construction.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.util;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.util.TaskID;

public class _StubTaskID extends TaskID implements Serializable, StubObject {

  /**
   * Java runs instance initializers only after super(...) returns, so this reads false throughout
   * the TaskID constructor. Any override called from there takes the super branch instead of
   * touching the still-null proxy.
   */
  boolean outsideOfConstructor = true;
  Proxy myProxy;
  /**
   * Each override reads a hard-coded slot: 0 clone, 1 getID, 2 isDivisible, 3 equals, 4 hashCode,
   * 5 getOriginator, 6 toString. Reordering the lookups below without changing the overrides sends
   * calls to the wrong target.
   */
  static Method[] overridenMethods;
  /**
   * Left empty and shared by every instance and every call.
   */
  static Map genericTypesMapping;

  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy myProxy) {
    this.myProxy = myProxy;
  }

  static {
    try {
      Class[] argClasses2 = {};
      Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskID").getTypeParameters();
      genericTypesMapping = new HashMap();
      overridenMethods = new Method[7];
      Class[] declaringClasses = new Class[2];
      declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskID");
      declaringClasses[1] = Class.forName("java.lang.Object");
      Class[] argClasses24 = {};
      // clone and toString are looked up on Object, so they are reified with Object's
      // declarations.
      overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone", argClasses24);
      Class[] argClasses32 = {};
      overridenMethods[1] = declaringClasses[0].getDeclaredMethod("getID", argClasses32);
      Class[] argClasses40 = {};
      overridenMethods[2] = declaringClasses[0].getDeclaredMethod("isDivisible", argClasses40);
      Class[] argClasses49 = new Class[1];
      argClasses49[0] = Class.forName("java.lang.Object");
      overridenMethods[3] = declaringClasses[0].getDeclaredMethod("equals", argClasses49);
      Class[] argClasses57 = {};
      overridenMethods[4] = declaringClasses[0].getDeclaredMethod("hashCode", argClasses57);
      Class[] argClasses65 = {};
      overridenMethods[5] = declaringClasses[0].getDeclaredMethod("getOriginator", argClasses65);
      Class[] argClasses73 = {};
      overridenMethods[6] = declaringClasses[1].getDeclaredMethod("toString", argClasses73);
    } catch (Throwable __e) {
      // A missing class or method is rethrown unchanged, so class initialization fails and the
      // stub cannot be used at all.
      throw sneakyThrow(__e);
    }
  }

  public Object clone() throws CloneNotSupportedException {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // With myProxy still null this throws NullPointerException, which the catch rethrows as
        // is.
        return myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], effectiveArguments, genericTypesMapping));
      } else {
        return super.clone();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public Long getID() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (Long) myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], effectiveArguments, genericTypesMapping));
      } else {
        return super.getID();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean isDivisible() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // A null result from reify fails with NullPointerException when it is unboxed to boolean.
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], effectiveArguments, genericTypesMapping));
      } else {
        return super.isDivisible();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean equals(Object o) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = o;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], effectiveArguments, genericTypesMapping));
      } else {
        return super.equals(o);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public int hashCode() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], effectiveArguments, genericTypesMapping));
      } else {
        return super.hashCode();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public String getOriginator() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], effectiveArguments, genericTypesMapping));
      } else {
        return super.getOriginator();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public String toString() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], effectiveArguments, genericTypesMapping));
      } else {
        return super.toString();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  /**
   * Passes straight to TaskID and sets no proxy, so setProxy has to follow before forwarded calls
   * work.
   */
  public _StubTaskID(String originator, long id, boolean divisible) {
    super(originator, id, divisible);
  }

  /**
   * T is erased, so the cast does nothing at run time and t is thrown as is, even if it is checked
   * and undeclared. The RuntimeException return type only lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t; 
  }
}
