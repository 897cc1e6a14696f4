package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;


/**
 * A worker as its master and the pinger see it.
 */
public interface Worker {
    /**
     * This name is the workerName the master's calls take, and the name isDead(String) reports.
     */
    public String getName();

    /**
     * Answers true while the worker lives.
     */
    public BooleanWrapper heartBeat();

    /**
     * Tells a worker without tasks that some wait at the master.
     */
    public void wakeup();

    /**
     * Drops the tasks the worker holds, then tells the master it is cleared.
     */
    public void clear();

    /**
     * Ends the worker.
     */
    public BooleanWrapper terminate();
}
