package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;


/**
 * Checks periodically that the workers it watches live.
 */
public interface WorkerWatcher {
    /**
     * A worker added here is checked every ping period until it is removed.
     */
    public void addWorkerToWatch(Worker worker);

    public void removeWorkerToWatch(Worker worker);

    /**
     * The time between two checks, in milliseconds.
     */
    public void setPingPeriod(long periodMillis);

    public BooleanWrapper terminate();
}
