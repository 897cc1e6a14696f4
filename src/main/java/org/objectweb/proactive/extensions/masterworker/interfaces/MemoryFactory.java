package org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;
import java.util.Map;


/**
 * Gives each new worker the first contents of its memory.
 */
public interface MemoryFactory extends Serializable {
    /**
     * WorkerMemoryImpl saves straight into the returned map.
     */
    public Map<String, Object> newMemoryInstance();
}
