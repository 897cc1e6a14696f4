package org.objectweb.proactive.core.remoteobject.exception;

/**
 * Thrown when a URL names a protocol this runtime does not know.
 */
public class UnknownProtocolException extends org.objectweb.proactive.core.ProActiveException {
    public UnknownProtocolException() {
        super();
    }

    public UnknownProtocolException(String message) {
        super(message);
    }

    /**
     * Keeps the failure that revealed the unknown protocol as the cause.
     */
    public UnknownProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownProtocolException(Throwable cause) {
        super(cause);
    }
}
