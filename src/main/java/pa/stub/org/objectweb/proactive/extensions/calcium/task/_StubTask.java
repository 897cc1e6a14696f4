package pa.stub.org.objectweb.proactive.extensions.calcium.task;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.instructions.Instruction;
import org.objectweb.proactive.extensions.calcium.statistics.StatsImpl;
import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;
import org.objectweb.proactive.extensions.calcium.task.TaskPriority;

public class _StubTask extends Task implements StubObject {
   /**
    * There is no initializer, so the field is false throughout Task's constructor and becomes true
    * only in the last statement of each stub constructor; this is what routes constructor-time
    * calls to super.
    */
   boolean outsideOfConstructor;
   /**
    * Target of every forwarded call; it is null until setProxy runs, and a forwarded call made
    * before then throws a NullPointerException.
    */
   Proxy myProxy;
   /**
    * Slot numbers are hard-wired into the overrides below, so inserting or reordering an entry
    * here means renumbering the matching override too.
    */
   static Method[] overridenMethods;
   /**
    * An empty map shared by all instances and handed unchanged to every MethodCall.getMethodCall
    * call.
    */
   static Map genericTypesMapping;

   static {
      try {
         Class[] types = new Class[0];
         Class.forName("org.objectweb.proactive.extensions.calcium.task.Task").getTypeParameters();
         _StubTask.genericTypesMapping = new HashMap();
         // 25 slots, indices 0 through 24, one for each lookup below.
         _StubTask.overridenMethods = new Method[25];
         // classes[0] is Task and is used for every lookup except clone, which comes from
         // classes[1], Object.
         Class[] classes = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.task.Task"), Class.forName("java.lang.Object")};
         types = new Class[]{Boolean.TYPE};
         // getDeclaredMethod only finds methods Task itself declares with exactly these parameter
         // types; if a lookup misses, NoSuchMethodException aborts the whole static block.
         _StubTask.overridenMethods[0] = classes[0].getDeclaredMethod("setTainted", types);
         types = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.instructions.Instruction")};
         _StubTask.overridenMethods[1] = classes[0].getDeclaredMethod("pushInstruction", types);
         types = new Class[0];
         _StubTask.overridenMethods[2] = classes[0].getDeclaredMethod("hashCode", types);
         types = new Class[0];
         _StubTask.overridenMethods[3] = classes[0].getDeclaredMethod("isRootTask", types);
         types = new Class[0];
         _StubTask.overridenMethods[4] = classes[0].getDeclaredMethod("hasException", types);
         types = new Class[]{Class.forName("java.lang.Object")};
         // Two compareTo entries are kept apart by parameter type: slot 5 takes Object and slot 7
         // takes Task, and each overload below uses its own slot.
         _StubTask.overridenMethods[5] = classes[0].getDeclaredMethod("compareTo", types);
         types = new Class[]{Class.forName("java.lang.Object")};
         _StubTask.overridenMethods[6] = classes[0].getDeclaredMethod("reBirth", types);
         types = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.task.Task")};
         _StubTask.overridenMethods[7] = classes[0].getDeclaredMethod("compareTo", types);
         types = new Class[]{Class.forName("java.lang.Object")};
         _StubTask.overridenMethods[8] = classes[0].getDeclaredMethod("setObject", types);
         types = new Class[0];
         _StubTask.overridenMethods[9] = classes[0].getDeclaredMethod("getObject", types);
         types = new Class[0];
         // clone is resolved on Object, not Task, so the Method in slot 10 is Object.clone.
         _StubTask.overridenMethods[10] = classes[1].getDeclaredMethod("clone", types);
         types = new Class[0];
         _StubTask.overridenMethods[11] = classes[0].getDeclaredMethod("isReady", types);
         types = new Class[0];
         _StubTask.overridenMethods[12] = classes[0].getDeclaredMethod("hasInstruction", types);
         types = new Class[]{Class.forName("java.lang.Object")};
         _StubTask.overridenMethods[13] = classes[0].getDeclaredMethod("equals", types);
         types = new Class[0];
         _StubTask.overridenMethods[14] = classes[0].getDeclaredMethod("isTainted", types);
         types = new Class[0];
         _StubTask.overridenMethods[15] = classes[0].getDeclaredMethod("getStack", types);
         types = new Class[0];
         _StubTask.overridenMethods[16] = classes[0].getDeclaredMethod("getStats", types);
         types = new Class[0];
         _StubTask.overridenMethods[17] = classes[0].getDeclaredMethod("stackToString", types);
         types = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.task.TaskPriority")};
         _StubTask.overridenMethods[18] = classes[0].getDeclaredMethod("setPriority", types);
         types = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl")};
         _StubTask.overridenMethods[19] = classes[0].getDeclaredMethod("compute", types);
         types = new Class[]{Class.forName("java.util.Vector")};
         _StubTask.overridenMethods[20] = classes[0].getDeclaredMethod("setStack", types);
         types = new Class[0];
         _StubTask.overridenMethods[21] = classes[0].getDeclaredMethod("isFinished", types);
         types = new Class[0];
         _StubTask.overridenMethods[22] = classes[0].getDeclaredMethod("toString", types);
         types = new Class[0];
         _StubTask.overridenMethods[23] = classes[0].getDeclaredMethod("getException", types);
         types = new Class[]{Class.forName("java.lang.Exception")};
         _StubTask.overridenMethods[24] = classes[0].getDeclaredMethod("setException", types);
      } catch (Throwable t) {
         // An exception escaping here makes initialization of _StubTask fail, and the class cannot
         // be used afterwards.
         throw rethrow(t);
      }
   }

