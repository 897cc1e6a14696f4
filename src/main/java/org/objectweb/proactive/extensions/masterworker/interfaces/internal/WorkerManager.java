package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.net.URL;
import java.util.Collection;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;


/**
 * Creates the workers of a master on the resources it is given, and ends them.
 */
public interface WorkerManager extends WorkerDeadListener {
    /**
     * Each node gets one worker. Nodes given here come from no descriptor, so terminate(true) does
     * not free them.
     */
    public void addResources(Collection<Node> nodes);

    public void addResources(URL descriptorURL) throws ProActiveException;

    public void addResources(URL descriptorURL, String virtualNodeName) throws ProActiveException;

    /**
     * Ends the workers, then the manager; with true, also the nodes deployed from descriptors.
     */
    public BooleanWrapper terminate(boolean freeResources);
}
