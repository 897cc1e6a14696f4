/*
 * Runs a ProActiveMaster end to end against workers on local nodes of this JVM, and checks result
 * order, error propagation, task flooding, worker memory, native commands, recovery from killed
 * nodes, clearing and termination. Each test builds its master either through master(nodes(...)),
 * which waits until every worker is counted, or from a descriptor file written into the temporary
 * folder, and stores it in the field so the @After method can end it. The small Task classes below
 * run on the workers. Static latches and volatile fields, shared because the nodes live in this
 * JVM, tell the test thread when a task has reached a given point on its worker, so it can kill
 * that node or clear the master at that moment.
 */
package org.objectweb.proactive.extensions.masterworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.extensions.masterworker.core.IsClearingError;
import org.objectweb.proactive.extensions.masterworker.interfaces.DivisibleTask;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;
import org.objectweb.proactive.extensions.masterworker.tasks.NativeTask;


/**
 * Master/Worker as a user runs it: a ProActiveMaster, its AOMaster and workers on local nodes.
 */
public class ProActiveMasterTest {
    /**
     * A fresh folder per test holds the descriptor files and the working directory of the native
     * task; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by every test; the last test sets it back to null after terminating the master itself.
     */
    private ProActiveMaster master;

    /**
     * Static, so each call to nodes() gives node names not used before in this JVM, even across
     * tests.
     */
    private static int nodeCount;

    @After
    public void terminate() {
        // This passes false; the last test instead calls terminate(true) and then checks that its
        // deployed nodes are dead.
        if (this.master != null) {
            this.master.terminate(false);
        }
    }

    /** Returns its value after a delay; on the node named "doomed" it hangs instead. */
    static class Value implements Task<Serializable> {
        /**
         * Must be set before solving; the test awaits it to know a task is already running on the
         * doomed node before it kills that node.
         */
        static CountDownLatch doomedStarted;

        final Serializable value;
        final long delay;

        Value(Serializable value, long delay) {
            this.value = value;
            this.delay = delay;
        }

        public Serializable run(WorkerMemory memory) throws Exception {
            // On such a node the task sleeps ten seconds first, so the node is killed while the
            // task still runs and its result has to come from another worker.
            if (PAActiveObject.getNode().getName().startsWith("doomed")) {
                doomedStarted.countDown();
                Thread.sleep(10000);
            }
            // The delay sets completion order: with values(400, 200, 0) the third task ends first.
            Thread.sleep(this.delay);
            return this.value;
        }
    }

    static class Fail implements Task<Serializable> {
        public Serializable run(WorkerMemory memory) {
            // The test expects this exception as the cause of a TaskException thrown by the
            // waiting call.
            throw new IllegalStateException("boom");
        }
    }

    static class WhereAmI implements Task<Serializable> {
        public Serializable run(WorkerMemory memory) throws Exception {
            // The short sleep keeps the worker busy, so with a flooding of one the other tasks can
            // go to other workers.
            Thread.sleep(20);
            return PAActiveObject.getNode().getName();
        }
    }

    /** Counts in the worker's memory; erases the count when asked. */
    static class Count implements Task<Serializable> {
        final boolean erase;

        Count(boolean erase) {
            this.erase = erase;
        }

        public Serializable run(WorkerMemory memory) {
            if (this.erase) {
                // After the erase, load gets whatever the memory gives for a missing key, which
                // the test expects to be null.
                memory.erase("count");
                return (Serializable) memory.load("count");
            }
            // With 10 given by the factory, two runs on the same worker give 11 and then 12.
            int count = (Integer) memory.load("count") + 1;
            memory.save("count", count);
            return count;
        }
    }

    /** Appends its worker's node to the log in its memory; returns a copy of the log. */
    static class Log implements Task<Serializable> {
        public Serializable run(WorkerMemory memory) throws Exception {
            // Appending to the list from memory and returning a copy shows which nodes touched
            // that list object; if workers shared one list, a copy would hold more than one node
            // name.
            List<String> log = (List<String>) memory.load("log");
            log.add(PAActiveObject.getNode().getName());
            Thread.sleep(20);
            return new ArrayList<String>(log);
        }
    }

    /** The sum of the squares of 1..n, each square a subtask; keeps what its sub-master threw, and its node. */
    static class SumOfSquares implements DivisibleTask<Serializable> {
        /**
         * Written on the worker's thread and read by the test thread, hence volatile.
         */
        static volatile Throwable thrown;
        static volatile Node node;
        static CountDownLatch waiting;

        final int n;
        final long delay;

        SumOfSquares(int n, long delay) {
            this.n = n;
            this.delay = delay;
        }

