package org.objectweb.proactive.extensions.masterworker;

/**
 * Thrown to the caller waiting for a result when the task threw: its cause is what the task threw.
 */
public class TaskException extends Exception {
    public TaskException(Throwable cause) {
        // The task's own exception is kept as the cause; callers read it with getCause.
        super(cause);
    }
}
