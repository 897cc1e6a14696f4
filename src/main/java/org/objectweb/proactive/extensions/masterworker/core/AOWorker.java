package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;


/**
 * The active object that computes tasks for a master: it pulls them from the master, runs them one request
 * at a time (so that heartBeat, clear and the like are served between two tasks) and sends each result
 * back, asking for more. A divisible task is handed to an AODivisibleTaskWorker beside it; while such a
 * task runs (and does not wait for its subtasks) this worker's own work is suspended.
 */
public class AOWorker implements Worker, InitActive, Serializable {
    protected String name;

    protected WorkerMaster provider;

    protected Map<String, Object> memoryMap;

    protected WorkerMemoryImpl memory;

    protected final Queue<TaskIntern> pendingTasks = new LinkedList<TaskIntern>();

    protected AOWorker stubOnThis;

    protected Body body;

    /**
     * Number of divisible tasks running beside this worker and not waiting; tasks run only at 0.
     */
    private int suspensions;

    public AOWorker() {
    }

    public AOWorker(String name, WorkerMaster provider, Map<String, Object> memory) {
        this.name = name;
        this.provider = provider;
        this.memoryMap = memory;
        this.memory = new WorkerMemoryImpl(memory);
    }

    /**
     * Asks the master for the first tasks.
     */
    public void initActivity(Body body) {
        this.body = body;
        // Calls made through the stub are queued as requests, so heartBeat, clear and the like are
        // served between them instead of waiting behind one long call.
        this.stubOnThis = (AOWorker) PAActiveObject.getStubOnThis();
        this.stubOnThis.getTaskAndSchedule();
    }

    public String getName() {
        return this.name;
    }

    public BooleanWrapper heartBeat() {
        return new BooleanWrapper(true);
    }

    /**
     * Asks for tasks if it has none and works (a suspended worker asks once it resumes).
     */
    public void wakeup() {
        // A suspended worker, or one still holding tasks, asks later by itself: resumeWork or the
        // result sending does.
        if ((this.suspensions == 0) && this.pendingTasks.isEmpty()) {
            getTaskAndSchedule();
        }
    }

    public void getTaskAndSchedule() {
        getTasks();
        // Through the stub, the task runs in a request of its own.
        this.stubOnThis.scheduleTask();
    }

    /**
     * Asks the master for tasks (the initial flooding: this worker has none).
     */
    public void getTasks() {
        try {
            // Any exception means the master cannot be reached.
            this.pendingTasks.addAll(this.provider.getTasks(this.stubOnThis, this.name, true));
        } catch (Exception e) {
            lostMaster(e);
        }
    }

    /**
     * Runs the next task, unless the work is suspended.
     */
    public void scheduleTask() {
        if ((this.suspensions == 0) && !this.pendingTasks.isEmpty()) {
            // One task per request; the next one is scheduled by a later request.
            handleTask(this.pendingTasks.poll());
        }
    }

    public void handleTask(TaskIntern task) {
        if (task.getTask() instanceof DivisibleTask) {
            handDivisibleTask(task);
            this.stubOnThis.scheduleTask(); // a no-op while the task runs, unless it was cleared meanwhile
            return;
        }
        ResultInternImpl result = new ResultInternImpl(task.getId());
        try {
            result.setResult(task.run(this.memory));
        } catch (Throwable t) {
            result.setException(t);
        }
        getTasksWithResult(result);
    }

    /**
     * Sends the result and gets one more task, or the initial flooding when none is left.
     */
    public void getTasksWithResult(ResultInternImpl result) {
        try {
            this.pendingTasks.addAll(this.provider.sendResultAndGetTasks(result, this.name,
                    this.pendingTasks.isEmpty()));
            this.stubOnThis.scheduleTask();
        } catch (Exception e) {
            lostMaster(e);
        }
    }

    /**
     * A divisible task starts running beside this worker: its work waits.
     */
    public void suspendWork() {
        this.suspensions++;
    }

    /**
     * A divisible task waits for its subtasks, or is over: this worker works again.
     */
    public void resumeWork() {
        this.suspensions--;
        // Only the last suspension ending restarts the work; tasks are fetched first when none are
        // held, so scheduleTask has one to run.
        if (this.suspensions == 0) {
            if (this.pendingTasks.isEmpty()) {
                getTasks();
            }
            this.stubOnThis.scheduleTask();
        }
    }

    /**
     * Drops the tasks this worker holds, and tells the master.
     */
    public void clear() {
        this.pendingTasks.clear();
        // The master is told only once the held tasks are gone.
        this.provider.isCleared(this.stubOnThis);
    }

    public BooleanWrapper terminate() {
        this.memory.clear();
        this.body.terminate();
        return new BooleanWrapper(true);
    }

    private void handDivisibleTask(TaskIntern task) {
        // For example, worker "w1" and task 42 give "w1_divisible42".
        String workerName = this.name + "_divisible" + task.getId();
        if (!this.provider.forwardedTask(task.getId(), this.name, workerName).booleanValue()) {
            return; // cleared meanwhile
        }
        // Suspended before the divisible worker exists, so no task of this worker starts in
        // between; that worker gets this stub to resume it.
        suspendWork();
        try {
            AODivisibleTaskWorker worker = (AODivisibleTaskWorker) PAActiveObject.newActive(
                    AODivisibleTaskWorker.class.getName(),
                    new Object[] { workerName, this.provider, this.stubOnThis, this.memoryMap, task },
                    PAActiveObject.getNode());
            worker.readyToLive();
        } catch (ActiveObjectCreationException | NodeException e) {
            throw new MWFTError(e);
        }
    }

    /**
     * The master cannot be reached: this worker ends. Unless it was ending already, that is a fault.
     */
    protected void lostMaster(Exception e) {
        // An inactive body means terminate was asked already, and the failed call is dropped.
        if (this.body.isActive()) {
            this.body.terminate();
            throw new MWFTError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the name alone, and hashCode agrees; two null names are equal.
        return (other instanceof AOWorker) && Objects.equals(this.name, ((AOWorker) other).getName());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.name);
    }
}
