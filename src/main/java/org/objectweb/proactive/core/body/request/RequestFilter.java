package org.objectweb.proactive.core.body.request;

/**
 * Selects the requests a service may serve.
 */
public interface RequestFilter {
    /**
     * Returns true for a request the service may serve.
     */
    public boolean acceptRequest(Request request);
}
