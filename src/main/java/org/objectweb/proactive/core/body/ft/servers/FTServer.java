/*
 * Keeps, per body id, the checkpoints stored for it with the requests, replies, output commits and
 * history logged after the last one, plus its location, state, restart count and a queue of free
 * nodes, all in maps guarded by this object's lock. A failure found by searchObject or by the
 * periodic or forced detection goes through check, which probes a body's location outside the lock
 * and calls failureDetected only if that location is still current. failureDetected restarts the
 * body from its last checkpoint, replays the logged requests and replies, and bumps its
 * incarnation so storage calls from the old incarnation are refused. Jobs run one at a time on a
 * daemon thread.
 */
package org.objectweb.proactive.core.body.ft.servers;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.BodyProxy;
import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint;
import org.objectweb.proactive.core.body.ft.checkpointing.CheckpointInfo;
import org.objectweb.proactive.core.body.ft.message.HistoryUpdater;
import org.objectweb.proactive.core.body.ft.message.MessageInfo;
import org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector;
import org.objectweb.proactive.core.body.ft.servers.location.LocationServer;
import org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess;
import org.objectweb.proactive.core.body.ft.servers.resource.ResourceServer;
import org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer;
import org.objectweb.proactive.core.body.ft.servers.util.ActiveQueueJob;
import org.objectweb.proactive.core.body.ft.servers.util.JobBarrier;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;


/**
 * The fault-tolerance server: stable storage of checkpoints and logs, location server, recovery process,
 * resource server and failure detector in one RMI remote object, whose stub is FTServer_Stub. A failed body is
 * restarted in this JVM from its last checkpoint, on a free node, and gets the messages logged since.
 */
public class FTServer implements FaultDetector, LocationServer, RecoveryProcess, ResourceServer, CheckpointServer {
    /**
     * Used as both the first delay and the gap between the end of one detection run and the start
     * of the next.
     */
    private final long detectionPeriod;

    /**
     * A body's checkpoint with index n sits at list position n - 1; a list is created only
     * together with its first checkpoint, so a stored list is never empty.
     */
    private final Map<UniqueID, List<Checkpoint>> checkpoints = new HashMap<UniqueID, List<Checkpoint>>();

    /**
     * Restarts done by failureDetected per body; an absent id counts as 0.
     */
    private final Map<UniqueID, Integer> incarnations = new HashMap<UniqueID, Integer>();

    private final Map<UniqueID, UniversalBody> locations = new HashMap<UniqueID, UniversalBody>();

    /**
     * Registered bodies and their RUNNING or RECOVERING state; its keys are the bodies the
     * detector watches, and only RUNNING ones are restarted.
     */
    private final Map<UniqueID, Integer> states = new HashMap<UniqueID, Integer>();

    /**
     * Handed out oldest first by getFreeNode.
     */
    private final LinkedList<Node> freeNodes = new LinkedList<Node>();

    /**
     * One thread, so jobs run one at a time in submission order.
     */
    private final ExecutorService jobs = Executors.newSingleThreadExecutor(daemon("FT job queue"));

    /**
     * Null until startFailureDetector and again after stopFailureDetector.
     */
    private ScheduledExecutorService detector;

    /**
     * Volatile because the detector thread reads it without the server's lock and
     * suspendFailureDetector sets it without the lock.
     */
    private volatile boolean detectionSuspended;

    /**
     * @param detectionPeriod the period of the failure detector once started, in milliseconds
     */
    public FTServer(long detectionPeriod) {
        this.detectionPeriod = detectionPeriod;
    }

    /**
     * Daemon threads do not keep the JVM alive once its other threads end; each thread made gets
     * the given name.
     */
    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    // CheckpointServer

    public synchronized int storeCheckpoint(Checkpoint checkpoint, int incarnation) {
        UniqueID id = checkpoint.getBodyID();
        // A checkpoint from an older incarnation is refused: after one restart the known
        // incarnation is 1, so a checkpoint sent with 0 returns 0.
        if (incarnation < incarnationOf(id)) {
            return 0;
        }
        List<Checkpoint> list = this.checkpoints.computeIfAbsent(id, k -> new ArrayList<Checkpoint>());
        list.add(checkpoint);
        // The size after the add is the new checkpoint's 1-based index, e.g. 3 for the third one
        // stored.
        return list.size();
    }

    private int incarnationOf(UniqueID id) {
        return this.incarnations.getOrDefault(id, 0);
    }

    public synchronized Checkpoint getCheckpoint(UniqueID id, int index) {
        // An unknown id reads an empty list, so it, like index 0 or an index past the last
        // checkpoint, throws IndexOutOfBoundsException.
        return this.checkpoints.getOrDefault(id, new ArrayList<Checkpoint>()).get(index - 1);
    }

