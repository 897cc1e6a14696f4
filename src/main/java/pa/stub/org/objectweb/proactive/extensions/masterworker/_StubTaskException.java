/*
 * Stands in for a TaskException by routing each overridden Throwable and Object method to a Proxy.
 * Each such method builds a MethodCall from a Method it takes from overridenMethods, passes it to
 * the Proxy given through setProxy, and returns what reify gives back. The static block resolves
 * all fourteen Methods once. Each method reads a fixed slot, so the slot a method uses must match
 * the slot filled for it there. While the superclass constructors run, outsideOfConstructor is
 * still false, so those calls take the inherited Throwable code instead. Failures of any kind
 * leave through rethrow$ unwrapped.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.masterworker.TaskException;

 public class _StubTaskException extends TaskException implements StubObject {

     /**
      * Field initializers run only after super(cause) returns, so this reads false during
      * Throwable's construction. The fillInStackTrace call that Throwable's constructors make
      * therefore takes the super branch instead of reifying through a proxy that is still null.
      */
     boolean outsideOfConstructor = true;
     /**
      * Receives every reified call once construction is over. It is null until setProxy runs, and
      * a call made before then throws NullPointerException at reify, which rethrow$ passes on
      * unchanged.
      */
     @SuppressWarnings("rawtypes")
     Proxy myProxy;

     public Proxy getProxy() {
          return this.myProxy;
     }

     public void setProxy(Proxy proxy) {
          this.myProxy = proxy;
     }

     /**
      * One entry per overridden method, indexed by the constant used in that method's reify call;
      * filled once by the static block and shared by all instances.
      */
     static Method[] overridenMethods;

     /**
      * Passed unchanged with every MethodCall; it starts empty and nothing here adds entries.
      */
     @SuppressWarnings("rawtypes")
     static Map genericTypesMapping;

     static {
          try {

// Shared parameter list for every no-argument lookup below.
Class[] emptyClassArray = new Class[]{};

Class.forName("org.objectweb.proactive.extensions.masterworker.TaskException").getTypeParameters();


genericTypesMapping = new HashMap();


overridenMethods = new Method[14];
// Lookup classes by index: 0 TaskException, 1 Exception, 2 Throwable, 3 Object. getDeclaredMethod
// does not search superclasses, so each lookup names the class that declares the method itself. A
// failed lookup leaves the static block and makes class initialization fail with
// ExceptionInInitializerError.
Class[] ctrOverloadedWith = new Class[]{Class.forName("org.objectweb.proactive.extensions.masterworker.TaskException"),
        Class.forName("java.lang.Exception"),
        Class.forName("java.lang.Throwable"),
        Class.forName("java.lang.Object")};



Class[] argClasses_0_0 = emptyClassArray;
overridenMethods[0] = ctrOverloadedWith[2].getDeclaredMethod("getCause", argClasses_0_0);

Class[] argClasses_1_0 = emptyClassArray;
overridenMethods[1] = ctrOverloadedWith[3].getDeclaredMethod("hashCode", argClasses_1_0);

Class[] argClasses_2_0 = emptyClassArray;
overridenMethods[2] = ctrOverloadedWith[2].getDeclaredMethod("fillInStackTrace", argClasses_2_0);

Class[] argClasses_3_0 = new Class[]{Class.forName("java.io.PrintWriter")};
// The printStackTrace overloads differ only in parameter type: PrintWriter in slot 3, PrintStream
// in slot 4, and the no-argument form in slot 12.
overridenMethods[3] = ctrOverloadedWith[2].getDeclaredMethod("printStackTrace", argClasses_3_0);
Class[] argClasses_4_0 = new Class[]{Class.forName("java.io.PrintStream")};
overridenMethods[4] = ctrOverloadedWith[2].getDeclaredMethod("printStackTrace", argClasses_4_0);

Class[] argClasses_5_0 = emptyClassArray;
overridenMethods[5] = ctrOverloadedWith[2].getDeclaredMethod("getLocalizedMessage", argClasses_5_0);
Class[] argClasses_6_0 = emptyClassArray;
overridenMethods[6] = ctrOverloadedWith[3].getDeclaredMethod("clone", argClasses_6_0);

Class[] argClasses_7_0 = new Class[]{Class.forName("java.lang.Throwable")};
overridenMethods[7] = ctrOverloadedWith[2].getDeclaredMethod("initCause", argClasses_7_0);

Class[] argClasses_8_0 = emptyClassArray;
overridenMethods[8] = ctrOverloadedWith[2].getDeclaredMethod("getMessage", argClasses_8_0);

Class[] argClasses_9_0 = new Class[]{Class.forName("java.lang.Object")};
overridenMethods[9] = ctrOverloadedWith[3].getDeclaredMethod("equals", argClasses_9_0);

Class[] argClasses_10_0 = emptyClassArray;
overridenMethods[10] = ctrOverloadedWith[2].getDeclaredMethod("getStackTrace", argClasses_10_0);
Class[] argClasses_11_0 = emptyClassArray;
overridenMethods[11] = ctrOverloadedWith[2].getDeclaredMethod("toString", argClasses_11_0);
Class[] argClasses_12_0 = emptyClassArray;
overridenMethods[12] = ctrOverloadedWith[2].getDeclaredMethod("printStackTrace", argClasses_12_0);

// This is the JVM array name for StackTraceElement[], the parameter type of setStackTrace.
Class[] argClasses_13_0 = new Class[]{Class.forName("[Ljava.lang.StackTraceElement;")};
overridenMethods[13] = ctrOverloadedWith[2].getDeclaredMethod("setStackTrace", argClasses_13_0);
      } catch (Throwable e) {throw rethrow$(e);}
}

      public Throwable getCause() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     // Sends slot 0 with an empty argument array and casts the proxy's reply to Throwable.
    	     return (Throwable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			// Reached only while a superclass constructor is still running.
    			return super.getCause();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public int hashCode() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     // reify returns Object, so the int comes back boxed; the cast expects a non-null
    	     // Integer before unboxing.
    	     return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], arguments, genericTypesMapping))).intValue();
    	   	}
    	   	else {
    			return super.hashCode();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public Throwable fillInStackTrace() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (Throwable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.fillInStackTrace();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void printStackTrace(PrintWriter writer) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{writer};
    	     // The writer travels as the single argument; since the method is void, whatever reify
    	     // returns is dropped.
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.printStackTrace(writer);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void printStackTrace(PrintStream stream) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{stream};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.printStackTrace(stream);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public String getLocalizedMessage() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.getLocalizedMessage();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      /**
       * Only the super branch can raise CloneNotSupportedException. The proxied branch returns the
       * reply without a cast.
       */
      public Object clone() throws CloneNotSupportedException {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.clone();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public Throwable initCause(Throwable cause) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{cause};
    	     return (Throwable) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.initCause(cause);
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public String getMessage() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.getMessage();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public boolean equals(Object other) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{other};
    	     // The reply must be a non-null Boolean; it is unboxed to the primitive result.
    	     return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], arguments, genericTypesMapping))).booleanValue();
    	   	}
    	   	else {
    			return super.equals(other);
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public StackTraceElement[] getStackTrace() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (StackTraceElement[]) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.getStackTrace();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public String toString() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.toString();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void printStackTrace() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.printStackTrace();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void setStackTrace(StackTraceElement[] elements) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{elements};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.setStackTrace(elements);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      /**
       * Only hands cause up the chain. outsideOfConstructor becomes true through its initializer
       * once this returns, and the proxy arrives later through setProxy.
       */
      public _StubTaskException(Throwable cause) {
  	  super(cause);
     }

     // Rethrows any throwable unchecked, keeping its original type.
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
          // T is inferred as an unchecked type at each call site, so checked exceptions need no
          // throws clause. The method never returns; its RuntimeException return type lets callers
          // write throw rethrow$(e) so the compiler sees every path end.
          throw (T) thrown;
     }

 }
