/*
 * Checked exception for a failed active object creation; each constructor passes its message and
 * cause unchanged to ProActiveException.
 */
package org.objectweb.proactive;

/**
 * Thrown when an active object cannot be created.
 */
public class ActiveObjectCreationException extends org.objectweb.proactive.core.ProActiveException {
    public ActiveObjectCreationException() {
        super();
    }

    public ActiveObjectCreationException(String message) {
        super(message);
    }

    /**
     * PAActiveObject uses this form to attach the constructor's own exception as the cause.
     */
    public ActiveObjectCreationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActiveObjectCreationException(Throwable cause) {
        super(cause);
    }
}
