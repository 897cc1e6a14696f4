package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;


/**
 * The result of a task, or what it threw, with the task's id.
 *
 * @param <R> the type of the result
 */
public interface ResultIntern<R extends Serializable> extends Identifiable, Serializable {
    public R getResult();

    public void setResult(R result);

    public Throwable getException();

    public void setException(Throwable exception);

    /**
     * When true, the task threw, and getException holds what it threw in place of a result.
     */
    public boolean threwException();
}
