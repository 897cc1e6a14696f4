/*
 * Holds the outcome of an asynchronous call: awaited stays true until receiveReply stores the
 * reply's result and exception and wakes every thread blocked in waitFor. getResult and reify wait
 * for that reply, then return the result, throw the stored exception, or run a method call on the
 * result. Serializing the proxy also waits, so a sent copy always holds the reply.
 */
package org.objectweb.proactive.core.body.future;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;


/**
 * The proxy of a future: a call on the future waits for the reply, then runs on its result, or throws what
 * the served method threw.
 */
public class FutureProxy implements Proxy, Serializable {
    /**
     * True until receiveReply; each wait loops on it so a spurious wakeup just waits again.
     */
    private boolean awaited = true;

    private Object result;

    private Throwable exception;

    public synchronized void receiveReply(Reply reply) {
        this.result = reply.getResult();
        this.exception = reply.getException();
        this.awaited = false;
        notifyAll();
    }

    public synchronized boolean isAwaited() {
        return this.awaited;
    }

    public synchronized void waitFor() {
        boolean interrupted = false;
        while (this.awaited) {
            try {
                wait();
            } catch (InterruptedException e) {
                // The interrupt is remembered and the wait resumes; the status is restored once
                // the reply is in.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void waitFor(long timeout) throws ProActiveException {
        // E.g. timeout 500 throws if no reply came within 500 ms; a timeout of 0 or less throws at
        // once unless the reply is already in.
        long deadline = System.currentTimeMillis() + timeout;
        while (this.awaited) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new ProActiveException("the future was not updated within " + timeout + " ms");
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                throw new ProActiveException(e);
            }
        }
    }

    /**
     * Waits for the reply: its result, or what the served method threw.
     */
    public Object getResult() throws Throwable {
        // The fields are read after waitFor released the lock that receiveReply wrote them under,
        // so the reply's values are seen.
        waitFor();
        if (this.exception != null) {
            throw this.exception;
        }
        return this.result;
    }

    public Object reify(MethodCall methodCall) throws Throwable {
        Object target = getResult();
        try {
            return methodCall.execute(target);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the caller gets the exception the called method
            // threw.
            throw e.getCause();
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Blocks until the reply is in, so a serialized copy never has awaited true.
        waitFor();
        out.defaultWriteObject();
    }
}
