package org.objectweb.proactive.core.node;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.body.ActiveBody;


/**
 * Creates and finds the nodes of this JVM.
 */
public class NodeFactory {
    public static final String DEFAULT_NODE_NAME = "Node-default";

    /**
     * Keyed by URL; every access holds the NodeFactory class lock.
     */
    private static final Map<String, Node> nodes = new HashMap<String, Node>();

    public static Node getDefaultNode() {
        return createLocalNode(DEFAULT_NODE_NAME);
    }

    /**
     * The local node of that name, created if it does not exist yet.
     */
    public static synchronized Node createLocalNode(String name) {
        // The URL is the key, not the name: "Node-default" gives "//localhost/Node-default".
        String url = "//localhost/" + name;
        Node node = nodes.get(url);
        if (node == null) {
            node = new Node(name, url);
            nodes.put(url, node);
        }
        return node;
    }

    public static synchronized Node getNode(String url) throws NodeException {
        Node node = nodes.get(url);
        if (node == null) {
            throw new NodeException("no node at " + url);
        }
        return node;
    }

    public static synchronized boolean isAlive(Node node) {
        return nodes.containsKey(node.getURL());
    }

    /**
     * Ends the node and every active object on it.
     */
    public static void killNode(String url) {
        synchronized (NodeFactory.class) {
            nodes.remove(url);
        }
        // The bodies are ended after the lock is released, so NodeFactory is not held while they
        // terminate.
        ActiveBody.terminateAll(url);
    }
}
