package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.TaskException;
import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;
import org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.ResultIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskRepository;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerDeadListener;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerManager;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerWatcher;
import org.objectweb.proactive.extensions.masterworker.util.HashSetQueue;
import org.objectweb.proactive.extensions.masterworker.util.TaskID;
import org.objectweb.proactive.extensions.masterworker.util.TaskQueue;
import org.objectweb.proactive.gcmdeployment.GCMApplication;


/**
 * The master as an active object. It creates its task repository, pinger and worker manager on its node,
 * hands the pending tasks to the workers that ask, and keeps the results for each originator: the master
 * (MASTER_NAME) and the sub-masters of divisible tasks (named after the worker running the task). Its
 * activity serves a waiting call only once it can be answered; during a clear, the master's calls wait for
 * its end and the sub-masters' calls get IsClearingError.
 */
public class AOMaster implements WorkerMaster<Serializable>, WorkerDeadListener, InitActive, RunActive,
        Serializable {
    /** The originator name of ProActiveMaster's calls */
    public static final String MASTER_NAME = "MASTER";

    /**
     * The number of tasks a worker gets when it asks with reflooding.
     */
    public static final int DEFAULT_TASK_FLOODING = 2;

    /**
     * The first parameter of each of these calls is the originator name, which canServe reads;
     * solve is not here because it has none.
     */
    private static final Set<String> ORIGINATOR_CALLS = new HashSet<String>(Arrays.asList("solveIntern",
            "waitAllResults", "waitOneResult", "waitSomeResults", "waitKResults", "isEmpty", "countAvailableResults",
            "countPending", "setResultReceptionOrder"));

    private MemoryFactory memoryFactory;

    private URL descriptorURL;

    private GCMApplication application;

    private String virtualNode;

    private Body body;

    private AOMaster stubOnThis;

    private TaskRepository repository;

    private WorkerWatcher pinger;

    private WorkerManager workerManager;

    private final Map<String, Worker> workers = new HashMap<String, Worker>();

    /** the tasks each worker holds (also each divisible task's worker) */
    private final Map<String, HashSetQueue<TaskID>> workersActivity = new HashMap<String, HashSetQueue<TaskID>>();

    private final HashSetQueue<String> sleepingWorkers = new HashSetQueue<String>();

    private final TaskQueue pendingTasks = new TaskQueue();

    private final Map<String, ResultQueue> resultQueues = new HashMap<String, ResultQueue>();

    private int initialTaskFlooding = DEFAULT_TASK_FLOODING;

    /** the workers a clear waits for; the master is clearing while there are some */
    private final Set<String> workersToClear = new HashSet<String>();

    private boolean terminating;

    private boolean freeResources;

    public AOMaster() {
    }

    /**
     * @param descriptorURL the descriptor whose virtual node the master was created on, or null
     * @param application that descriptor deployed, or null
     * @param virtualNode that virtual node, or null
     */
    public AOMaster(MemoryFactory memoryFactory, URL descriptorURL, GCMApplication application, String virtualNode) {
        this.memoryFactory = memoryFactory;
        this.descriptorURL = descriptorURL;
        this.application = application;
        this.virtualNode = virtualNode;
    }

    /**
     * Creates the task repository, the pinger and the worker manager on this master's node.
     */
    public void initActivity(Body body) {
        this.body = body;
        this.stubOnThis = (AOMaster) PAActiveObject.getStubOnThis();
        Node node = PAActiveObject.getNode();
        try {
            this.repository = (TaskRepository) PAActiveObject.newActive(AOTaskRepository.class.getName(),
                    new Object[0], node);
            this.pinger = (WorkerWatcher) PAActiveObject.newActive(AOPinger.class.getName(),
                    new Object[] { this.stubOnThis }, node);
            this.workerManager = (WorkerManager) PAActiveObject.newActive(AOWorkerManager.class.getName(),
                    new Object[] { this.stubOnThis, this.memoryFactory, this.descriptorURL, this.application,
                            this.virtualNode }, node);
        } catch (ActiveObjectCreationException | NodeException e) {
            throw new IllegalStateException("the master cannot create its active objects", e);
        }
    }

    /**
     * Serves, oldest first, the requests that can be answered now.
     */
    public void runActivity(Body body) {
        Service service = new Service(body);
        while (body.isActive()) {
            // A request the filter refuses stays queued and keeps its place; it is tried again
            // with the next requests.
            service.blockingServeOldest(this::canServe);
        }
    }

    private boolean canServe(Request request) {
        String method = request.getMethodName();
        if (!ORIGINATOR_CALLS.contains(method)) {
            // Calls without an originator are served at once, except solve, which waits for the
            // end of a clear.
            return !(isClearing() && method.equals("solve"));
        }
        String originator = (String) request.getParameter(0);
        if (isClearing()) {
            // During a clear the master's calls wait, while the sub-masters' calls are served and
            // throw IsClearingError.
            return !originator.equals(MASTER_NAME);
        }
        ResultQueue queue = this.resultQueues.get(originator);
        if ((queue == null) || queue.isEmpty()) {
            // Served at once so that readyQueue throws IllegalStateException, instead of the call
            // waiting for results that never come.
            return true; // a wait fails at once
        }
        switch (method) {
            case "waitAllResults":
                return queue.areAllResultsAvailable();
            case "waitOneResult":
            case "waitSomeResults":
                return queue.isOneResultAvailable();
            case "waitKResults":
                int k = (Integer) request.getParameter(1);
                // A k above the pending results is served at once so that it throws; otherwise it
                // waits for k results. With 3 pending and 1 available, k = 2 waits and k = 4
                // throws.
                return (k > queue.countPendingResults()) || (queue.countAvailableResults() >= k);
            default:
                return true;
        }
    }

    private boolean isClearing() {
        return !this.workersToClear.isEmpty();
    }

    // -- resources

    public void addResources(Collection<Node> nodes) {
        this.workerManager.addResources(nodes);
    }

    public void addResources(URL descriptorURL) throws ProActiveException {
        this.workerManager.addResources(descriptorURL);
    }

    public void addResources(URL descriptorURL, String virtualNodeName) throws ProActiveException {
        this.workerManager.addResources(descriptorURL, virtualNodeName);
    }

    /**
     * The worker is one of this master's: it is watched by the pinger and gets tasks.
     */
    public void recordWorker(Worker worker, String name) {
        // A worker recorded twice keeps its first entry and is watched by the pinger only once.
        if (!this.workers.containsKey(name)) {
            this.workers.put(name, worker);
            this.workersActivity.put(name, new HashSetQueue<TaskID>());
            this.pinger.addWorkerToWatch(worker);
        }
    }

    public int workerpoolSize() {
        return this.workers.size();
    }

    public void setInitialTaskFlooding(int flooding) {
        this.initialTaskFlooding = flooding;
    }

    public void setPingPeriod(long periodMillis) {
        this.pinger.setPingPeriod(periodMillis);
    }

    // -- solving, for an originator

    /**
     * Solves the tasks under MASTER_NAME.
     */
    public void solve(List<? extends Task<? extends Serializable>> tasks) {
        solveIntern(MASTER_NAME, tasks);
    }

    public void solveIntern(String originatorName, List<? extends Task<? extends Serializable>> tasks)
            throws IsClearingError {
        if (isClearing()) {
            throw new IsClearingError();
        }
        ResultQueue queue = resultQueue(originatorName);
        for (Task<? extends Serializable> task : tasks) {
            // The task stays in the repository under this id until its result is accepted.
            long id = this.repository.addTask(task);
            queue.addPendingTask(id);
            this.pendingTasks.offer(new TaskID(originatorName, id, task instanceof DivisibleTask));
        }
        // Sleeping workers are woken only after all the tasks are queued.
        wakeSleepingWorkers();
    }

    public List<Serializable> waitAllResults(String originatorName) throws TaskException {
        return values(readyQueue(originatorName).getAll());
    }

    public Serializable waitOneResult(String originatorName) throws TaskException {
        // getNextK(1) gives one result, so get(0) is that result.
        return values(readyQueue(originatorName).getNextK(1)).get(0);
    }

    public List<Serializable> waitSomeResults(String originatorName) throws TaskException {
        return values(readyQueue(originatorName).getAll());
    }

    /**
     * Its throws clause has no TaskException: what a task threw comes as the cause of the TaskException
     * that is the cause of the RuntimeException thrown.
     */
    public List<Serializable> waitKResults(String originatorName, int k) {
        ResultQueue queue = readyQueue(originatorName);
        if (k > queue.countPendingResults()) {
            throw new IllegalArgumentException("only " + queue.countPendingResults() + " results are to come");
        }
        try {
            return values(queue.getNextK(k));
        } catch (TaskException e) {
            // A task's exception reaches the caller as the cause of the TaskException, which is
            // the cause of this RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public boolean isEmpty(String originatorName) throws IsClearingError {
        checkNotClearing();
        return resultQueue(originatorName).isEmpty();
    }

    public int countAvailableResults(String originatorName) {
        checkNotClearing();
        return resultQueue(originatorName).countAvailableResults();
    }

    public int countPending(String originatorName) throws IsClearingError {
        checkNotClearing();
        return this.pendingTasks.countTasksByOriginator(originatorName);
    }

    public void setResultReceptionOrder(String originatorName, SubMaster.OrderingMode mode)
            throws IsClearingError {
        checkNotClearing();
        resultQueue(originatorName).setMode(mode);
    }

    private ResultQueue resultQueue(String originatorName) {
        ResultQueue queue = this.resultQueues.get(originatorName);
        if (queue == null) {
            // A new originator's results come in completion order until setResultReceptionOrder
            // changes it.
            queue = new ResultQueue(SubMaster.OrderingMode.CompletionOrder);
            this.resultQueues.put(originatorName, queue);
        }
        return queue;
    }

    private ResultQueue readyQueue(String originatorName) {
        checkNotClearing();
        ResultQueue queue = resultQueue(originatorName);
        // An empty queue means no task is being solved, so a wait fails instead of blocking
        // forever.
        if (queue.isEmpty()) {
            throw new IllegalStateException("no result is to come: no task is solved");
        }
        return queue;
    }

    private void checkNotClearing() {
        if (isClearing()) {
            throw new IsClearingError();
        }
    }

    private static List<Serializable> values(List<ResultIntern> results) throws TaskException {
        List<Serializable> values = new ArrayList<Serializable>();
        for (ResultIntern result : results) {
            // The first failed result throws, and none of the other values in the list is
            // returned.
            if (result.threwException()) {
                throw new TaskException(result.getException());
            }
            values.add(result.getResult());
        }
        return values;
    }

    // -- the workers' side

    public Queue<TaskIntern<Serializable>> getTasks(Worker worker, String workerName, boolean reflooding) {
        recordWorker(worker, workerName);
        return tasksFor(workerName, reflooding);
    }

    public BooleanWrapper sendResult(ResultIntern<Serializable> result, String workerName) {
        // The activity set is null for a worker that is unknown or was found dead; find then
        // returns null.
        HashSetQueue<TaskID> held = this.workersActivity.get(workerName);
        TaskID id = find(held, result.getId());
        // Refused while terminating, or when this worker no longer holds the task: it was cleared,
        // or it went back to the queue when the worker was found dead.
        if (awaitsTermination() || (id == null)) {
            return new BooleanWrapper(false); // cleared, or given to another worker
        }
        held.remove(id);
        // A name the master does not know as a worker is a divisible task's worker, which is over
        // now; its sub-master's result queue is dropped with it.
        if (!this.workers.containsKey(workerName)) {
            // the worker of a divisible task, now over, with its sub-master
            this.workersActivity.remove(workerName);
            this.resultQueues.remove(workerName);
        }
        // The task leaves the repository only once its result has been accepted.
        this.repository.removeTask(id.getID());
        ResultQueue queue = this.resultQueues.get(id.getOriginator());
        // The originator's queue may be gone, for instance after a clear; the result is then
        // dropped.
        if (queue != null) {
            queue.addCompletedTask(result);
        }
        return new BooleanWrapper(true);
    }

    public BooleanWrapper sendResults(List<ResultIntern<Serializable>> results, String workerName) {
        boolean all = true;
        for (ResultIntern<Serializable> result : results) {
            // &= is not short-circuit, so every result is sent even after one has been refused.
            all &= sendResult(result, workerName).booleanValue();
        }
        return new BooleanWrapper(all);
    }

    public Queue<TaskIntern<Serializable>> sendResultAndGetTasks(ResultIntern<Serializable> result,
            String workerName, boolean reflooding) {
        // The worker gets tasks whether or not its result was accepted.
        sendResult(result, workerName);
        return tasksFor(workerName, reflooding);
    }

    public Queue<TaskIntern<Serializable>> sendResultsAndGetTasks(List<ResultIntern<Serializable>> results,
            String workerName, boolean reflooding) {
        sendResults(results, workerName);
        return tasksFor(workerName, reflooding);
    }

    public BooleanWrapper forwardedTask(Long taskId, String oldWorkerName, String newWorkerName) {
        HashSetQueue<TaskID> held = this.workersActivity.get(oldWorkerName);
        TaskID id = find(held, taskId);
        if (id == null) {
            return new BooleanWrapper(false);
        }
        held.remove(id);
        HashSetQueue<TaskID> newHeld = new HashSetQueue<TaskID>();
        newHeld.add(id);
        // The divisible task's worker holds only this task; any set already under that name is
        // replaced. isDead finds it by its name prefix.
        this.workersActivity.put(newWorkerName, newHeld);
        return new BooleanWrapper(true);
    }

    /**
     * The tasks a known worker gets: the initial flooding or one; none while clearing or terminating. A
     * worker asking for a flooding and getting nothing sleeps until tasks come.
     */
    private Queue<TaskIntern<Serializable>> tasksFor(String workerName, boolean reflooding) {
        Queue<TaskIntern<Serializable>> tasks = new LinkedList<TaskIntern<Serializable>>();
        // A worker removed as dead gets no task.
        if (!this.workers.containsKey(workerName)) {
            return tasks; // found dead
        }
        // A reflooding request gets up to initialTaskFlooding tasks, 2 by default; any other
        // request gets one.
        int count = reflooding ? this.initialTaskFlooding : 1;
        while (!awaitsTermination() && !isClearing() && (tasks.size() < count) && !this.pendingTasks.isEmpty()) {
            TaskID id = this.pendingTasks.poll();
            tasks.add(this.repository.getTask(id.getID()));
            this.repository.saveTask(id.getID());
            // A task handed out is held by this worker, so isDead can put it back in the queue.
            this.workersActivity.get(workerName).add(id);
        }
        // Only a reflooding request that got nothing puts the worker to sleep.
        if (tasks.isEmpty() && reflooding) {
            this.sleepingWorkers.add(workerName);
        }
        return tasks;
    }

    private void wakeSleepingWorkers() {
        // With nothing pending, the sleeping workers stay asleep.
        if (this.pendingTasks.isEmpty()) {
            return;
        }
        for (String name : this.sleepingWorkers) {
            try {
                this.workers.get(name).wakeup();
            } catch (Exception e) {
                // dead: the pinger will tell
            }
        }
        // All sleepers are forgotten, even those whose wakeup failed.
        this.sleepingWorkers.clear();
    }

    private static TaskID find(Collection<TaskID> tasks, long taskId) {
        if (tasks != null) {
            for (TaskID id : tasks) {
                if (id.getID() == taskId) {
                    return id;
                }
            }
        }
        return null;
    }

    private String nameOf(Worker worker) {
        for (Map.Entry<String, Worker> entry : this.workers.entrySet()) {
            // A linear scan comparing the workers with equals; null for a worker that is not
            // recorded.
            if (entry.getValue().equals(worker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    // -- dead workers

    public boolean isDead(Worker worker) {
        String name = nameOf(worker);
        return (name != null) && isDead(name);
    }

    /**
     * The worker is dead: the tasks it held, and the divisible ones it handed over, go back to the queue,
     * for the others to compute.
     */
    public boolean isDead(String workerName) {
        Worker worker = this.workers.get(workerName);
        // An unknown worker, or one already removed, gives false, so a worker reported dead twice
        // is handled once.
        if (awaitsTermination() || (worker == null)) {
            return false;
        }
        this.workers.remove(workerName);
        this.sleepingWorkers.remove(workerName);
        // A dead worker no longer holds up a clear.
        this.workersToClear.remove(workerName);
        // The keys are copied because entries are removed during the loop; a name with the prefix
        // workerName + "_divisible" belongs to a divisible task this worker handed over.
        for (String name : new ArrayList<String>(this.workersActivity.keySet())) {
            if (name.equals(workerName) || name.startsWith(workerName + "_divisible")) {
                // These tasks are still in the repository, so they can be handed out again.
                this.pendingTasks.addAll(this.workersActivity.remove(name));
            }
        }
        this.workerManager.isDead(worker);
        // The tasks put back in the queue may wake the sleeping workers.
        wakeSleepingWorkers();
        return true;
    }

    // -- clear

    /**
     * Drops the pending tasks and the results, and asks each worker to drop what it holds; the master is
     * clearing until they all answered.
     */
    public void clear() {
        this.pendingTasks.clear();
        // Only the master's result queue is kept, and it is emptied; the sub-masters' queues are
        // dropped.
        this.resultQueues.keySet().retainAll(Collections.singleton(MASTER_NAME));
        for (ResultQueue queue : this.resultQueues.values()) {
            queue.clear();
        }
        // The activity of the divisible tasks' workers is dropped; the workers keep an empty set.
        this.workersActivity.keySet().retainAll(this.workers.keySet());
        for (HashSetQueue<TaskID> held : this.workersActivity.values()) {
            held.clear();
        }
        this.repository.clear();
        // The master is clearing until each worker has called isCleared or has been found dead;
        // with no worker there is no clear to wait for.
        this.workersToClear.addAll(this.workers.keySet());
        for (Worker worker : this.workers.values()) {
            try {
                worker.clear();
            } catch (Exception e) {
                // dead: the pinger will tell
            }
        }
    }

    /**
     * The worker holds no task anymore: it sleeps until tasks come.
     */
    public void isCleared(Worker worker) {
        String name = nameOf(worker);
        if (name != null) {
            this.workersToClear.remove(name);
            // A cleared worker sleeps until solveIntern or a dead worker's tasks wake it.
            this.sleepingWorkers.add(name);
        }
    }

    // -- termination: terminateIntern, then finalTerminate once the future it returned is updated

    /**
     * Stops handing out tasks, ends the pinger and the repository, and asks for the end of the workers.
     */
    public BooleanWrapper terminateIntern(boolean freeResources) {
        // Set first, so from now on no task is handed out, no result is taken and no worker is
        // found dead.
        this.terminating = true;
        this.freeResources = freeResources;
        this.pinger.terminate();
        this.repository.terminate();
        // The worker manager's future is returned without being waited for.
        return secondTerminate(freeResources);
    }

    /**
     * Asks the worker manager to end the workers (and with true the nodes it deployed): a future that this
     * master does not wait for, so that it answers the workers' last calls meanwhile.
     */
    public BooleanWrapper secondTerminate(boolean freeResources) {
        return this.workerManager.terminate(freeResources);
    }

    /**
     * Ends this master, and with true the nodes of the descriptor it was created on.
     */
    public BooleanWrapper finalTerminate() {
        this.body.terminate();
        // Only a master created on a descriptor has nodes of its own to kill.
        if (this.freeResources && (this.application != null)) {
            this.application.kill();
        }
        return new BooleanWrapper(true);
    }

    /**
     * Whether the master is terminating: it hands out no task, takes no result, and finds no worker dead.
     */
    public boolean awaitsTermination() {
        return this.terminating;
    }
}
