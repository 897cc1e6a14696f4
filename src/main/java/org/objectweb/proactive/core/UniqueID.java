/*
 * Identifier backed by a random UUID string; equality, hash, ordering and text all come from that
 * string alone, so two IDs match only when their strings match.
 */
package org.objectweb.proactive.core;

import java.io.Serializable;
import java.util.UUID;


/**
 * The identifier of a body, unique across JVMs.
 */
public class UniqueID implements Serializable, Comparable<UniqueID> {
    private final String id;

    public UniqueID() {
        this.id = UUID.randomUUID().toString();
    }

    /**
     * String order, so it is arbitrary but consistent with equals.
     */
    public int compareTo(UniqueID other) {
        return this.id.compareTo(other.id);
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof UniqueID) && this.id.equals(((UniqueID) o).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return this.id;
    }
}
