package org.objectweb.proactive.gcmdeployment;

import java.util.List;
import java.util.Set;

import org.objectweb.proactive.core.node.Node;


/**
 * A deployed application descriptor: its virtual nodes, each with the nodes deployed for it. Deployment on
 * other hosts is not rebuilt here; the stand-in that loads a descriptor is LocalGCMApplication (folder stubs/).
 */
public interface GCMApplication {
    /**
     * The ids of the virtual nodes the descriptor declares.
     */
    public Set<String> getVirtualNodeNames();

    /**
     * The nodes deployed for that virtual node.
     *
     * @throws IllegalArgumentException if the descriptor declares no such virtual node
     */
    public List<Node> getNodes(String virtualNodeName);

    /**
     * Ends every node of the application, with the active objects on them.
     */
    public void kill();
}
