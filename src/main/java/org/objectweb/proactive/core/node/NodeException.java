package org.objectweb.proactive.core.node;

/**
 * Thrown when a node cannot be found, created or used.
 */
public class NodeException extends org.objectweb.proactive.core.ProActiveException {
    public NodeException() {
        super();
    }

    public NodeException(String message) {
        super(message);
    }

    /**
     * Keeps the failure that made the node unusable as the cause.
     */
    public NodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NodeException(Throwable cause) {
        super(cause);
    }
}
