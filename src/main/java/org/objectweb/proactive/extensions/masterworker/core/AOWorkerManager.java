/*
 * Creates one worker active object per node and records each at the master under a generated name,
 * keeping the stubs by name so that they can be forgotten when dead and ended together.
 * Descriptors are loaded once each and cached by their URL text. initActivity seeds the cache with
 * the master's own application, so deploying that URL reuses it instead of loading it again, and
 * terminate(true) kills every cached application except that one. Workers are therefore created on
 * deployed virtual nodes and on nodes given directly, through the one path of nodeCreated.
 */
package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.api.PAFuture;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerManager;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;
import org.objectweb.proactive.gcmdeployment.GCMApplication;
import org.objectweb.proactive.gcmdeployment.LocalGCMApplication;


/**
 * The active object that creates a master's workers, one AOWorker per node it is given (each with the
 * memory the memory factory makes), records them at the master, and ends them. It deploys each descriptor
 * once: the master's own descriptor (if the master was created on one of its virtual nodes) is not deployed
 * again, and its master virtual node gets no worker when all the virtual nodes are asked for.
 */
public class AOWorkerManager implements WorkerManager, InitActive, Serializable {
    private WorkerMaster master;

    private MemoryFactory memoryFactory;

    private URL masterDescriptorURL;

    private GCMApplication masterApplication;

    private String masterVirtualNode;

    /**
     * Keyed by the URL's external form, the same key deploy looks up.
     */
    private final Map<String, GCMApplication> applications = new HashMap<String, GCMApplication>();

    /**
     * Insertion order follows creation, so terminate asks the workers to end in the order they
     * were made.
     */
    private final Map<String, Worker> workers = new LinkedHashMap<String, Worker>();

    /**
     * Only ever incremented, so each generated name is unique for this manager even after workers
     * die.
     */
    private int workerCount;

    private Body body;

    public AOWorkerManager() {
    }

    public AOWorkerManager(WorkerMaster master, MemoryFactory memoryFactory, URL masterDescriptorURL,
            GCMApplication masterApplication, String masterVirtualNode) {
        this.master = master;
        this.memoryFactory = memoryFactory;
        this.masterDescriptorURL = masterDescriptorURL;
        this.masterApplication = masterApplication;
        this.masterVirtualNode = masterVirtualNode;
    }

    public void initActivity(Body body) {
        this.body = body;
        // With no master descriptor nothing is seeded, and every descriptor is loaded afresh on
        // its first use.
        if (this.masterDescriptorURL != null) {
            this.applications.put(this.masterDescriptorURL.toExternalForm(), this.masterApplication);
        }
    }

    public void addResources(Collection<Node> nodes) {
        for (Node node : nodes) {
            // Nodes given directly belong to no virtual node, hence the null name.
            nodeCreated(node, null);
        }
    }

    public void addResources(URL descriptorURL) throws ProActiveException {
        GCMApplication application = deploy(descriptorURL);
        for (String virtualNode : application.getVirtualNodeNames()) {
            // The identity test works because deploy returns the cached instance seeded in
            // initActivity. Only the master's virtual node inside the master's own application is
            // skipped; a virtual node of that name in another descriptor still gets workers.
            if ((application != this.masterApplication) || !virtualNode.equals(this.masterVirtualNode)) {
                addResources(application.getNodes(virtualNode));
            }
        }
    }

    public void addResources(URL descriptorURL, String virtualNodeName) throws ProActiveException {
        // Asking for one virtual node by name gives it workers even if it is the master's virtual
        // node.
        for (Node node : deploy(descriptorURL).getNodes(virtualNodeName)) {
            nodeCreated(node, virtualNodeName);
        }
    }

    /**
     * Creates a worker on the node and records it at the master.
     */
    public void nodeCreated(Node node, String virtualNodeName) {
        // Pre-increment: the first worker on a node named n1 is "worker1@n1", the next anywhere
        // "worker2@…". A failed creation still uses up its number.
        String name = "worker" + (++this.workerCount) + "@" + node.getName();
        try {
            Worker worker = (Worker) PAActiveObject.newActive(AOWorker.class.getName(),
                    new Object[] { name, this.master, this.memoryFactory.newMemoryInstance() }, node);
            // The stub is stored before the master records it, so the manager knows the worker
            // even if recording fails.
            this.workers.put(name, worker);
            ((AOMaster) this.master).recordWorker(worker, name);
        } catch (ActiveObjectCreationException | NodeException e) {
            // Creation failures are rethrown unchecked, and the nodes after this one in a batch
            // get no worker.
            throw new IllegalArgumentException("no worker can be created on " + node, e);
        }
    }

    public boolean isDead(Worker worker) {
        // Removes the first stored stub equal to the given worker, through the map's values view,
        // and tells whether one was found.
        return this.workers.values().remove(worker);
    }

    public boolean isDead(String workerName) {
        // Removes by name: false for an unknown or already removed name.
        return this.workers.remove(workerName) != null;
    }

    /**
     * Ends the workers (each after the task it runs), then with true the deployed nodes, then this manager.
     */
    public BooleanWrapper terminate(boolean freeResources) {
        // Every terminate call is sent before any is waited for, so the workers end side by side.
        // A call that throws is skipped and not waited for.
        List<BooleanWrapper> ended = new ArrayList<BooleanWrapper>();
        for (Worker worker : this.workers.values()) {
            try {
                ended.add(worker.terminate());
            } catch (Exception e) {
                // already dead
            }
        }
        for (BooleanWrapper end : ended) {
            // Blocks until each returned future holds its value, that is, until each worker has
            // ended.
            PAFuture.waitFor(end);
        }
        this.workers.clear();
        if (freeResources) {
            for (GCMApplication application : this.applications.values()) {
                // The master's application is never killed here: it still hosts the master.
                if (application != this.masterApplication) {
                    application.kill();
                }
            }
        }
        // This manager's body ends last, after the workers and the resources.
        this.body.terminate();
        return new BooleanWrapper(true);
    }

    private GCMApplication deploy(URL descriptorURL) throws ProActiveException {
        GCMApplication application = this.applications.get(descriptorURL.toExternalForm());
        if (application == null) {
            application = LocalGCMApplication.loadApplicationDescriptor(descriptorURL);
            this.applications.put(descriptorURL.toExternalForm(), application);
        }
        return application;
    }
}
