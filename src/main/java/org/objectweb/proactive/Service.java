package org.objectweb.proactive;

import org.objectweb.proactive.core.body.request.BlockingRequestQueue;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.body.request.RequestFilter;


/**
 * The serving calls an activity uses on its body's requests.
 */
public class Service {
    protected Body body;

    protected BlockingRequestQueue requestQueue;

    public Service(Body body) {
        this.body = body;
        this.requestQueue = body.getRequestQueue();
    }

    /**
     * Serves the requests oldest first while the body is active.
     */
    public void fifoServing() {
        // The flag is checked before each wait, so the loop ends only after the body is
        // terminated.
        while (this.body.isActive()) {
            blockingServeOldest();
        }
    }

    public void blockingServeOldest() {
        // A null filter means no filter, and a zero timeout means no time limit.
        blockingServeOldest(null, 0);
    }

    public void blockingServeOldest(long timeout) {
        blockingServeOldest(null, timeout);
    }

    public void blockingServeOldest(RequestFilter requestFilter) {
        blockingServeOldest(requestFilter, 0);
    }

    /**
     * Waits for the oldest request the filter accepts and serves it; with a positive timeout, returns when
     * none came in time.
     */
    public void blockingServeOldest(RequestFilter requestFilter, long timeout) {
        serve(this.requestQueue.blockingRemoveOldest(requestFilter, timeout));
    }

    public void serveOldest() {
        serveOldest(null);
    }

    public void serveOldest(RequestFilter requestFilter) {
        // Returns at once and does nothing when no request matches.
        serve(this.requestQueue.removeOldest(requestFilter));
    }

    /**
     * Serves, oldest first, every request the filter accepts, without waiting.
     */
    public void serveAll(RequestFilter requestFilter) {
        Request request;
        // Stops at the first null, so matching requests that arrive while serving are served in
        // the same call.
        while ((request = this.requestQueue.removeOldest(requestFilter)) != null) {
            this.body.serve(request);
        }
    }

    public boolean hasRequestToServe() {
        return !this.requestQueue.isEmpty();
    }

    public boolean hasRequestToServe(RequestFilter requestFilter) {
        return this.requestQueue.hasRequest(requestFilter);
    }

    public void waitForRequest() {
        this.requestQueue.waitForRequest();
    }

    /**
     * A timed-out or empty removal gives null, which is skipped rather than served.
     */
    private void serve(Request request) {
        if (request != null) {
            this.body.serve(request);
        }
    }
}
