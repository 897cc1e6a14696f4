package org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;


/**
 * A task that may divide its work: it solves subtasks through the sub-master it is given, which hands them
 * to the workers of the same master.
 *
 * @param <R> the type of the result
 */
public interface DivisibleTask<R extends Serializable> extends Task<R> {
    /**
     * Subtasks solved through this sub-master run on the workers of the master that runs this
     * task.
     */
    public R run(WorkerMemory memory, SubMaster<Task<R>, R> master) throws Exception;
}
