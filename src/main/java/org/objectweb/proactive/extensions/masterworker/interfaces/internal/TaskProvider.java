package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.util.List;
import java.util.Queue;

import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;


/**
 * What the workers ask of their master: tasks, and where to send their results. A worker that asks with
 * reflooding true has no task left and gets the initial flooding; otherwise it gets one task.
 *
 * @param <R> the type of the results
 */
public interface TaskProvider<R extends Serializable> {
    /**
     * With reflooding true the worker gets up to the initial flooding number of tasks; with false,
     * one.
     */
    public Queue<TaskIntern<R>> getTasks(Worker worker, String workerName, boolean reflooding);

    /**
     * The BooleanWrapper return type, rather than boolean, lets an active-object call give a
     * future at once, as the tests show.
     */
    public BooleanWrapper sendResult(ResultIntern<R> result, String workerName);

    public BooleanWrapper sendResults(List<ResultIntern<R>> results, String workerName);

    /**
     * Sending the result and asking for tasks in one call spares the worker a second call to the
     * master.
     */
    public Queue<TaskIntern<R>> sendResultAndGetTasks(ResultIntern<R> result, String workerName,
            boolean reflooding);

    public Queue<TaskIntern<R>> sendResultsAndGetTasks(List<ResultIntern<R>> results, String workerName,
            boolean reflooding);

    /**
     * The worker oldWorkerName handed the task to the worker newWorkerName, which will send its result.
     */
    public BooleanWrapper forwardedTask(Long taskId, String oldWorkerName, String newWorkerName);

    /**
     * The worker has dropped its tasks after a clear.
     */
    public void isCleared(Worker worker);
}
