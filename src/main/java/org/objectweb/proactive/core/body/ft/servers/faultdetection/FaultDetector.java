package org.objectweb.proactive.core.body.ft.servers.faultdetection;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.objectweb.proactive.core.body.UniversalBody;


/**
 * The failure detector of the FT server: it probes the locations of the registered bodies, periodically once
 * started, or at once when forced, and reports each unreachable one as failed.
 */
public interface FaultDetector extends Remote {
    /**
     * True for any exception thrown by the probe, not only for a lost connection.
     */
    public boolean isUnreachable(UniversalBody body) throws RemoteException;

    public void startFailureDetector() throws RemoteException;

    /**
     * Rounds are skipped until startFailureDetector is called again.
     */
    public void suspendFailureDetector() throws RemoteException;

    public void stopFailureDetector() throws RemoteException;

    /**
     * Runs one round at once on the caller's thread, even while suspended or stopped.
     */
    public void forceDetection() throws RemoteException;
}
