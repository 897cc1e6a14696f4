/*
 * Stands in for an InterStageParam. Once its proxy is set, calls to clone, equals, hashCode and
 * toString are each wrapped in a MethodCall, built from a Method handle looked up once at class
 * load, and passed to the proxy's reify, whose result is returned. Calls made while the superclass
 * constructor is still running go straight to the inherited code. Every throwable, checked or not,
 * leaves through rethrow unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;

import org.objectweb.proactive.core.mop.Proxy;

public class _StubInterStageParam extends org.objectweb.proactive.extensions.calcium.environment.proactive.InterStageParam
  implements org.objectweb.proactive.core.mop.StubObject {

  // attributes
  boolean outsideOfConstructor = true;


  /**
   * Must be set through setProxy before any of the four overrides is called after construction, or
   * the reify call fails on null.
   */
  Proxy myProxy;

  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy p) {
    myProxy = p;
  }

  // constructor
  public _StubInterStageParam(org.objectweb.proactive.extensions.calcium.task.Task task, org.objectweb.proactive.extensions.calcium.system.files.FileStaging staging, org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl system) {
    super(task, staging, system);
  }

  /**
   * Passed to every getMethodCall. Nothing here adds entries, so it stays empty.
   */
  static java.util.Map genericTypesMapping;

  static java.lang.reflect.Method[] overridenMethods;

  // static initializer
  static {
    try {

      Class[] formalTypeParameters = {};
            java.lang.reflect.TypeVariable[] classFormalTypeParameters = Class.
        forName("org.objectweb.proactive.extensions.calcium.environment.proactive.InterStageParam").getTypeParameters();

      genericTypesMapping = new java.util.HashMap();

      Class declaringClass;

      // The slot order is fixed by the overrides below: clone reads slot 0, equals slot 1,
      // hashCode slot 2 and toString slot 3. Inserting an entry means renumbering those reads.
      overridenMethods = new Method[4];
      Class[] paramsTypes;

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[0];
      overridenMethods[0] = declaringClass.getDeclaredMethod("clone", paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[1];
      paramsTypes[0] = Class.forName("java.lang.Object");
      overridenMethods[1] = declaringClass.getDeclaredMethod("equals", paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[0];
      overridenMethods[2] = declaringClass.getDeclaredMethod("hashCode", paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[0];
      overridenMethods[3] = declaringClass.getDeclaredMethod("toString", paramsTypes);

    } catch (Throwable t) {
      // A checked lookup failure leaves the static block through rethrow. The JVM then reports it
      // as a class initialization failure, so no instance can be made.
      throw rethrow(t);
    }
  }

  /**
   * Method clone
   */
  public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        return myProxy.reify(org.objectweb.proactive.core.mop.
            MethodCall.getMethodCall(overridenMethods[0], params,
                                     genericTypesMapping));
      } else {
        return super.clone();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method equals
   */
  public boolean equals(java.lang.Object o) {
    try {
      if (outsideOfConstructor) {
        Object[] params = {o};
        // reify returns Object, so the Boolean is unboxed to fit the primitive return type.
        // hashCode does the same with Integer.
        return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.
                                       MethodCall.getMethodCall(
            overridenMethods[1], params, genericTypesMapping));
      } else {
        return super.equals(o);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method hashCode
   */
  public int hashCode() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.
                                       MethodCall.getMethodCall(
            overridenMethods[2], params, genericTypesMapping));
      } else {
        return super.hashCode();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method toString
   */
  public java.lang.String toString() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.
            mop.MethodCall.getMethodCall(overridenMethods[3], params,
                                         genericTypesMapping));
      } else {
        return super.toString();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check happens and the original throwable propagates as it is.
    // The RuntimeException return type only lets callers write throw rethrow(t) so that the
    // compiler sees the branch end.
    throw (T) thrown;
  }

}
