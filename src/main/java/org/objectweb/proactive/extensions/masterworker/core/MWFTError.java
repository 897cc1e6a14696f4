package org.objectweb.proactive.extensions.masterworker.core;

/**
 * A fault the Master/Worker cannot recover from: thrown by a worker that has lost its master.
 */
public class MWFTError extends Error {
    public MWFTError() {
        super();
    }

    /**
     * An Error, so catch (Exception) blocks such as the worker's do not stop it.
     */
    public MWFTError(Throwable cause) {
        super(cause);
    }
}
