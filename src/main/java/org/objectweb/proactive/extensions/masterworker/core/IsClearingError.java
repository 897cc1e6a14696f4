package org.objectweb.proactive.extensions.masterworker.core;

/**
 * Thrown to a sub-master's call that meets a clear of the master in progress: the tasks it deals with are
 * dropped.
 */
public class IsClearingError extends Error {
    /**
     * Being an Error, it is not stopped by catch (Exception) blocks.
     */
    public IsClearingError() {
        super("the master is clearing its tasks and results");
    }
}
