package org.objectweb.proactive.extensions.masterworker;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.extensions.masterworker.core.AOMaster;
import org.objectweb.proactive.extensions.masterworker.core.SubMasterImpl;
import org.objectweb.proactive.extensions.masterworker.interfaces.Master;
import org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.gcmdeployment.GCMApplication;
import org.objectweb.proactive.gcmdeployment.LocalGCMApplication;


/**
 * The user's master: it creates an AOMaster active object (on the default node, a given node, or the first
 * node of a virtual node of a deployment descriptor) and forwards every call to it, solving under the
 * originator name AOMaster.MASTER_NAME. Each worker's memory starts with what the memory factory gives.
 *
 * @param <T> the type of the tasks
 * @param <R> the type of their results
 */
public class ProActiveMaster<T extends Task<R>, R extends Serializable> implements Master<T, R> {
    protected AOMaster aomaster;

    protected SubMasterImpl<T, R> solver;

    /**
     * A master on the default node, whose workers start with an empty memory.
     */
    public ProActiveMaster() {
        this(new ConstantMemoryFactory());
    }

    public ProActiveMaster(MemoryFactory memoryFactory) {
        // The cast picks the Node constructor; a null node puts the master on the default node.
        this((Node) null, memoryFactory);
    }

    public ProActiveMaster(Node node) {
        this(node, new ConstantMemoryFactory());
    }

    public ProActiveMaster(Node node, MemoryFactory memoryFactory) {
        create(node, memoryFactory, null, null, null);
    }

    /**
     * A master on the first node of that virtual node of the descriptor, which is deployed.
     */
    public ProActiveMaster(URL descriptorURL, String masterVirtualNode) {
        this(descriptorURL, masterVirtualNode, new ConstantMemoryFactory());
    }

    public ProActiveMaster(URL descriptorURL, String masterVirtualNode, MemoryFactory memoryFactory) {
        GCMApplication application;
        try {
            application = LocalGCMApplication.loadApplicationDescriptor(descriptorURL);
        } catch (ProActiveException e) {
            throw new IllegalArgumentException("cannot deploy " + descriptorURL, e);
        }
        // Only the first node of the virtual node is used; a virtual node with no node makes
        // get(0) throw.
        create(application.getNodes(masterVirtualNode).get(0), memoryFactory, descriptorURL, application,
                masterVirtualNode);
    }

    private void create(Node node, MemoryFactory memoryFactory, URL descriptorURL, GCMApplication application,
            String masterVirtualNode) {
        try {
            // The arguments follow the order of AOMaster's constructor: memory factory,
            // descriptor, application, virtual node.
            this.aomaster = (AOMaster) PAActiveObject.newActive(AOMaster.class.getName(), new Object[] {
                    memoryFactory, descriptorURL, application, masterVirtualNode }, node);
        } catch (ActiveObjectCreationException | NodeException e) {
            throw new IllegalStateException("cannot create the master on " + node, e);
        }
        // Every solving call goes through this sub-master under MASTER_NAME, with no worker,
        // unlike the sub-master of a divisible task.
        this.solver = new SubMasterImpl<T, R>(this.aomaster, AOMaster.MASTER_NAME, null);
    }

    public void addResources(Collection<Node> nodes) {
        // The nodes are copied into an ArrayList, which is serializable, before they are passed to
        // the active object.
        this.aomaster.addResources(new ArrayList<Node>(nodes));
    }

    public void addResources(URL descriptorURL) throws ProActiveException {
        this.aomaster.addResources(descriptorURL);
    }

    public void addResources(URL descriptorURL, String virtualNodeName) throws ProActiveException {
        this.aomaster.addResources(descriptorURL, virtualNodeName);
    }

    public int workerpoolSize() {
        return this.aomaster.workerpoolSize();
    }

    public void setInitialTaskFlooding(int numberOfTasks) {
        this.aomaster.setInitialTaskFlooding(numberOfTasks);
    }

    public void setPingPeriod(long periodMillis) {
        this.aomaster.setPingPeriod(periodMillis);
    }

    public void clear() {
        this.aomaster.clear();
    }

    /**
     * Returns once the workers, the master and (with true) the deployed nodes are ended.
     */
    public void terminate(boolean freeResources) {
        // booleanValue waits for the future, which holds the worker manager's answer, so the
        // workers are ended before the master.
        this.aomaster.terminateIntern(freeResources).booleanValue();
        // The master's body ends only now; ending it first would leave the workers' last calls
        // unanswered.
        this.aomaster.finalTerminate().booleanValue();
    }

    public void solve(List<T> tasks) {
        this.solver.solve(tasks);
    }

    public List<R> waitAllResults() throws TaskException {
        return this.solver.waitAllResults();
    }

    public R waitOneResult() throws TaskException {
        return this.solver.waitOneResult();
    }

    public List<R> waitSomeResults() throws TaskException {
        return this.solver.waitSomeResults();
    }

    public List<R> waitKResults(int k) throws IllegalStateException, IllegalArgumentException, TaskException {
        return this.solver.waitKResults(k);
    }

    public boolean isEmpty() {
        return this.solver.isEmpty();
    }

    public int countAvailableResults() {
        return this.solver.countAvailableResults();
    }

    public void setResultReceptionOrder(OrderingMode mode) {
        this.solver.setResultReceptionOrder(mode);
    }
}
