package org.objectweb.proactive.core.body.ft.servers.util;

import java.io.Serializable;


/**
 * A job for the FT server's job queue, run in the server's JVM after the jobs submitted before it.
 */
public interface ActiveQueueJob extends Serializable {
    /**
     * Runs on the server's only job thread, so a long job delays every later one.
     */
    public void doTheJob();
}
