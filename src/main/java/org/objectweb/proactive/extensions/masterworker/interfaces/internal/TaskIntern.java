package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;

import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;


/**
 * A submitted task as the workers get it: the user's task with its id.
 *
 * @param <R> the type of the result
 */
public interface TaskIntern<R extends Serializable> extends DivisibleTask<R>, Identifiable {
    /**
     * The user's task.
     */
    public Task<R> getTask();

    /**
     * Whether there is no task in it.
     */
    public boolean isNull();
}
