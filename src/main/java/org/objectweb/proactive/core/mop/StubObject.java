package org.objectweb.proactive.core.mop;

/**
 * Implemented by every generated stub: the proxy its calls are reified to.
 */
public interface StubObject {
    public Proxy getProxy();

    /**
     * MOP.createStubObject calls this right after constructing the stub.
     */
    public void setProxy(Proxy p);
}
