package org.objectweb.proactive.extensions.calcium.task;

import java.io.Serializable;


/**
 * The priority of a task: the ready tasks of higher priority leave the task pool first.
 */
public class TaskPriority implements Serializable {
    /**
     * Tasks start at 0; a higher number leaves the pool first, and negative numbers are allowed.
     */
    public static final int DEFAULT_PRIORITY = 0;

    private final int priority;

    public TaskPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public String toString() {
        return "priority " + this.priority;
    }
}
