package org.objectweb.proactive.extensions.masterworker.core;

import java.util.Map;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.TaskIntern;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerMaster;


/**
 * The active object that runs one divisible task for the worker that received it, sharing that worker's
 * memory. The task solves its subtasks through a SubMasterImpl named after this worker; the result goes to
 * the master under this worker's name (the master was told by forwardedTask), then the worker ends.
 */
public class AODivisibleTaskWorker extends AOWorker implements RunActive {
    private AOWorker worker;

    private TaskIntern task;

    private boolean ready;

    public AODivisibleTaskWorker() {
    }

    public AODivisibleTaskWorker(String name, WorkerMaster provider, AOWorker worker, Map<String, Object> memory,
            TaskIntern task) {
        super(name, provider, memory);
        this.worker = worker;
        this.task = task;
    }

    /**
     * Unlike a pool worker, asks the master for no task.
     */
    public void initActivity(Body body) {
        this.body = body;
        // The stub is typed as an AOWorker, the class this one extends.
        this.stubOnThis = (AOWorker) PAActiveObject.getStubOnThis();
    }

    /**
     * Serves the requests until the worker that created this one says it may start, then runs the task.
     */
    public void runActivity(Body body) {
        Service service = new Service(body);
        // The loop ends once readyToLive has been served, or when the body stops; in that second
        // case the task never runs.
        while (body.isActive() && !this.ready) {
            service.blockingServeOldest();
        }
        if (this.ready) {
            handleTask();
        }
    }

    public void readyToLive() {
        this.ready = true;
    }

    /**
     * Runs the task, sends its result, and lets the worker that handed it over work again.
     */
    public void handleTask() {
        ResultInternImpl result = new ResultInternImpl(this.task.getId());
        try {
            // The sub-master uses this worker's name as originator, so the results of the subtasks
            // are queued under that name at the master.
            result.setResult(this.task.run(this.memory, new SubMasterImpl(this.provider, this.name, this.worker)));
        } catch (Throwable t) {
            result.setException(t);
        }
        try {
            // The worker that handed the task over resumes first, so it works again even if the
            // result cannot be sent.
            this.worker.resumeWork();
            this.provider.sendResult(result, this.name);
        } catch (Exception e) {
            lostMaster(e);
        }
    }
}
