/*
 * Holds a task's id with either the value the task returned or what it threw. Equality, ordering
 * and hash all rest on the id alone, so results sort by the ids their tasks were given at
 * submission and two results of one task compare equal.
 */
package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;

import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Identifiable;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;


/**
 * The result of a task, or what it threw, with the task's id.
 */
public class ResultInternImpl implements ResultIntern<Serializable> {
    private final long id;

    private Serializable result;

    /**
     * A non-null exception marks a failed task. threwException tests only this, so a task that
     * returned null still counts as a success.
     */
    private Throwable exception;

    public ResultInternImpl(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public Serializable getResult() {
        return this.result;
    }

    public void setResult(Serializable result) {
        this.result = result;
    }

    public Throwable getException() {
        return this.exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean threwException() {
        return this.exception != null;
    }

    public int compareTo(Identifiable other) {
        // Long.compare rather than subtraction, so ids far apart cannot overflow an int: 3 against
        // 7 gives a negative value.
        return Long.compare(this.id, other.getId());
    }

    public int compareTo(Object other) {
        // The cast means an argument that is not Identifiable throws ClassCastException.
        return compareTo((Identifiable) other);
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any ResultIntern of the same id, whatever its value or exception.
        return (other instanceof ResultIntern) && (((ResultIntern<?>) other).getId() == this.id);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public String toString() {
        // For task 4 that returned 10 this gives "Result of task 4: 10"; for a task that threw,
        // the exception's text takes the value's place.
        return "Result of task " + this.id + ": " + (threwException() ? this.exception : this.result);
    }
}
