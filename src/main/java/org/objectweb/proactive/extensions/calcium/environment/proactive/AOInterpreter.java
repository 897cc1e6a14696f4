package org.objectweb.proactive.extensions.calcium.environment.proactive;

import org.objectweb.proactive.ActiveObjectCreationException;
import org.objectweb.proactive.api.PAActiveObject;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.node.NodeException;


/**
 * An interpreter, an active object: the pipeline of a stage-in, a compute stage and a stage-out, active
 * objects on its own node, through which the tasks it is given pass.
 */
public class AOInterpreter {
    private AOTaskPool taskPool;

    private FileServerClientImpl fserver;

    private AOStageIn stageIn;

    private AOStageOut stageOut;

    public AOInterpreter() {
    }

    /**
     * The stages are made when the interpreter is first asked for its stage-in: its body serves that call
     * on its own node, where they belong.
     */
    public AOInterpreter(AOTaskPool taskPool, FileServerClientImpl fserver)
            throws NodeException, ActiveObjectCreationException {
        this.taskPool = taskPool;
        this.fserver = fserver;
    }

    /**
     * The stage-in of the interpreter; its stage-out frees it in the requester after each task.
     */
    public AOStageIn getStageIn(AOInterpreterPool requester) {
        // The stages are made once, on the first call, and reused after that.
        if (this.stageIn == null) {
            Node node = PAActiveObject.getNode();
            try {
                // Made against the flow: the compute stage needs the stage-out, and the stage-in
                // needs the compute stage.
                this.stageOut = (AOStageOut) PAActiveObject.newActive(AOStageOut.class.getName(), new Object[] {
                        this.taskPool, this.fserver }, node);
                AOStageCompute stageCompute = (AOStageCompute) PAActiveObject.newActive(
                        AOStageCompute.class.getName(), new Object[] { this.taskPool, this.stageOut }, node);
                this.stageIn = (AOStageIn) PAActiveObject.newActive(AOStageIn.class.getName(), new Object[] {
                        this.taskPool, this.fserver, stageCompute }, node);
            } catch (ActiveObjectCreationException | NodeException e) {
                // stageIn stays null after a failure, so the next call tries to make the stages
                // again.
                throw new IllegalStateException("the stages of an interpreter cannot be made on " + node, e);
            }
        }
        // Set on every call, so the stage-out frees the interpreter in the latest requester.
        this.stageOut.setStageInAndInterPool(this.stageIn, requester);
        return this.stageIn;
    }
}
