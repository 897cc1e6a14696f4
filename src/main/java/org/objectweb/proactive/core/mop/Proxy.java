package org.objectweb.proactive.core.mop;

/**
 * What a stub hands each reified call to.
 */
public interface Proxy {
    /**
     * Receives each reified call; it may throw any Throwable.
     */
    public Object reify(MethodCall c) throws Throwable;
}
