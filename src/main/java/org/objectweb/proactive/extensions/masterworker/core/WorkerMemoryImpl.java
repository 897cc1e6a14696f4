/*
 * Exposes a map as a worker's memory: save, load, erase and clear act directly on it, so what one
 * task saves stays for later tasks on that worker.
 */
package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.util.Map;

import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;


/**
 * A worker's memory over a map (the one its memory factory gave).
 */
public class WorkerMemoryImpl implements WorkerMemory, Serializable {
    /**
     * The given map itself, not a copy, so its holder sees every change.
     */
    private final Map<String, Object> memory;

    public WorkerMemoryImpl(Map<String, Object> memory) {
        this.memory = memory;
    }

    public void save(String key, Object datum) {
        this.memory.put(key, datum);
    }

    public Object load(String key) {
        return this.memory.get(key);
    }

    public void erase(String key) {
        this.memory.remove(key);
    }

    /**
     * Empties the memory.
     */
    public void clear() {
        this.memory.clear();
    }
}
