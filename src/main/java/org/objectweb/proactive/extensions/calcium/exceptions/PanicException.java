package org.objectweb.proactive.extensions.calcium.exceptions;

/**
 * An error the computation cannot go on after: the task pool that gets it panics, and what waits on its
 * results gets this exception.
 */
public class PanicException extends Exception {
    /**
     * The cause is kept for whoever gets the panic.
     */
    public PanicException(String message, Throwable cause) {
        super(message, cause);
    }
}
