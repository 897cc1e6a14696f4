package org.objectweb.proactive.api;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.Body;
import org.objectweb.proactive.core.body.AbstractBody;
import org.objectweb.proactive.core.body.ActiveBody;
import org.objectweb.proactive.core.body.BodyProxy;
import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;
import org.objectweb.proactive.core.node.NodeFactory;


/**
 * Creates active objects and acts on them.
 */
public class PAActiveObject {
    /**
     * A new active object of that class on the default node, built with the constructor matching the
     * parameters; returns its stub.
     */
    public static Object newActive(String className, Object[] constructorParameters)
            throws ActiveObjectCreationException, NodeException {
        return newActive(className, constructorParameters, null);
    }

    public static Object newActive(String className, Object[] constructorParameters, Node node)
            throws ActiveObjectCreationException, NodeException {
        // A null parameter array selects the no-argument constructor.
        Object[] parameters = (constructorParameters == null) ? new Object[0] : constructorParameters;
        try {
            // The first public constructor that matches is used, not the most specific one, and
            // getConstructors gives no fixed order.
            Object object = findConstructor(Class.forName(className), parameters).newInstance(parameters);
            return turnActive(object, node);
        } catch (InvocationTargetException e) {
            // Unwraps, so the cause is the constructor's own exception.
            throw new ActiveObjectCreationException("the constructor of " + className + " threw", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new ActiveObjectCreationException("cannot create an active " + className, e);
        }
    }

    /**
     * Gives the object an active body on the node (the default node for null) and returns its stub.
     */
    public static Object turnActive(Object object, Node node) throws ActiveObjectCreationException, NodeException {
        // Only a node that was passed in is checked for liveness, not the default node.
        if (node == null) {
            node = NodeFactory.getDefaultNode();
        } else if (!NodeFactory.isAlive(node)) {
            throw new NodeException("the node " + node + " is not alive");
        }
        ActiveBody body = new ActiveBody(object, node);
        Object stub;
        try {
            // The stub is made before start, so a class that cannot be reified never gets a
            // running or registered body.
            stub = body.getStub();
        } catch (ReflectiveOperationException e) {
            throw new ActiveObjectCreationException(object.getClass().getName() + " is not reifiable", e);
        }
        body.start();
        return stub;
    }

    private static Constructor<?> findConstructor(Class<?> c, Object[] parameters) throws NoSuchMethodException {
        for (Constructor<?> constructor : c.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            boolean matches = types.length == parameters.length;
            for (int i = 0; matches && (i < types.length); i++) {
                // Null fits any reference type but no primitive. A primitive is compared through
                // its wrapper, so an Integer matches int but not long.
                matches = (parameters[i] == null) ? !types[i].isPrimitive() : wrap(types[i]).isInstance(parameters[i]);
            }
            if (matches) {
                return constructor;
            }
        }
        throw new NoSuchMethodException("no constructor of " + c.getName() + " matches the parameters");
    }

    private static Class<?> wrap(Class<?> type) {
        // For example, int gives Integer, and reference types come back unchanged.
        return MethodType.methodType(type).wrap().returnType();
    }

    /**
     * The stub of the calling active object, or null when the caller is no active object.
     */
    public static Object getStubOnThis() {
        AbstractBody body = AbstractBody.getCurrentBody();
        try {
            // The half body, standing for a thread that is no active object, gives null.
            return (body instanceof ActiveBody) ? ((ActiveBody) body).getStub() : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The node of the calling active object (the default node for a thread that is no active object).
     */
    public static Node getNode() {
        // Never null, because a thread that is no active object gets the half body on the default
        // node.
        return AbstractBody.getCurrentBody().getNode();
    }

    /**
     * Ends the active object: at once, or once the requests it has already received are served.
     */
    public static void terminateActiveObject(Object activeObject, boolean immediate) {
        // The argument must be an active object's stub, and anything else fails these casts.
        UniversalBody body = ((BodyProxy) ((StubObject) activeObject).getProxy()).getBody();
        // A remote adapter is no Body, so even an immediate end of an object in another JVM goes
        // as a request.
        if (immediate && (body instanceof Body)) {
            ((Body) body).terminate();
            return;
        }
        try {
            // Body declares terminate, so ActiveBody.serve runs it on the body. It is queued
            // behind the requests already received and sent one-way.
            MethodCall terminate = MethodCall.getMethodCall(Body.class.getMethod("terminate"), new Object[0], null);
            // Any failure to send is ignored, including a terminated body refusing the request.
            AbstractBody.getCurrentBody().sendRequest(terminate, body, null);
        } catch (Throwable t) {
            // the active object is already terminated
        }
    }
}
