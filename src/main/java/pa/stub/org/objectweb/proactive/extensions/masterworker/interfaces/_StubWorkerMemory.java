/*
 * Forwards calls on a WorkerMemory reference, a store keyed by String with load, save and erase,
 * to a MOP Proxy rather than to a local map. Reflected methods are resolved once in the static
 * block into a seven-slot array. Each public method places its arguments, in declared order, with
 * the matching Method in a MethodCall for myProxy.reify. Results come back from the proxy and are
 * cast to the declared type, while void operations discard them. setProxy has to be called before
 * any of these, and exceptions pass through rethrow without being wrapped.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;

public class _StubWorkerMemory implements WorkerMemory, Serializable, StubObject {

   boolean outsideOfConstructor = false;

   /**
    * Set only through setProxy; until then every forwarded call fails on a null dereference.
    */
   Proxy myProxy;

   static Method[] overridenMethods;

   /**
    * Always empty; passed to each MethodCall so that no generic type variable is resolved.
    */
   static Map genericTypesMapping;

   static {
      try {
         Class[] noClasses = new Class[0];
         Class.forName(
               "org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory").getTypeParameters();

         genericTypesMapping = new HashMap();

         // Slots 0, 1, 2 and 6 hold Object methods, and slots 3, 4 and 5 hold load, save and
         // erase, in the order the forwarding methods below index them.
         overridenMethods = new Method[7];
         Class[] ownerClasses = new Class[2];
         ownerClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory");
         ownerClasses[1] = Class.forName("java.lang.Object");
         Class[] parameters;
         parameters = new Class[0];
         overridenMethods[0] = ownerClasses[1].getDeclaredMethod("clone", parameters);

         parameters = new Class[1];
         parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[1] = ownerClasses[1].getDeclaredMethod("equals", parameters);

         parameters = new Class[0];
         overridenMethods[2] = ownerClasses[1].getDeclaredMethod("hashCode", parameters);

         parameters = new Class[1];
         parameters[0] = Class.forName("java.lang.String");
         overridenMethods[3] = ownerClasses[0].getDeclaredMethod("load", parameters);

         parameters = new Class[2];
         parameters[0] = Class.forName("java.lang.String");
         parameters[1] = Class.forName("java.lang.Object");
         // save is matched by (String, Object), so the stored datum may be any object, while the
         // key is a String in all three memory operations.
         overridenMethods[4] = ownerClasses[0].getDeclaredMethod("save", parameters);

         parameters = new Class[1];
         parameters[0] = Class.forName("java.lang.String");
         overridenMethods[5] = ownerClasses[0].getDeclaredMethod("erase", parameters);

         parameters = new Class[0];
         overridenMethods[6] = ownerClasses[1].getDeclaredMethod("toString", parameters);

      } catch (Throwable e) {
         // A failed lookup here surfaces as ExceptionInInitializerError on first use of the class,
         // since a static initializer cannot throw a checked exception directly.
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

   public boolean equals(java.lang.Object other) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = other;
         return ((Boolean) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[1], parameters, genericTypesMapping))).booleanValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public int hashCode() {
      try {
         Object[] parameters = new Object[0];
         return ((Integer) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[2], parameters, genericTypesMapping))).intValue();

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public Object load(java.lang.String key) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = key;
         // load returns the proxy's result as is, with no cast, since its declared type is Object.
         return myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[3], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public void save(java.lang.String key, java.lang.Object datum) {
      try {
         // The key goes in slot 0 and the datum in slot 1, matching the parameter order of the
         // cached save method.
         Object[] parameters = new Object[2];
         parameters[0] = key;
         parameters[1] = datum;
         myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public void erase(java.lang.String key) {
      try {
         Object[] parameters = new Object[1];
         parameters[0] = key;
         // erase is void, so the value reify returns is ignored.
         myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   public String toString() {
      try {
         Object[] parameters = new Object[0];
         // A result that is not a String fails the cast with ClassCastException, which the catch
         // passes on unchanged.
         return (String) myProxy.reify(MethodCall
               .getMethodCall(overridenMethods[6], parameters, genericTypesMapping));

      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   /**
    * Generic sneaky rethrow: T is inferred as RuntimeException at each call, so the original
    * exception escapes unwrapped and the compiler treats throw rethrow(e) as ending the method.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }

}
