package org.objectweb.proactive.extensions.calcium.task;

import java.io.Serializable;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import org.objectweb.proactive.extensions.calcium.instructions.Instruction;
import org.objectweb.proactive.extensions.calcium.statistics.StatsImpl;
import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;


/**
 * A task: an object and the stack of instructions still to run on it (the last pushed runs first), with
 * its priority, its statistics and, when it failed, its exception. Tasks are ordered by priority, higher
 * first, then by age.
 */
@SuppressWarnings("rawtypes")
public class Task implements Serializable, Comparable {
    /**
     * Ids only grow, so a lower id is an older task; compareTo breaks priority ties with it.
     */
    private static final AtomicInteger lastTaskId = new AtomicInteger();

    private final int taskId;

    private Object object;

    private Vector<Instruction> stack = new Vector<Instruction>();

    private TaskPriority priority = new TaskPriority(TaskPriority.DEFAULT_PRIORITY);

    private StatsImpl stats = new StatsImpl();

    private Exception exception;

    private boolean tainted;

    public Task() {
        this(null);
    }

    public Task(Object object) {
        this(lastTaskId.incrementAndGet(), object);
    }

    private Task(int taskId, Object object) {
        this.taskId = taskId;
        this.object = object;
    }

    /**
     * Runs the instructions of the stack until it is empty; returns the task they leave.
     */
    public Task compute(SkeletonSystemImpl system) throws Exception {
        long start = System.currentTimeMillis();
        Task task = this;
        try {
            while (task.hasInstruction()) {
                // The top of the stack is the last element, so the instruction pushed last runs
                // first; it is removed before it runs, so it may push new instructions.
                Instruction instruction = task.stack.remove(task.stack.size() - 1);
                // The loop goes on with whatever task the instruction returns, so later
                // instructions come from that task's stack.
                task = instruction.compute(system, task);
            }
        } finally {
            // The time is added even when an instruction throws; it goes to this task's
            // statistics, which reBirth shares with the tasks it makes.
            this.stats.addComputationTime(System.currentTimeMillis() - start);
        }
        return task;
    }

    /**
     * This task going on with a new object: the same task, with its stack, priority and statistics.
     */
    public Task reBirth(Object newObject) {
        // The same id makes the new task equal to this one and keeps its place among tasks of
        // equal priority.
        Task task = new Task(this.taskId, newObject);
        // The stack, priority and statistics are shared, not copied: pushing an instruction on
        // either task pushes it on both.
        task.stack = this.stack;
        task.priority = this.priority;
        task.stats = this.stats;
        task.exception = this.exception;
        task.tainted = this.tainted;
        return task;
    }

    public void pushInstruction(Instruction instruction) {
        this.stack.add(instruction);
    }

    public boolean hasInstruction() {
        return !this.stack.isEmpty();
    }

    public Vector<Instruction> getStack() {
        return this.stack;
    }

    public void setStack(Vector<Instruction> stack) {
        this.stack = stack;
    }

    /** The instructions left, the next first. */
    public String stackToString() {
        StringBuilder s = new StringBuilder("[");
        for (int i = this.stack.size() - 1; i >= 0; i--) {
            s.append(this.stack.get(i)).append((i > 0) ? ", " : "");
        }
        return s.append("]").toString();
    }

    public Object getObject() {
        return this.object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPriority(TaskPriority priority) {
        this.priority = priority;
    }

    public StatsImpl getStats() {
        return this.stats;
    }

    public Exception getException() {
        return this.exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean hasException() {
        return this.exception != null;
    }

    /** Whether the environment could not stage the task's files: its exception then says why. */
    public boolean isTainted() {
        return this.tainted;
    }

    public void setTainted(boolean tainted) {
        this.tainted = tainted;
    }

    /** Every task here is one the user gave: no instruction of this environment divides a task. */
    public boolean isRootTask() {
        return true;
    }

    /** Whether it is done: no instruction left, or failed. */
    public boolean isFinished() {
        return !hasInstruction() || hasException();
    }

    /** Whether it has instructions left to compute. */
    public boolean isReady() {
        return !isFinished();
    }

    public int compareTo(Task task) {
        // The arguments are swapped so that the higher priority sorts first: priority 5 against 2
        // gives a negative result for the 5.
        int byPriority = Integer.compare(task.priority.getPriority(), this.priority.getPriority());
        // With equal priorities, the lower id, the older task, comes first.
        return (byPriority != 0) ? byPriority : Integer.compare(this.taskId, task.taskId);
    }

    public int compareTo(Object o) {
        return compareTo((Task) o);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only, so a reborn task equals the task it came from.
        return (o instanceof Task) && (((Task) o).taskId == this.taskId);
    }

    @Override
    public int hashCode() {
        return this.taskId;
    }

    @Override
    public String toString() {
        return "Task " + this.taskId + " (" + this.object + ")";
    }
}
