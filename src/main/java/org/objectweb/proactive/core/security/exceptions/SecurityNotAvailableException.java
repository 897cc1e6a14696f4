package org.objectweb.proactive.core.security.exceptions;

/**
 * Security is not available in this runtime: its calls throw this.
 */
public class SecurityNotAvailableException extends Exception {
    public SecurityNotAvailableException() {
        super();
    }

    public SecurityNotAvailableException(String message) {
        super(message);
    }

    /**
     * Keeps the failure behind the unavailable security call as the cause.
     */
    public SecurityNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public SecurityNotAvailableException(Throwable cause) {
        super(cause);
    }
}
