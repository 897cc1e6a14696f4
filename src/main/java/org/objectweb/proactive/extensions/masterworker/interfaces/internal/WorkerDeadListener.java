package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

/**
 * Is told of the workers found dead.
 */
public interface WorkerDeadListener {
    /**
     * The worker is dead; answers whether it was known.
     */
    public boolean isDead(Worker worker);

    /**
     * The worker of that name is dead; answers whether it was known.
     */
    public boolean isDead(String workerName);
}
