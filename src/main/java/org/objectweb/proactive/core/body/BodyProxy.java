package org.objectweb.proactive.core.body;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.future.FutureProxy;
import org.objectweb.proactive.core.mop.MOP;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;


/**
 * The proxy of an active object's stub: each call becomes a request to the active object's body. A void
 * call without a throws clause is one-way; a call whose result has a reifiable stub and no throws clause
 * returns a future at once; any other call waits for its reply. Two stubs of one active object are equal.
 */
public class BodyProxy implements Proxy, Serializable {
    private final UniversalBody body;

    private final UniqueID bodyID;

    public BodyProxy(UniversalBody body) {
        this.body = body;
        this.bodyID = body.getID();
    }

    public UniversalBody getBody() {
        return this.body;
    }

    public UniqueID getBodyID() {
        return this.bodyID;
    }

    public Object reify(MethodCall methodCall) throws Throwable {
        Method method = methodCall.getReifiedMethod();
        // hashCode and equals are answered locally, by body ID, without sending a request.
        if (method.getName().equals("hashCode") && (method.getParameterCount() == 0)) {
            return this.bodyID.hashCode();
        }
        if (method.getName().equals("equals") && (method.getParameterCount() == 1)) {
            Object other = methodCall.getParameter(0);
            return (other instanceof StubObject) && (((StubObject) other).getProxy() instanceof BodyProxy) &&
                this.bodyID.equals(((BodyProxy) ((StubObject) other).getProxy()).bodyID);
        }
        AbstractBody sender = AbstractBody.getCurrentBody();
        boolean noThrows = method.getExceptionTypes().length == 0;
        // A void method with no throws clause is one-way: it returns null, and only the serving
        // body prints its exception.
        if ((method.getReturnType() == void.class) && noThrows) {
            sender.sendRequest(methodCall, this.body, null);
            return null;
        }
        FutureProxy future = new FutureProxy();
        sender.sendRequest(methodCall, this.body, future);
        // Returns a stub over the future without waiting for the reply.
        if (noThrows && MOP.isReifiable(method.getReturnType())) {
            return MOP.createStubObject(method.getReturnType(), future);
        }
        // Every other call waits here, including one with a throws clause or a result that cannot
        // be reified.
        return future.getResult();
    }
}
