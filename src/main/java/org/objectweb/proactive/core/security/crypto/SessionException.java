/*
 * A checked exception, since it extends Exception. Its four constructors pass the message and
 * cause straight to Exception's matching constructors.
 */
package org.objectweb.proactive.core.security.crypto;

/**
 * Thrown when a security session cannot be started.
 */
public class SessionException extends Exception {
    public SessionException() {
        super();
    }

    public SessionException(String message) {
        super(message);
    }

    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }
}
