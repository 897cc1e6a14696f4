/*
 * Stands in for a HashSetQueue, so that its set and queue operations become reified method calls
 * handed to a Proxy rather than running locally. A static initializer runs once and resolves the
 * reflective Method for each of the 22 overrides into a fixed slot of overridenMethods, looking
 * each one up on a chosen class from a list of HashSetQueue and its superclasses. Every override
 * puts its arguments into an Object array and builds a MethodCall from its slot and the shared
 * genericTypesMapping. It hands that call to myProxy.reify and casts the reply to its return type.
 * Calls made while the superclass constructor runs use the superclass code instead, and any
 * Throwable is rethrown unchanged by __declaredExceptionTest.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.util;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.util.HashSetQueue;

/**
 * Stub for class {@link HashSetQueue}.
*/
public class _StubHashSetQueue extends HashSetQueue implements StubObject {
    /**
     * Set by a field initializer, which runs after the superclass constructor. No constructor is
     * declared, so the default one runs the superclass no-argument constructor first, and any
     * override called from there sees false and uses super instead of the still-null proxy.
     */
    boolean outsideOfConstructor = true;
    static java.lang.reflect.Method[] overridenMethods;
    static {
       // Runs once at class initialization; any failed class or method lookup is rethrown, so
       // initialization fails instead of leaving a slot null.
       try {
       Class.forName("org.objectweb.proactive.extensions.masterworker.util.HashSetQueue").getTypeParameters();
           // Assigning the static field before its textual declaration is legal, and that
           // declaration carries no initializer, so this map is not reset afterwards.
           genericTypesMapping = new java.util.HashMap<Integer, java.util.Map<String,String>>();
           // One slot per override; the index filled for a method here must equal the index its
           // override reads, or calls reach the wrong method.
           overridenMethods = new java.lang.reflect.Method[22];
        // getDeclaredMethod ignores inherited methods, so each lookup names a class in this list:
        // HashSetQueue for the queue methods, HashSet, AbstractSet or AbstractCollection for the
        // others.
        Class<?>[] classes  = new Class<?>[6];
         classes[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.util.HashSetQueue");
         classes[1] = Class.forName("java.util.LinkedHashSet");
         classes[2] = Class.forName("java.util.HashSet");
         classes[3] = Class.forName("java.util.AbstractSet");
         classes[4] = Class.forName("java.util.AbstractCollection");
         classes[5] = Class.forName("java.lang.Object");
        Class<?>[] parameters;
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[0] = classes[2].getDeclaredMethod("contains", parameters);
         parameters = new Class<?>[0];
         // Slot 1 is the no-argument remove on HashSetQueue, while remove(Object) from HashSet is
         // slot 18; the two overloads depend on these different slots.
         overridenMethods[1] = classes[0].getDeclaredMethod("remove", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[2] = classes[0].getDeclaredMethod("offer", parameters);
         parameters = new Class<?>[0];
         overridenMethods[3] = classes[3].getDeclaredMethod("hashCode", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.util.Collection");
         overridenMethods[4] = classes[4].getDeclaredMethod("retainAll", parameters);
         parameters = new Class<?>[0];
         overridenMethods[5] = classes[2].getDeclaredMethod("clear", parameters);
         parameters = new Class<?>[0];
         overridenMethods[6] = classes[2].getDeclaredMethod("isEmpty", parameters);
         parameters = new Class<?>[0];
         overridenMethods[7] = classes[0].getDeclaredMethod("poll", parameters);
         // The JVM name of Object[], selecting toArray(Object[]) for slot 8, distinct from the
         // no-argument toArray in slot 16.
         parameters = new Class<?>[1]; parameters[0] = Class.forName("[Ljava.lang.Object;");
         overridenMethods[8] = classes[4].getDeclaredMethod("toArray", parameters);
         parameters = new Class<?>[0];
         overridenMethods[9] = classes[0].getDeclaredMethod("peek", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[10] = classes[2].getDeclaredMethod("add", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.util.Collection");
         overridenMethods[11] = classes[3].getDeclaredMethod("removeAll", parameters);
         parameters = new Class<?>[0];
         overridenMethods[12] = classes[2].getDeclaredMethod("clone", parameters);
         parameters = new Class<?>[0];
         overridenMethods[13] = classes[0].getDeclaredMethod("element", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.util.Collection");
         overridenMethods[14] = classes[4].getDeclaredMethod("addAll", parameters);
         parameters = new Class<?>[0];
         overridenMethods[15] = classes[2].getDeclaredMethod("iterator", parameters);
         parameters = new Class<?>[0];
         overridenMethods[16] = classes[4].getDeclaredMethod("toArray", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[17] = classes[3].getDeclaredMethod("equals", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.lang.Object");
         overridenMethods[18] = classes[2].getDeclaredMethod("remove", parameters);
         parameters = new Class<?>[1]; parameters[0] = Class.forName("java.util.Collection");
         overridenMethods[19] = classes[4].getDeclaredMethod("containsAll", parameters);
         parameters = new Class<?>[0];
         overridenMethods[20] = classes[2].getDeclaredMethod("size", parameters);
         parameters = new Class<?>[0];
         overridenMethods[21] = classes[4].getDeclaredMethod("toString", parameters);
       } catch (Throwable e) {
            // Rethrows unchanged, which makes the class fail to initialize.
            __declaredExceptionTest(e);
       }
    }
    static java.util.Map genericTypesMapping;
    // Proxy reference
    Proxy myProxy;
    public Proxy getProxy() {return this.myProxy;}
    public void setProxy(Proxy myProxy) {this.myProxy = myProxy;}
    public boolean contains(java.lang.Object element) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = element;
         // For example, contains(x) packs [x] into a one-element array and reifies slot 0; the
         // Boolean reply is unboxed, so a null reply throws NullPointerException, which the catch
         // rethrows.
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.contains(element);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 1 with an empty argument array; the element or exception produced by
     * the proxy is returned or rethrown as is.
     */
    public java.lang.Object remove() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.remove();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Forwarded through slot 2 with the element as its only argument; the reply is unboxed like
     * that of contains.
     */
    public boolean offer(java.lang.Object element) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = element;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.offer(element);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 3, resolved on AbstractSet; the Integer reply is unboxed, so a null
     * reply throws NullPointerException.
     */
    public int hashCode() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.hashCode();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return 0;
    }
    /**
     * The whole collection is passed as the single argument of slot 4, not element by element.
     */
    public boolean retainAll(java.util.Collection collection) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = collection;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.retainAll(collection);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * The method returns no value, so the result of reify is ignored and the method returns at
     * once; super.clear runs only during construction.
     */
    public void clear() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], args, genericTypesMapping));
         return; // void type
        }
       super.clear();
      } catch (Throwable e) { __declaredExceptionTest(e);
      }
    }
    public boolean isEmpty() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.isEmpty();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 7; whatever reify returns, null included, is handed straight back to
     * the caller.
     */
    public java.lang.Object poll() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.poll();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * The caller's array is passed as the only argument of slot 8, and the reply is cast to
     * Object[]; a reply of another type fails with ClassCastException.
     */
    public java.lang.Object[] toArray(java.lang.Object[] array) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = array;
         return (java.lang.Object[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.toArray(array);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Forwarded through slot 9; element below uses slot 13, and both hand back the proxy's reply
     * without a cast.
     */
    public java.lang.Object peek() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.peek();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Forwarded through slot 10, looked up on HashSet; the Boolean reply is unboxed.
     */
    public boolean add(java.lang.Object element) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = element;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.add(element);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Passes the collection through slot 11, resolved on AbstractSet, as one argument.
     */
    public boolean removeAll(java.util.Collection collection) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = collection;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.removeAll(collection);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Declares no checked exception, yet the catch can still rethrow a checked one unchanged
     * through __declaredExceptionTest.
     */
    public java.lang.Object clone() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.clone();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    public java.lang.Object element() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.element();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Forwarded through slot 14 on AbstractCollection with the collection as its only argument.
     */
    public boolean addAll(java.util.Collection collection) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = collection;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.addAll(collection);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 15; the reply is cast to Iterator, so any other reply type fails with
     * ClassCastException.
     */
    public java.util.Iterator iterator() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (java.util.Iterator) myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.iterator();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Uses slot 16, the no-argument toArray, kept apart from slot 8.
     */
    public java.lang.Object[] toArray() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (java.lang.Object[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.toArray();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Forwarded through slot 17, resolved on AbstractSet; the argument is packed as given, null
     * included.
     */
    public boolean equals(java.lang.Object o) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = o;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.equals(o);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Reifies slot 18, so the proxy receives remove(Object) and not the no-argument remove of slot
     * 1.
     */
    public boolean remove(java.lang.Object element) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = element;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.remove(element);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 19 with the collection as its only argument.
     */
    public boolean containsAll(java.util.Collection collection) {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[1];
         args[0] = collection;
         return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.containsAll(collection);
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return false;
    }
    /**
     * Forwarded through slot 20; the Integer reply is unboxed, so a null reply throws
     * NullPointerException.
     */
    public int size() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.size();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return 0;
    }
    /**
     * Forwarded through slot 21, resolved on AbstractCollection; the reply is cast to String.
     */
    public java.lang.String toString() {
      try {
        if (outsideOfConstructor) {
         Object[] args = new Object[0];
         return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], args, genericTypesMapping));
         // return the result to the caller.
        }
       return super.toString();
      } catch (Throwable e) { __declaredExceptionTest(e);
      } return null;
    }
    /**
     * Throws the given Throwable as is. The unchecked, erased cast to T lets checked exceptions
     * leave methods that do not declare them, and it also makes the return after each catch
     * unreachable.
     */
    private static <T extends Throwable> void __declaredExceptionTest(Throwable e) throws T {
        throw (T)e;
    }
} // end of generated stub class.
