/*
 * Runs a real fault-tolerance server in this JVM on a free loopback port and reaches it only
 * through the RMI stub that clients would use, so every call is a remote call. Each test registers
 * active bodies, stores checkpoints and logged messages, kills bodies, and then checks through the
 * stub what the server gives back: the checkpoint with its log, a body restarted from it, or a
 * refused stale checkpoint. A new server and registry are made before each test and unexported
 * after it, so no test sees another's server state.
 */
package org.objectweb.proactive.core.body.ft.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.ActiveBody;
import org.objectweb.proactive.core.body.BodyProxy;
import org.objectweb.proactive.core.body.HalfBody;
import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint;
import org.objectweb.proactive.core.body.ft.checkpointing.CheckpointInfo;
import org.objectweb.proactive.core.body.ft.message.HistoryUpdater;
import org.objectweb.proactive.core.body.ft.message.MessageInfo;
import org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess;
import org.objectweb.proactive.core.body.ft.servers.util.ActiveQueueJob;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.mop.MOP;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.core.util.wrapper.IntMutableWrapper;


/**
 * The FT server as its clients reach it: through FTServer_Stub, looked up in the registry StartFTServer made.
 */
public class FTServerTest {
    /**
     * A checkpoint info compared by its text through the record's equals, so an info that comes
     * back from the server over RMI can be checked with assertEquals.
     */
    record Info(String text) implements CheckpointInfo {
    }

    /** A job run by the server (in this JVM): it records its name once done. */
    record Job(String name, boolean fails) implements ActiveQueueJob {
        /**
         * Synchronized because the server adds names from its own job thread while the test thread
         * reads the list.
         */
        static final List<String> DONE = Collections.synchronizedList(new ArrayList<String>());

        public void doTheJob() {
            try {
                // The delay keeps a job running while later jobs are submitted, so the order of
                // names in DONE follows the queue's order rather than how fast each job happens to
                // be.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted job returns without recording its name, so its name never reaches
                // DONE.
                return;
            }
            // A failing job throws before recording its name, so "failing" never appears in DONE
            // and the test can check that the queue still goes on to the next job.
            if (this.fails) {
                throw new IllegalStateException("the job " + this.name + " failed");
            }
            DONE.add(this.name);
        }
    }

    /**
     * The server object itself, kept so that its detector can be stopped and it can be unexported
     * after each test.
     */
    private FTServer server;

    private Registry registry;

    /**
     * All test calls go through this stub, so arguments and results cross RMI as they would for a
     * remote client.
     */
    private FTServer_Stub ft;

    @Before
    public void startServer() throws Exception {
        int port;
        // Port 0 lets the OS choose a free port; the socket is closed at once so that the registry
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        this.server = new FTServer(50);
        this.registry = StartFTServer.bind(this.server, port);
        // RMI uses the static stub: the lookup gives an FTServer_Stub
        this.ft = (FTServer_Stub) LocateRegistry.getRegistry("localhost", port).lookup(StartFTServer.NAME);
    }

    @After
    public void stopServer() throws Exception {
        // Stops the detector that a test may have started; unexporting with force set to true
        // removes the objects even while calls are still pending, which frees the port.
        this.server.stopFailureDetector();
        UnicastRemoteObject.unexportObject(this.server, true);
        UnicastRemoteObject.unexportObject(this.registry, true);
    }

    /**
     * Builds a setIntValue request from the half body to log for a body; replaying it on restart
     * sets the counter, so storeRequest(id, setIntValue(7)) after a checkpoint of 5 gives a
     * restarted value of 7.
     */
    static Request setIntValue(int value) throws Exception {
        MethodCall call = MethodCall.getMethodCall(IntMutableWrapper.class.getMethod("setIntValue", int.class),
                new Object[] { value }, null);
        return new Request(call, HalfBody.getHalfBody(), true, 1);
    }

    static ActiveBody bodyOf(Object activeObject) {
        // The casts require a local active object: its stub's proxy must be a BodyProxy whose body
        // is an ActiveBody.
        return (ActiveBody) ((BodyProxy) ((StubObject) activeObject).getProxy()).getBody();
    }

    /** The active IntMutableWrapper at that location. */
    static IntMutableWrapper counterAt(UniversalBody location) throws Exception {
        // A fresh stub over a BodyProxy to that location, so calls reach whatever body lives
        // there, such as a restarted one.
        return (IntMutableWrapper) MOP.createStubObject(IntMutableWrapper.class, new BodyProxy(location));
    }

    void waitUntilUnreachable(UniqueID id, boolean unreachable) throws Exception {
        // The location is read again on each pass because a restart replaces it; the loop polls
        // every 50 ms and fails once i reaches 100, after about five seconds.
        for (int i = 0; this.ft.isUnreachable(this.ft.getLocation(id)) != unreachable; i++) {
            assertTrue("the body " + id + " did not become " + (unreachable ? "un" : "") + "reachable", i < 100);
            Thread.sleep(50);
        }
    }

