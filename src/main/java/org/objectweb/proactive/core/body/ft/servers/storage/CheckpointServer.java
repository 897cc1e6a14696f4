package org.objectweb.proactive.core.body.ft.servers.storage;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.ft.checkpointing.Checkpoint;
import org.objectweb.proactive.core.body.ft.checkpointing.CheckpointInfo;
import org.objectweb.proactive.core.body.ft.message.HistoryUpdater;
import org.objectweb.proactive.core.body.ft.message.MessageInfo;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;


/**
 * The stable storage of the FT server: the checkpoints of each body, numbered from 1, with their infos;
 * and what each body logs after its last checkpoint. A body's incarnation counts its restarts: what an older
 * incarnation than the server knows sends is not stored.
 */
public interface CheckpointServer extends Remote {
    /**
     * Stores the checkpoint as its body's last one and returns its index (0 when refused).
     */
    public int storeCheckpoint(Checkpoint checkpoint, int incarnation) throws RemoteException;

    /**
     * Indexes start at 1. An invalid index throws.
     */
    public Checkpoint getCheckpoint(UniqueID id, int index) throws RemoteException;

    /**
     * Null before the body's first checkpoint.
     */
    public Checkpoint getLastCheckpoint(UniqueID id) throws RemoteException;

    /**
     * Ignored when sent by an older incarnation.
     */
    public void addInfoToCheckpoint(CheckpointInfo info, UniqueID id, int index, int incarnation)
            throws RemoteException;

    public CheckpointInfo getInfoFromCheckpoint(UniqueID id, int index) throws RemoteException;

    /** Logs a request received by the body. */
    public void storeRequest(UniqueID id, Request request) throws RemoteException;

    /** Logs a reply received by the body. */
    public void storeReply(UniqueID id, Reply reply) throws RemoteException;

    /**
     * Appended to the owner's last checkpoint; dropped before its first checkpoint.
     */
    public void commitHistory(HistoryUpdater history) throws RemoteException;

    /** Records an output its sender is about to send out of the system. */
    public void outputCommit(MessageInfo info) throws RemoteException;

    /**
     * The codebase property, or else the location of the server's code.
     */
    public String getServerCodebase() throws RemoteException;

    /** Forgets everything the server holds. */
    public void initialize() throws RemoteException;
}
