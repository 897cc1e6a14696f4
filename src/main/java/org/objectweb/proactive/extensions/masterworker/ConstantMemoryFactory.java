package org.objectweb.proactive.extensions.masterworker;

import java.io.IOException;
import java.rmi.MarshalledObject;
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
        // The map is kept, not copied: changing it later changes what the workers created after
        // that get.
        this.memory = memory;
    }

    /**
     * A copy of the first contents that shares nothing with them or with another worker's.
     */
    public Map<String, Object> newMemoryInstance() {
        try {
            // Writing the map into a MarshalledObject and reading it back gives a deep copy, so a
            // worker changing its memory affects neither the factory nor another worker. Every
            // value must be serializable.
            return new MarshalledObject<HashMap<String, Object>>(this.memory).get();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("the first contents of the memory cannot be copied", e);
        }
    }
}
