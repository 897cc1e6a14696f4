package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.util.List;

import org.objectweb.proactive.extensions.masterworker.TaskException;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.MasterIntern;


/**
 * Solves tasks at a master under one originator name: the sub-master a divisible task is given, and the
 * solving part of ProActiveMaster. While a divisible task waits for its subtasks, the worker that handed it
 * over resumes its own work, so that it can compute them too.
 */
public class SubMasterImpl<T extends Task<R>, R extends Serializable> implements SubMaster<T, R> {
    private final MasterIntern master;

    private final String originatorName;

    /**
     * Suspended while the divisible task runs, resumed only for the time of each wait.
     */
    private final AOWorker worker;

    /**
     * @param worker the worker to resume while a wait lasts, or null
     */
    public SubMasterImpl(MasterIntern master, String originatorName, AOWorker worker) {
        this.master = master;
        this.originatorName = originatorName;
        this.worker = worker;
    }

    public void solve(List<T> tasks) {
        this.master.solveIntern(this.originatorName, tasks);
    }

    public List<R> waitAllResults() throws TaskException {
        // Unchecked cast: the master gives back this originator's results as plain objects.
        return whileWaiting(() -> (List<R>) this.master.waitAllResults(this.originatorName));
    }

    public R waitOneResult() throws TaskException {
        return whileWaiting(() -> (R) this.master.waitOneResult(this.originatorName));
    }

    public List<R> waitSomeResults() throws TaskException {
        return whileWaiting(() -> (List<R>) this.master.waitSomeResults(this.originatorName));
    }

    public List<R> waitKResults(int k) throws TaskException {
        return whileWaiting(() -> {
            try {
                return (List<R>) this.master.waitKResults(this.originatorName, k);
            } catch (RuntimeException e) {
                // AOMaster.waitKResults declares no TaskException: it comes wrapped
                if (e.getCause() instanceof TaskException) {
                    throw (TaskException) e.getCause();
                }
                throw e;
            }
        });
    }

    public boolean isEmpty() {
        return this.master.isEmpty(this.originatorName);
    }

    public int countAvailableResults() {
        return this.master.countAvailableResults(this.originatorName);
    }

    public void setResultReceptionOrder(OrderingMode mode) {
        this.master.setResultReceptionOrder(this.originatorName, mode);
    }

    /**
     * Throws only TaskException, so whileWaiting can pass it on without wrapping, unlike Callable,
     * which throws Exception.
     */
    private interface Wait<V> {
        V call() throws TaskException;
    }

    /**
     * Makes the wait, the worker (if any) working meanwhile.
     */
    private <V> V whileWaiting(Wait<V> wait) throws TaskException {
        if (this.worker != null) {
            // Resumed before the wait, so the worker can compute the subtasks meanwhile.
            this.worker.resumeWork();
        }
        try {
            return wait.call();
        } finally {
            if (this.worker != null) {
                // In finally, so every resumeWork is matched by a suspendWork even when the wait
                // throws, and the worker's count returns to its value before the wait.
                this.worker.suspendWork();
            }
        }
    }
}
