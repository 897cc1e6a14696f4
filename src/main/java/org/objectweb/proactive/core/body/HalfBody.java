package org.objectweb.proactive.core.body;

import java.io.IOException;

import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.node.NodeFactory;


/**
 * The one body of the JVM's threads that are no active object: it sends their requests and receives their
 * replies, and serves no request.
 */
public class HalfBody extends AbstractBody {
    /**
     * Created on first use under the class lock, and only one exists per JVM.
     */
    private static HalfBody halfBody;

    private HalfBody() {
        super(NodeFactory.getDefaultNode());
    }

    public static synchronized HalfBody getHalfBody() {
        if (halfBody == null) {
            halfBody = new HalfBody();
        }
        return halfBody;
    }

    public int receiveRequest(Request request) throws IOException {
        // Any request sent to a thread that is no active object fails here.
        throw new IOException("a half body serves no request: " + request);
    }

    public String getReifiedClassName() {
        return HalfBody.class.getName();
    }
}
