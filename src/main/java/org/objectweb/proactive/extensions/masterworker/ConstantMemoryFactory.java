package org.objectweb.proactive.extensions.masterworker;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory;


/**
 * Gives every new worker a memory with the same first contents (each worker its own copy).
 */
public class ConstantMemoryFactory implements MemoryFactory {
    private final HashMap<String, Object> memory;

    /**
     * The workers start with an empty memory.
     */
    public ConstantMemoryFactory() {
        this(new HashMap<String, Object>());
    }

    public ConstantMemoryFactory(HashMap<String, Object> memory) {
        this.memory = memory;
    }

    public Map<String, Object> newMemoryInstance() {
        return new HashMap<String, Object>(this.memory);
    }
}
