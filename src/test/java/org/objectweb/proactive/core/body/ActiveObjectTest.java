/*
 * Checks ProActive active objects end to end. It covers calls served in order on their own thread,
 * exceptions reaching the caller, futures returned at once for wrapper results, requests carried
 * by a body's remote adapter, and, from a child JVM, the address its RMI reference names.
 */
package org.objectweb.proactive.core.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.api.PAFuture;
import org.objectweb.proactive.core.ProActiveException;
import org.objectweb.proactive.core.body.future.FutureProxy;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.gc.GCMessage;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.core.security.exceptions.SecurityNotAvailableException;
import org.objectweb.proactive.core.util.wrapper.BooleanWrapper;
import org.objectweb.proactive.core.util.wrapper.GenericTypeWrapper;
import org.objectweb.proactive.core.util.wrapper.IntMutableWrapper;


public class ActiveObjectTest {
    /** Its toString, run by the active object that wraps it, tells which thread runs it. */
    static class ThreadRecorder {
        /**
         * Written by the serving thread and read by the test thread; volatile makes the write
         * visible.
         */
        volatile Thread thread;
        /**
         * Set by the test thread and read by the serving thread on the next call.
         */
        volatile RuntimeException toThrow;

        @Override
        public String toString() {
            this.thread = Thread.currentThread();
            if (this.toThrow != null) {
                throw this.toThrow;
            }
            return this.thread.getName();
        }
    }

    /** A plain object given an active body, whose BooleanWrapper results are futures. */
    public static class Answerer {
        final CountDownLatch release = new CountDownLatch(1);

