/*
 * STAND-IN for GCM deployment, which is not rebuilt here: GCM starts nodes on other hosts as an XML
 * descriptor says. This stand-in reads a descriptor in its plainest form, a properties file with one line
 * per virtual node id giving its node count (e.g. "workers=3"), and makes those nodes as local nodes of this
 * JVM with NodeFactory.createLocalNode.
 */
package org.objectweb.proactive.gcmdeployment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;


/**
 * Stand-in for GCM deployment: an application whose virtual nodes are local nodes of this JVM.
 */
public class LocalGCMApplication implements GCMApplication {
    private static final AtomicInteger deployments = new AtomicInteger();

    private final Map<String, List<Node>> virtualNodes = new TreeMap<String, List<Node>>();

    /**
     * Deploys the descriptor: for each virtual node id, as many new local nodes as it says.
     */
    public static GCMApplication loadApplicationDescriptor(URL descriptorURL) throws ProActiveException {
        Properties descriptor = new Properties();
        try (InputStream in = descriptorURL.openStream()) {
            descriptor.load(in);
        } catch (IOException e) {
            throw new ProActiveException("cannot read the descriptor " + descriptorURL, e);
        }
        int deployment = deployments.incrementAndGet();
        LocalGCMApplication application = new LocalGCMApplication();
        for (String virtualNode : descriptor.stringPropertyNames()) {
            int count;
            try {
                count = Integer.parseInt(descriptor.getProperty(virtualNode).trim());
            } catch (NumberFormatException e) {
                throw new ProActiveException("the virtual node " + virtualNode + " of " + descriptorURL +
                    " has no node count", e);
            }
            List<Node> nodes = new ArrayList<Node>();
            for (int i = 0; i < count; i++) {
                nodes.add(NodeFactory.createLocalNode(virtualNode + "-" + deployment + "-" + i));
            }
            application.virtualNodes.put(virtualNode, nodes);
        }
        return application;
    }

    public Set<String> getVirtualNodeNames() {
        return this.virtualNodes.keySet();
    }

    public List<Node> getNodes(String virtualNodeName) {
        List<Node> nodes = this.virtualNodes.get(virtualNodeName);
        if (nodes == null) {
            throw new IllegalArgumentException("no virtual node " + virtualNodeName + " in the descriptor");
        }
        return nodes;
    }

    public void kill() {
        for (List<Node> nodes : this.virtualNodes.values()) {
            for (Node node : nodes) {
                NodeFactory.killNode(node.getURL());
            }
        }
    }
}
