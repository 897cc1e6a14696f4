package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import org.objectweb.proactive.extensions.masterworker.interfaces.Task;


/**
 * Keeps the submitted tasks by id until their result comes.
 */
public interface TaskRepository {
    /**
     * Keeps the task; answers its id.
     */
    public long addTask(Task task);

    /**
     * The task of that id, ready to be sent to a worker.
     */
    public TaskIntern getTask(long taskId);

    /**
     * Keeps the task of that id as a serialized copy, from which each later getTask makes a new one.
     */
    public void saveTask(long taskId);

    /**
     * The repository keeps a task only until its result comes; this call ends that keeping.
     */
    public void removeTask(long taskId);

    public void clear();

    public boolean terminate();
}
