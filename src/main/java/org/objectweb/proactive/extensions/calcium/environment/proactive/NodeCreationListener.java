package org.objectweb.proactive.extensions.calcium.environment.proactive;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;


/**
 * Told of each new node, it makes an interpreter there and puts it into the interpreter pool.
 */
public class NodeCreationListener {
    private final AOTaskPool taskPool;

    private final FileServerClientImpl fserver;

    private final AOInterpreterPool interpreterPool;

    private final int maxNumberOfStageIns;

    /**
     * @param maxNumberOfStageIns how many tasks each new interpreter may hold at a time
     */
    public NodeCreationListener(AOTaskPool taskPool, FileServerClientImpl fserver,
            AOInterpreterPool interpreterPool, int maxNumberOfStageIns) {
        this.taskPool = taskPool;
        this.fserver = fserver;
        this.interpreterPool = interpreterPool;
        this.maxNumberOfStageIns = maxNumberOfStageIns;
    }

    /**
     * The node was created (for the virtual node of that name, null for none).
     */
    public void listener(Node node, String virtualNodeName) throws ActiveObjectCreationException, NodeException {
        // The interpreter is made on the new node with the task pool and file server client it
        // works for.
        AOInterpreter interpreter = (AOInterpreter) PAActiveObject.newActive(AOInterpreter.class.getName(),
                new Object[] { this.taskPool, this.fserver }, node);
        // Its stage-in enters the pool maxNumberOfStageIns times, once for each task it may hold
        // at a time.
        this.interpreterPool.put(new AOInterpreter[] { interpreter }, this.maxNumberOfStageIns);
    }
}
