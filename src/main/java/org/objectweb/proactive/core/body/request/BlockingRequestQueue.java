package org.objectweb.proactive.core.body.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


/**
 * The requests a body has received and not yet served, oldest first. Waiting calls return once the queue
 * is destroyed.
 */
public class BlockingRequestQueue {
    /**
     * Oldest first. Removal skips the requests the filter rejects, keeping the order of the
     * others.
     */
    private final LinkedList<Request> requests = new LinkedList<Request>();

    private boolean destroyed;

    /**
     * Adds the request, unless the queue is destroyed: then returns false.
     */
    public synchronized boolean add(Request request) {
        // A destroyed queue stays destroyed: nothing can be added again.
        if (this.destroyed) {
            return false;
        }
        this.requests.add(request);
        // Wakes the calls blocked in blockingRemoveOldest and waitForRequest.
        notifyAll();
        return true;
    }

    public synchronized boolean isEmpty() {
        return this.requests.isEmpty();
    }

    public synchronized int size() {
        return this.requests.size();
    }

    public synchronized boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * The oldest request the filter accepts (any request for a null filter), removed, or null.
     */
    public synchronized Request removeOldest(RequestFilter filter) {
        // May skip older requests. For a queue A, B, C whose filter accepts only B and C, this
        // returns B and leaves A, C.
        for (Iterator<Request> it = this.requests.iterator(); it.hasNext();) {
            Request request = it.next();
            if ((filter == null) || filter.acceptRequest(request)) {
                it.remove();
                return request;
            }
        }
        return null;
    }

    public synchronized boolean hasRequest(RequestFilter filter) {
        for (Request request : this.requests) {
            if ((filter == null) || filter.acceptRequest(request)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits for a request the filter accepts and removes it; null once the queue is destroyed or, with a
     * positive timeout, when the time is out. An interrupt does not end the wait: the thread keeps its
     * interrupt status.
     */
    public synchronized Request blockingRemoveOldest(RequestFilter filter, long timeout) {
        // With a timeout of 0 or less there is no deadline.
        long deadline = System.currentTimeMillis() + timeout;
        boolean interrupted = false;
        try {
            // Checked before each attempt, so a destroyed queue always yields null.
            while (!this.destroyed) {
                Request request = removeOldest(filter);
                if (request != null) {
                    return request;
                }
                // A left of 0 makes wait block until notified, for the no-deadline case.
                long left = (timeout > 0) ? (deadline - System.currentTimeMillis()) : 0;
                // For example, with a timeout of 100, once 100 ms pass with no accepted request,
                // this returns null.
                if ((timeout > 0) && (left <= 0)) {
                    return null;
                }
                try {
                    // Wakeups for requests the filter rejects, and spurious wakeups, loop back to
                    // search again.
                    wait(left);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            return null;
        } finally {
            // In finally so the interrupt status is restored on every return path.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until the queue holds a request or is destroyed; the thread keeps its interrupt status.
     */
    public synchronized void waitForRequest() {
        boolean interrupted = false;
        while (!this.destroyed && this.requests.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Wakes every waiting call for good; returns the requests left unserved.
     */
    public synchronized List<Request> destroy() {
        this.destroyed = true;
        // Copied before clear, so the returned list keeps the requests.
        List<Request> left = new ArrayList<Request>(this.requests);
        this.requests.clear();
        // Waiting calls see destroyed and return.
        notifyAll();
        return left;
    }
}
