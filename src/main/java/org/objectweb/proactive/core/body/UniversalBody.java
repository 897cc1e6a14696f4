/*
 * The contract every body meets, whether it is called locally or through its RMI remote adapter:
 * receiveRequest and receiveReply carry calls and results between bodies, matched by sequence
 * number. Most methods declare IOException because the caller may reach the body across the
 * network.
 */
package org.objectweb.proactive.core.body;

import java.io.IOException;
import java.io.Serializable;

import org.objectweb.proactive.Job;
import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.ft.internalmsg.FTMessage;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.component.request.Shortcut;
import org.objectweb.proactive.core.gc.GCMessage;
import org.objectweb.proactive.core.gc.GCResponse;
import org.objectweb.proactive.core.remoteobject.exception.UnknownProtocolException;
import org.objectweb.proactive.core.security.SecurityEntity;
import org.objectweb.proactive.core.security.exceptions.RenegotiateSessionException;


/**
 * What a body offers to other bodies, here or in another JVM: requests in, replies back.
 */
public interface UniversalBody extends Job, Serializable, SecurityEntity {
    /**
     * The implementations shown return 0; ActiveBody throws IOException once terminated, and
     * HalfBody always throws.
     */
    public int receiveRequest(Request request) throws IOException, RenegotiateSessionException;

    public int receiveReply(Reply reply) throws IOException;

    public String getNodeURL();

    public UniqueID getID();

    public String getReifiedClassName();

    public void updateLocation(UniqueID id, UniversalBody body) throws IOException;

    /**
     * AbstractBody creates and exports the adapter on the first call and returns the same one
     * afterwards.
     */
    public UniversalBody getRemoteAdapter();

    public void enableAC() throws IOException;

    public void disableAC() throws IOException;

    public Object receiveFTMessage(FTMessage message) throws IOException;

    public GCResponse receiveGCMessage(GCMessage message) throws IOException;

    public void setRegistered(boolean registered) throws IOException;

    public void createShortcut(Shortcut shortcut) throws IOException;

    /**
     * AbstractBody accepts only RMI URLs here and throws UnknownProtocolException for any other.
     */
    public void register(String url) throws IOException, UnknownProtocolException;
}