    /** A registered active IntMutableWrapper whose location and checkpoint the server has. */
    ActiveBody checkpointedCounter(int value) throws Exception {
        ActiveBody body = bodyOf(PAActiveObject.newActive(IntMutableWrapper.class.getName(), new Object[] { value }));
        // Registered so that the body counts in the system size and may be restarted; the location
        // lets detection probe it; checkpoint 0 at value holds the state a restart comes back to.
        this.ft.register(body.getID());
        this.ft.updateLocation(body.getID(), body.getRemoteAdapter());
        this.ft.storeCheckpoint(new Checkpoint(body.getID(), body.getReifiedObject()), 0);
        return body;
    }

    @Test
    public void checkpointsTheirInfosAndLogsAreServedForTheirBody() throws Exception {
        UniqueID id = new UniqueID();
        // Checkpoints of a body are numbered from 1, one more on each store.
        assertEquals(1, this.ft.storeCheckpoint(new Checkpoint(id, new IntMutableWrapper(1)), 0));
        assertEquals(2, this.ft.storeCheckpoint(new Checkpoint(id, new IntMutableWrapper(2)), 0));
        // The info goes to checkpoint 1 and comes back both on its own and inside that checkpoint.
        this.ft.addInfoToCheckpoint(new Info("first"), id, 1, 0);
        assertEquals(new Info("first"), this.ft.getInfoFromCheckpoint(id, 1));
        assertEquals(new IntMutableWrapper(1), this.ft.getCheckpoint(id, 1).recover());
        assertEquals(new Info("first"), this.ft.getCheckpoint(id, 1).getCheckpointInfo());
        assertEquals(id, this.ft.getLastCheckpoint(id).getBodyID());
        assertEquals(new IntMutableWrapper(2), this.ft.getLastCheckpoint(id).recover());

        UniqueID sender = new UniqueID();
        // Messages stored after the last checkpoint appear in its message log in order: the
        // request at index 0, the reply at 1 and the output commit at 2.
        this.ft.storeRequest(id, setIntValue(7));
        this.ft.storeReply(id, new Reply(sender, 3, "result", null));
        this.ft.outputCommit(new MessageInfo(id));
        this.ft.commitHistory(new HistoryUpdater(id, Arrays.asList(sender, id)));
        Checkpoint last = this.ft.getLastCheckpoint(id);
        assertEquals("setIntValue", ((Request) last.getMessageLog().get(0)).getMethodName());
        assertEquals("result", ((Reply) last.getMessageLog().get(1)).getResult());
        assertEquals(id, ((MessageInfo) last.getMessageLog().get(2)).getSenderID());
        assertEquals(Arrays.asList(sender, id), last.getHistory());
    }

    @Test
    public void aFailedBodyComesBackFromItsLastCheckpointOnAFreeNode() throws Exception {
        ActiveBody body = checkpointedCounter(5);
        UniqueID id = body.getID();
        UniversalBody location = this.ft.getLocation(id);
        assertEquals(id, location.getID());
        assertEquals(id, ((UniversalBody) this.ft.getAllLocations().get(0)).getID());
        // Logged after the checkpoint of 5, so a restart that replays the log gives 7.
        this.ft.storeRequest(id, setIntValue(7)); // served after the checkpoint
        this.ft.addFreeNode(NodeFactory.createLocalNode("ft-spare"));

        // While the body is alive, detection leaves its location as it was.
        this.ft.forceDetection();
        assertFalse(this.ft.isUnreachable(location));
        assertEquals(id, this.ft.getLocation(id).getID());

        // Terminating the body makes its old location unreachable; the next detection restarts it
        // on the free node.
        body.terminate();
        assertTrue(this.ft.isUnreachable(location));
        this.ft.forceDetection();
        UniversalBody restarted = this.ft.getLocation(id);
        assertEquals("//localhost/ft-spare", restarted.getNodeURL());
        assertEquals(7, counterAt(restarted).intValue());
        // The restarted body replaces the old entry instead of adding a second one.
        assertEquals(1, this.ft.getAllLocations().size());
        PAActiveObject.terminateActiveObject(counterAt(restarted), false);
    }

    @Test
    public void aJobWithABarrierHasRunWhenTheBarrierIsPassedAndFreeNodesAreHandedOut() throws Exception {
        this.ft.submitJob(new Job("first", false));
        // Waiting on the barrier of "second" also finds "first" done, since the queue runs jobs in
        // the order they were submitted.
        this.ft.submitJobWithBarrier(new Job("second", false)).waitForJobCompletion();
        assertEquals(Arrays.asList("first", "second"), Job.DONE);
        // a failing job still passes its barrier, and the queue goes on
        this.ft.submitJobWithBarrier(new Job("failing", true)).waitForJobCompletion();
        this.ft.submitJobWithBarrier(new Job("third", false)).waitForJobCompletion();
        assertEquals(Arrays.asList("first", "second", "third"), Job.DONE);

        this.ft.register(new UniqueID());
        this.ft.register(new UniqueID());
        assertEquals(2, this.ft.getSystemSize());

        this.ft.addFreeNode(NodeFactory.createLocalNode("ft-free-1"));
        this.ft.addFreeNode(NodeFactory.createLocalNode("ft-free-2"));
        // Free nodes are handed out in the order they were added; once none is left, the default
        // node is given.
        assertEquals("ft-free-1", this.ft.getFreeNode().getName());
        assertEquals("ft-free-2", this.ft.getFreeNode().getName());
        assertEquals(NodeFactory.getDefaultNode(), this.ft.getFreeNode());
    }

