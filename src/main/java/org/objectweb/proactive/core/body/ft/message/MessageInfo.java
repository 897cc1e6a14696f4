package org.objectweb.proactive.core.body.ft.message;

import java.io.Serializable;

import org.objectweb.proactive.core.UniqueID;


/**
 * The fault-tolerance information of a message; for an output commit, the body that sends the output.
 */
public class MessageInfo implements Serializable {
    /**
     * Selects the log that gets the output commit: the last checkpoint of this sender.
     */
    private final UniqueID senderID;

    public MessageInfo(UniqueID senderID) {
        this.senderID = senderID;
    }

    public UniqueID getSenderID() {
        return this.senderID;
    }
}
