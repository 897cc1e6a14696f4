/*
 * A checked exception, since it extends Exception, so callers must catch or declare it. Its four
 * constructors pass the message and cause straight to Exception's.
 */
package org.objectweb.proactive.core.security.exceptions;

/**
 * Thrown when a security session must be negotiated again.
 */
public class RenegotiateSessionException extends Exception {
    public RenegotiateSessionException() {
        super();
    }

    public RenegotiateSessionException(String message) {
        super(message);
    }

    public RenegotiateSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public RenegotiateSessionException(Throwable cause) {
        super(cause);
    }
}
