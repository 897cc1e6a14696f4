package org.objectweb.proactive.extensions.masterworker.util;

import java.io.Serializable;


/**
 * Names a submitted task at the master: its id, the originator (master or sub-master) that submitted it,
 * and whether it is divisible. Two TaskIDs are equal when their ids are.
 */
public class TaskID implements Serializable {
    private final String originator;

    private final Long id;

    private final boolean divisible;

    public TaskID(String originator, long id, boolean divisible) {
        this.originator = originator;
        // The id is boxed, so getID answers a Long; compare two of these with equals, not ==.
        this.id = id;
        this.divisible = divisible;
    }

    public String getOriginator() {
        return this.originator;
    }

    public Long getID() {
        return this.id;
    }

    public boolean isDivisible() {
        return this.divisible;
    }

    @Override
    public boolean equals(Object other) {
        // Only the id counts, not the originator or divisibility, so ids must be unique across
        // originators for sets and maps to keep tasks apart.
        return (other instanceof TaskID) && this.id.equals(((TaskID) other).getID());
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        // For id 7 and originator X this reads "task 7 of X".
        return "task " + this.id + " of " + this.originator;
    }
}
