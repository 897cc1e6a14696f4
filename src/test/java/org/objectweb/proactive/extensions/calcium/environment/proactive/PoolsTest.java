/*
 * Checks that calls to the task pool and the interpreter pool which cannot be answered yet are
 * held back and answered later, while other calls on the same activity go on being served. Each
 * waiting call runs on a thread of the executor, so the test thread can check whether it is done,
 * then make it answerable through the pool and read its result. The last test checks the order in
 * which the ready queue hands out tasks by priority.
 */
package org.objectweb.proactive.extensions.calcium.environment.proactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.extensions.calcium.task.Task;
import org.objectweb.proactive.extensions.calcium.task.TaskPriority;


/**
 * The waiting calls of the task pool and of the interpreter pool, held back by the request filters of
 * their activities until they can be answered, while other calls are served; the ready queue's order.
 */
public class PoolsTest {
    private final Node node = NodeFactory.createLocalNode("calcium-pools-test");

    /**
     * Runs the blocking pool calls off the test thread so that their futures can be checked.
     */
    private final ExecutorService waiter = Executors.newCachedThreadPool();

    @After
    public void tearDown() {
        // Interrupts any call still waiting when a test ends.
        this.waiter.shutdownNow();
        NodeFactory.killNode(this.node.getURL());
    }

    static void assertStillWaiting(Future<?> call) throws InterruptedException {
        // Only shows that the call was not answered within 50 ms.
        Thread.sleep(50);
        assertFalse(call.isDone());
    }

    @Test
    public void waitingTaskPoolCallsAreServedOnceTheyCanBeAnswered() throws Exception {
        AOTaskPool pool = Util.createActiveTaskPool(this.node);
        Future<Task> result = this.waiter.submit(pool::getResult);
        assertStillWaiting(result);

        pool.addReadyRootTask(new Task("no instruction"));
        // Handing the task out moves it to the processing queue, yet getResult still waits because
        // nothing has been processed.
        Task handedOut = pool.getReadyTask(0);
        assertEquals("no instruction", handedOut.getObject());
        assertEquals(1, pool.getStatsGlobal().getProcessingQueueLength());
        assertStillWaiting(result);

        // Putting the processed task back is what answers the waiting getResult.
        pool.putProcessedTask(handedOut);
        assertEquals("no instruction", result.get(1, TimeUnit.SECONDS).getObject());

        long start = System.currentTimeMillis();
        // With nothing ready, getReadyTasks waits for its 100 ms timeout and then returns an empty
        // list.
        assertTrue(pool.getReadyTasks(100).isEmpty()); // nothing ready: answered at its timeout
        assertTrue(System.currentTimeMillis() - start >= 100);
    }

    @Test
    public void aWaitingGetIsServedOnceAStageInIsFree() throws Exception {
        AOInterpreterPool pool = (AOInterpreterPool) PAActiveObject.newActive(AOInterpreterPool.class.getName(),
                new Object[] { Boolean.TRUE }, this.node);
        // With no interpreter yet, get waits until put adds one and a stage-in becomes free.
        Future<AOStageIn> first = this.waiter.submit(pool::get);
        assertStillWaiting(first);

        AOInterpreter interpreter = (AOInterpreter) PAActiveObject.newActive(AOInterpreter.class.getName(),
                new Object[] { Util.createActiveTaskPool(this.node), null }, this.node);
        pool.put(new AOInterpreter[] { interpreter }, 1);
        AOStageIn stageIn = first.get(1, TimeUnit.SECONDS);
        assertNotNull(stageIn);

        Future<AOStageIn> second = this.waiter.submit(pool::get);
        assertStillWaiting(second);
        // The stage-in handed out is busy until it is put back; the waiting get then receives that
        // same object.
        pool.put(stageIn);
        assertSame(stageIn, second.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void higherPriorityTasksLeaveTheReadyQueueFirst() throws Exception {
        AOTaskPool pool = Util.createActiveTaskPool(this.node);
        // Two tasks share priority 5, and the default priority shows as 0 in the expected names.
        int[] priorities = { 1, 5, TaskPriority.DEFAULT_PRIORITY, 3, 5 };
        for (int i = 0; i < priorities.length; i++) {
            Task task = new Task("task " + i + " at " + priorities[i]);
            task.setPriority(new TaskPriority(priorities[i]));
            pool.addReadyRootTask(task);
        }
        assertEquals(5, pool.getReadyQueueLength());
        List<Object> order = new ArrayList<Object>();
        for (Task task : pool.getReadyTasks(0)) {
            order.add(task.getObject());
        }
        // Higher priorities leave first, and tasks of equal priority keep the order they were
        // added in: task 1 before task 4.
        assertEquals(Arrays.asList("task 1 at 5", "task 4 at 5", "task 3 at 3", "task 0 at 1", "task 2 at 0"), order);
    }
}
