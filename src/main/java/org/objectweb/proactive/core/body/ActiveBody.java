/*
 * Runs an active object: start records the body in a JVM-wide table and launches a daemon thread
 * whose run marks itself as the current body, calls initActivity, then runActivity or FIFO
 * serving, and terminates on exit. Requests arrive through receiveRequest into the blocking queue;
 * serve runs each one and sends its reply to the sender's body. terminate can be reached from that
 * thread, from terminateAll or from a request; it does its work once and drains the queue with
 * failure replies.
 */
package org.objectweb.proactive.core.body;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.proactive.Body;
import org.objectweb.proactive.InitActive;
import org.objectweb.proactive.RunActive;
import org.objectweb.proactive.Service;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.BlockingRequestQueue;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.mop.MOP;
import org.objectweb.proactive.core.node.Node;


/**
 * The body of an active object: its own thread serves the requests of its queue on the reified object,
 * through the object's own activity if it has one.
 */
public class ActiveBody extends AbstractBody implements Body, Runnable {
    /**
     * Holds started bodies that are not yet terminated: start adds, terminate removes,
     * terminateAll reads.
     */
    private static final Map<UniqueID, ActiveBody> activeBodies = new ConcurrentHashMap<UniqueID, ActiveBody>();

    private final Object reifiedObject;

    private final BlockingRequestQueue requestQueue = new BlockingRequestQueue();

    private volatile boolean active = true;

    private Thread thread;

    private Object stub;

    public ActiveBody(Object reifiedObject, Node node) {
        super(node);
        this.reifiedObject = reifiedObject;
    }

    /**
     * Ends every active object of this JVM on the node of that URL.
     */
    public static void terminateAll(String nodeURL) {
        // Iterates over a copy because each terminate removes its body from the map.
        for (ActiveBody body : new ArrayList<ActiveBody>(activeBodies.values())) {
            if (body.getNodeURL().equals(nodeURL)) {
                body.terminate();
            }
        }
    }

    public void start() {
        activeBodies.put(this.bodyID, this);
        this.thread = new Thread(this, "Active object " + this.reifiedObject.getClass().getSimpleName() + " on " +
            getNodeURL());
        // A daemon thread, so a running activity does not keep the JVM from exiting.
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public void run() {
        // Requests this activity sends then carry this body as their sender, so their replies come
        // back here.
        setCurrentBody(this);
        try {
            if (this.reifiedObject instanceof InitActive) {
                ((InitActive) this.reifiedObject).initActivity(this);
            }
            if (this.reifiedObject instanceof RunActive) {
                ((RunActive) this.reifiedObject).runActivity(this);
            } else {
                new Service(this).fifoServing();
            }
        } catch (Throwable t) {
            // Failures are printed only while still active; an exception thrown after terminate
            // has run is silent.
            if (this.active) {
                System.err.println("The activity of " + this + " failed:");
                t.printStackTrace();
            }
        } finally {
            // Runs on every exit, normal or not, so the queue is drained and the body leaves the
            // table.
            terminate();
        }
    }

    /**
     * The stub of this active object, whose calls come to this body.
     */
    public synchronized Object getStub() throws ReflectiveOperationException {
        // Created once under the lock, so turnActive and getStubOnThis return the same stub.
        if (this.stub == null) {
            this.stub = MOP.createStubObject(this.reifiedObject.getClass(), new BodyProxy(this));
        }
        return this.stub;
    }

    public Object getReifiedObject() {
        return this.reifiedObject;
    }

    public String getReifiedClassName() {
        return this.reifiedObject.getClass().getName();
    }

    public int receiveRequest(Request request) throws IOException {
        // false means terminate has already destroyed the queue; the IOException makes the
        // sender's sendRequest drop its future.
        if (!this.requestQueue.add(request)) {
            throw new IOException("the active object " + this.bodyID + " is terminated");
        }
        return 0;
    }

    /**
     * Runs the request on the reified object (on the body for a call to Body) and replies to its sender.
     */
    public void serve(Request request) {
        Class<?> declaringClass = request.getMethodCall().getReifiedMethod().getDeclaringClass();
        // A call declared by a type the object does not implement, such as Body.terminate sent by
        // PAActiveObject.terminateActiveObject, runs on the body itself.
        Object target = declaringClass.isInstance(this.reifiedObject) ? this.reifiedObject : this;
        reply(request, request.serve(target, this.bodyID));
    }

    private void reply(Request request, Reply reply) {
        // A one-way request has no waiting sender, so its failure is only printed here.
        if (request.isOneWay()) {
            if (reply.getException() != null) {
                System.err.println("The one-way " + request + " served by " + this + " threw:");
                reply.getException().printStackTrace();
            }
            return;
        }
        try {
            request.getSender().receiveReply(reply);
        } catch (IOException e) {
            // A failed reply is printed and the activity goes on serving.
            System.err.println("The reply to " + request + " could not be sent: " + e);
        }
    }

    public BlockingRequestQueue getRequestQueue() {
        return this.requestQueue;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Ends the activity: the requests left get an exception as their reply, and no new one is taken.
     */
    public void terminate() {
        // Testing and clearing the flag under the lock makes the cleanup run once, even when
        // terminate is called concurrently.
        synchronized (this) {
            if (!this.active) {
                return;
            }
            this.active = false;
        }
        activeBodies.remove(this.bodyID);
        // destroy hands back the pending requests; each two-way one gets a ProActiveException
        // reply so its caller receives an answer.
        for (Request request : this.requestQueue.destroy()) {
            if (!request.isOneWay()) {
                reply(request, new Reply(this.bodyID, request.getSequenceNumber(), null,
                    new ProActiveException(
                    "the active object " + this.bodyID + " was terminated")));
            }
        }
        // Unexports the RMI adapter, if one exists, so remote calls no longer reach this body.
        unexportRemoteAdapter();
    }
}
