/*
 * Base checked exception whose four constructors only forward message and cause to Exception;
 * ActiveBody also uses it in the replies it sends on termination.
 */
package org.objectweb.proactive.core;

/**
 * The root of ProActive's checked exceptions.
 */
public class ProActiveException extends Exception {
    public ProActiveException() {
        super();
    }

    public ProActiveException(String message) {
        super(message);
    }

    public ProActiveException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProActiveException(Throwable cause) {
        super(cause);
    }
}
