/*
 * Runs the prime count end to end on the Calcium environment. It builds a task pool and a file
 * server client on one local node, and an interpreter pool with an interpreter on each of three
 * more nodes. It starts the dispatcher, submits one root task per number, and collects exactly as
 * many results as it submitted. It then shuts everything down, with the file server last.
 */
package org.objectweb.proactive.extensions.calcium.examples;

import java.nio.file.Files;

import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.extensions.calcium.environment.FileServer;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOInterpreterPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOTaskPool;
import org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl;
import org.objectweb.proactive.extensions.calcium.environment.proactive.TaskDispatcher;
import org.objectweb.proactive.extensions.calcium.environment.proactive.Util;
import org.objectweb.proactive.extensions.calcium.instructions.SeqInst;
import org.objectweb.proactive.extensions.calcium.muscle.Execute;
import org.objectweb.proactive.extensions.calcium.task.Task;
import org.objectweb.proactive.extensions.calcium.task.TaskPriority;


/**
 * Counts the primes up to each number given (default: 10 numbers) on interpreters on three local nodes:
 * each number is a root task carrying one sequential instruction, the larger numbers at higher priority;
 * prints each result as the task pool gives it back, with its statistics.
 */
public class CountPrimes {
    /**
     * Trial division: each i from 2 to n counts as prime when no d with d*d <= i divides it. For
     * example, n = 10 counts 2, 3, 5 and 7, giving "4 primes up to 10".
     */
    static final Execute<Integer, String> COUNT_PRIMES = (n, system) -> {
        int count = 0;
        for (int i = 2; i <= n; i++) {
            boolean prime = true;
            for (int d = 2; prime && ((d * d) <= i); d++) {
                prime = (i % d) != 0;
            }
            count += prime ? 1 : 0;
        }
        return count + " primes up to " + n;
    };

    public static void main(String[] args) throws Exception {
        Node main = NodeFactory.createLocalNode("calcium-main");
        Node[] nodes = { NodeFactory.createLocalNode("calcium-1"), NodeFactory.createLocalNode("calcium-2"),
                NodeFactory.createLocalNode("calcium-3") };
        AOTaskPool taskPool = Util.createActiveTaskPool(main);
        FileServerClientImpl fserver = Util.createFileServerClient(main,
                new FileServer(Files.createTempDirectory("calcium-files").toFile()));
        // With 2 here, each interpreter's stage-in is put into the pool twice, so up to six tasks
        // can be dispatched at once over the three nodes.
        AOInterpreterPool interpreterPool = Util.createAOInterpreterPool(taskPool, fserver, main, nodes, 2);
        TaskDispatcher dispatcher = new TaskDispatcher(taskPool, interpreterPool);
        dispatcher.start();

        String[] numbers = (args.length > 0) ? args : "10 100 1000 10000 100000 200000 300000 400000 500000 1000000"
                .split(" ");
        for (String number : numbers) {
            int n = Integer.parseInt(number);
            Task task = new Task(n);
            task.pushInstruction(new SeqInst(COUNT_PRIMES));
            // The priority is the number of decimal digits, so 1000000 gets 7 and 10 gets 2.
            task.setPriority(new TaskPriority(Integer.toString(n).length()));
            taskPool.addReadyRootTask(task);
        }
        // Results come back in the order tasks finish, not the order they were submitted. Each
        // getResult is held until a result is there or the pool panics.
        for (int i = 0; i < numbers.length; i++) {
            Task result = taskPool.getResult();
            System.out.println(result.getObject() + "  (" + result.getStats() + ")");
        }
        System.out.println("Task pool: " + taskPool.getStatsGlobal());

        // The dispatcher stops first, so it no longer takes stage-ins from the pool. The
        // interpreter pool was created with garbage collection on, so its shutdown also ends the
        // interpreters.
        dispatcher.shutdown();
        interpreterPool.shutdown();
        PAActiveObject.terminateActiveObject(taskPool, false);
        fserver.shutdown();
    }
}
