package org.objectweb.proactive.extensions.calcium.instructions;

import org.objectweb.proactive.extensions.calcium.muscle.Execute;
import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * The sequential instruction: applies a user function to the task's object, whose result becomes the
 * task's object.
 */
public class SeqInst implements Instruction {
    private final Execute<Object, ?> muscle;

    @SuppressWarnings("unchecked")
    public SeqInst(Execute<?, ?> muscle) {
        // Unchecked: the task's object is passed as is, so an object of the wrong type fails
        // inside execute. The compute stage then keeps that exception in the task.
        this.muscle = (Execute<Object, ?>) muscle;
    }

    public Task compute(SkeletonSystemImpl system, Task task) throws Exception {
        // The task that reBirth returns is the one handed on.
        return task.reBirth(this.muscle.execute(task.getObject(), system));
    }

    @Override
    public String toString() {
        return "SeqInst(" + this.muscle.getClass().getSimpleName() + ")";
    }
}
