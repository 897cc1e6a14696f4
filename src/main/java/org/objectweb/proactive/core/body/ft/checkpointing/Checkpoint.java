package org.objectweb.proactive.core.body.ft.checkpointing;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.objectweb.proactive.core.UniqueID;


/**
 * The state of an active object at one time: its body's id and its reified object, serialized when the
 * checkpoint is made. The FT server keeps with it its info and what its body logged since it was stored:
 * the messages it received and the outputs it committed, in their order, and its committed history.
 */
public class Checkpoint implements Serializable {
    private final UniqueID bodyID;

    /**
     * Serialized once, here: later changes to the live object never reach the checkpoint.
     */
    private final MarshalledObject<Object> activeObject;

    /**
     * Null until a protocol adds its info with addInfoToCheckpoint.
     */
    private CheckpointInfo checkpointInfo;

    /**
     * Holds Request, Reply and MessageInfo entries mixed, in log order; a restart replays only the
     * requests and replies.
     */
    private final List<Serializable> messageLog = Collections.synchronizedList(new ArrayList<Serializable>());

    private final List<UniqueID> history = Collections.synchronizedList(new ArrayList<UniqueID>());

    public Checkpoint(UniqueID bodyID, Object activeObject) throws IOException {
        this.bodyID = bodyID;
        // Throws IOException when the object or anything it references cannot be serialized.
        this.activeObject = new MarshalledObject<Object>(activeObject);
    }

    public UniqueID getBodyID() {
        return this.bodyID;
    }

    /**
     * A new copy of the reified object as it was when the checkpoint was made.
     */
    public Object recover() throws IOException, ClassNotFoundException {
        // Deserializes on each call, so each recovery gets its own object.
        return this.activeObject.get();
    }

    public CheckpointInfo getCheckpointInfo() {
        return this.checkpointInfo;
    }

    public void setCheckpointInfo(CheckpointInfo checkpointInfo) {
        this.checkpointInfo = checkpointInfo;
    }

    /**
     * The requests and replies received by the body and its committed outputs (MessageInfo) since this
     * checkpoint, in the order they were logged.
     */
    public List<Serializable> getMessageLog() {
        return this.messageLog;
    }

    /**
     * The history committed for the body since this checkpoint.
     */
    public List<UniqueID> getHistory() {
        return this.history;
    }
}
