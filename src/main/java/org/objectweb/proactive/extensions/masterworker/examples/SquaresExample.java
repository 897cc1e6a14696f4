/*
 * Runs n Square tasks on three local nodes through a master, then prints each result line and the
 * sum parsed back out of those lines.
 */
package org.objectweb.proactive.extensions.masterworker.examples;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeFactory;
import org.objectweb.proactive.extensions.masterworker.ProActiveMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;
import org.objectweb.proactive.extensions.masterworker.interfaces.WorkerMemory;


/**
 * A Master/Worker example: three workers on local nodes compute the squares of 1..n (n is the first
 * argument, 10 by default); the results are printed in submission order, with their sum.
 */
public class SquaresExample {
    /**
     * Computes the square of its number; says which worker's node ran it.
     */
    public static class Square implements Task<String> {
        private final int number;

        public Square(int number) {
            this.number = number;
        }

        public String run(WorkerMemory memory) {
            // A result reads like "3^2 = 9  (on node1)", and the sum loop in main relies on that
            // layout.
            return this.number + "^2 = " + (this.number * this.number) + "  (on " + PAActiveObject.getNode().getName() +
                ")";
        }
    }

    public static void main(String[] args) throws Exception {
        // A non-numeric first argument makes parseInt throw NumberFormatException; 0 or less
        // creates no tasks, and then waitAllResults has no result to wait for.
        int n = (args.length > 0) ? Integer.parseInt(args[0]) : 10;
        ProActiveMaster<Square, String> master = new ProActiveMaster<Square, String>();
        List<Node> nodes = Arrays.asList(NodeFactory.createLocalNode("node1"), NodeFactory.createLocalNode("node2"),
                NodeFactory.createLocalNode("node3"));
        master.addResources(nodes);
        // Results then come back as 1..n in order, whichever worker finishes first.
        master.setResultReceptionOrder(SubMaster.SUBMISSION_ORDER);
        // A worker with no task left gets one task at a time.
        master.setInitialTaskFlooding(1);

        List<Square> tasks = new ArrayList<Square>();
        for (int i = 1; i <= n; i++) {
            tasks.add(new Square(i));
        }
        master.solve(tasks);
        long sum = 0;
        for (String result : master.waitAllResults()) {
            System.out.println(result);
            // For "3^2 = 9  (on node1)", splitting on single spaces gives "3^2", "=", "9", ..., so
            // index 2 is the square 9. The double space adds only an empty token after it.
            sum += Long.parseLong(result.split(" ")[2]);
        }
        // Summing into a long keeps the total from overflowing an int when n is large.
        System.out.println("sum of the squares of 1.." + n + " = " + sum + ", by " + master.workerpoolSize() +
            " workers");
        master.terminate(true);
    }
}
