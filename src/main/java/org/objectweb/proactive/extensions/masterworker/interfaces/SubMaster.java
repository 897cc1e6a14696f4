package org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;
import java.util.List;

import org.objectweb.proactive.extensions.masterworker.TaskException;


/**
 * Solves tasks and gives back their results: the part of a master that a divisible task can use too.
 *
 * @param <T> the type of the tasks
 * @param <R> the type of their results
 */
public interface SubMaster<T extends Task<R>, R extends Serializable> {
    /**
     * The orders the results can be received in.
     */
    public enum OrderingMode {
        /** in the order the tasks were submitted */
        SubmitionOrder,
        /** in the order the tasks were completed */
        CompletionOrder;
    }

    /**
     * Interface fields are implicitly public static final, so callers write
     * SubMaster.SUBMISSION_ORDER. In this mode a result waits until every earlier-submitted task's
     * result has been received.
     */
    public final OrderingMode SUBMISSION_ORDER = OrderingMode.SubmitionOrder;

    /**
     * This is the starting mode. Each result is handed out as it arrives, so a slow task does not
     * hold back the results after it.
     */
    public final OrderingMode COMPLETION_ORDER = OrderingMode.CompletionOrder;

    /**
     * Submits the tasks; their results come through the wait calls.
     */
    public void solve(List<T> tasks);

    /**
     * Waits for the results of every task submitted and not yet received.
     *
     * @throws TaskException if one of these tasks threw: its cause is what the task threw
     * @throws IllegalStateException if no result is to come
     */
    public List<R> waitAllResults() throws TaskException;

    /**
     * Waits for the next result.
     */
    public R waitOneResult() throws TaskException;

    /**
     * Waits for at least one result and gives every result available.
     */
    public List<R> waitSomeResults() throws TaskException;

    /**
     * Waits for the next k results.
     *
     * @throws IllegalArgumentException if fewer than k results are to come
     */
    public List<R> waitKResults(int k) throws TaskException;

    /**
     * Whether no result is to come anymore: every task submitted had its result received.
     */
    public boolean isEmpty();

    /**
     * The number of results that can be received now without waiting.
     */
    public int countAvailableResults();

    /**
     * The order the next results are received in (completion order at first).
     */
    public void setResultReceptionOrder(OrderingMode mode);
}
