/*
 * Holds a fixed snapshot of four task pool counts. The constructor sets them once, and they are
 * only read back through the getters or joined by toString into one line.
 */
package org.objectweb.proactive.extensions.calcium.statistics;

import java.io.Serializable;


/**
 * What a task pool counts, as it was when asked: its ready, processing and result queues, and the root
 * tasks it has finished.
 */
public class StatsGlobalImpl implements Serializable {
    private final int readyQueueLength;

    private final int processingQueueLength;

    private final int resultsQueueLength;

    private final int solvedRootTasks;

    /**
     * The arguments are taken in the order ready, processing, results, solved.
     */
    public StatsGlobalImpl(int readyQueueLength, int processingQueueLength, int resultsQueueLength,
            int solvedRootTasks) {
        this.readyQueueLength = readyQueueLength;
        this.processingQueueLength = processingQueueLength;
        this.resultsQueueLength = resultsQueueLength;
        this.solvedRootTasks = solvedRootTasks;
    }

    public int getReadyQueueLength() {
        return this.readyQueueLength;
    }

    public int getProcessingQueueLength() {
        return this.processingQueueLength;
    }

    public int getResultsQueueLength() {
        return this.resultsQueueLength;
    }

    public int getSolvedRootTasks() {
        return this.solvedRootTasks;
    }

    /**
     * For example, counts (2, 3, 0, 5) print as "ready 2, processing 3, results 0, solved 5".
     */
    @Override
    public String toString() {
        return "ready " + this.readyQueueLength + ", processing " + this.processingQueueLength + ", results " +
            this.resultsQueueLength + ", solved " + this.solvedRootTasks;
    }
}