        public Serializable run(WorkerMemory memory) {
            // The tests expect the master to call the two-argument run below for a divisible task.
            throw new UnsupportedOperationException();
        }

        public Serializable run(WorkerMemory memory, SubMaster<Task<Serializable>, Serializable> master)
                throws Exception {
            List<Task<Serializable>> squares = new ArrayList<Task<Serializable>>();
            for (int i = 1; i <= this.n; i++) {
                // The tasks return 1², 2², ..., n²: n = 3 gives 1 + 4 + 9 = 14 and n = 4 gives 30.
                squares.add(new Value(i * i, this.delay));
            }
            master.solve(squares);
            // Set only after solve has taken the subtasks, so a test that awaits the latch knows
            // the subtasks are in flight before it kills this node or clears the master.
            node = PAActiveObject.getNode();
            waiting.countDown();
            try {
                int sum = 0;
                for (Serializable square : master.waitAllResults()) {
                    sum += (Integer) square;
                }
                return sum;
            } catch (Throwable t) {
                // Records what the wait threw, such as the IsClearingError a clear causes, then
                // rethrows so the task still fails.
                thrown = t;
                throw t;
            }
        }
    }

    private static List<Node> nodes(String name, int count) {
        List<Node> nodes = new ArrayList<Node>();
        for (int i = 0; i < count; i++) {
            // The first call in the JVM, nodes("order", 3), gives order-1, order-2 and order-3.
            nodes.add(NodeFactory.createLocalNode(name + "-" + (++nodeCount)));
        }
        return nodes;
    }

    /** A master with workers on new local nodes, once they are all recorded. */
    private ProActiveMaster master(List<Node> nodes) throws InterruptedException {
        // The field is set first, so terminate() ends the master even if waiting for the workers
        // fails.
        this.master = new ProActiveMaster();
        this.master.addResources(nodes);
        waitForWorkers(nodes.size());
        return this.master;
    }

    private void waitForWorkers(int count) throws InterruptedException {
        // Workers are counted as they register, so this polls every 10 ms for up to 500 rounds,
        // about five seconds; the assert then reports the size actually reached.
        for (int i = 0; (i < 500) && (this.master.workerpoolSize() != count); i++) {
            Thread.sleep(10);
        }
        assertEquals(count, this.master.workerpoolSize());
    }

    private static List<Task<Serializable>> values(long... delays) {
        List<Task<Serializable>> tasks = new ArrayList<Task<Serializable>>();
        for (int i = 0; i < delays.length; i++) {
            // Task i, counting from 1, returns i after delays[i - 1] ms.
            tasks.add(new Value(i + 1, delays[i]));
        }
        return tasks;
    }

    private URL descriptor(String text) throws Exception {
        File file = this.folder.newFile();
        // The URL is the form a descriptor is loaded from; a line such as workers=2 gives a
        // virtual node and its node count.
        Files.write(file.toPath(), text.getBytes());
        return file.toURI().toURL();
    }

    @Test
    public void resultsComeInCompletionOrderOrInSubmissionOrder() throws Exception {
        // Three workers with a flooding of one let the three tasks run side by side, so completion
        // order 3, 2, 1 follows their delays.
        master(nodes("order", 3)).setInitialTaskFlooding(1);
        assertTrue(this.master.isEmpty());
        this.master.solve(values(400, 200, 0));
        assertFalse(this.master.isEmpty());
        assertEquals(3, this.master.waitOneResult());
        assertEquals(Arrays.asList(2), this.master.waitKResults(1));
        assertEquals(Arrays.asList(1), this.master.waitSomeResults());
        assertTrue(this.master.isEmpty());

        // In submission order the first result, 1, is the slowest; once it is returned, 2 and 3
        // are already done, so two results are available.
        this.master.setResultReceptionOrder(SubMaster.SUBMISSION_ORDER);
        this.master.solve(values(400, 200, 0));
        assertEquals(1, this.master.waitOneResult());
        assertEquals(2, this.master.countAvailableResults());
        assertEquals(Arrays.asList(2, 3), this.master.waitAllResults());
        assertEquals(0, this.master.countAvailableResults());
    }

