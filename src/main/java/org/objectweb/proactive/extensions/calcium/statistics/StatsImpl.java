package org.objectweb.proactive.extensions.calcium.statistics;

import java.io.Serializable;


/**
 * The statistics of one task, in milliseconds: the time it waited in the ready queue, the time it spent out
 * of the task pool being processed (staging and computing), the time its instructions computed, and the
 * time from its creation until it was finished.
 */
public class StatsImpl implements Serializable {
    /**
     * Taken when the stats are made; wall clock time counts from here.
     */
    private final long creationTime = System.currentTimeMillis();

    private long readySince;

    private long processingSince;

    private long readyTime;

    private long processingTime;

    private long computationTime;

    private long wallClockTime;

    /** The task enters the ready queue. */
    public void markReadyState() {
        long now = System.currentTimeMillis();
        // A task that comes back to the ready queue ends its processing round here. On the first
        // entry processingSince is 0, so nothing is added.
        endProcessing(now);
        this.readySince = now;
    }

    /** The task leaves the ready queue to be processed. */
    public void markProcessingState() {
        long now = System.currentTimeMillis();
        // Ready time adds up over rounds. Ready at 1000 and processing at 1250 adds 250.
        this.readyTime += (now - this.readySince);
        this.processingSince = now;
    }

    /** The task came back finished. */
    public void markFinishedState() {
        long now = System.currentTimeMillis();
        endProcessing(now);
        // Wall clock time counts from creation, across every round.
        this.wallClockTime = now - this.creationTime;
    }

    private void endProcessing(long now) {
        // 0 marks "not processing", so a round is counted once even when both markReadyState and
        // markFinishedState end it.
        if (this.processingSince > 0) {
            this.processingTime += (now - this.processingSince);
            this.processingSince = 0;
        }
    }

    public void addComputationTime(long time) {
        this.computationTime += time;
    }

    public long getReadyTime() {
        return this.readyTime;
    }

    public long getProcessingTime() {
        return this.processingTime;
    }

    public long getComputationTime() {
        return this.computationTime;
    }

    public long getWallClockTime() {
        return this.wallClockTime;
    }

    @Override
    public String toString() {
        return "ready " + this.readyTime + " ms, processing " + this.processingTime + " ms, computation " +
            this.computationTime + " ms, wall clock " + this.wallClockTime + " ms";
    }
}
