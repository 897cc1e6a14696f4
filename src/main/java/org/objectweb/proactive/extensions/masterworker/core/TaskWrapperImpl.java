/*
 * Wraps a submitted user task with its numeric id, so workers can run it and the master can order,
 * match and hash it by that id alone. Running passes straight to the wrapped task, plainly or, for
 * a divisible task, with a sub-master too.
 */
package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;

import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;


/**
 * A user's task with its id, as the repository hands it to the workers.
 */
public class TaskWrapperImpl implements TaskIntern<Serializable> {
    private long id;

    private Task<Serializable> task;

    /**
     * Leaves id 0 and task null, so isNull answers true for an instance built this way.
     */
    public TaskWrapperImpl() {
    }

    public TaskWrapperImpl(long id, Task<Serializable> task) {
        this.id = id;
        this.task = task;
    }

    public long getId() {
        return this.id;
    }

    public Task<Serializable> getTask() {
        return this.task;
    }

    public boolean isNull() {
        return this.task == null;
    }

    public Serializable run(WorkerMemory memory) throws Exception {
        return this.task.run(memory);
    }

    /**
     * Runs the task, which must be divisible, with the sub-master it solves its subtasks through.
     */
    public Serializable run(WorkerMemory memory, SubMaster<Task<Serializable>, Serializable> master)
            throws Exception {
        // The wrapped task must implement DivisibleTask, or this cast throws ClassCastException
        // before anything runs.
        return ((DivisibleTask<Serializable>) this.task).run(memory, master);
    }

    public int compareTo(Identifiable other) {
        // Orders by id alone: ids 3 and 7 give a negative result, so id 3 sorts first.
        return Long.compare(this.id, other.getId());
    }

    public int compareTo(Object other) {
        return compareTo((Identifiable) other);
    }

    @Override
    public boolean equals(Object other) {
        // Any TaskIntern with the same id is equal, whatever task it holds; hashCode also uses
        // only the id, so equal wrappers hash alike.
        return (other instanceof TaskIntern) && (((TaskIntern<?>) other).getId() == this.id);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }
}