    public synchronized Checkpoint getLastCheckpoint(UniqueID id) {
        List<Checkpoint> list = this.checkpoints.get(id);
        return (list == null) ? null : list.get(list.size() - 1);
    }

    public synchronized void addInfoToCheckpoint(CheckpointInfo info, UniqueID id, int index, int incarnation) {
        // Same incarnation rule as storeCheckpoint; the lock is reentrant, so calling the
        // synchronized getCheckpoint here does not block.
        if (incarnation >= incarnationOf(id)) {
            getCheckpoint(id, index).setCheckpointInfo(info);
        }
    }

    public synchronized CheckpointInfo getInfoFromCheckpoint(UniqueID id, int index) {
        return getCheckpoint(id, index).getCheckpointInfo();
    }

    public void storeRequest(UniqueID id, Request request) {
        log(id, request);
    }

    public void storeReply(UniqueID id, Reply reply) {
        log(id, reply);
    }

    public void outputCommit(MessageInfo info) {
        log(info.getSenderID(), info);
    }

    /**
     * Logs the message with the body's last checkpoint; before its first one there is nothing to replay it on.
     */
    private synchronized void log(UniqueID id, Serializable message) {
        // Each new checkpoint starts an empty log, so only messages after the body's last
        // checkpoint are replayed on a restart.
        Checkpoint last = getLastCheckpoint(id);
        if (last != null) {
            last.getMessageLog().add(message);
        }
    }

    public synchronized void commitHistory(HistoryUpdater history) {
        Checkpoint last = getLastCheckpoint(history.getOwner());
        if (last != null) {
            // Elements are appended in their order after any history committed since the same
            // checkpoint.
            last.getHistory().addAll(history.getElements());
        }
    }

    public String getServerCodebase() {
        // The codebase property if set, else the URL of the jar or directory this class was loaded
        // from.
        return System.getProperty("java.rmi.server.codebase",
            FTServer.class.getProtectionDomain().getCodeSource().getLocation().toString());
    }

    /**
     * Clears stored data, locations, states and free nodes; the detector and the job queue keep
     * running.
     */
    public synchronized void initialize() {
        this.checkpoints.clear();
        this.incarnations.clear();
        this.locations.clear();
        this.states.clear();
        this.freeNodes.clear();
    }

    // LocationServer

    public UniversalBody searchObject(UniqueID id, UniversalBody staleLocation, UniqueID callerID)
            throws RemoteException {
        // The probe in check runs outside this server's lock; if it restarts the body, the second
        // getLocation returns the new body's adapter instead of the unreachable one.
        UniversalBody location = getLocation(id);
        if (location != null) {
            check(id, location);
        }
        return getLocation(id);
    }

    public synchronized void updateLocation(UniqueID id, UniversalBody location) {
        this.locations.put(id, location);
    }

    public synchronized UniversalBody getLocation(UniqueID id) {
        return this.locations.get(id);
    }

    public synchronized List getAllLocations() {
        return new ArrayList<UniversalBody>(this.locations.values());
    }

    // RecoveryProcess

    public synchronized void register(UniqueID id) {
        // Registering again sets the state back to RUNNING.
        this.states.put(id, RUNNING);
    }

    public synchronized void unregister(UniqueID id) {
        this.states.remove(id);
        // Removing the location too takes the body out of the detector's watched set.
        this.locations.remove(id);
    }

    public synchronized void updateState(UniqueID id, int state) {
        // replace only changes a registered body; an unknown id is not registered by this call.
        this.states.replace(id, state);
    }

    public synchronized int getSystemSize() {
        return this.states.size();
    }

