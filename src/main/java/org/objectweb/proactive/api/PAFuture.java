/*
 * Static helpers that act on a future only when the object is a stub whose proxy is a FutureProxy;
 * for any other object they do nothing, and isAwaited returns false. Each method first looks up
 * the proxy, then delegates to it.
 */
package org.objectweb.proactive.api;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.body.future.FutureProxy;
import org.objectweb.proactive.core.mop.StubObject;


/**
 * Waits on futures, the results of calls to active objects.
 */
public class PAFuture {
    /**
     * Whether the object is a future still waiting for its value.
     */
    public static boolean isAwaited(Object future) {
        FutureProxy proxy = getFutureProxy(future);
        return (proxy != null) && proxy.isAwaited();
    }

    public static void waitFor(Object future) {
        FutureProxy proxy = getFutureProxy(future);
        if (proxy != null) {
            proxy.waitFor();
        }
    }

    public static void waitFor(Object future, long timeout) throws ProActiveException {
        FutureProxy proxy = getFutureProxy(future);
        if (proxy != null) {
            proxy.waitFor(timeout);
        }
    }

    private static FutureProxy getFutureProxy(Object future) {
        // instanceof is false for null, so a null argument yields no proxy and the callers do
        // nothing.
        if ((future instanceof StubObject) && (((StubObject) future).getProxy() instanceof FutureProxy)) {
            return (FutureProxy) ((StubObject) future).getProxy();
        }
        return null;
    }
}
