package org.objectweb.proactive.extensions.calcium.environment.proactive;

import org.objectweb.proactive.extensions.calcium.task.Task;

import sun.nio.ch.Interruptible;


/**
 * The thread that moves the ready tasks of the task pool, highest priority first, to the stage-ins of free
 * interpreters, until it is shut down.
 */
public class TaskDispatcher extends Thread {
    /** How long, in milliseconds, it waits for ready tasks before it looks whether it is shut down. */
    private static final long TIMEOUT = 100;

    private final AOTaskPool taskPool;

    private final AOInterpreterPool interpreterPool;

    /**
     * Volatile, so the dispatcher thread sees a shutdown set from another thread.
     */
    private volatile boolean shutdown;

    public TaskDispatcher(AOTaskPool taskPool, AOInterpreterPool interpreterPool) {
        super("Calcium task dispatcher");
        // A daemon thread does not keep the JVM running.
        setDaemon(true);
        this.taskPool = taskPool;
        this.interpreterPool = interpreterPool;
    }

    @Override
    public void run() {
        try {
            while (!this.shutdown) {
                // getReadyTasks returns after TIMEOUT at the latest, possibly with no task. This
                // lets the loop check the shutdown flag at least every 100 ms when idle.
                for (Task task : this.taskPool.getReadyTasks(TIMEOUT)) {
                    // Blocks until some interpreter can take a task. Each task uses up one
                    // stage-in entry.
                    AOStageIn stageIn = this.interpreterPool.get();
                    try {
                        stageIn.stageIn(task);
                    } catch (Exception e) {
                        // its interpreter is gone (its node, say): the task is ready again for another one
                        this.taskPool.putProcessedTask(task);
                    }
                }
            }
        } catch (Exception e) {
            // After shutdown, failing calls are expected and not printed.
            if (!this.shutdown) {
                System.err.println("The task dispatcher stops: " + e);
            }
        }
    }

    /** Stops the dispatching, within TIMEOUT when no task is ready. */
    public void shutdown() {
        this.shutdown = true;
    }

    /** Thread.destroy() is gone since JDK 11: here it stops the dispatching, as shutdown does. */
    public void destroy() {
        shutdown();
    }

    /**
     * JDK 17's Thread.blockedOn is static and only for java.lang: the dispatcher blocks in no interruptible
     * channel, so it has no blocker to record.
     */
    public void blockedOn(Interruptible interruptible) {
    }
}
