package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.body.request.RequestFilter;
import org.objectweb.proactive.extensions.calcium.task.TaskPool;


/**
 * The task pool as an active object. Its calls that wait (getResult for a result, getReadyTask and
 * getReadyTasks for a ready task, at most their timeout) are held back and served once they can be
 * answered, while the other calls are served meanwhile.
 */
public class AOTaskPool extends TaskPool implements RunActive {
    /** How often, in milliseconds, the calls held for a ready task look at their timeout. */
    private static final long TIMEOUT_CHECK_PERIOD = 10;

    /** When each held call for ready tasks was first seen. */
    private final Map<Request, Long> arrivals = new HashMap<Request, Long>();

    public AOTaskPool() {
    }

    public void runActivity(Body body) {
        Service service = new Service(body);
        RequestFilter result = new RequestFilterOnAllowedMethods("getResult");
        RequestFilter readyTask = new RequestFilterOnAllowedMethods("getReadyTask");
        RequestFilter readyTasks = new RequestFilterOnAllowedMethods("getReadyTasks");
        // A request passes only if none of the three filters holds it back. Each filter accepts
        // every method but its own.
        RequestFilter answerable = request -> result.acceptRequest(request) && readyTask.acceptRequest(request) &&
            readyTasks.acceptRequest(request);
        while (body.isActive()) {
            // With the timeout, the loop wakes at least every 10 ms to look at held calls again,
            // even when no other request arrives.
            service.blockingServeOldest(answerable, TIMEOUT_CHECK_PERIOD);
        }
    }

    private boolean canAnswer(Request request) {
        if (request.getMethodName().equals("getResult")) {
            // getResult has no timeout: it waits for a result or a panic.
            return hasResults() || isPaniqued();
        }
        long now = System.currentTimeMillis();
        // The first look records the arrival and counts as 0 waited. Later looks measure from that
        // arrival. For example, getReadyTasks(100) is answered at the latest about 100 ms after it
        // is first seen, within one 10 ms period.
        Long arrival = this.arrivals.putIfAbsent(request, now);
        long waited = (arrival == null) ? 0 : (now - arrival);
        // Parameter 0 of these calls is their timeout, as a Long.
        boolean answerable = hasReadyTask() || (waited >= (Long) request.getParameter(0));
        if (answerable) {
            // Dropped once answerable, so the map holds only calls that are still held back.
            this.arrivals.remove(request);
        }
        return answerable;
    }

    /**
     * Holds back the calls to one waiting method of the pool until the pool can answer them; accepts the
     * calls to every other method.
     */
    public class RequestFilterOnAllowedMethods implements RequestFilter {
        private final String methodName;

        public RequestFilterOnAllowedMethods(String methodName) {
            this.methodName = methodName;
        }

        public boolean acceptRequest(Request request) {
            return !request.getMethodName().equals(this.methodName) || canAnswer(request);
        }
    }
}
