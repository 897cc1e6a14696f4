package org.objectweb.proactive.core.body.ft.servers.resource;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.objectweb.proactive.core.node.Node;


/**
 * The free nodes where failed bodies are restarted.
 */
public interface ResourceServer extends Remote {
    public void addFreeNode(Node node) throws RemoteException;

    /**
     * Takes the node out of the pool; when the pool is empty, returns the default node instead.
     */
    public Node getFreeNode() throws RemoteException;
}
