/*
 * Implements MasterIntern by forwarding each of its methods, plus Object's clone, equals, hashCode
 * and toString, to a Proxy. A static initializer resolves the thirteen target Methods once into
 * overriddenMethods. Each method packs its parameters, usually an originator name first, into an
 * Object array, builds a MethodCall with its fixed index, and hands it to myProxy.reify. Results
 * are cast to List or Serializable, or unboxed for int and boolean returns, while void methods
 * discard what reify returns. setProxy must be called before any forwarded method is used.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern;

public class _StubMasterIntern implements MasterIntern, Serializable, StubObject {
  boolean outsideOfConstructor = false;
  /**
   * Target of every forwarded call. It stays null until setProxy assigns it, and calls made before
   * then end in a NullPointerException.
   */
  Proxy myProxy;
  /**
   * Thirteen slots, each tied to one method by the constant index that method uses. For example,
   * slot 9 must hold waitKResults(String, int), because waitKResults reads overriddenMethods[9].
   */
  static Method[] overriddenMethods;
  /**
   * Nothing in this class adds entries, so every MethodCall receives the same empty map.
   */
  static Map genericTypesMapping;
  static {
    {
      try {
        Class[] dummy = new Class[0];
        Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern").getTypeParameters();
        genericTypesMapping = new HashMap();
        overriddenMethods = new Method[13];
        // getDeclaredMethod does not search supertypes. Methods declared in MasterIntern are
        // therefore looked up on c[0], and Object's methods on c[1].
        Class[] c  = new Class[2];
        c[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern");
        c[1] = Class.forName("java.lang.Object");
        Class[] params0 = new Class[1];
        params0[0] = Class.forName("java.lang.String");
        overriddenMethods[0] = c[0].getDeclaredMethod("countAvailableResults", params0);
        Class[] params1 = new Class[0];
        // clone is protected in Object, and getDeclaredMethod still finds it since it covers
        // non-public members.
        overriddenMethods[1] = c[1].getDeclaredMethod("clone", params1);
        Class[] params2 = new Class[1];
        params2[0] = Class.forName("java.lang.String");
        overriddenMethods[2] = c[0].getDeclaredMethod("isEmpty", params2);
        Class[] params3 = new Class[1];
        params3[0] = Class.forName("java.lang.Object");
        overriddenMethods[3] = c[1].getDeclaredMethod("equals", params3);
        Class[] params4 = new Class[0];
        overriddenMethods[4] = c[1].getDeclaredMethod("hashCode", params4);
        Class[] params5 = new Class[2];
        params5[0] = Class.forName("java.lang.String");
        // Class.forName needs the binary name of a nested type, which uses $ between the outer and
        // inner class.
        params5[1] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
        overriddenMethods[5] = c[0].getDeclaredMethod("setResultReceptionOrder", params5);
        Class[] params6 = new Class[1];
        params6[0] = Class.forName("java.lang.String");
        overriddenMethods[6] = c[0].getDeclaredMethod("waitSomeResults", params6);
        Class[] params7 = new Class[1];
        params7[0] = Class.forName("java.lang.String");
        overriddenMethods[7] = c[0].getDeclaredMethod("waitOneResult", params7);
        Class[] params8 = new Class[1];
        params8[0] = Class.forName("java.lang.String");
        overriddenMethods[8] = c[0].getDeclaredMethod("countPending", params8);
        Class[] params9 = new Class[2];
        params9[0] = Class.forName("java.lang.String");
        // The lookup must use the primitive int class (Integer.TYPE), not Integer.class, or
        // getDeclaredMethod would not match waitKResults(String, int).
        params9[1] = java.lang.Integer.TYPE;
        overriddenMethods[9] = c[0].getDeclaredMethod("waitKResults", params9);
        Class[] params10 = new Class[0];
        overriddenMethods[10] = c[1].getDeclaredMethod("toString", params10);
        Class[] params11 = new Class[1];
        params11[0] = Class.forName("java.lang.String");
        overriddenMethods[11] = c[0].getDeclaredMethod("waitAllResults", params11);
        Class[] params12 = new Class[2];
        params12[0] = Class.forName("java.lang.String");
        // The erased List type is used because generic parameters are not part of the reflected
        // signature.
        params12[1] = Class.forName("java.util.List");
        overriddenMethods[12] = c[0].getDeclaredMethod("solveIntern", params12);
      } catch (Throwable e) {
        // A missing class or method escapes the static initializer, so the class fails to
        // initialize.
        throw rethrow(e);
      }
    }
  }
  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy proxy) {
    myProxy = proxy;
  }

  /**
   * The originator name travels as the only argument. The boxed Integer from reify is unboxed
   * here, which throws a NullPointerException if reify returns null.
   */
  public  int countAvailableResults(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      return ((Integer)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[0], args, genericTypesMapping)))).intValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    try {
      Object[] args = new Object[0];
      return myProxy.reify(MethodCall.getMethodCall(overriddenMethods[1], args, genericTypesMapping));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  boolean isEmpty(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      return ((Boolean)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[2], args, genericTypesMapping)))).booleanValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  boolean equals(java.lang.Object o) {
    try {
      Object[] args = new Object[1];
      args[0] = o;
      return ((Boolean)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[3], args, genericTypesMapping)))).booleanValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  int hashCode() {
    try {
      Object[] args = new Object[0];
      return ((Integer)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[4], args, genericTypesMapping)))).intValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  void setResultReceptionOrder(java.lang.String originatorName, SubMaster.OrderingMode orderingMode) throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[2];
      args[0] = originatorName;
      args[1] = orderingMode;
      // Whatever reify returns is ignored for this void method.
      myProxy.reify(MethodCall.getMethodCall(overriddenMethods[5], args, genericTypesMapping));
      return;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  List waitSomeResults(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.TaskException {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      // The cast uses the raw List type, so element types are not checked here.
      return (List)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[6], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }




  public  java.io.Serializable waitOneResult(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.TaskException, org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      return (java.io.Serializable)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[7], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  int countPending(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      return ((Integer)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[8], args, genericTypesMapping)))).intValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  List waitKResults(java.lang.String originatorName, int k) throws org.objectweb.proactive.extensions.masterworker.TaskException, org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[2];
      args[0] = originatorName;
      // args is an Object array, so the primitive k is boxed before it is passed. For example,
      // waitKResults("m", 3) sends {"m", Integer 3}.
      args[1] = new Integer(k);
      return (List)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[9], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  java.lang.String toString() {
    try {
      Object[] args = new Object[0];
      return (java.lang.String)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[10], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  List waitAllResults(java.lang.String originatorName) throws org.objectweb.proactive.extensions.masterworker.TaskException, org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[1];
      args[0] = originatorName;
      return (List)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[11], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  void solveIntern(java.lang.String originatorName, List tasks) throws org.objectweb.proactive.extensions.masterworker.core.IsClearingError {
    try {
      Object[] args = new Object[2];
      args[0] = originatorName;
      // The tasks list is placed into args by reference; no copy is made here.
      args[1] = tasks;
      myProxy.reify(MethodCall.getMethodCall(overriddenMethods[12], args, genericTypesMapping));
      return;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }



    /**
     * Throws e unchanged. T is inferred as RuntimeException at each call site and the unchecked
     * cast is erased, so checked exceptions such as TaskException or IsClearingError reach callers
     * without wrapping. The RuntimeException return type only lets callers write throw rethrow(e),
     * which the compiler treats as ending the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
