/*
 * Immutable carrier of an answer: the id of the body it came from, a sequence number, and either a
 * result or the Throwable the served method threw.
 */
package org.objectweb.proactive.core.body.reply;

import java.io.Serializable;

import org.objectweb.proactive.core.UniqueID;


/**
 * The answer to a request: its result or what the served method threw.
 */
public class Reply implements Serializable {
    private final UniqueID sourceBodyID;

    private final long sequenceNumber;

    private final Object result;

    /**
     * When not null, FutureProxy throws it from getResult instead of returning the result.
     */
    private final Throwable exception;

    public Reply(UniqueID sourceBodyID, long sequenceNumber, Object result, Throwable exception) {
        this.sourceBodyID = sourceBodyID;
        this.sequenceNumber = sequenceNumber;
        this.result = result;
        this.exception = exception;
    }

    public UniqueID getSourceBodyID() {
        return this.sourceBodyID;
    }

    public long getSequenceNumber() {
        return this.sequenceNumber;
    }

    public Object getResult() {
        return this.result;
    }

    public Throwable getException() {
        return this.exception;
    }
}
