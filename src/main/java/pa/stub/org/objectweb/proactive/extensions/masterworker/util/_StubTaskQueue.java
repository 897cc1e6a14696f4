/*
 * Stands in for a TaskQueue and sends each of its twenty-six overridden methods to a Proxy as a
 * reified call. The static block resolves every target Method once and stores it at a fixed index
 * in overridenMethods. Each override packs its arguments into an array and builds a MethodCall
 * from its slot and the shared empty genericTypesMapping. It hands that call to myProxy.reify and
 * casts the returned Object to its own return type. setProxy must run before any call made after
 * construction. Calls made during TaskQueue's constructor run TaskQueue's own code instead.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.util;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.util.TaskID;
import org.objectweb.proactive.extensions.masterworker.util.TaskQueue;

public class _StubTaskQueue extends TaskQueue implements Serializable, StubObject {

  /**
   * Instance initializers run only after super() returns, so this reads false throughout
   * TaskQueue's constructor. Any override called from there falls through to the super
   * implementation.
   */
  boolean outsideOfConstructor = true;
  /**
   * Null after construction until setProxy is called; a forwarded call on a null proxy throws
   * NullPointerException, which the catch rethrows unchanged.
   */
  Proxy myProxy;
  /**
   * Shared by all instances and filled once by the static block. Each override reads a hard-coded
   * slot, so the order of the lookups below must match those indexes.
   */
  static Method[] overridenMethods;
  /**
   * An empty map created once and passed with every MethodCall from every instance.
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
      Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskQueue").getTypeParameters();
      genericTypesMapping = new HashMap();
      // Sized to exactly the slots the overrides use; forwarding another method means enlarging
      // this and assigning a new index.
      overridenMethods = new Method[26];
      Class[] declaringClasses = new Class[2];
      declaringClasses[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskQueue");
      // Object is the lookup class for hashCode, clone, equals and toString (slots 5, 13, 18, 24),
      // so those calls are reified with Object's declarations rather than TaskQueue's.
      declaringClasses[1] = Class.forName("java.lang.Object");
      Class[] argClasses22 = new Class[1];
      // Overloads share a name, so the parameter type array picks the exact declaration.
      // offer(TaskID) lands in slot 0 and offer(Object) in slot 3; add(Object) and add(TaskID)
      // likewise land in slots 11 and 23.
      argClasses22[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskID");
      overridenMethods[0] = declaringClasses[0].getDeclaredMethod("offer", argClasses22);
      Class[] argClasses30 = new Class[1];
      argClasses30[0] = Class.forName("java.lang.Object");
      overridenMethods[1] = declaringClasses[0].getDeclaredMethod("contains", argClasses30);
      Class[] argClasses40 = {};
      // The no-argument remove is slot 2, while remove(Object) is slot 20.
      overridenMethods[2] = declaringClasses[0].getDeclaredMethod("remove", argClasses40);
      Class[] argClasses49 = new Class[1];
      argClasses49[0] = Class.forName("java.lang.Object");
      overridenMethods[3] = declaringClasses[0].getDeclaredMethod("offer", argClasses49);
      Class[] argClasses57 = new Class[1];
      argClasses57[0] = Class.forName("java.util.Collection");
      overridenMethods[4] = declaringClasses[0].getDeclaredMethod("retainAll", argClasses57);
      Class[] argClasses65 = {};
      overridenMethods[5] = declaringClasses[1].getDeclaredMethod("hashCode", argClasses65);
      Class[] argClasses73 = {};
      overridenMethods[6] = declaringClasses[0].getDeclaredMethod("clear", argClasses73);
      Class[] argClasses81 = {};
      overridenMethods[7] = declaringClasses[0].getDeclaredMethod("isEmpty", argClasses81);
      Class[] argClasses89 = {};
      overridenMethods[8] = declaringClasses[0].getDeclaredMethod("poll", argClasses89);
      Class[] argClasses97 = new Class[1];
      // This is the JVM binary name of Object[], which selects toArray(Object[]) for slot 9 rather
      // than the no-argument toArray at slot 16.
      argClasses97[0] = Class.forName("[Ljava.lang.Object;");
      overridenMethods[9] = declaringClasses[0].getDeclaredMethod("toArray", argClasses97);
      Class[] argClasses105 = {};
      overridenMethods[10] = declaringClasses[0].getDeclaredMethod("peek", argClasses105);
      Class[] argClasses113 = new Class[1];
      argClasses113[0] = Class.forName("java.lang.Object");
      overridenMethods[11] = declaringClasses[0].getDeclaredMethod("add", argClasses113);
      Class[] argClasses121 = new Class[1];
      argClasses121[0] = Class.forName("java.util.Collection");
      overridenMethods[12] = declaringClasses[0].getDeclaredMethod("removeAll", argClasses121);
      Class[] argClasses129 = {};
      overridenMethods[13] = declaringClasses[1].getDeclaredMethod("clone", argClasses129);
      Class[] argClasses137 = new Class[1];
      argClasses137[0] = Class.forName("java.util.Collection");
      overridenMethods[14] = declaringClasses[0].getDeclaredMethod("addAll", argClasses137);
      Class[] argClasses145 = {};
      overridenMethods[15] = declaringClasses[0].getDeclaredMethod("element", argClasses145);
      Class[] argClasses153 = {};
      overridenMethods[16] = declaringClasses[0].getDeclaredMethod("toArray", argClasses153);
      Class[] argClasses161 = {};
      overridenMethods[17] = declaringClasses[0].getDeclaredMethod("iterator", argClasses161);
      Class[] argClasses169 = new Class[1];
      argClasses169[0] = Class.forName("java.lang.Object");
      overridenMethods[18] = declaringClasses[1].getDeclaredMethod("equals", argClasses169);
      Class[] argClasses177 = new Class[1];
      argClasses177[0] = Class.forName("java.lang.String");
      overridenMethods[19] = declaringClasses[0].getDeclaredMethod("hasTasksByOriginator", argClasses177);
      Class[] argClasses185 = new Class[1];
      argClasses185[0] = Class.forName("java.lang.Object");
      overridenMethods[20] = declaringClasses[0].getDeclaredMethod("remove", argClasses185);
      Class[] argClasses193 = new Class[1];
      argClasses193[0] = Class.forName("java.util.Collection");
      overridenMethods[21] = declaringClasses[0].getDeclaredMethod("containsAll", argClasses193);
      Class[] argClasses201 = {};
      overridenMethods[22] = declaringClasses[0].getDeclaredMethod("size", argClasses201);
      Class[] argClasses209 = new Class[1];
      argClasses209[0] = Class.forName("org.objectweb.proactive.extensions.masterworker.util.TaskID");
      overridenMethods[23] = declaringClasses[0].getDeclaredMethod("add", argClasses209);
      Class[] argClasses217 = {};
      overridenMethods[24] = declaringClasses[1].getDeclaredMethod("toString", argClasses217);
      Class[] argClasses225 = new Class[1];
      argClasses225[0] = Class.forName("java.lang.String");
      overridenMethods[25] = declaringClasses[0].getDeclaredMethod("countTasksByOriginator", argClasses225);
    } catch (Throwable __e) {
      // A missing class or method is rethrown as is, which fails class initialization. The stub
      // then cannot be loaded at all, rather than failing on individual calls.
      throw sneakyThrow(__e);
    }
  }

  public boolean offer(TaskID task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = task;
        // reify returns Object. If the proxy yields null, the Boolean cast plus unboxing throws
        // NullPointerException; if it yields another type, the cast throws ClassCastException.
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], effectiveArguments, genericTypesMapping));
      } else {
        // Reached only during TaskQueue's constructor, where the superclass method runs locally.
        return super.offer(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean contains(Object task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        // The argument is stored unchanged, so a null task is placed in the call as null.
        effectiveArguments[0] = task;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], effectiveArguments, genericTypesMapping));
      } else {
        return super.contains(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public TaskID remove() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // A null result casts to TaskID without error and is returned as null. Only the overrides
        // returning boolean or int fail on null.
        return (TaskID) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], effectiveArguments, genericTypesMapping));
      } else {
        return super.remove();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean offer(Object task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = task;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], effectiveArguments, genericTypesMapping));
      } else {
        // With a static argument type of Object, this binds to TaskQueue's offer(Object), the same
        // declaration stored in slot 3.
        return super.offer(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean retainAll(Collection collection) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        // The collection travels as one argument; its elements are not expanded into the array.
        effectiveArguments[0] = collection;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], effectiveArguments, genericTypesMapping));
      } else {
        return super.retainAll(collection);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public int hashCode() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], effectiveArguments, genericTypesMapping));
      } else {
        return super.hashCode();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public void clear() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // clear returns void, so whatever reify returns is discarded, but any exception it throws
        // still propagates.
        myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], effectiveArguments, genericTypesMapping));
      } else {
        super.clear();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean isEmpty() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], effectiveArguments, genericTypesMapping));
      } else {
        return super.isEmpty();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public TaskID poll() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (TaskID) myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], effectiveArguments, genericTypesMapping));
      } else {
        return super.poll();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public Object[] toArray(Object[] array) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        // The caller's array is stored as the single argument; although Object[] is itself an
        // Object, it is not spread into separate arguments.
        effectiveArguments[0] = array;
        return (Object[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], effectiveArguments, genericTypesMapping));
      } else {
        return super.toArray(array);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public TaskID peek() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (TaskID) myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], effectiveArguments, genericTypesMapping));
      } else {
        return super.peek();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean add(Object task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = task;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], effectiveArguments, genericTypesMapping));
      } else {
        // An Object argument binds this to TaskQueue's add(Object), matching slot 11.
        return super.add(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean removeAll(Collection collection) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = collection;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], effectiveArguments, genericTypesMapping));
      } else {
        return super.removeAll(collection);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public Object clone() throws CloneNotSupportedException {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // No cast is applied, so the proxy's return value is handed back as the clone. A
        // CloneNotSupportedException from the proxy passes through sneakyThrow unwrapped.
        return myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], effectiveArguments, genericTypesMapping));
      } else {
        return super.clone();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean addAll(Collection collection) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = collection;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], effectiveArguments, genericTypesMapping));
      } else {
        return super.addAll(collection);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public TaskID element() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (TaskID) myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], effectiveArguments, genericTypesMapping));
      } else {
        return super.element();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public Object[] toArray() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (Object[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], effectiveArguments, genericTypesMapping));
      } else {
        return super.toArray();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public Iterator iterator() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // The Iterator is whatever object reify returns, cast without further checks.
        return (Iterator) myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], effectiveArguments, genericTypesMapping));
      } else {
        return super.iterator();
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
        // Slot 18 is Object.equals, looked up with an Object parameter; o may be null and is
        // forwarded as is.
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], effectiveArguments, genericTypesMapping));
      } else {
        return super.equals(o);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean hasTasksByOriginator(String originator) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = originator;
        // The originator is forwarded unchanged to the Method at slot 19, which was resolved with
        // a String parameter.
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], effectiveArguments, genericTypesMapping));
      } else {
        return super.hasTasksByOriginator(originator);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean remove(Object task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = task;
        // Distinct from the no-argument remove at slot 2, which returns a TaskID rather than a
        // boolean.
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[20], effectiveArguments, genericTypesMapping));
      } else {
        return super.remove(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean containsAll(Collection collection) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = collection;
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[21], effectiveArguments, genericTypesMapping));
      } else {
        return super.containsAll(collection);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public int size() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        // The Integer result is unboxed to int, so a null result throws NullPointerException here.
        return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[22], effectiveArguments, genericTypesMapping));
      } else {
        return super.size();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public boolean add(TaskID task) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = task;
        // Slot 23 was resolved with a TaskID parameter, so calls whose argument is statically a
        // TaskID forward to that declaration rather than to add(Object).
        return (Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[23], effectiveArguments, genericTypesMapping));
      } else {
        return super.add(task);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public String toString() {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[0];
        return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[24], effectiveArguments, genericTypesMapping));
      } else {
        return super.toString();
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  public int countTasksByOriginator(String originator) {
    try {
      if (outsideOfConstructor) {
        Object[] effectiveArguments = new Object[1];
        effectiveArguments[0] = originator;
        // The result must be an Integer, which is unboxed before returning.
        return (Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[25], effectiveArguments, genericTypesMapping));
      } else {
        return super.countTasksByOriginator(originator);
      }
    } catch (Throwable __e) {
      throw sneakyThrow(__e);
    }
  }

  /**
   * T is erased, so the cast does nothing at run time and t is thrown as is, checked or not,
   * without being declared. The RuntimeException return type only lets callers write throw
   * sneakyThrow(e) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t; 
  }
}
