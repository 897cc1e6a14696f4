package org.objectweb.proactive.core.body.ft.servers.recovery;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.ft.servers.util.ActiveQueueJob;
import org.objectweb.proactive.core.body.ft.servers.util.JobBarrier;


/**
 * The bodies the FT server recovers, their states, its job queue, and the recovery of a failed body.
 */
public interface RecoveryProcess extends Remote {
    /** The state of a body that runs: a failure found is recovered. */
    public static final int RUNNING = 0;

    /** The state of a body being recovered: a failure found is not recovered again. */
    public static final int RECOVERING = 1;

    /**
     * Sets RUNNING, also for a body that was RECOVERING.
     */
    public void register(UniqueID id) throws RemoteException;

    /**
     * Forgets the body's state and location; its checkpoints stay.
     */
    public void unregister(UniqueID id) throws RemoteException;

    /**
     * Has no effect for an id that is not registered.
     */
    public void updateState(UniqueID id, int state) throws RemoteException;

    /**
     * Does nothing without a checkpoint or when the body is not RUNNING.
     */
    public void failureDetected(UniqueID id) throws RemoteException;

    public void submitJob(ActiveQueueJob job) throws RemoteException;

    /**
     * The barrier passes once the job ran, even if the job threw.
     */
    public JobBarrier submitJobWithBarrier(ActiveQueueJob job) throws RemoteException;

    /**
     * The number of registered bodies.
     */
    public int getSystemSize() throws RemoteException;
}
