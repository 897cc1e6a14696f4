package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.body.request.RequestFilter;


/**
 * The free interpreters, as an active object: it keeps the stage-in of each interpreter once for each task
 * the interpreter may hold at a time, and hands out one per task to dispatch. A get is held back until a
 * stage-in is free; the other calls are served meanwhile.
 */
public class AOInterpreterPool implements InitActive, RunActive {
    /**
     * A stage-in appears once for each task its interpreter may hold, so the same stage-in can be
     * in the list several times. get takes from the front, and a freed stage-in goes to the back.
     */
    private final List<AOStageIn> stageIns = new ArrayList<AOStageIn>();

    private final List<AOInterpreter> interpreters = new ArrayList<AOInterpreter>();

    private final Random random = new Random();

    private boolean withGarbageCollector;

    private AOInterpreterPool stubOnThis;

    public AOInterpreterPool() {
    }

    /**
     * @param withGarbageCollector whether shutdown also ends the interpreters the pool was given
     */
    public AOInterpreterPool(Boolean withGarbageCollector) {
        this.withGarbageCollector = withGarbageCollector;
    }

    public void initActivity(Body body) {
        // The interpreters are given this stub rather than this, so their calls back to the pool
        // come in as requests that runActivity serves.
        this.stubOnThis = (AOInterpreterPool) PAActiveObject.getStubOnThis();
    }

    public void runActivity(Body body) {
        Service service = new Service(body);
        RequestFilter filter = new RequestFilterOnAllowedMethods("get");
        while (body.isActive()) {
            // Oldest first among the accepted requests only: a get held on an empty list does not
            // block the puts queued behind it that would free a stage-in.
            service.blockingServeOldest(filter);
        }
    }

    /**
     * Adds the interpreters; each may hold up to maxNumberOfStageIns tasks at a time.
     */
    public void put(AOInterpreter[] interpreters, int maxNumberOfStageIns) {
        for (AOInterpreter interpreter : interpreters) {
            this.interpreters.add(interpreter);
            putInRandomPosition(interpreter.getStageIn(this.stubOnThis), maxNumberOfStageIns);
        }
    }

    /**
     * Puts the stage-in that many times at random places, so that the tasks spread over the interpreters.
     */
    public void putInRandomPosition(AOStageIn stageIn, int maxNumberOfStageIns) {
        for (int i = 0; i < maxNumberOfStageIns; i++) {
            // The index is drawn from 0 to size, both included, so a copy can also go at the end.
            // For example, 3 interpreters with 2 each give 6 entries, interleaved at random.
            this.stageIns.add(this.random.nextInt(this.stageIns.size() + 1), stageIn);
        }
    }

    /** A stage-in is free again: its interpreter is done with a task. */
    public void put(AOStageIn stageIn) {
        this.stageIns.add(stageIn);
    }

    /**
     * A free stage-in, taken out of the pool; the caller gets a ProActiveException when the pool is shut
     * down before one is free.
     */
    public AOStageIn get() throws ProActiveException {
        // This never runs on an empty list: the filter lets get through only when a stage-in is in
        // the list, and requests are served one at a time.
        return this.stageIns.remove(0);
    }

    public void shutdown() {
        if (this.withGarbageCollector) {
            for (AOInterpreter interpreter : this.interpreters) {
                PAActiveObject.terminateActiveObject(interpreter, true);
            }
        }
        // The pool ends itself last, after the interpreters it was told to end.
        PAActiveObject.terminateActiveObject(this.stubOnThis, true);
    }

    /**
     * Holds back the calls to the pool's waiting method until a stage-in is free; accepts the calls to
     * every other method.
     */
    public class RequestFilterOnAllowedMethods implements RequestFilter {
        private final String methodName;

        public RequestFilterOnAllowedMethods(String methodName) {
            this.methodName = methodName;
        }

        public boolean acceptRequest(Request request) {
            // The filter reads the list in the pool's own activity, where the requests are also
            // served.
            return !request.getMethodName().equals(this.methodName) || !AOInterpreterPool.this.stageIns.isEmpty();
        }
    }
}
