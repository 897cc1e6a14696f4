/*
 * Stands in for a TaskDispatcher, which inherits from Thread. Nineteen methods are forwarded to
 * the proxy as MethodCall objects, each built from a Method handle cached at class load: Thread
 * operations, the Object methods, and run, destroy and shutdown from TaskDispatcher. Calls made
 * from the superclass constructor run while outsideOfConstructor is still false, so they reach the
 * inherited code. Methods that return a value cast the Object from reify to their return type,
 * unboxing primitives. Void methods discard it, and every throwable leaves through rethrow
 * unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.lang.reflect.Method;

import org.objectweb.proactive.core.mop.Proxy;

public class _StubTaskDispatcher extends org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher
  implements java.io.Serializable, org.objectweb.proactive.core.mop.StubObject {

  // attributes
  boolean outsideOfConstructor = true;


  /**
   * Every override dereferences this once construction has finished, so setProxy must come first.
   * start and run go through it too, rather than running locally.
   */
  Proxy myProxy;

  public Proxy getProxy() {
    return myProxy;
  }

  public void setProxy(Proxy p) {
    myProxy = p;
  }

  // constructor
  public _StubTaskDispatcher(org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool taskPool, org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool interpreterPool) {
    // Both pools pass straight to TaskDispatcher. Any overridden method it calls during this super
    // call takes the else branch and runs the inherited code.
    super(taskPool, interpreterPool);
  }

  /**
   * Handed to every getMethodCall. No entry is ever put into it here, so each MethodCall receives
   * an empty mapping.
   */
  static java.util.Map genericTypesMapping;

  static java.lang.reflect.Method[] overridenMethods;

  // static initializer
  static {
    try {

      Class[] formalTypeParameters = {};
      java.lang.reflect.TypeVariable[] classFormalTypeParameters = Class.forName(
              "org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher").getTypeParameters();

      genericTypesMapping = new java.util.HashMap();

      Class declaringClass;

      // There are nineteen slots in a fixed, non-alphabetical order, and each override hard-codes
      // its index. For example, toString reads slot 11 and run reads slot 14, so reordering these
      // assignments means changing the matching reads.
      overridenMethods = new Method[19];
      Class[] paramsTypes;

      // With Thread as the declaring class, getDeclaredMethod picks the method as Thread itself
      // declares it. Only slots 14, 15 and 17 are looked up on TaskDispatcher.
      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[0] = declaringClass.getDeclaredMethod("getState", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[1];
      // The nested interface is named by its binary name with $, because Class.forName does not
      // accept the dotted source form.
      paramsTypes[0] = Class.forName("java.lang.Thread$UncaughtExceptionHandler");
      overridenMethods[1] = declaringClass.getDeclaredMethod("setUncaughtExceptionHandler",
                                                             paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[0];
      overridenMethods[2] = declaringClass.getDeclaredMethod("hashCode", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[3] = declaringClass.getDeclaredMethod("getId", paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[0];
      overridenMethods[4] = declaringClass.getDeclaredMethod("clone", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[5] = declaringClass.getDeclaredMethod("countStackFrames", paramsTypes);

      declaringClass = java.lang.Object.class;
      paramsTypes = new Class[1];
      paramsTypes[0] = Class.forName("java.lang.Object");
      overridenMethods[6] = declaringClass.getDeclaredMethod("equals", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[7] = declaringClass.getDeclaredMethod("isInterrupted", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[1];
      paramsTypes[0] = Class.forName("java.lang.ClassLoader");
      overridenMethods[8] = declaringClass.getDeclaredMethod("setContextClassLoader",
                                                             paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[9] = declaringClass.getDeclaredMethod("start", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[10] = declaringClass.getDeclaredMethod("getStackTrace", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[11] = declaringClass.getDeclaredMethod("toString", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[1];
      // This resolves a JDK-internal class by name. If the running JDK cannot load it,
      // ClassNotFoundException ends initialization, and none of the nineteen handles is kept.
      paramsTypes[0] = Class.forName("sun.nio.ch.Interruptible");
      overridenMethods[12] = declaringClass.getDeclaredMethod("blockedOn", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[13] = declaringClass.getDeclaredMethod("getContextClassLoader",
                                                              paramsTypes);

      declaringClass = org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher.class;
      paramsTypes = new Class[0];
      // run, destroy and shutdown are looked up on TaskDispatcher with getDeclaredMethod, which
      // requires TaskDispatcher itself to declare them with no parameters.
      overridenMethods[14] = declaringClass.getDeclaredMethod("run", paramsTypes);

      declaringClass = org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher.class;
      paramsTypes = new Class[0];
      overridenMethods[15] = declaringClass.getDeclaredMethod("destroy", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[16] = declaringClass.getDeclaredMethod("getUncaughtExceptionHandler",
                                                              paramsTypes);

      declaringClass = org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher.class;
      paramsTypes = new Class[0];
      overridenMethods[17] = declaringClass.getDeclaredMethod("shutdown", paramsTypes);

      declaringClass = java.lang.Thread.class;
      paramsTypes = new Class[0];
      overridenMethods[18] = declaringClass.getDeclaredMethod("interrupt", paramsTypes);

    } catch (Throwable t) {
      // Any failed lookup leaves here unchanged. The JVM reports a checked one as
      // ExceptionInInitializerError, and this class then cannot be loaded for use.
      throw rethrow(t);
    }
  }

  /**
   * Method getState
   */
  public java.lang.Thread.State getState() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // reify must return a Thread.State or null. Any other type makes the cast throw
        // ClassCastException, which rethrow passes on.
        return (java.lang.Thread.State) myProxy.reify(org.objectweb.proactive.core.
                mop.MethodCall.getMethodCall(overridenMethods[0], params,
                genericTypesMapping));
      } else {
        return super.getState();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method setUncaughtExceptionHandler
   */
  public void setUncaughtExceptionHandler(java.lang.Thread.UncaughtExceptionHandler handler) {
    try {
      if (outsideOfConstructor) {
        Object[] params = {handler};
        // The result is discarded because the method is void. The handler reaches the proxy as the
        // single element of params.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[1], params, genericTypesMapping));
        return;
      } else {
        super.setUncaughtExceptionHandler(handler);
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
        return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
                getMethodCall(overridenMethods[2], params, genericTypesMapping));
      } else {
        return super.hashCode();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method getId
   */
  public long getId() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // getId returns a primitive long, so reify must yield a non-null Long. A null would throw
        // NullPointerException when unboxed.
        return (Long) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
                getMethodCall(overridenMethods[3], params, genericTypesMapping));
      } else {
        return super.getId();
      }
    } catch (Throwable t) {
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
        // No cast is needed, since clone is declared to return Object and the reified result is
        // returned as it is.
        return myProxy.reify(org.objectweb.proactive.core.mop.
                MethodCall.getMethodCall(overridenMethods[4], params,
                genericTypesMapping));
      } else {
        return super.clone();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method countStackFrames
   */
  public int countStackFrames() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // The Integer from reify is unboxed to int. A null result would fail there with
        // NullPointerException.
        return (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
                getMethodCall(overridenMethods[5], params, genericTypesMapping));
      } else {
        return super.countStackFrames();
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
        return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
                getMethodCall(overridenMethods[6], params, genericTypesMapping));
      } else {
        return super.equals(o);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method isInterrupted
   */
  public boolean isInterrupted() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // The Boolean is unboxed as in equals. Slot 7 is the handle for Thread.isInterrupted, not
        // Thread.interrupted.
        return (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.
                getMethodCall(overridenMethods[7], params, genericTypesMapping));
      } else {
        return super.isInterrupted();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method setContextClassLoader
   */
  public void setContextClassLoader(java.lang.ClassLoader loader) {
    try {
      if (outsideOfConstructor) {
        // The loader is passed in params as it is. A null loader is forwarded like any other
        // value.
        Object[] params = {loader};
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[8], params, genericTypesMapping));
        return;
      } else {
        super.setContextClassLoader(loader);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method start
   */
  public void start() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // After construction, start is handed to the proxy instead of Thread.start, so this
        // object's own thread is not started by this call.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[9], params, genericTypesMapping));
        return;
      } else {
        // Reached only from the TaskDispatcher constructor, where the inherited Thread.start runs
        // directly.
        super.start();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method getStackTrace
   */
  public java.lang.StackTraceElement[] getStackTrace() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // The array returned by reify is cast as a whole. Any other array type throws
        // ClassCastException.
        return (java.lang.StackTraceElement[]) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
                params, genericTypesMapping));
      } else {
        return super.getStackTrace();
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
        // toString is taken from slot 11, whose handle is Thread's own toString, not Object's.
        return (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
                params, genericTypesMapping));
      } else {
        return super.toString();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method blockedOn
   */
  public void blockedOn(sun.nio.ch.Interruptible interruptible) {
    try {
      if (outsideOfConstructor) {
        Object[] params = {interruptible};
        // The interruptible is forwarded as the only argument, matching the single parameter type
        // looked up for slot 12.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[12], params, genericTypesMapping));
        return;
      } else {
        super.blockedOn(interruptible);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method getContextClassLoader
   */
  public java.lang.ClassLoader getContextClassLoader() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        return (java.lang.ClassLoader) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[13], params, genericTypesMapping));
      } else {
        return super.getContextClassLoader();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method run
   */
  public void run() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // Forwards run to the proxy. Only the constructor branch calls TaskDispatcher.run
        // directly, and it does so on the caller's thread.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[14], params, genericTypesMapping));
        return;
      } else {
        super.run();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method destroy
   */
  public void destroy() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[15], params, genericTypesMapping));
        return;
      } else {
        // Reached only during the superclass constructor, which runs TaskDispatcher's own destroy.
        super.destroy();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method getUncaughtExceptionHandler
   */
  public java.lang.Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // The handler is returned as the proxy produced it, after a cast to
        // Thread.UncaughtExceptionHandler.
        return (java.lang.Thread.UncaughtExceptionHandler) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
                params, genericTypesMapping));
      } else {
        return super.getUncaughtExceptionHandler();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method shutdown
   */
  public void shutdown() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // shutdown goes through slot 17, which is looked up on TaskDispatcher rather than Thread.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[17], params, genericTypesMapping));
        return;
      } else {
        super.shutdown();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Method interrupt
   */
  public void interrupt() {
    try {
      if (outsideOfConstructor) {
        Object[] params = {};
        // interrupt is forwarded like the other void methods, so the local thread's interrupt flag
        // is not touched after construction.
        myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(
                overridenMethods[18], params, genericTypesMapping));
        return;
      } else {
        super.interrupt();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original throwable is thrown unwrapped. The
    // RuntimeException return type only serves the throw rethrow(t) call form.
    throw (T) thrown;
  }

}
