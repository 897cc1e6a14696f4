package org.objectweb.proactive.extensions.masterworker.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.Worker;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerDeadListener;
import org.objectweb.proactive.extensions.masterworker.interfaces.internal.WorkerWatcher;


/**
 * The active object that checks, once per ping period, that the workers it watches live: a worker whose
 * heartBeat cannot reach it is missing, and its listener (the master) is told it is dead.
 */
public class AOPinger implements WorkerWatcher, InitActive, RunActive, Serializable {
    /**
     * Ten seconds, in milliseconds.
     */
    public static final long DEFAULT_PING_PERIOD = 10000;

    private WorkerDeadListener listener;

    private final Set<Worker> workers = new LinkedHashSet<Worker>();

    private long pingPeriod = DEFAULT_PING_PERIOD;

    /**
     * Absolute time of the next ping round, in milliseconds since the epoch.
     */
    private long nextPing;

    private Body body;

    public AOPinger() {
    }

    public AOPinger(WorkerDeadListener listener) {
        this.listener = listener;
    }

    public void initActivity(Body body) {
        this.body = body;
        // The first round comes one full period after activation, not at once.
        this.nextPing = System.currentTimeMillis() + this.pingPeriod;
    }

    /**
     * Serves the requests between two pings.
     */
    public void runActivity(Body body) {
        Service service = new Service(body);
        while (body.isActive()) {
            // Requests are served for at most the time left, so waiting for requests never delays
            // a due round; the time left is computed again after each request served.
            long left = this.nextPing - System.currentTimeMillis();
            if (left > 0) {
                service.blockingServeOldest(left);
            } else {
                // The set is copied because workerMissing removes from it during the loop, which
                // would break an iteration over the set itself.
                for (Worker worker : new ArrayList<Worker>(this.workers)) {
                    try {
                        // Any exception from the call counts as the worker missing; the returned
                        // value is not looked at.
                        worker.heartBeat();
                    } catch (Exception e) {
                        workerMissing(worker);
                    }
                }
                // Counted from the end of the round, so a slow round pushes the next one back
                // rather than starting it at once.
                this.nextPing = System.currentTimeMillis() + this.pingPeriod;
            }
        }
    }

    public void addWorkerToWatch(Worker worker) {
        this.workers.add(worker);
    }

    public void removeWorkerToWatch(Worker worker) {
        this.workers.remove(worker);
    }

    /**
     * The worker cannot be reached: it is watched no more, and the listener is told it is dead.
     */
    public void workerMissing(Worker worker) {
        this.workers.remove(worker);
        // The listener must be set: the no-argument constructor leaves it null.
        this.listener.isDead(worker);
    }

    public void setPingPeriod(long periodMillis) {
        this.pingPeriod = periodMillis;
        // The countdown restarts from now; the loop sees the new time once this request has been
        // served.
        this.nextPing = System.currentTimeMillis() + periodMillis;
    }

    public BooleanWrapper terminate() {
        this.body.terminate();
        return new BooleanWrapper(true);
    }
}
