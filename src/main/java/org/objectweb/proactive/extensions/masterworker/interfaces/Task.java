package org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;


/**
 * A task the master hands to a worker, which runs it and sends its result back.
 *
 * @param <R> the type of the result
 */
public interface Task<R extends Serializable> extends Serializable {
    /**
     * Computes the result; the memory is the one of the worker running the task.
     */
    public R run(WorkerMemory memory) throws Exception;
}