    /**
     * Restarts a registered running body from its last checkpoint on a free node, resends it the requests
     * and replies logged since, and records it as the location of the failed body's id.
     */
    public synchronized void failureDetected(UniqueID id) throws RemoteException {
        Checkpoint checkpoint = getLastCheckpoint(id);
        // Nothing to restart from, or the body is unregistered or RECOVERING: the failure is
        // ignored.
        if ((checkpoint == null) || !Integer.valueOf(RUNNING).equals(this.states.get(id))) {
            return;
        }
        try {
            // The node is created in this JVM under the name of a free node, so each restart uses
            // up one free node, or reuses the default node when none is left.
            Node node = NodeFactory.createLocalNode(getFreeNode().getName());
            Object stub = PAActiveObject.turnActive(checkpoint.recover(), node);
            UniversalBody body = ((BodyProxy) ((StubObject) stub).getProxy()).getBody();
            // Requests and replies are resent in their logged order; MessageInfo entries (output
            // commits) are not resent. The log is kept, so a later restart from the same
            // checkpoint replays it again.
            for (Serializable message : checkpoint.getMessageLog()) {
                if (message instanceof Request) {
                    body.receiveRequest((Request) message);
                } else if (message instanceof Reply) {
                    body.receiveReply((Reply) message);
                }
            }
            // Only a successful restart moves the location and bumps the incarnation; until then
            // storage calls from the old incarnation are still accepted.
            this.locations.put(id, body.getRemoteAdapter());
            this.incarnations.put(id, incarnationOf(id) + 1);
        } catch (Exception e) {
            // On any failure the location and incarnation stay as they were, so the next probe of
            // the old location finds it unreachable and tries again.
            throw new RemoteException("cannot restart the body " + id, e);
        }
    }

    public void submitJob(ActiveQueueJob job) {
        // Runs after every job submitted before it.
        this.jobs.execute(job::doTheJob);
    }

    public JobBarrier submitJobWithBarrier(ActiveQueueJob job) throws RemoteException {
        // Exported before the job is queued, so the returned barrier can be waited on from another
        // JVM at once.
        JobBarrier barrier = new JobBarrier();
        this.jobs.execute(() -> {
            try {
                job.doTheJob();
            } finally {
                // In finally so a job that throws still passes the barrier and waiters do not
                // block forever.
                barrier.signalJobIsFinished();
            }
        });
        // Returned without waiting; since jobs run in order, passing it also means every earlier
        // job has run.
        return barrier;
    }

    // ResourceServer

    public synchronized void addFreeNode(Node node) {
        this.freeNodes.add(node);
    }

    /**
     * The oldest free node, no longer free; the default node of this JVM when none is left.
     */
    public synchronized Node getFreeNode() {
        // poll takes the head, the oldest added node, and returns null on an empty list, which
        // selects the default node.
        Node node = this.freeNodes.poll();
        return (node != null) ? node : NodeFactory.getDefaultNode();
    }

    // FaultDetector

    /**
     * Whether the body does not answer (a terminated body's remote adapter throws a RemoteException).
     */
    public boolean isUnreachable(UniversalBody body) {
        try {
            // Any exception from this remote call, not only RemoteException, counts as
            // unreachable.
            body.getID();
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public synchronized void startFailureDetector() {
        // Clearing the flag also resumes a suspended detector.
        this.detectionSuspended = false;
        // The schedule is created once; calling start again does not add a second one.
        if (this.detector == null) {
            this.detector = Executors.newSingleThreadScheduledExecutor(daemon("FT failure detector"));
            // With a fixed delay the next run starts a full period after the previous one ends, so
            // runs never overlap; e.g. with 10000 ms the first run is 10 s after start.
            this.detector.scheduleWithFixedDelay(() -> {
                try {
                    if (!this.detectionSuspended) {
                        forceDetection();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }, this.detectionPeriod, this.detectionPeriod, TimeUnit.MILLISECONDS);
        }
    }

    public void suspendFailureDetector() {
        // The schedule keeps firing but each run is skipped until startFailureDetector clears the
        // flag.
        this.detectionSuspended = true;
    }

    public synchronized void stopFailureDetector() {
        if (this.detector != null) {
            // shutdownNow interrupts a run in progress; clearing the field lets a later start
            // create a new schedule.
            this.detector.shutdownNow();
            this.detector = null;
        }
    }

    /**
     * Probes the location of each registered body and reports each unreachable one as failed.
     */
    public void forceDetection() throws RemoteException {
        // Registered bodies with a known location are copied under the lock and probed after it is
        // released, so slow remote probes do not block the server.
        Map<UniqueID, UniversalBody> watched = new HashMap<UniqueID, UniversalBody>();
        synchronized (this) {
            for (UniqueID id : this.states.keySet()) {
                if (this.locations.containsKey(id)) {
                    watched.put(id, this.locations.get(id));
                }
            }
        }
        for (Map.Entry<UniqueID, UniversalBody> entry : watched.entrySet()) {
            check(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Reports the body as failed if that location of it, still its last known one, is unreachable.
     */
    private void check(UniqueID id, UniversalBody location) throws RemoteException {
        // The probe is a remote call made without the lock.
        if (isUnreachable(location)) {
            synchronized (this) {
                // Identity check: if another thread restarted the body or updateLocation moved it
                // since the probe, the location differs and the body is not restarted a second
                // time.
                if (this.locations.get(id) == location) {
                    failureDetected(id);
                }
            }
        }
    }
}
