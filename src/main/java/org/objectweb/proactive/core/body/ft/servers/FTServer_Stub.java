/*
 * Client-side RMI proxy for one remote fault-tolerance server object. It exposes the operations of
 * FaultDetector, LocationServer, RecoveryProcess, ResourceServer and CheckpointServer, and
 * forwards every call through the RemoteRef it was built with. When the class loads, the static
 * initializer resolves each remote operation to a reflective Method on the interface that declares
 * it. Each proxy method then packs its arguments into an Object array, boxing int values, and
 * calls ref.invoke with that Method and a fixed long operation number. It casts or unboxes the
 * reply, rethrows runtime and remote exceptions unchanged, and wraps any other checked exception
 * in UnexpectedException.
 */
package org.objectweb.proactive.core.body.ft.servers;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

import org.objectweb.proactive.core.UniqueID;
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
import org.objectweb.proactive.core.node.Node;

/**
 * Instances exist only as proxies; all state shared between calls is the inherited ref plus the
 * static Method and Class handles, so one stub can be used from several threads without per-call
 * setup beyond what the RemoteRef itself does.
 */
public final class FTServer_Stub extends RemoteStub implements FaultDetector,
    LocationServer, RecoveryProcess, ResourceServer, CheckpointServer, Remote {
    /**
     * RemoteStub is serializable, so this stub can be passed by value between JVMs; both sides
     * must agree on this value when a serialized stub is read back.
     */
    private static final long serialVersionUID = 2;

    // reflective handles of the remote methods
    private static Method $method_addFreeNode_0;

    /**
     * Like every handle in this group, this is assigned only in the static initializer below. A
     * failed lookup aborts class initialization, so no proxy method can run with one of these
     * handles still null.
     */
    private static Method $method_addInfoToCheckpoint_1;

    private static Method $method_commitHistory_2;

    private static Method $method_failureDetected_3;

    private static Method $method_forceDetection_4;

    private static Method $method_getAllLocations_5;

    private static Method $method_getCheckpoint_6;

    private static Method $method_getFreeNode_7;

    private static Method $method_getInfoFromCheckpoint_8;

    private static Method $method_getLastCheckpoint_9;

    private static Method $method_getLocation_10;

    /**
     * Resolved on CheckpointServer, not on a location or recovery interface, so getServerCodebase
     * is dispatched as a checkpoint-server operation.
     */
    private static Method $method_getServerCodebase_11;

    private static Method $method_getSystemSize_12;

    /**
     * Resolved on CheckpointServer, so calling initialize on this stub reaches the
     * checkpoint-server side of the remote object.
     */
    private static Method $method_initialize_13;

    private static Method $method_isUnreachable_14;

    private static Method $method_outputCommit_15;

    private static Method $method_register_16;

    private static Method $method_searchObject_17;

    private static Method $method_startFailureDetector_18;

    private static Method $method_stopFailureDetector_19;

    private static Method $method_storeCheckpoint_20;

    private static Method $method_storeReply_21;

    private static Method $method_storeRequest_22;

    private static Method $method_submitJob_23;

    private static Method $method_submitJobWithBarrier_24;

    private static Method $method_suspendFailureDetector_25;

    private static Method $method_unregister_26;

    private static Method $method_updateLocation_27;

    private static Method $method_updateState_28;

    // constructors
    public FTServer_Stub(RemoteRef ref) {
        // Stores the reference in the inherited ref field that every proxy method below passes to
        // invoke; the stub keeps no other per-instance state.
        super(ref);
    }

    // methods from remote interfaces
    public void addFreeNode(Node node)
        throws RemoteException {
        try {
            // Sends the node as the only argument and ignores the returned value because the
            // operation is void; the long must stay paired with this Method, since the RemoteRef
            // uses it to name the operation to the server.
            ref.invoke(this, $method_addFreeNode_0,
                new java.lang.Object[] { node }, 3194308310426124579L);
        } catch (RuntimeException e) {
            // RuntimeException is rethrown untouched so callers see the same unchecked failure; it
            // is listed before Exception because the broader clause would otherwise capture it.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // The interface methods declare only RemoteException, so any other checked exception
            // from invoke cannot be propagated as is and is wrapped here with the original as its
            // cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void addInfoToCheckpoint(CheckpointInfo info, UniqueID id, int index,
        int incarnation) throws RemoteException {
        try {
            // The two int parameters are boxed into Integer objects because invoke only accepts an
            // Object array; the server side matches them to the Integer.TYPE slots recorded for
            // this Method in the static block.
            ref.invoke(this, $method_addInfoToCheckpoint_1,
                new java.lang.Object[] {
                    info, id, new Integer(index), new Integer(incarnation)
                }, 5277104138875252735L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void commitHistory(HistoryUpdater history)
        throws RemoteException {
        try {
            // Forwards the history object as the single argument; nothing is returned, so success
            // is signalled only by the absence of an exception.
            ref.invoke(this, $method_commitHistory_2,
                new java.lang.Object[] { history }, -6684127840472846251L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void failureDetected(UniqueID id)
        throws RemoteException {
        try {
            // Passes only the identifier of the failed body; the call is resolved against
            // RecoveryProcess in the static block, so it is dispatched as a recovery operation.
            ref.invoke(this, $method_failureDetected_3,
                new java.lang.Object[] { id }, 7941240691384796162L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void forceDetection() throws RemoteException {
        try {
            // No arguments are sent, so the parameter array is null rather than an empty array;
            // the matching Method was looked up with an empty parameter type list.
            ref.invoke(this, $method_forceDetection_4, null,
                -1401190717565994885L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getAllLocations() throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getAllLocations_5, null,
                    -4995094575437604386L);

            // The reply is cast to the raw List type; no element type is checked here, so a wrong
            // element type would only surface when the caller reads the list.
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Checkpoint getCheckpoint(UniqueID id, int index)
        throws RemoteException {
        try {
            // Sends the body identifier and the checkpoint index, with the index boxed as an
            // Integer to fit the Object array.
            Object $result = ref.invoke(this, $method_getCheckpoint_6,
                    new java.lang.Object[] { id, new Integer(index) },
                    1050500149194023693L);

            // A reply of another type raises ClassCastException inside the try block, and the
            // RuntimeException clause rethrows it unchanged.
            return ((org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Node getFreeNode() throws RemoteException {
        try {
            // The free node comes back as the invoke result and is cast to Node; a null reply
            // passes through the cast and is returned as null.
            Object $result = ref.invoke(this, $method_getFreeNode_7, null,
                    -2710381562405471483L);

            return ((org.objectweb.proactive.core.node.Node) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public CheckpointInfo getInfoFromCheckpoint(UniqueID id, int index)
        throws RemoteException {
        try {
            // Same argument layout as getCheckpoint (identifier, then boxed index), but the result
            // is cast to CheckpointInfo instead of a full Checkpoint.
            Object $result = ref.invoke(this, $method_getInfoFromCheckpoint_8,
                    new java.lang.Object[] { id, new Integer(index) },
                    1561488675075643407L);

            return ((org.objectweb.proactive.core.body.ft.checkpointing.CheckpointInfo) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Checkpoint getLastCheckpoint(UniqueID id)
        throws RemoteException {
        try {
            // Only the identifier is sent; there is no index argument, so choosing which
            // checkpoint counts as the last one happens on the remote side.
            Object $result = ref.invoke(this, $method_getLastCheckpoint_9,
                    new java.lang.Object[] { id }, 8731694892219295615L);

            return ((org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UniversalBody getLocation(UniqueID id)
        throws RemoteException {
        try {
            // Looks up where the body with this identifier lives and returns that location as a
            // UniversalBody; a null reply is returned as null.
            Object $result = ref.invoke(this, $method_getLocation_10,
                    new java.lang.Object[] { id }, -358635140125512982L);

            return ((org.objectweb.proactive.core.body.UniversalBody) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getServerCodebase() throws RemoteException {
        try {
            // A no-argument call whose String reply is returned after a cast; the Method was
            // resolved on CheckpointServer.
            Object $result = ref.invoke(this, $method_getServerCodebase_11, null,
                    -4829995754929580978L);

            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getSystemSize() throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSystemSize_12, null,
                    3413566741808391844L);

            // The int result arrives boxed; it is cast to Integer and unboxed, so a null reply
            // raises NullPointerException, which the RuntimeException clause rethrows.
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void initialize() throws RemoteException {
        try {
            // Takes no arguments and returns nothing, so the null parameter array and the
            // discarded result are the whole exchange.
            ref.invoke(this, $method_initialize_13, null, -2436598305033942517L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isUnreachable(UniversalBody body)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isUnreachable_14,
                    new java.lang.Object[] { body }, 5241402704158422559L);

            // The boolean reply arrives as a Boolean and is unboxed; as with the int results, a
            // null reply becomes a NullPointerException that is rethrown unchanged.
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void outputCommit(MessageInfo info)
        throws RemoteException {
        try {
            // Sends the message information as the only argument; the operation is void, so the
            // caller learns of failure only through an exception.
            ref.invoke(this, $method_outputCommit_15,
                new java.lang.Object[] { info }, -3325625759766691395L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void register(UniqueID id)
        throws RemoteException {
        try {
            // Registers by identifier only; it is resolved on RecoveryProcess, the same interface
            // used for unregister and updateState.
            ref.invoke(this, $method_register_16,
                new java.lang.Object[] { id }, 7031682110774585795L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UniversalBody searchObject(UniqueID id, UniversalBody staleLocation,
        UniqueID callerID) throws RemoteException {
        try {
            // Sends three arguments in declaration order (searched id, the location the caller
            // last knew, the caller's own id); swapping the two UniqueID values would not be
            // caught here because both have the same type.
            Object $result = ref.invoke(this, $method_searchObject_17,
                    new java.lang.Object[] { id, staleLocation, callerID },
                    -1890720595597036657L);

            return ((org.objectweb.proactive.core.body.UniversalBody) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void startFailureDetector() throws RemoteException {
        try {
            // No-argument control call on the fault detector; start, stop and suspend are three
            // separate operations, each with its own Method handle and operation number.
            ref.invoke(this, $method_startFailureDetector_18, null,
                -8986110034476110823L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void stopFailureDetector() throws RemoteException {
        try {
            // Mirrors startFailureDetector with its own Method handle and operation number; the
            // stub does not track whether the detector was started first.
            ref.invoke(this, $method_stopFailureDetector_19, null,
                4519266052348765295L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int storeCheckpoint(Checkpoint ckpt, int incarnation)
        throws RemoteException {
        try {
            // The checkpoint and the boxed incarnation are sent together, and the int reply is
            // unboxed from an Integer, following the same null and type rules as getSystemSize.
            Object $result = ref.invoke(this, $method_storeCheckpoint_20,
                    new java.lang.Object[] { ckpt, new Integer(incarnation) },
                    -605646189861183776L);

            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void storeReply(UniqueID id, Reply reply)
        throws RemoteException {
        try {
            // The identifier comes first and the reply second, matching the parameter order
            // recorded for this Method in the static block.
            ref.invoke(this, $method_storeReply_21,
                new java.lang.Object[] { id, reply }, -7532271705926643053L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void storeRequest(UniqueID id, Request request)
        throws RemoteException {
        try {
            // Same shape as storeReply but carries a Request; the two calls use separate Method
            // handles and operation numbers, so they cannot be exchanged by changing only the
            // argument.
            ref.invoke(this, $method_storeRequest_22,
                new java.lang.Object[] { id, request }, 1317879777519358566L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void submitJob(ActiveQueueJob job)
        throws RemoteException {
        try {
            // Submits the job and returns at once with no result; submitJobWithBarrier is the
            // variant that hands back a JobBarrier.
            ref.invoke(this, $method_submitJob_23,
                new java.lang.Object[] { job }, -3546578581787747200L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public JobBarrier submitJobWithBarrier(ActiveQueueJob job)
        throws RemoteException {
        try {
            // Sends the same single job argument as submitJob, but casts the reply to JobBarrier
            // and returns it to the caller.
            Object $result = ref.invoke(this, $method_submitJobWithBarrier_24,
                    new java.lang.Object[] { job }, 6413155218580790711L);

            return ((org.objectweb.proactive.core.body.ft.servers.util.JobBarrier) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void suspendFailureDetector() throws RemoteException {
        try {
            // Another no-argument detector control call; it is distinct from stopFailureDetector
            // and uses its own Method handle and operation number.
            ref.invoke(this, $method_suspendFailureDetector_25, null,
                -5645731790530075097L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void unregister(UniqueID id)
        throws RemoteException {
        try {
            // The counterpart of register, taking the same single identifier argument and also
            // resolved on RecoveryProcess.
            ref.invoke(this, $method_unregister_26,
                new java.lang.Object[] { id }, 701244816195987609L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void updateLocation(UniqueID id, UniversalBody location)
        throws RemoteException {
        try {
            // Sends the identifier with its new location; the reply is discarded because the
            // operation is void.
            ref.invoke(this, $method_updateLocation_27,
                new java.lang.Object[] { id, location },
                -262658786594814972L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void updateState(UniqueID id, int state)
        throws RemoteException {
        try {
            // The int state is boxed as an Integer next to the identifier; the parameter types
            // recorded for this Method are UniqueID and Integer.TYPE.
            ref.invoke(this, $method_updateState_28,
                new java.lang.Object[] { id, new Integer(state) },
                -8594145435737736036L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // --- Begin Class References
    static Class classResourceServer;
    /**
     * These Class caches, like the one above, have no initializer and so start as null. Inside the
     * static block each one is filled on first use through classForName and reused by every later
     * lookup that needs the same type.
     */
    static Class classNode;
    static Class classCheckpointServer;
    static Class classCheckpointInfo;
    static Class classUniqueID;
    static Class classHistoryUpdater;
    static Class classRecoveryProcess;
    static Class classFaultDetector;
    static Class classLocationServer;
    static Class classUniversalBody;
    static Class classMessageInfo;
    static Class classCheckpoint;
    static Class classReply;
    static Class classRequest;
    static Class classActiveQueueJob;

    // --- End Class References

    // static initializer to initialize remote operations
    static {
        // Only NoSuchMethodException is caught; a missing class already surfaces as
        // NoClassDefFoundError from classForName and ends initialization without passing through
        // this handler.
        try {
            // Each lookup picks the interface that declares the operation, and that interface is
            // loaded at most once through its cache field; here ResourceServer is loaded and
            // addFreeNode(Node) is resolved on it.
            $method_addFreeNode_0 = ((classResourceServer != null)
                ? classResourceServer
                : (classResourceServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.resource.ResourceServer")))
                .getMethod("addFreeNode",
                (
                    new java.lang.Class[] {
                        ((classNode != null)
                        ? classNode
                        : (classNode = classForName(
                        "org.objectweb.proactive.core.node.Node")))
                    }));
            // Primitive int parameters are given as Integer.TYPE, not Integer.class, because
            // getMethod matches the declared signature exactly; using the wrapper class would
            // raise NoSuchMethodException.
            $method_addInfoToCheckpoint_1 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("addInfoToCheckpoint",
                (
                    new java.lang.Class[] {
                        ((classCheckpointInfo != null)
                        ? classCheckpointInfo
                        : (classCheckpointInfo = classForName(
                        "org.objectweb.proactive.core.body.ft.checkpointing.CheckpointInfo"))),
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))), Integer.TYPE,
                        Integer.TYPE
                    }));
            $method_commitHistory_2 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("commitHistory",
                (
                    new java.lang.Class[] {
                        ((classHistoryUpdater != null)
                        ? classHistoryUpdater
                        : (classHistoryUpdater = classForName(
                        "org.objectweb.proactive.core.body.ft.message.HistoryUpdater")))
                    }));
            $method_failureDetected_3 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("failureDetected",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            // Methods with no parameters are resolved with an empty Class array; the proxy methods
            // then send a null argument array to invoke.
            $method_forceDetection_4 = ((classFaultDetector != null)
                ? classFaultDetector
                : (classFaultDetector = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector")))
                .getMethod("forceDetection", (new java.lang.Class[] {  }));
            $method_getAllLocations_5 = ((classLocationServer != null)
                ? classLocationServer
                : (classLocationServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.location.LocationServer")))
                .getMethod("getAllLocations", (new java.lang.Class[] {  }));
            $method_getCheckpoint_6 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("getCheckpoint",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))), Integer.TYPE
                    }));
            $method_getFreeNode_7 = ((classResourceServer != null)
                ? classResourceServer
                : (classResourceServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.resource.ResourceServer")))
                .getMethod("getFreeNode", (new java.lang.Class[] {  }));
            $method_getInfoFromCheckpoint_8 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("getInfoFromCheckpoint",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))), Integer.TYPE
                    }));
            $method_getLastCheckpoint_9 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("getLastCheckpoint",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            $method_getLocation_10 = ((classLocationServer != null)
                ? classLocationServer
                : (classLocationServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.location.LocationServer")))
                .getMethod("getLocation",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            // getServerCodebase is looked up on CheckpointServer, so if that interface stops
            // declaring it, class initialization fails here.
            $method_getServerCodebase_11 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("getServerCodebase", (new java.lang.Class[] {  }));
            $method_getSystemSize_12 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("getSystemSize", (new java.lang.Class[] {  }));
            // initialize is also resolved on CheckpointServer; each $method_ handle is tied to the
            // interface named in its lookup, not to this stub class.
            $method_initialize_13 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("initialize", (new java.lang.Class[] {  }));
            $method_isUnreachable_14 = ((classFaultDetector != null)
                ? classFaultDetector
                : (classFaultDetector = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector")))
                .getMethod("isUnreachable",
                (
                    new java.lang.Class[] {
                        ((classUniversalBody != null)
                        ? classUniversalBody
                        : (classUniversalBody = classForName(
                        "org.objectweb.proactive.core.body.UniversalBody")))
                    }));
            $method_outputCommit_15 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("outputCommit",
                (
                    new java.lang.Class[] {
                        ((classMessageInfo != null)
                        ? classMessageInfo
                        : (classMessageInfo = classForName(
                        "org.objectweb.proactive.core.body.ft.message.MessageInfo")))
                    }));
            $method_register_16 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("register",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            // The parameter list mirrors searchObject's proxy arguments in order: UniqueID,
            // UniversalBody, UniqueID; the second UniqueID reuses the cache filled just before.
            $method_searchObject_17 = ((classLocationServer != null)
                ? classLocationServer
                : (classLocationServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.location.LocationServer")))
                .getMethod("searchObject",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))),
                        ((classUniversalBody != null)
                        ? classUniversalBody
                        : (classUniversalBody = classForName(
                        "org.objectweb.proactive.core.body.UniversalBody"))),
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            $method_startFailureDetector_18 = ((classFaultDetector != null)
                ? classFaultDetector
                : (classFaultDetector = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector")))
                .getMethod("startFailureDetector", (new java.lang.Class[] {  }));
            $method_stopFailureDetector_19 = ((classFaultDetector != null)
                ? classFaultDetector
                : (classFaultDetector = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector")))
                .getMethod("stopFailureDetector", (new java.lang.Class[] {  }));
            $method_storeCheckpoint_20 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("storeCheckpoint",
                (
                    new java.lang.Class[] {
                        ((classCheckpoint != null)
                        ? classCheckpoint
                        : (classCheckpoint = classForName(
                        "org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint"))),
                        Integer.TYPE
                    }));
            $method_storeReply_21 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("storeReply",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))),
                        ((classReply != null)
                        ? classReply
                        : (classReply = classForName(
                        "org.objectweb.proactive.core.body.reply.Reply")))
                    }));
            $method_storeRequest_22 = ((classCheckpointServer != null)
                ? classCheckpointServer
                : (classCheckpointServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.storage.CheckpointServer")))
                .getMethod("storeRequest",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))),
                        ((classRequest != null)
                        ? classRequest
                        : (classRequest = classForName(
                        "org.objectweb.proactive.core.body.request.Request")))
                    }));
            $method_submitJob_23 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("submitJob",
                (
                    new java.lang.Class[] {
                        ((classActiveQueueJob != null)
                        ? classActiveQueueJob
                        : (classActiveQueueJob = classForName(
                        "org.objectweb.proactive.core.body.ft.servers.util.ActiveQueueJob")))
                    }));
            $method_submitJobWithBarrier_24 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("submitJobWithBarrier",
                (
                    new java.lang.Class[] {
                        ((classActiveQueueJob != null)
                        ? classActiveQueueJob
                        : (classActiveQueueJob = classForName(
                        "org.objectweb.proactive.core.body.ft.servers.util.ActiveQueueJob")))
                    }));
            $method_suspendFailureDetector_25 = ((classFaultDetector != null)
                ? classFaultDetector
                : (classFaultDetector = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.faultdetection.FaultDetector")))
                .getMethod("suspendFailureDetector", (new java.lang.Class[] {  }));
            $method_unregister_26 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("unregister",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID")))
                    }));
            $method_updateLocation_27 = ((classLocationServer != null)
                ? classLocationServer
                : (classLocationServer = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.location.LocationServer")))
                .getMethod("updateLocation",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))),
                        ((classUniversalBody != null)
                        ? classUniversalBody
                        : (classUniversalBody = classForName(
                        "org.objectweb.proactive.core.body.UniversalBody")))
                    }));
            $method_updateState_28 = ((classRecoveryProcess != null)
                ? classRecoveryProcess
                : (classRecoveryProcess = classForName(
                    "org.objectweb.proactive.core.body.ft.servers.recovery.RecoveryProcess")))
                .getMethod("updateState",
                (
                    new java.lang.Class[] {
                        ((classUniqueID != null)
                        ? classUniqueID
                        : (classUniqueID = classForName(
                        "org.objectweb.proactive.core.UniqueID"))), Integer.TYPE
                    }));
        } catch (NoSuchMethodException e) {
            // A missing method ends class initialization with this Error. Because it is an Error,
            // it propagates directly rather than inside ExceptionInInitializerError, and later
            // uses of the stub class then fail with NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Lets the static block load classes inside expressions without handling a checked exception,
     * by turning ClassNotFoundException into an unchecked error.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // Only the message of the original exception is kept; the ClassNotFoundException
            // itself is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
