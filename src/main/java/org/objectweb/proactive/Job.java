package org.objectweb.proactive;

/**
 * What belongs to a job.
 */
public interface Job {
    /**
     * Every body of one JVM returns the same ID, fixed when AbstractBody loads.
     */
    public String getJobID();
}
