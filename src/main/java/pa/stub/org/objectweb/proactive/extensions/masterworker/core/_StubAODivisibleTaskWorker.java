/*
 * Stands in for an AODivisibleTaskWorker by routing each overridden worker, activity and Object
 * method to a Proxy. Each such method turns its call into a MethodCall over a Method from
 * overridenMethods and passes it to the Proxy set through setProxy. The slot a method reads must
 * match the slot the static block fills for it. While the AOWorker and AODivisibleTaskWorker
 * constructors run, outsideOfConstructor is still false, so those calls run the inherited code
 * directly. getName alone keeps the proxy's first non-null reply and returns it on later calls
 * without asking again. All exceptions escape through rethrow$ keeping their original type.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.core.AODivisibleTaskWorker;
import org.objectweb.proactive.extensions.masterworker.core.AOWorker;
import org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;

 public class _StubAODivisibleTaskWorker extends AODivisibleTaskWorker implements StubObject {

     /**
      * It is false during the superclass constructors, because field initializers run only after
      * super(...) returns. Any overridden method those constructors call therefore takes the super
      * branch rather than reifying through a proxy that is not set yet.
      */
     boolean outsideOfConstructor = true;
     /**
      * Target of every reified call. It is null until setProxy runs; a call made before then
      * throws NullPointerException at reify, which rethrow$ passes on unchanged.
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
      * Twenty entries, one per overridden signature; the two handleTask overloads take separate
      * slots, 15 for the TaskIntern form and 19 for the no-argument form.
      */
     static Method[] overridenMethods;

     /**
      * Created empty below and handed to every getMethodCall; nothing here adds entries.
      */
     @SuppressWarnings("rawtypes")
     static Map genericTypesMapping;

     static {
          try {

Class[] emptyClassArray = new Class[]{};

Class.forName("org.objectweb.proactive.extensions.masterworker.core.AODivisibleTaskWorker").getTypeParameters();


genericTypesMapping = new HashMap();


overridenMethods = new Method[20];
// Lookup classes by index: 0 AODivisibleTaskWorker, 1 AOWorker, 2 Object. getDeclaredMethod finds
// only methods a class declares itself, so a name looked up on index 1 must be declared in
// AOWorker. If any lookup or Class.forName fails, the exception leaves the static block and class
// initialization fails with ExceptionInInitializerError.
Class[] ctrOverloadedWith = new Class[]{Class.forName("org.objectweb.proactive.extensions.masterworker.core.AODivisibleTaskWorker"),
        Class.forName("org.objectweb.proactive.extensions.masterworker.core.AOWorker"),
        Class.forName("java.lang.Object")};



Class[] argClasses_0_0 = emptyClassArray;
overridenMethods[0] = ctrOverloadedWith[0].getDeclaredMethod("readyToLive", argClasses_0_0);
Class[] argClasses_1_0 = emptyClassArray;
overridenMethods[1] = ctrOverloadedWith[1].getDeclaredMethod("terminate", argClasses_1_0);
Class[] argClasses_2_0 = emptyClassArray;
overridenMethods[2] = ctrOverloadedWith[1].getDeclaredMethod("getTaskAndSchedule", argClasses_2_0);

Class[] argClasses_3_0 = emptyClassArray;
overridenMethods[3] = ctrOverloadedWith[1].getDeclaredMethod("getTasks", argClasses_3_0);

Class[] argClasses_4_0 = new Class[]{Class.forName("org.objectweb.proactive.Body")};
// initActivity and runActivity take a Body and are resolved on AODivisibleTaskWorker, while most
// other worker methods come from AOWorker.
overridenMethods[4] = ctrOverloadedWith[0].getDeclaredMethod("initActivity", argClasses_4_0);
Class[] argClasses_5_0 = emptyClassArray;
// hashCode here and equals in slot 14 are looked up on AOWorker, not Object, so AOWorker must
// declare both itself.
overridenMethods[5] = ctrOverloadedWith[1].getDeclaredMethod("hashCode", argClasses_5_0);
Class[] argClasses_6_0 = emptyClassArray;
overridenMethods[6] = ctrOverloadedWith[1].getDeclaredMethod("heartBeat", argClasses_6_0);

// The parameter type must be exactly ResultInternImpl, the declared type, for the lookup to match.
Class[] argClasses_7_0 = new Class[]{Class.forName("org.objectweb.proactive.extensions.masterworker.core.ResultInternImpl")};
overridenMethods[7] = ctrOverloadedWith[1].getDeclaredMethod("getTasksWithResult", argClasses_7_0);
Class[] argClasses_8_0 = emptyClassArray;
overridenMethods[8] = ctrOverloadedWith[1].getDeclaredMethod("clear", argClasses_8_0);

Class[] argClasses_9_0 = new Class[]{Class.forName("org.objectweb.proactive.Body")};
overridenMethods[9] = ctrOverloadedWith[0].getDeclaredMethod("runActivity", argClasses_9_0);

Class[] argClasses_10_0 = emptyClassArray;
overridenMethods[10] = ctrOverloadedWith[1].getDeclaredMethod("wakeup", argClasses_10_0);
Class[] argClasses_11_0 = emptyClassArray;
overridenMethods[11] = ctrOverloadedWith[1].getDeclaredMethod("suspendWork", argClasses_11_0);
Class[] argClasses_12_0 = emptyClassArray;
// clone and toString are taken from Object, index 2, as declared there.
overridenMethods[12] = ctrOverloadedWith[2].getDeclaredMethod("clone", argClasses_12_0);
Class[] argClasses_13_0 = emptyClassArray;
overridenMethods[13] = ctrOverloadedWith[1].getDeclaredMethod("scheduleTask", argClasses_13_0);

Class[] argClasses_14_0 = new Class[]{Class.forName("java.lang.Object")};
overridenMethods[14] = ctrOverloadedWith[1].getDeclaredMethod("equals", argClasses_14_0);

Class[] argClasses_15_0 = new Class[]{Class.forName("org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern")};
// This is the handleTask(TaskIntern) overload from AOWorker; the no-argument overload is resolved
// separately on AODivisibleTaskWorker in slot 19.
overridenMethods[15] = ctrOverloadedWith[1].getDeclaredMethod("handleTask", argClasses_15_0);
Class[] argClasses_16_0 = emptyClassArray;
overridenMethods[16] = ctrOverloadedWith[1].getDeclaredMethod("resumeWork", argClasses_16_0);
Class[] argClasses_17_0 = emptyClassArray;
overridenMethods[17] = ctrOverloadedWith[1].getDeclaredMethod("getName", argClasses_17_0);
Class[] argClasses_18_0 = emptyClassArray;
overridenMethods[18] = ctrOverloadedWith[2].getDeclaredMethod("toString", argClasses_18_0);
Class[] argClasses_19_0 = emptyClassArray;
overridenMethods[19] = ctrOverloadedWith[0].getDeclaredMethod("handleTask", argClasses_19_0);
      } catch (Throwable e) {throw rethrow$(e);}
}

      public void readyToLive() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[0], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.readyToLive();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public BooleanWrapper terminate() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     // Sends slot 1 with no arguments and casts the reply to BooleanWrapper.
    	     return (BooleanWrapper) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[1], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.terminate();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void getTaskAndSchedule() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[2], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.getTaskAndSchedule();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void getTasks() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[3], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.getTasks();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void initActivity(Body body) {
  	  try { if (outsideOfConstructor) {
    	     // The Body travels as the only argument; the super branch hands it to the inherited
    	     // initActivity.
    	     Object[] arguments = new Object[]{body};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[4], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.initActivity(body);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public int hashCode() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     // reify returns Object, so the int comes back boxed; the cast expects a non-null
    	     // Integer before unboxing.
    	     return ((Integer) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[5], arguments, genericTypesMapping))).intValue();
    	   	}
    	   	else {
    			return super.hashCode();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public BooleanWrapper heartBeat() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (BooleanWrapper) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[6], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.heartBeat();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void getTasksWithResult(ResultInternImpl result) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{result};
    	     // The result object is the single argument; because the method is void, whatever
    	     // reify returns is dropped.
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[7], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.getTasksWithResult(result);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void clear() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[8], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.clear();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void runActivity(Body body) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{body};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[9], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.runActivity(body);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void wakeup() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[10], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.wakeup();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void suspendWork() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[11], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.suspendWork();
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
    	     return this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[12], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.clone();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void scheduleTask() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[13], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.scheduleTask();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public boolean equals(Object other) {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{other};
    	     // The reply must be a non-null Boolean; it is unboxed to the primitive result.
    	     return ((Boolean) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[14], arguments, genericTypesMapping))).booleanValue();
    	   	}
    	   	else {
    			return super.equals(other);
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void handleTask(TaskIntern task) {
  	  try { if (outsideOfConstructor) {
    	     // Slot 15 selects the TaskIntern overload, so the task is the only argument sent.
    	     Object[] arguments = new Object[]{task};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[15], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.handleTask(task);
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void resumeWork() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[16], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.resumeWork();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

     /**
      * Holds the first non-null name the proxy returned; stays null until then and is not reset
      * anywhere here.
      */
     String getNameResult;

      public String getName() {
  	  try { if (outsideOfConstructor) {
    	     // The proxy is asked only when nothing is cached, so after one non-null reply later
    	     // calls never reach reify. A null reply leaves the cache empty, and the next call
    	     // asks again.
    	     if (getNameResult == null){
               Object[] arguments = new Object[]{};
               getNameResult = (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[17], arguments, genericTypesMapping));
    	     }
    	     return getNameResult;
    	   	}
    	   	else {
    			// This path neither reads nor fills the cache.
    			return super.getName();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public String toString() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     return (String) this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[18], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			return super.toString();
    	   }
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      public void handleTask() {
  	  try { if (outsideOfConstructor) {
    	     Object[] arguments = new Object[]{};
    	     // Slot 19 is the no-argument handleTask, distinct from slot 15, so the arguments
    	     // array stays empty.
    	     this.myProxy.reify(MethodCall.getMethodCall(overridenMethods[19], arguments, genericTypesMapping));
    	   	}
    	   	else {
    			super.handleTask();
    	   	}
  	  } catch (Throwable e) {throw rethrow$(e);}
     }

      /**
       * Runs AODivisibleTaskWorker's no-argument constructor first; the proxy must still be
       * supplied through setProxy before proxied calls work.
       */
      public _StubAODivisibleTaskWorker() {
     }

      public _StubAODivisibleTaskWorker(String name, WorkerMaster master, AOWorker worker, Map memory, TaskIntern task) {
  	  // All five values go to the superclass constructor as given; overridden methods it calls run
  	  // locally because the flag is still false then.
  	  super(name, master, worker, memory, task);
     }

     // Rethrows any throwable unchecked, keeping its original type.
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
          // The cast to T is erased at run time, so the throwable leaves with its own type. The
          // RuntimeException return type only lets callers write throw rethrow$(e), which the
          // compiler accepts as ending the path.
          throw (T) thrown;
     }

 }
