package org.objectweb.proactive.core.body.ft.servers.util;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.concurrent.CountDownLatch;


/**
 * Passed once its job has run. A copy that travelled to another JVM waits through the RMI reference to the
 * latch it carries.
 */
public class JobBarrier implements Serializable {
    /**
     * The latch of a barrier, as a remote object in the JVM that runs the job.
     */
    public interface Completion extends Remote {
        /**
         * CountDownLatch.await matches this signature, so Latch needs no code of its own to serve
         * it remotely.
         */
        public void await() throws RemoteException, InterruptedException;
    }

    /**
     * Count 1: the first signal opens it, and later signals change nothing.
     */
    private static class Latch extends CountDownLatch implements Completion {
        Latch() {
            super(1);
        }
    }

    /**
     * Transient, so a deserialized copy holds null here: only the JVM that made the barrier can
     * signal it.
     */
    private final transient Latch latch = new Latch();

    private final Completion completion;

    public JobBarrier() throws RemoteException {
        // Exported on an anonymous port. The stub is what travels, and waits go through it even in
        // the exporting JVM.
        this.completion = (Completion) UnicastRemoteObject.exportObject(this.latch, 0);
    }

    /**
     * Passes the barrier: its job has run.
     */
    public void signalJobIsFinished() {
        this.latch.countDown();
    }

    /**
     * Blocks until the job has run.
     */
    public void waitForJobCompletion() throws RemoteException, InterruptedException {
        // Returns at once if the job has already run.
        this.completion.await();
    }
}
