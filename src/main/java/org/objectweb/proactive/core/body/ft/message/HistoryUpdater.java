package org.objectweb.proactive.core.body.ft.message;

import java.io.Serializable;
import java.util.List;

import org.objectweb.proactive.core.UniqueID;


/**
 * A part of a body's history to commit: the ids of the senders of the requests it served, in that order.
 */
public class HistoryUpdater implements Serializable {
    private final UniqueID owner;

    /**
     * Appended in this order to the history of the owner's last checkpoint; dropped while the
     * owner has none.
     */
    private final List<UniqueID> elements;

    public HistoryUpdater(UniqueID owner, List<UniqueID> elements) {
        this.owner = owner;
        this.elements = elements;
    }

    public UniqueID getOwner() {
        return this.owner;
    }

    public List<UniqueID> getElements() {
        return this.elements;
    }
}
