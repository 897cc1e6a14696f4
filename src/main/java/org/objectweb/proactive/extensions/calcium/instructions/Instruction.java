package org.objectweb.proactive.extensions.calcium.instructions;

import java.io.Serializable;

import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * One step of a task's stack of instructions: computes the task and returns it as the step leaves it.
 */
public interface Instruction extends Serializable {
    /**
     * The returned task may differ from the one given, and callers go on with the returned one.
     */
    public Task compute(SkeletonSystemImpl system, Task task) throws Exception;
}