    @Test
    public void aTaskThatThrowsReachesTheWaitingCallerAndWaitsThatCannotBeAnsweredFail() throws Exception {
        master(nodes("fail", 1));
        // The worker's one result and the failure are pending together, and the test expects the
        // failure to surface from waitAllResults.
        this.master.solve(Arrays.asList(new Value(1, 0), new Fail()));
        try {
            this.master.waitAllResults();
            fail();
        } catch (TaskException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
        this.master.solve(Arrays.asList(new Fail()));
        try {
            this.master.waitKResults(1);
            fail();
        } catch (TaskException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        try {
            // The failing task was taken by the previous wait, so this wait has nothing to answer
            // and the test expects it to fail at once instead of blocking.
            this.master.waitAllResults();
            fail();
        } catch (IllegalStateException e) {
            // nothing is to come
        }
        this.master.solve(values(0));
        try {
            // Asking for more results than are pending is refused, and the single pending result
            // is still there to take afterwards.
            this.master.waitKResults(2);
            fail();
        } catch (IllegalArgumentException e) {
            // one result only is to come
        }
        assertEquals(Arrays.asList(1), this.master.waitKResults(1));
    }

    @Test
    public void workersComeFromNodesAndDescriptorsAndTakeTheInitialFlooding() throws Exception {
        URL descriptor = descriptor("master=1\nworkers=2\nothers=1\n");
        // The descriptor gives 1 + 2 + 1 nodes and the master is built on virtual node master.
        this.master = new ProActiveMaster(descriptor, "master");
        this.master.addResources(descriptor);
        assertEquals(3, this.master.workerpoolSize()); // every virtual node but the master's
        this.master.addResources(descriptor, "workers");
        // Adding only virtual node workers deploys the descriptor again, for two more workers.
        assertEquals(5, this.master.workerpoolSize());
        this.master.addResources(nodes("flood", 1));
        // The descriptor counts are checked at once, while this worker on a plain node is waited
        // for.
        waitForWorkers(6);

        this.master.setInitialTaskFlooding(12);
        // With a flooding of 12 the test expects one worker to take all twelve tasks, so every
        // result names the same node; with a flooding of 1 they spread.
        this.master.solve(Collections.nCopies(12, new WhereAmI()));
        assertEquals(1, new HashSet<Object>(this.master.waitAllResults()).size());
        this.master.setInitialTaskFlooding(1);
        this.master.solve(Collections.nCopies(12, new WhereAmI()));
        assertTrue(new HashSet<Object>(this.master.waitAllResults()).size() > 1);
    }

    @Test
    public void aDivisibleTaskSolvesItsSubtasksThroughItsSubMaster() throws Exception {
        master(nodes("divisible", 1)).setInitialTaskFlooding(2);
        // Set though never awaited here, because each task counts it down.
        SumOfSquares.waiting = new CountDownLatch(2);
        this.master.setResultReceptionOrder(SubMaster.SUBMISSION_ORDER);
        // Flooding 2 puts both divisible tasks on the single worker at once; in submission order
        // they give 14 and 30.
        this.master.solve(Arrays.asList(new SumOfSquares(3, 0), new SumOfSquares(4, 0)));
        assertEquals(Arrays.asList(14, 30), this.master.waitAllResults());
    }

    @Test
    public void tasksLoadSaveAndEraseTheMemoryTheFactoryGaveTheirWorker() throws Exception {
        HashMap<String, Object> memory = new HashMap<String, Object>();
        memory.put("count", 10);
        this.master = new ProActiveMaster(new ConstantMemoryFactory(memory));
        this.master.addResources(nodes("memory", 1));
        this.master.setResultReceptionOrder(SubMaster.SUBMISSION_ORDER);
        this.master.solve(Arrays.asList(new Count(false), new Count(false), new Count(true)));
        assertEquals(Arrays.asList(11, 12, null), this.master.waitAllResults());
        // The map still holds 10, so the counts were saved in the worker's own memory and not in
        // the factory's map.
        assertEquals(10, memory.get("count"));
    }

    @Test
    public void aMutableFirstValueStaysEachWorkersOwn() throws Exception {
        HashMap<String, Object> memory = new HashMap<String, Object>();
        memory.put("log", new ArrayList<String>());
        this.master = new ProActiveMaster(new ConstantMemoryFactory(memory));
        this.master.addResources(nodes("own", 3));
        this.master.setInitialTaskFlooding(1);
        // Six tasks over three workers: each returned log must name one node only, and the
        // factory's list stays empty, so each worker works on its own list.
        this.master.solve(Collections.nCopies(6, new Log()));
        for (Object log : this.master.waitAllResults()) {
            assertEquals(log.toString(), 1, new HashSet<Object>((List) log).size());
        }
        assertEquals(Collections.emptyList(), memory.get("log"));
    }

    @Test
    public void aNativeTaskReturnsTheLinesOfItsCommand() throws Exception {
        master(nodes("native", 1)).setResultReceptionOrder(SubMaster.SUBMISSION_ORDER);
        File dir = this.folder.newFolder();
        this.master.solve(Arrays.asList(new NativeTask("echo hello  world"), new NativeTask("echo", new String[] {
                "a", "b" }), new NativeTask(new String[] { "pwd" }, dir)));
        // The first command gives one line with a single space between its words, the second adds
        // its arguments to echo, and pwd runs in dir and is compared with its canonical path.
        assertEquals(Arrays.asList(Arrays.asList("hello world"), Arrays.asList("a b"), Arrays.asList(dir
                .getCanonicalPath())), this.master.waitAllResults());
    }

    @Test
    public void aWorkerEndedUnderTheMasterIsFoundDeadAndItsTasksAreComputedByTheOthers() throws Exception {
        List<Node> nodes = nodes("safe", 1);
        nodes.addAll(nodes("doomed", 1));
        // With a ping every 50 ms and a flooding of 2, the doomed worker takes tasks it hangs on.
        master(nodes).setPingPeriod(50);
        this.master.setInitialTaskFlooding(2);
        Value.doomedStarted = new CountDownLatch(1);
        this.master.solve(values(50, 50, 50, 50, 50, 50));
        assertTrue(Value.doomedStarted.await(5, TimeUnit.SECONDS));
        NodeFactory.killNode(nodes.get(1).getURL());
        List<Object> results = new ArrayList<Object>(this.master.waitAllResults());
        // Sorted because results arrive in whatever order the surviving worker finishes them.
        Collections.sort((List) results);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), results);
        // The killed worker is expected to be dropped from the pool.
        assertEquals(1, this.master.workerpoolSize());
    }

