package org.objectweb.proactive.extensions.masterworker.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;


/**
 * The results one originator (master or sub-master) is to receive: its tasks still computing, and the
 * results come and not yet received. In completion order every result come is available; in submission
 * order only those whose earlier tasks all had their results.
 */
public class ResultQueue {
    private SubMaster.OrderingMode mode;

    /**
     * Sorted, so first() is the earliest submitted task still computing.
     */
    private final SortedSet<Long> pending = new TreeSet<Long>();

    /**
     * Arrival order, which is what completion order hands out as is.
     */
    private final List<ResultIntern> completed = new ArrayList<ResultIntern>();

    public ResultQueue(SubMaster.OrderingMode mode) {
        this.mode = mode;
    }

    public SubMaster.OrderingMode getMode() {
        return this.mode;
    }

    public void setMode(SubMaster.OrderingMode mode) {
        this.mode = mode;
    }

    /**
     * The task of that id is submitted: its result is to come.
     */
    public void addPendingTask(Long taskId) {
        this.pending.add(taskId);
    }

    public void addCompletedTask(ResultIntern result) {
        this.pending.remove(result.getId());
        this.completed.add(result);
    }

    /**
     * The number of results to come or to be received.
     */
    public int countPendingResults() {
        // Counts both, so a queue is empty only once every submitted result was received.
        return this.pending.size() + this.completed.size();
    }

    public boolean isEmpty() {
        return countPendingResults() == 0;
    }

    public int countAvailableResults() {
        return available().size();
    }

    public boolean isOneResultAvailable() {
        return countAvailableResults() > 0;
    }

    public boolean areAllResultsAvailable() {
        // True once every result came, even if some are not yet received.
        return this.pending.isEmpty();
    }

    /**
     * Removes and gives the next available result.
     */
    public ResultIntern getNext() {
        // At least one result must be available, or subList throws.
        return getNextK(1).get(0);
    }

    /**
     * Removes and gives the next k available results.
     */
    public List<ResultIntern> getNextK(int k) {
        // k must not exceed countAvailableResults(); the sublist is copied because removeAll would
        // change the list under a view.
        List<ResultIntern> next = new ArrayList<ResultIntern>(available().subList(0, k));
        // Removal goes by equals, that is by task id.
        this.completed.removeAll(next);
        return next;
    }

    /**
     * Removes and gives every result available.
     */
    public List<ResultIntern> getAll() {
        return getNextK(countAvailableResults());
    }

    public void clear() {
        this.pending.clear();
        this.completed.clear();
    }

    private List<ResultIntern> available() {
        if (this.mode == SubMaster.OrderingMode.CompletionOrder) {
            return this.completed;
        }
        List<ResultIntern> sorted = new ArrayList<ResultIntern>(this.completed);
        Collections.sort(sorted);
        int count = 0;
        // For example, pending {5} and completed ids 3, 7, 4: sorted 3, 4, 7; 3 and 4 are below 5,
        // so they are available, and 7 waits for 5.
        while ((count < sorted.size()) &&
            (this.pending.isEmpty() || (sorted.get(count).getId() < this.pending.first()))) {
            count++;
        }
        return sorted.subList(0, count);
    }
}
