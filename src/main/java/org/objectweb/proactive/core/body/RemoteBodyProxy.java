/*
 * Makes a body reachable over RMI: createAdapter exports a RemoteBodyImpl that wraps the body, and
 * wraps this proxy in a UniversalBody stub. Each call on that stub comes to reify, crosses RMI
 * through the exported stub to execute on the body's side, and runs there by reflection.
 * createAdapter must run before bind or reify, since both use remoteBody.
 */
package org.objectweb.proactive.core.body;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.Naming;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;

import org.objectweb.proactive.core.mop.MOP;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.remoteobject.exception.UnknownProtocolException;


/**
 * The proxy of a body's remote adapter (a _StubUniversalBody): it carries each call over RMI to the body.
 */
public class RemoteBodyProxy implements Proxy, Serializable {
    /**
     * The body as an RMI remote object.
     */
    public interface RemoteBody extends Remote {
        /**
         * Declared to throw Exception so the body's checked exceptions cross RMI as they are.
         */
        public Object execute(MethodCall methodCall) throws Exception;
    }

    private static class RemoteBodyImpl implements RemoteBody {
        private final UniversalBody body;

        RemoteBodyImpl(UniversalBody body) {
            this.body = body;
        }

        public Object execute(MethodCall methodCall) throws Exception {
            try {
                return methodCall.execute(this.body);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the remote caller sees the body's own
                // exception; any other cause is rethrown as an Error.
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                throw (Error) e.getCause();
            }
        }
    }

    /**
     * transient: the local implementation stays in the exporting JVM, and a serialized copy on the
     * other side uses only remoteBody.
     */
    private transient RemoteBodyImpl impl;

    private RemoteBody remoteBody;

    RemoteBodyProxy(UniversalBody body) {
        this.impl = new RemoteBodyImpl(body);
    }

    /**
     * Exports the body and returns its remote adapter.
     */
    UniversalBody createAdapter() {
        try {
            // Port 0 lets RMI pick an anonymous port.
            this.remoteBody = (RemoteBody) UnicastRemoteObject.exportObject(this.impl, 0);
            return (UniversalBody) MOP.createStubObject(UniversalBody.class, this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the remote adapter of " + this.impl.body, e);
        }
    }

    void bind(String url) throws IOException, UnknownProtocolException {
        // Only URLs starting with rmi: or // are passed to Naming.
        if (!url.startsWith("rmi:") && !url.startsWith("//")) {
            throw new UnknownProtocolException("not an RMI URL: " + url);
        }
        // rebind replaces any object already bound at that URL.
        Naming.rebind(url, this.remoteBody);
    }

    void unexport() {
        try {
            // true forces the unexport even while calls are in progress.
            UnicastRemoteObject.unexportObject(this.impl, true);
        } catch (NoSuchObjectException e) {
            // already unexported
        }
    }

    public Object reify(MethodCall methodCall) throws Throwable {
        return this.remoteBody.execute(methodCall);
    }
}
