package org.objectweb.proactive;

import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.body.request.BlockingRequestQueue;
import org.objectweb.proactive.core.body.request.Request;


/**
 * The body of an active object, as its activity sees it.
 */
public interface Body extends UniversalBody {
    public boolean isActive();

    /**
     * In ActiveBody this takes effect only once, and requests still queued get an exception as
     * their reply.
     */
    public void terminate();

    public BlockingRequestQueue getRequestQueue();

    public void serve(Request request);
}