        public BooleanWrapper answer() {
            try {
                // Waits up to 10 seconds for the test's countDown; on timeout await answers false,
                // so the future would hold false.
                return new BooleanWrapper(this.release.await(10, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                return new BooleanWrapper(false);
            }
        }

        public BooleanWrapper failLater() {
            throw new IllegalStateException("served and failed");
        }
    }

    static MethodCall call(Class<?> c, String name, Class<?>[] types, Object... args) throws Exception {
        // getMethod finds public methods only, so the names passed must be public methods of c.
        return MethodCall.getMethodCall(c.getMethod(name, types), args, null);
    }

    @Test
    public void servesOneWayAndWaitingCallsInOrderOnItsOwnThread() throws Exception {
        IntMutableWrapper counter = (IntMutableWrapper) PAActiveObject.newActive(IntMutableWrapper.class.getName(),
                new Object[] { 0 });
        // 200 void calls that do not wait for a reply, then a waiting call. Reading 200 shows they
        // were served in submission order.
        for (int i = 1; i <= 200; i++) {
            counter.setIntValue(i);
        }
        assertEquals(200, counter.intValue());

        ThreadRecorder recorder = new ThreadRecorder();
        Object active = PAActiveObject.newActive(GenericTypeWrapper.class.getName(), new Object[] { recorder },
                NodeFactory.createLocalNode("recorder-node"));
        // Goes through the active object, so the recorder notes the thread that served the call.
        String threadName = active.toString();
        assertNotEquals(Thread.currentThread(), recorder.thread);
        // The serving thread's name contains the node's name.
        assertTrue(threadName, threadName.contains("recorder-node"));

        // The recorder is shared with the active object, since the next assertion expects this
        // very exception instance.
        recorder.toThrow = new IllegalArgumentException("thrown by the served method");
        try {
            active.toString();
            fail("the exception of the served method did not reach the caller");
        } catch (IllegalArgumentException e) {
            assertSame(recorder.toThrow, e);
        }

        // After termination, the serving thread must end within 5 seconds, and further calls must
        // fail with IOException.
        PAActiveObject.terminateActiveObject(active, false);
        recorder.thread.join(5000);
        assertFalse(recorder.thread.isAlive());
        try {
            active.toString();
            fail("a terminated active object took a call");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }

    @Test
    public void aCallReturningAWrapperGivesAFutureAtOnce() throws Throwable {
        Answerer answerer = new Answerer();
        // Built by hand around a plain object, so requests are made through a BodyProxy instead of
        // a stub.
        ActiveBody body = new ActiveBody(answerer, NodeFactory.getDefaultNode());
        body.start();
        BodyProxy proxy = new BodyProxy(body);
        // The result type is BooleanWrapper, so reify answers a future at once. The served
        // method's exception surfaces when the future is read.
        BooleanWrapper future = (BooleanWrapper) proxy.reify(call(Answerer.class, "failLater", new Class[0]));
        try {
            future.booleanValue();
            fail("the exception of the served method did not reach the future's user");
        } catch (IllegalStateException e) {
            assertEquals("served and failed", e.getMessage());
        }

        Object value = proxy.reify(call(Answerer.class, "answer", new Class[0]));
        // answer is blocked on the latch, so the future stays awaited and a 100 ms waitFor throws
        // ProActiveException.
        assertTrue(PAFuture.isAwaited(value));
        try {
            PAFuture.waitFor(value, 100);
            fail("the future was updated before the reply");
        } catch (ProActiveException expected) {
        }
        answerer.release.countDown();
        // Reading the value blocks until the released answer arrives, which is true.
        assertTrue(((BooleanWrapper) value).booleanValue());
        assertFalse(PAFuture.isAwaited(value));
        body.terminate();
    }

    @Test
    public void theRemoteAdapterCarriesCallsOverRmi() throws Throwable {
        IntMutableWrapper counter = (IntMutableWrapper) PAActiveObject.newActive(IntMutableWrapper.class.getName(),
                new Object[] { 1 });
        UniversalBody body = ((BodyProxy) ((StubObject) counter).getProxy())
                .getBody();
        UniversalBody adapter = body.getRemoteAdapter();
        // The adapter is a stub class of UniversalBody and reports the same body ID.
        assertTrue(adapter instanceof pa.stub.org.objectweb.proactive.core.body._StubUniversalBody);
        assertEquals(body.getID(), adapter.getID());

        // A HalfBody sends requests on behalf of code that is not an active object.
        HalfBody sender = HalfBody.getHalfBody();
        adapter.receiveRequest(new Request(call(IntMutableWrapper.class, "setIntValue", new Class[] { int.class },
                42), sender, true, 0));
        FutureProxy reply = new FutureProxy();
        // The reply reads 42, so the request delivered straight through the adapter was served
        // before this one.
        sender.sendRequest(call(IntMutableWrapper.class, "intValue", new Class[0]), adapter, reply);
        assertEquals(42, reply.getResult());

        assertTrue(adapter.receiveGCMessage(new GCMessage()).isAlive());
        try {
            // This body has no security, so asking for entities throws
            // SecurityNotAvailableException.
            adapter.getEntities();
            fail("security is not available");
        } catch (SecurityNotAvailableException expected) {
        }

        PAActiveObject.terminateActiveObject(counter, true);
        try {
            adapter.getID();
            fail("the adapter of a terminated body still answers");
        } catch (Exception expected) {
            // Once the body is terminated, the adapter's calls fail with RemoteException.
            assertTrue(expected instanceof java.rmi.RemoteException);
        }
    }

    /** Prints the RMI reference of the remote adapter of a new active object, then ends its JVM. */
    public static class AdapterReference {
        public static void main(String[] args) throws Exception {
            Object counter = PAActiveObject.newActive(IntMutableWrapper.class.getName(), new Object[] { 1 });
            UniversalBody body = ((BodyProxy) ((StubObject) counter).getProxy()).getBody();
            // remoteBody is private, so it is read by reflection; its toString is the printed
            // reference.
            Field remoteBody = RemoteBodyProxy.class.getDeclaredField("remoteBody");
            remoteBody.setAccessible(true);
            System.out.println(remoteBody.get(((StubObject) body.getRemoteAdapter()).getProxy()));
            // Ending the JVM here closes its output, so the parent's readAllBytes can return.
            System.exit(0);
        }
    }

    @Test(timeout = 30000)
    public void theRemoteAdapterNamesTheAddressOfThisMachinesName() throws Exception {
        // Starts the child with the same java executable and class path as this test. The 30
        // second timeout bounds the wait for its output.
        Process jvm = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), AdapterReference.class.getName()).start();
        String reference = new String(jvm.getInputStream().readAllBytes());
        // The reference must contain "[" then this machine's host address and a colon.
        assertTrue(reference, reference.contains("[" + InetAddress.getLocalHost().getHostAddress() + ":"));
    }
}
