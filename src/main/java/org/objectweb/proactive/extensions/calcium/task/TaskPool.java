package org.objectweb.proactive.extensions.calcium.task;

import java.util.ArrayDeque;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Vector;

import org.objectweb.proactive.extensions.calcium.exceptions.PanicException;
import org.objectweb.proactive.extensions.calcium.statistics.StatsGlobalImpl;


/**
 * The tasks of a computation: the ready ones by priority, the ones handed out to be processed, and the
 * finished root tasks, the results, oldest first. None of its calls waits: the active pool
 * ({@link org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool}) serves a call that
 * would have to wait for a result or a ready task only once it can be answered.
 */
public class TaskPool {
    /**
     * Polling follows Task.compareTo: the highest priority first, then the lowest id.
     */
    private final Queue<Task> ready = new PriorityQueue<Task>();

    private final Queue<Task> results = new ArrayDeque<Task>();

    private int processing;

    private int solved;

    private PanicException panic;

    public void addReadyRootTask(Task task) {
        task.getStats().markReadyState();
        this.ready.add(task);
    }

    /**
     * Hands out the ready task of highest priority, or null when none is ready. The active pool holds this
     * call until a task is ready or the call has waited the timeout, in milliseconds.
     */
    public Task getReadyTask(long timeout) {
        // The timeout is not used here: with no ready task this returns null at once.
        Task task = this.ready.poll();
        if (task != null) {
            task.getStats().markProcessingState();
            this.processing++;
        }
        return task;
    }

    /**
     * Hands out every ready task, highest priority first; held by the active pool like getReadyTask.
     */
    public Vector<Task> getReadyTasks(long timeout) {
        Vector<Task> tasks = new Vector<Task>();
        // The loop stops at the first null, so it empties the ready queue and counts every task it
        // returns as processing.
        for (Task task = getReadyTask(timeout); task != null; task = getReadyTask(timeout)) {
            tasks.add(task);
        }
        return tasks;
    }

    /**
     * Takes back a processed task: a finished one is a result, another one is ready again.
     */
    public void putProcessedTask(Task task) {
        // A processed task must have come from getReadyTask, or the processing count drops below
        // what is really out.
        this.processing--;
        if (task.isFinished()) {
            task.getStats().markFinishedState();
            this.solved++;
            this.results.add(task);
        } else {
            // An unfinished task goes back into the ready queue and is marked ready again.
            addReadyRootTask(task);
        }
    }

    public void putProcessedTask(Vector<Task> tasks) {
        for (Task task : tasks) {
            putProcessedTask(task);
        }
    }

    public boolean hasReadyTask() {
        return !this.ready.isEmpty();
    }

    public int getReadyQueueLength() {
        return this.ready.size();
    }

    public boolean hasResults() {
        return !this.results.isEmpty();
    }

    /**
     * The oldest result (null when there is none); once the pool panicked, the panic instead.
     */
    public Task getResult() throws PanicException {
        // The panic is checked first, so results still queued are never handed out after it.
        if (this.panic != null) {
            throw this.panic;
        }
        return this.results.poll();
    }

    /** Puts the pool into panic: its results are lost, and getResult throws the panic from now on. */
    public void panic(PanicException panic) {
        // Only the first panic is kept; later ones are dropped.
        if (this.panic == null) {
            this.panic = panic;
        }
    }

    public boolean isPaniqued() {
        return this.panic != null;
    }

    public StatsGlobalImpl getStatsGlobal() {
        return new StatsGlobalImpl(this.ready.size(), this.processing, this.results.size(), this.solved);
    }
}
