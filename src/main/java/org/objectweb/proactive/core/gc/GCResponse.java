package org.objectweb.proactive.core.gc;

import java.io.Serializable;


/**
 * The answer of a body to a GC message: whether the body stays alive.
 */
public class GCResponse implements Serializable {
    /**
     * Set once at construction and never changed.
     */
    private final boolean alive;

    public GCResponse(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return this.alive;
    }
}
