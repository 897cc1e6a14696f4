/*
 * Forwards every call made on a SubMaster reference to a MOP Proxy instead of running it locally.
 * The static block resolves each forwarded operation's reflected Method once, when the class
 * loads, and stores it in overridenMethods. Each public method packs its arguments into an Object
 * array and pairs them with that Method in a MethodCall. It hands the MethodCall to myProxy.reify
 * and casts or unboxes whatever comes back. setProxy must run before any forwarded method, since
 * every one dereferences myProxy, and any Throwable raised on the way leaves through rethrow
 * unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;

public class _StubSubMaster implements SubMaster, Serializable, StubObject {

   boolean outsideOfConstructor = false;

   /**
    * Receiver of every reified call. It is null until setProxy runs, and a forwarded call made
    * before then fails with a NullPointerException that the catch passes straight on.
    */
   Proxy myProxy;

   /**
    * Indexed cache of reflected methods shared by all instances. Each forwarding method reads a
    * fixed slot, so the order filled in the static block must match those indexes; for example,
    * waitKResults reads slot 10, which holds SubMaster.waitKResults(int).
    */
   static Method[] overridenMethods;

   /**
    * Passed with every MethodCall; it stays empty, so no type variable is mapped to a concrete
    * class.
    */
   static Map genericTypesMapping;

   static {
      try {
         Class[] noClasses = new Class[0];
         Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster").getTypeParameters();

         genericTypesMapping = new HashMap();

         // Twelve slots: four come from Object (clone, equals, hashCode, toString) and eight from
         // SubMaster, one for each forwarding method below.
         overridenMethods = new Method[12];
         Class[] ownerClasses = new Class[2];
         ownerClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster");
         ownerClasses[1] = Class.forName("java.lang.Object");
         Class[] parameters;
         parameters = new Class[0];
         // getDeclaredMethod finds Object.clone even though it is protected, which getMethod would
         // not.
         overridenMethods[0] = ownerClasses[1].getDeclaredMethod("clone", parameters);

         parameters = new Class[1];
         // The nested OrderingMode type is named with a $ because Class.forName takes the binary
         // name of a member type.
         parameters[0] = Class
               .forName("org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
         overridenMethods[1] = ownerClasses[0].getDeclaredMethod("setResultReceptionOrder", parameters);

         parameters = new Class[1];
         parameters[0] = Class.forName("java.util.List");
         overridenMethods[2] = ownerClasses[0].getDeclaredMethod("solve", parameters);

         parameters = new Class[0];
         overridenMethods[3] = ownerClasses[0].getDeclaredMethod("waitSomeResults", parameters);

         parameters = new Class[1];
         parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[4] = ownerClasses[1].getDeclaredMethod("equals", parameters);

         parameters = new Class[0];
         overridenMethods[5] = ownerClasses[1].getDeclaredMethod("hashCode", parameters);

         parameters = new Class[0];
         overridenMethods[6] = ownerClasses[0].getDeclaredMethod("countAvailableResults", parameters);

         parameters = new Class[0];
         overridenMethods[7] = ownerClasses[0].getDeclaredMethod("waitOneResult", parameters);

         parameters = new Class[0];
         overridenMethods[8] = ownerClasses[0].getDeclaredMethod("isEmpty", parameters);

         parameters = new Class[0];
         overridenMethods[9] = ownerClasses[1].getDeclaredMethod("toString", parameters);

         parameters = new Class[1];
         // Integer.TYPE is the class of primitive int, so this matches waitKResults(int) and not
         // an overload taking Integer.
         parameters[0] = Integer.TYPE;
         overridenMethods[10] = ownerClasses[0].getDeclaredMethod("waitKResults", parameters);

         parameters = new Class[0];
         overridenMethods[11] = ownerClasses[0].getDeclaredMethod("waitAllResults", parameters);

      } catch (Throwable e) {
         // Inside a static initializer, a rethrown exception that is not an Error reaches the
         // first user of the class as ExceptionInInitializerError, and later uses fail with
         // NoClassDefFoundError.
         throw rethrow(e);
      }
   }

   public Proxy getProxy() {
      return myProxy;
   }

   public void setProxy(Proxy p) {
      myProxy = p;
   }

   public Object clone() throws CloneNotSupportedException {
      try {
         Object[] parameters = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], parameters,
               genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void setResultReceptionOrder(org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.OrderingMode mode) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = mode;
         // The value from reify is dropped because setResultReceptionOrder returns nothing.
         myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public void solve(java.util.List tasks) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = tasks;
         myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public java.util.List waitSomeResults() throws org.objectweb.proactive.extensions.masterworker.TaskException {
      try {
         Object[] parameters = new Object[0];
         return (java.util.List) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], parameters,
               genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public boolean equals(java.lang.Object other) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = other;
         // The proxy answers with a boxed value; the cast and booleanValue unwrap it, so reify has
         // to yield a non-null Boolean here.
         return ((Boolean) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[4], parameters, genericTypesMapping))).booleanValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public int hashCode() {
      try {
         Object[] parameters = new Object[0];
         // Same unboxing as equals, with an Integer; a null or non-Integer result would fail
         // inside the try and be rethrown as is.
         return ((Integer) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[5], parameters, genericTypesMapping))).intValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public int countAvailableResults() {
      try {
         Object[] parameters = new Object[0];
         return ((Integer) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[6], parameters, genericTypesMapping))).intValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public Serializable waitOneResult() throws org.objectweb.proactive.extensions.masterworker.TaskException {
      try {
         Object[] parameters = new Object[0];
         return (Serializable) myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], parameters,
               genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public boolean isEmpty() {
      try {
         Object[] parameters = new Object[0];
         return ((Boolean) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[8], parameters, genericTypesMapping))).booleanValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public String toString() {
      try {
         Object[] parameters = new Object[0];
         return (String) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[9], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public java.util.List waitKResults(int k) throws org.objectweb.proactive.extensions.masterworker.TaskException {
      try {
         Object[] parameters = new Object[1];
         // The int is boxed because the argument array holds only objects; the MethodCall pairs it
         // with the int parameter of the method in slot 10.
         parameters[0] = new Integer(k);
         return (java.util.List) myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], parameters,
               genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public java.util.List waitAllResults() throws org.objectweb.proactive.extensions.masterworker.TaskException {
      try {
         Object[] parameters = new Object[0];
         return (java.util.List) myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], parameters,
               genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   /**
    * T is never constrained at the call sites, so Java infers RuntimeException, and the erased
    * cast performs no check. This lets a checked exception such as TaskException leave methods
    * without being wrapped. The RuntimeException return type lets callers write throw rethrow(e),
    * so the compiler sees every path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }

}