   public Proxy getProxy() {
      return this.myProxy;
   }

   public void setProxy(Proxy p) {
      this.myProxy = p;
   }

   public void setTainted(boolean tainted) {
      try {
         if(this.outsideOfConstructor) {
            // Arguments travel as Object[], so the primitive flag is boxed into a Boolean before
            // being reified.
            Object[] effectiveArguments = new Object[]{new Boolean(tainted)};
            // Void methods ignore whatever reify returns; only its exceptions matter.
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[0], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.setTainted(tainted);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public void pushInstruction(Instruction instr) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{instr};
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[1], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.pushInstruction(instr);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public int hashCode() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            // reify returns the boxed Integer; a null result would throw a NullPointerException
            // during unboxing, and the same holds for every Boolean and Integer return below.
            return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[2], effectiveArguments, _StubTask.genericTypesMapping))).intValue();
         } else {
            return super.hashCode();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean isRootTask() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[3], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.isRootTask();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean hasException() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[4], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.hasException();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public int compareTo(Object o) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{o};
            // Forwarded through slot 5, the Object overload, even when the runtime argument is a
            // Task; which overload runs is decided at compile time by the caller's static type.
            return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[5], effectiveArguments, _StubTask.genericTypesMapping))).intValue();
         } else {
            return super.compareTo(o);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Task reBirth(Object newObject) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{newObject};
            // The proxy's result is cast to Task, so a non-Task result would raise a
            // ClassCastException, which is rethrown unchanged.
            return (Task)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[6], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.reBirth(newObject);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public int compareTo(Task task) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{task};
            // Slot 7 is the Task-typed overload; mixing it up with slot 5 would reify the wrong
            // Method.
            return ((Integer)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[7], effectiveArguments, _StubTask.genericTypesMapping))).intValue();
         } else {
            return super.compareTo(task);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public void setObject(Object objectToCompute) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{objectToCompute};
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[8], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.setObject(objectToCompute);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Object getObject() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[9], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.getObject();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Object clone() throws CloneNotSupportedException {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            // The copy comes from the proxy's result, not from Object.clone run on this stub.
            return this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[10], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.clone();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean isReady() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[11], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.isReady();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean hasInstruction() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[12], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.hasInstruction();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean equals(Object obj) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{obj};
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[13], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.equals(obj);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean isTainted() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[14], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.isTainted();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Vector getStack() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            // The Vector returned is whatever the proxy yields, so changes to it are not
            // guaranteed to reach the remote task's stack.
            return (Vector)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[15], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.getStack();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public StatsImpl getStats() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return (StatsImpl)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[16], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.getStats();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String stackToString() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[17], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.stackToString();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public void setPriority(TaskPriority priority) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{priority};
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[18], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.setPriority(priority);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Task compute(SkeletonSystemImpl system) throws Exception {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{system};
            // compute declares Exception, but any Throwable from reify, checked or not, leaves
            // through rethrow unchanged.
            return (Task)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[19], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.compute(system);
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public void setStack(Vector stack) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{stack};
            // The stack object is passed as an argument to reify; this method does not update any
            // local field.
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[20], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.setStack(stack);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public boolean isFinished() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return ((Boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[21], effectiveArguments, _StubTask.genericTypesMapping))).booleanValue();
         } else {
            return super.isFinished();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String toString() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[22], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.toString();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Exception getException() {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[0];
            // Returns the stored exception object as data; it is not thrown here.
            return (Exception)this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[23], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            return super.getException();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public void setException(Exception exception) {
      try {
         if(this.outsideOfConstructor) {
            Object[] effectiveArguments = new Object[]{exception};
            this.myProxy.reify(MethodCall.getMethodCall(_StubTask.overridenMethods[24], effectiveArguments, _StubTask.genericTypesMapping));
         } else {
            super.setException(exception);
         }

      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Task's no-argument constructor runs first with the flag still false, so its internal calls
    * use local code; only after this assignment do overrides forward.
    */
   public _StubTask() {
      this.outsideOfConstructor = true;
   }

   public _StubTask(Object obj) {
      // The object goes to Task's constructor, which runs while outsideOfConstructor is still
      // false.
      super(obj);
      this.outsideOfConstructor = true;
   }

   // Rethrows the given throwable unchanged, without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as RuntimeException at each call site, so checked
      // exceptions escape undeclared; the method always throws, and the callers' throw only
      // satisfies flow analysis.
      throw (T) thrown;
   }
}