    /**
     * The timeout turns a master that never recomputes the task into a failure instead of a hang.
     */
    @Test(timeout = 20000)
    public void aKilledNodesDivisibleTaskIsComputedAgain() throws Exception {
        master(nodes("divided", 3)).setPingPeriod(100);
        SumOfSquares.waiting = new CountDownLatch(1);
        this.master.solve(Arrays.asList(new SumOfSquares(4, 300)));
        assertTrue(SumOfSquares.waiting.await(5, TimeUnit.SECONDS));
        // The node running the divisible task is killed while its 300 ms subtasks are pending; the
        // whole task must run again on another worker, still summing to 30, leaving two workers.
        NodeFactory.killNode(SumOfSquares.node.getURL());
        assertEquals(Arrays.asList(30), this.master.waitAllResults());
        assertEquals(2, this.master.workerpoolSize());
    }

    @Test
    public void aSubMasterMeetingAClearGetsIsClearingError() throws Exception {
        master(nodes("clearing", 1));
        SumOfSquares.waiting = new CountDownLatch(1);
        SumOfSquares.thrown = null;
        this.master.solve(Arrays.asList(new SumOfSquares(2, 300)));
        assertTrue(SumOfSquares.waiting.await(5, TimeUnit.SECONDS));
        // The 50 ms sleep lets the sub-master enter waitAllResults, which with 300 ms subtasks is
        // still waiting when the clear comes.
        Thread.sleep(50);
        this.master.clear();
        assertTrue(this.master.isEmpty()); // waits for the end of the clear
        assertTrue(SumOfSquares.thrown instanceof IsClearingError);
    }

    @Test
    public void aClearDropsWhatIsPendingAndTerminateEndsMasterWorkersAndDeployedNodes() throws Exception {
        URL descriptor = descriptor("master=1\nworkers=2\n");
        this.master = new ProActiveMaster(descriptor, "master");
        this.master.addResources(descriptor);
        this.master.setInitialTaskFlooding(1);
        this.master.solve(values(200, 200, 200, 200));
        // The four 200 ms tasks are still pending when cleared, so the two tasks below are the
        // only ones to answer.
        this.master.clear();
        this.master.solve(Arrays.asList(new WhereAmI(), new WhereAmI())); // one for each worker
        List<Node> deployed = new ArrayList<Node>();
        for (Object name : this.master.waitAllResults()) {
            assertTrue(name.toString().startsWith("workers-"));
            // Nodes are gathered under the names the workers report, as workers-D-I for deployment
            // D and index I.
            deployed.add(NodeFactory.createLocalNode((String) name));
        }
        assertTrue(this.master.isEmpty());
        assertNotEquals(deployed.get(0), deployed.get(1));
        // The regex turns, say, workers-3-1 into master-3-0: $1 keeps -3- and the 0 that follows
        // is a literal, naming the master's node of the same deployment.
        deployed.add(NodeFactory.createLocalNode(deployed.get(0).getName().replaceFirst("workers(-\\d+-)\\d+",
                "master$10")));

        // With true, every deployed node, the master's included, is expected to be ended and the
        // master to refuse further calls.
        this.master.terminate(true);
        for (Node node : deployed) {
            assertFalse(node + " is alive", NodeFactory.isAlive(node));
        }
        try {
            this.master.workerpoolSize();
            fail();
        } catch (Exception e) {
            // the master is ended
        }
        // Already terminated, so the @After method must not end it again.
        this.master = null;
    }
}
