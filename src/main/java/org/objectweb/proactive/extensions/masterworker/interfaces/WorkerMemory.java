package org.objectweb.proactive.extensions.masterworker.interfaces;

/**
 * The memory of a worker: what the tasks it runs save there stays for the next ones.
 */
public interface WorkerMemory {
    /**
     * Saves the datum under the key.
     */
    public void save(String key, Object datum);

    /**
     * The datum saved under the key, or null.
     */
    public Object load(String key);

    /**
     * Removes what is saved under the key.
     */
    public void erase(String key);
}
