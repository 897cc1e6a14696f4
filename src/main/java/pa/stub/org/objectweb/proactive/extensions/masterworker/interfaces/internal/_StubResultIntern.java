/*
 * Implements ResultIntern by forwarding its result and exception accessors, getId, compareTo, and
 * Object's clone, equals, hashCode and toString to a Proxy. The static block resolves eleven
 * Methods once into overriddenMethods. Each forwarding method wraps its arguments and the Method
 * at its fixed index into a MethodCall for myProxy.reify, then casts, unboxes, or drops the
 * returned value. setProxy must assign the proxy before any of these methods is called.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;

public class _StubResultIntern implements ResultIntern, StubObject {
  boolean outsideOfConstructor = false;
  /**
   * Receives every forwarded call. A call made before setProxy dereferences null and fails with a
   * NullPointerException.
   */
  Proxy myProxy;
  /**
   * Slot order is the contract with the methods below. Each method reads a fixed index, for
   * example getException reads 9 and getId reads 10, so reordering the lookups breaks the mapping.
   */
  static Method[] overriddenMethods;
  static Map genericTypesMapping;
  static {
    {
      try {
        Class[] dummy = new Class[0];
        Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern").getTypeParameters();
        genericTypesMapping = new HashMap();
        overriddenMethods = new Method[11];
        // getDeclaredMethod only sees members declared on the class itself. getId is therefore
        // looked up on Identifiable (c[2]), compareTo on Comparable (c[3]), and the Object methods
        // on c[1].
        Class[] c  = new Class[5];
        c[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern");
        c[1] = Class.forName("java.lang.Object");
        c[2] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable");
        c[3] = Class.forName("java.lang.Comparable");
        c[4] = Class.forName("java.io.Serializable");
        Class[] params0 = new Class[0];
        // clone is protected in Object, and getDeclaredMethod still returns it because non-public
        // members are included.
        overriddenMethods[0] = c[1].getDeclaredMethod("clone", params0);
        Class[] params1 = new Class[1];
        params1[0] = Class.forName("java.lang.Object");
        overriddenMethods[1] = c[1].getDeclaredMethod("equals", params1);
        Class[] params2 = new Class[0];
        overriddenMethods[2] = c[1].getDeclaredMethod("hashCode", params2);
        Class[] params3 = new Class[0];
        overriddenMethods[3] = c[0].getDeclaredMethod("getResult", params3);
        Class[] params4 = new Class[1];
        // The lookup must use the exact declared parameter type, Serializable here and Throwable
        // for setException, or no method matches.
        params4[0] = Class.forName("java.io.Serializable");
        overriddenMethods[4] = c[0].getDeclaredMethod("setResult", params4);
        Class[] params5 = new Class[1];
        params5[0] = Class.forName("java.lang.Object");
        // With its type parameter erased, compareTo is declared with an Object parameter.
        overriddenMethods[5] = c[3].getDeclaredMethod("compareTo", params5);
        Class[] params6 = new Class[1];
        params6[0] = Class.forName("java.lang.Throwable");
        overriddenMethods[6] = c[0].getDeclaredMethod("setException", params6);
        Class[] params7 = new Class[0];
        overriddenMethods[7] = c[0].getDeclaredMethod("threwException", params7);
        Class[] params8 = new Class[0];
        overriddenMethods[8] = c[1].getDeclaredMethod("toString", params8);
        Class[] params9 = new Class[0];
        overriddenMethods[9] = c[0].getDeclaredMethod("getException", params9);
        Class[] params10 = new Class[0];
        overriddenMethods[10] = c[2].getDeclaredMethod("getId", params10);
      } catch (Throwable e) {
        // Any failed lookup propagates out of the static initializer, leaving the class unusable.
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

  public  java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    try {
      Object[] args = new Object[0];
      return myProxy.reify(MethodCall.getMethodCall(overriddenMethods[0], args, genericTypesMapping));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  boolean equals(java.lang.Object o) {
    try {
      Object[] args = new Object[1];
      args[0] = o;
      return ((Boolean)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[1], args, genericTypesMapping)))).booleanValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  int hashCode() {
    try {
      Object[] args = new Object[0];
      return ((Integer)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[2], args, genericTypesMapping)))).intValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  java.io.Serializable getResult() {
    try {
      Object[] args = new Object[0];
      return (java.io.Serializable)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[3], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  void setResult(java.io.Serializable result) {
    try {
      Object[] args = new Object[1];
      args[0] = result;
      // Nothing is returned for setResult, so the value from reify is discarded.
      myProxy.reify(MethodCall.getMethodCall(overriddenMethods[4], args, genericTypesMapping));
      return;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  int compareTo(java.lang.Object o) {
    try {
      Object[] args = new Object[1];
      args[0] = o;
      return ((Integer)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[5], args, genericTypesMapping)))).intValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  void setException(java.lang.Throwable exception) {
    try {
      Object[] args = new Object[1];
      args[0] = exception;
      myProxy.reify(MethodCall.getMethodCall(overriddenMethods[6], args, genericTypesMapping));
      return;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  boolean threwException() {
    try {
      Object[] args = new Object[0];
      // booleanValue throws a NullPointerException if reify yields null instead of a Boolean.
      return ((Boolean)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[7], args, genericTypesMapping)))).booleanValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  java.lang.String toString() {
    try {
      Object[] args = new Object[0];
      return (java.lang.String)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[8], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  java.lang.Throwable getException() {
    try {
      Object[] args = new Object[0];
      return (java.lang.Throwable)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[9], args, genericTypesMapping)));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }


  public  long getId() {
    try {
      Object[] args = new Object[0];
      // getId's long comes back boxed as a Long and is unboxed here.
      return ((Long)(myProxy.reify(MethodCall.getMethodCall(overriddenMethods[10], args, genericTypesMapping)))).longValue();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }



    /**
     * Throws e without wrapping. The inferred RuntimeException type parameter and the erased cast
     * let a checked exception pass through methods that do not declare it. The return type only
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
