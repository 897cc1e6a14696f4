/*
 * Wraps one reified MethodCall with the body that sent it, that body's ID, a one-way flag and a
 * sequence number. serve runs the call on a target and returns a Reply carrying the same sequence
 * number, which lets that reply be matched to this request.
 */
package org.objectweb.proactive.core.body.request;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.mop.MethodCall;


/**
 * A method call sent to a body, with the body to reply to.
 */
public class Request implements Serializable {
    private final MethodCall methodCall;

    private final UniversalBody sender;

    private final UniqueID sourceBodyID;

    private final boolean oneWay;

    private final long sequenceNumber;

    public Request(MethodCall methodCall, UniversalBody sender, boolean oneWay, long sequenceNumber) {
        this.methodCall = methodCall;
        this.sender = sender;
        // The sender's ID is read once, here, so a null sender makes construction throw
        // NullPointerException.
        this.sourceBodyID = sender.getID();
        this.oneWay = oneWay;
        this.sequenceNumber = sequenceNumber;
    }

    public MethodCall getMethodCall() {
        return this.methodCall;
    }

    public String getMethodName() {
        return this.methodCall.getName();
    }

    public Object getParameter(int index) {
        return this.methodCall.getParameter(index);
    }

    public UniversalBody getSender() {
        return this.sender;
    }

    public UniqueID getSourceBodyID() {
        return this.sourceBodyID;
    }

    public boolean isOneWay() {
        return this.oneWay;
    }

    public long getSequenceNumber() {
        return this.sequenceNumber;
    }

    /**
     * Runs the call on the target; the reply holds its result or what it threw.
     */
    public Reply serve(Object target, UniqueID targetID) {
        Object result = null;
        Throwable exception = null;
        try {
            // execute wraps anything the invoked method throws in InvocationTargetException.
            result = this.methodCall.execute(target);
        } catch (InvocationTargetException e) {
            // Unwrapping gives the reply the method's own exception instead of the reflection
            // wrapper. Other failures, such as IllegalAccessException, are kept as they are.
            exception = e.getCause();
        } catch (Throwable t) {
            exception = t;
        }
        // When the call throws, result stays null and exception holds what was thrown. A void
        // method, or one that returns null, gives null for both.
        return new Reply(targetID, this.sequenceNumber, result, exception);
    }

    @Override
    public String toString() {
        return "Request " + getMethodName() + " #" + this.sequenceNumber + " from " + this.sourceBodyID;
    }
}