    @Test
    public void aStaleReferenceGetsTheRestartedBodyWhoseOldIncarnationIsRefused() throws Exception {
        ActiveBody body = checkpointedCounter(5);
        UniqueID id = body.getID();
        UniversalBody location = this.ft.getLocation(id);
        // While the body lives, searching from its location gives the body itself.
        assertEquals(id, this.ft.searchObject(id, location, new UniqueID()).getID());
        this.ft.storeRequest(id, setIntValue(9));
        body.terminate();
        // After the kill, the same search gives a restarted body that has replayed the logged
        // request, hence 9.
        UniversalBody restarted = this.ft.searchObject(id, location, new UniqueID());
        assertEquals(9, counterAt(restarted).intValue());

        // A checkpoint from incarnation 0 is refused once the body has been restarted: the store
        // returns 0 and the info from that incarnation is dropped, so checkpoint 1 has no info.
        assertEquals(0, this.ft.storeCheckpoint(new Checkpoint(id, new IntMutableWrapper(0)), 0));
        this.ft.addInfoToCheckpoint(new Info("stale"), id, 1, 0);
        assertNull(this.ft.getInfoFromCheckpoint(id, 1));
        // From the current incarnation 1 the checkpoint is accepted and numbered 2, after
        // checkpoint 1.
        assertEquals(2, this.ft.storeCheckpoint(new Checkpoint(id, new IntMutableWrapper(9)), 1));
        // a new checkpoint holds what was logged before it
        assertTrue(this.ft.getLastCheckpoint(id).getMessageLog().isEmpty());
        // before its first checkpoint, a body has nothing logged
        UniqueID fresh = new UniqueID();
        // A request logged for a body with no checkpoint gives no last checkpoint.
        this.ft.storeRequest(fresh, setIntValue(1));
        assertNull(this.ft.getLastCheckpoint(fresh));
        PAActiveObject.terminateActiveObject(counterAt(restarted), false);
    }

    @Test
    public void onlyRegisteredRunningBodiesAreRestarted() throws Exception {
        ActiveBody recovering = checkpointedCounter(1);
        ActiveBody unregistered = checkpointedCounter(2);
        // A body that is recovering is skipped by detection; an unregistered body loses its
        // location and leaves the system size, which drops from 2 to 1.
        this.ft.updateState(recovering.getID(), RecoveryProcess.RECOVERING);
        this.ft.unregister(unregistered.getID());
        assertEquals(1, this.ft.getSystemSize());
        assertNull(this.ft.getLocation(unregistered.getID()));
        recovering.terminate();
        unregistered.terminate();
        this.ft.forceDetection();
        assertTrue(this.ft.isUnreachable(this.ft.getLocation(recovering.getID())));
        // A failure reported for the unregistered body restarts nothing, and it still has no
        // location.
        this.ft.failureDetected(unregistered.getID());
        assertNull(this.ft.getLocation(unregistered.getID()));

        // Back in the running state, the next detection restarts the body from its checkpoint of
        // 1.
        this.ft.updateState(recovering.getID(), RecoveryProcess.RUNNING);
        this.ft.forceDetection();
        assertEquals(1, counterAt(this.ft.getLocation(recovering.getID())).intValue());
        PAActiveObject.terminateActiveObject(counterAt(this.ft.getLocation(recovering.getID())), false);
    }

    @Test
    public void thePeriodicDetectorRestartsOnlyWhileStarted() throws Exception {
        ActiveBody body = checkpointedCounter(3);
        UniqueID id = body.getID();
        this.ft.startFailureDetector();
        // Started and then suspended at once, the detector must not act: 250 ms after the kill the
        // body is still unreachable.
        this.ft.suspendFailureDetector();
        body.terminate();
        Thread.sleep(250);
        assertTrue(this.ft.isUnreachable(this.ft.getLocation(id)));

        this.ft.startFailureDetector();
        // Started again, the periodic detector restarts the body from its checkpoint of 3, with no
        // forced detection.
        waitUntilUnreachable(id, false);
        assertEquals(3, counterAt(this.ft.getLocation(id)).intValue());

        this.ft.stopFailureDetector();
        PAActiveObject.terminateActiveObject(counterAt(this.ft.getLocation(id)), false);
        // Once stopped, the detector leaves the terminated body unreachable.
        waitUntilUnreachable(id, true);
        Thread.sleep(250);
        assertTrue(this.ft.isUnreachable(this.ft.getLocation(id)));
    }
}
