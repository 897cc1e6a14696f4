/*
 * Builds the whole Calcium environment on three local nodes and feeds it root tasks: a task pool
 * and a file-server client on the main node, an interpreter pool over the two worker nodes, and a
 * dispatcher that moves tasks from the pool to the interpreters. Each test adds ready root tasks
 * and takes finished ones back with getResult, checking results, statistics, exceptions, panics
 * and the staging of stored files.
 */
package org.objectweb.proactive.extensions.calcium.environment.proactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.extensions.calcium.environment.FileServer;
import org.objectweb.proactive.extensions.calcium.environment.StoredFile;
import org.objectweb.proactive.extensions.calcium.exceptions.PanicException;
import org.objectweb.proactive.extensions.calcium.instructions.SeqInst;
import org.objectweb.proactive.extensions.calcium.muscle.Execute;
import org.objectweb.proactive.extensions.calcium.statistics.StatsGlobalImpl;
import org.objectweb.proactive.extensions.calcium.statistics.StatsImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * Root tasks through the whole environment, set up by Util on local nodes: task pool, dispatcher,
 * interpreters with their stages, and the file server.
 */
public class CalciumEnvironmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Nodes are made in field initializers, so JUnit, which creates a new instance for each test,
     * gives every test fresh nodes, and tearDown kills them.
     */
    private final Node main = NodeFactory.createLocalNode("calcium-test-main");

    private final Node[] nodes = { NodeFactory.createLocalNode("calcium-test-1"),
            NodeFactory.createLocalNode("calcium-test-2") };

    private AOTaskPool taskPool;

    private FileServerClientImpl fserver;

    private TaskDispatcher dispatcher;

    /** The working space each function ran in. */
    static final Set<File> workingSpaces = new HashSet<File>();

    @Before
    public void setUp() throws Exception {
        // The pool and the file-server client come first because the interpreter pool takes both;
        // the dispatcher starts only once the pools it links exist.
        this.taskPool = Util.createActiveTaskPool(this.main);
        this.fserver = Util.createFileServerClient(this.main, new FileServer(this.folder.newFolder("files")));
        AOInterpreterPool interpreterPool = Util.createAOInterpreterPool(this.taskPool, this.fserver, this.main,
                this.nodes, 2);
        this.dispatcher = new TaskDispatcher(this.taskPool, interpreterPool);
        this.dispatcher.start();
    }

    @After
    public void tearDown() {
        // The dispatcher is shut down before the nodes it sends tasks to are killed.
        this.dispatcher.shutdown();
        for (Node node : this.nodes) {
            NodeFactory.killNode(node.getURL());
        }
        NodeFactory.killNode(this.main.getURL());
    }

    /**
     * Instructions are pushed in argument order, and the last one pushed runs first: task(3,
     * plusOne, timesTen) computes 3 × 10 = 30 and then 30 + 1 = 31.
     */
    static Task task(Object object, Execute<?, ?>... functions) {
        Task task = new Task(object);
        for (Execute<?, ?> function : functions) {
            task.pushInstruction(new SeqInst(function));
        }
        return task;
    }

    @Test
    public void rootTasksComeBackComputedWithTheirStatistics() throws Exception {
        Execute<Integer, Integer> slowSquare = (x, system) -> {
            // The sleep makes each square take at least 20 ms of computation time, which is
            // checked below.
            Thread.sleep(20);
            return x * x;
        };
        for (int i = 1; i <= 6; i++) {
            this.taskPool.addReadyRootTask(task(i, slowSquare));
        }
        Execute<Integer, Integer> plusOne = (x, system) -> x + 1;
        Execute<Integer, Integer> timesTen = (x, system) -> x * 10;
        this.taskPool.addReadyRootTask(task(3, plusOne, timesTen)); // the last pushed runs first

        Set<Object> results = new HashSet<Object>();
        for (int i = 0; i < 7; i++) {
            Task result = this.taskPool.getResult();
            assertFalse(result.hasException());
            assertTrue(result.isFinished());
            results.add(result.getObject());
            StatsImpl stats = result.getStats();
            // The task that ends in 31 runs functions that do not sleep, so it is exempt from the
            // 20 ms lower bound.
            if (!result.getObject().equals(31)) {
                assertTrue(stats.toString(), stats.getComputationTime() >= 20);
            }
            assertTrue(stats.toString(), stats.getProcessingTime() >= stats.getComputationTime());
            assertTrue(stats.toString(), stats.getWallClockTime() >= (stats.getProcessingTime() + stats.getReadyTime()));
        }
        assertEquals(new HashSet<Object>(java.util.Arrays.asList(1, 4, 9, 16, 25, 36, 31)), results);
        StatsGlobalImpl global = this.taskPool.getStatsGlobal();
        // After all seven results are taken, the pool counts seven solved root tasks and holds
        // nothing in its ready, processing or result queues.
        assertEquals(7, global.getSolvedRootTasks());
        assertEquals(0, global.getReadyQueueLength() + global.getProcessingQueueLength() +
            global.getResultsQueueLength());
    }

    @Test(timeout = 20000)
    public void tasksGoToTheLiveInterpreterOnceTheOtherNodeIsKilled() throws Exception {
        // The first worker node is killed before any task is sent; every task must still come back
        // through the interpreter on the node that is left, within the 20 s timeout.
        NodeFactory.killNode(this.nodes[0].getURL());
        Execute<Integer, Integer> square = (x, system) -> x * x;
        for (int i = 1; i <= 6; i++) {
            this.taskPool.addReadyRootTask(task(i, square));
        }
        Set<Object> results = new HashSet<Object>();
        for (int i = 0; i < 6; i++) {
            results.add(this.taskPool.getResult().getObject());
        }
        assertEquals(new HashSet<Object>(java.util.Arrays.asList(1, 4, 9, 16, 25, 36)), results);
    }

    @Test
    public void aThrowingFunctionGivesItsTaskBackWithTheException() throws Exception {
        Execute<String, String> failing = (s, system) -> {
            throw new IllegalArgumentException("no " + s);
        };
        // A function that throws an exception gives its task back finished, with that exception
        // and its object unchanged, and does not panic the pool.
        this.taskPool.addReadyRootTask(task("way", failing));
        Task result = this.taskPool.getResult();
        assertTrue(result.hasException());
        assertTrue(result.isFinished());
        assertEquals(IllegalArgumentException.class, result.getException().getClass());
        assertEquals("no way", result.getException().getMessage());
        assertEquals("way", result.getObject());
        assertFalse(this.taskPool.isPaniqued());
    }

    @Test
    public void anErrorPanicsThePoolAndTheWaitingGetResultLearnsIt() throws Exception {
        Execute<String, String> broken = (s, system) -> {
            // Unlike an exception, an Error panics the pool: the waiting getResult throws a
            // PanicException whose cause is the error.
            throw new StackOverflowError("broken " + s);
        };
        this.taskPool.addReadyRootTask(task("muscle", broken));
        try {
            this.taskPool.getResult();
            fail("no panic");
        } catch (PanicException e) {
            assertEquals("broken muscle", e.getCause().getMessage());
        }
        assertTrue(this.taskPool.isPaniqued());
        // The panicked task still comes back through its stage-out, so the test waits until the
        // pool counts it as solved.
        while (this.taskPool.getStatsGlobal().getSolvedRootTasks() == 0) {
            Thread.sleep(5); // the task still comes back, through its stage-out
        }
    }

    @Test
    public void storedFilesAreFetchedAtStageInAndProducedFilesStoredAtStageOut() throws Exception {
        File input = this.folder.newFile("words.txt");
        Files.writeString(input.toPath(), "calcium on nodes");
        // The task's object is a stored file; at stage-in it is fetched into the interpreter's
        // working space, so the function receives a local File there.
        StoredFile stored = this.fserver.store(input.toURI().toURL());
        Execute<File, File> upperCase = (file, system) -> {
            if (!system.getWorkingSpace().equals(file.getParentFile())) {
                throw new IllegalStateException(file + " is not in the working space");
            }
            workingSpaces.add(system.getWorkingSpace());
            File output = new File(system.getWorkingSpace(), "upper.txt");
            Files.writeString(output.toPath(), Files.readString(file.toPath()).toUpperCase());
            // The returned File is stored at stage-out, and the task's result is a StoredFile with
            // the same name.
            return output;
        };
        this.taskPool.addReadyRootTask(task(stored, upperCase));
        Task result = this.taskPool.getResult();
        assertFalse(String.valueOf(result.getException()), result.hasException());
        StoredFile produced = (StoredFile) result.getObject();
        assertEquals("upper.txt", produced.getName());
        File fetched = new File(this.folder.getRoot(), "fetched.txt");
        this.fserver.fetch(produced, fetched);
        assertEquals("CALCIUM ON NODES", Files.readString(fetched.toPath()));
        // Each working space is gone once its task is done.
        for (File workingSpace : workingSpaces) {
            assertFalse(workingSpace.exists());
        }

        // the task gave its input up: freed, it fails the next task given it
        this.taskPool.addReadyRootTask(task(stored, upperCase));
        // The first task freed its input, so a second task given the same stored file fails with
        // FileNotFoundException, is tainted, and keeps the same StoredFile object.
        Task failed = this.taskPool.getResult();
        assertEquals(FileNotFoundException.class, failed.getException().getClass());
        assertTrue(failed.isTainted());
        assertSame(stored, failed.getObject());

        // the produced file lives while it has references
        this.fserver.commit(produced.getFileId(), 1);
        this.fserver.commit(produced.getFileId(), -1);
        this.fserver.fetch(produced, fetched);
        this.fserver.commit(produced.getFileId(), -1);
        try {
            this.fserver.fetch(produced, fetched);
            fail("a freed file was fetched");
        } catch (FileNotFoundException e) {
            assertEquals(0, new File(this.folder.getRoot(), "files").list().length);
        }
    }
}
