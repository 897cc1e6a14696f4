package org.objectweb.proactive.extensions.masterworker.interfaces;

import java.io.Serializable;
import java.net.URL;
import java.util.Collection;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.node.Node;


/**
 * A master: it hands the tasks it solves to its workers, one per node of its resources.
 *
 * @param <T> the type of the tasks
 * @param <R> the type of their results
 */
public interface Master<T extends Task<R>, R extends Serializable> extends SubMaster<T, R> {
    /**
     * Creates a worker on each of these nodes.
     */
    public void addResources(Collection<Node> nodes);

    /**
     * Deploys the descriptor and creates a worker on each node of its virtual nodes.
     */
    public void addResources(URL descriptorURL) throws ProActiveException;

    /**
     * Deploys the descriptor and creates a worker on each node of that virtual node.
     */
    public void addResources(URL descriptorURL, String virtualNodeName) throws ProActiveException;

    /**
     * The number of workers.
     */
    public int workerpoolSize();

    /**
     * How many tasks a worker gets at once when it has none.
     */
    public void setInitialTaskFlooding(int numberOfTasks);

    /**
     * How often, in milliseconds, the workers are checked; a worker found dead has its tasks computed by the
     * others.
     */
    public void setPingPeriod(long periodMillis);

    /**
     * Drops every task not yet computed and every result not yet received; the master stays usable.
     */
    public void clear();

    /**
     * Ends the master and its workers; with true, also the nodes deployed from descriptors.
     */
    public void terminate(boolean freeResources);
}
