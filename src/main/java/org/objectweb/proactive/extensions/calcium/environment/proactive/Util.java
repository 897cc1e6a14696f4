package org.objectweb.proactive.extensions.calcium.environment.proactive;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.extensions.calcium.environment.FileServer;


/**
 * Sets up the Calcium environment on nodes: the task pool, the file server client, and the interpreter
 * pool with an interpreter on each node given. A {@link TaskDispatcher} then moves the tasks.
 */
public class Util {
    public static AOTaskPool createActiveTaskPool(Node node) throws ActiveObjectCreationException, NodeException {
        // With no arguments, the no-argument constructor is used.
        return (AOTaskPool) PAActiveObject.newActive(AOTaskPool.class.getName(), new Object[0], node);
    }

    public static FileServerClientImpl createFileServerClient(Node node, FileServer server) {
        return new FileServerClientImpl(node, server);
    }

    /**
     * The interpreter pool, on the node, and one interpreter on each of the interpreter nodes, which may
     * hold up to maxNumberOfStageIns tasks at a time; shutting the pool down ends the interpreters too.
     */
    public static AOInterpreterPool createAOInterpreterPool(AOTaskPool taskPool, FileServerClientImpl fserver,
            Node node, Node[] interpreterNodes, int maxNumberOfStageIns)
            throws ActiveObjectCreationException, NodeException {
        AOInterpreterPool interpreterPool = (AOInterpreterPool) PAActiveObject.newActive(
                AOInterpreterPool.class.getName(), new Object[] { Boolean.TRUE }, node);
        NodeCreationListener listener = new NodeCreationListener(taskPool, fserver, interpreterPool,
            maxNumberOfStageIns);
        for (Node interpreterNode : interpreterNodes) {
            // The given nodes go through the same path as nodes created later, with no virtual
            // node name.
            listener.listener(interpreterNode, null);
        }
        return interpreterPool;
    }
}
