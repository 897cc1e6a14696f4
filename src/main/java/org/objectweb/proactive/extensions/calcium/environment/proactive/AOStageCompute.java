package org.objectweb.proactive.extensions.calcium.environment.proactive;

import org.objectweb.proactive.extensions.calcium.exceptions.PanicException;
import org.objectweb.proactive.extensions.calcium.task.Task;
import org.objectweb.proactive.extensions.calcium.task.TaskPool;


/**
 * The compute stage of an interpreter, an active object: runs the task's instructions and hands it to
 * the stage-out. An exception of a function is kept in the task; an error puts the task pool into panic.
 */
public class AOStageCompute {
    private TaskPool targetTaskPool;

    private AOStageOut nextAoStage;

    public AOStageCompute() {
    }

    public AOStageCompute(TaskPool targetTaskPool, AOStageOut nextAoStage) {
        this.targetTaskPool = targetTaskPool;
        this.nextAoStage = nextAoStage;
    }

    /**
     * A task that is not ready still goes on to stage-out, so it returns to the task pool and its
     * stage-in is freed.
     */
    public void computeTheLoop(InterStageParam param) {
        Task task = param.task;
        if (task.isReady()) {
            try {
                // The instructions return the task to hand on, which replaces the one in param.
                param.task = task.compute(param.system);
            } catch (Exception e) {
                task.setException(e);
            } catch (Error e) {
                PanicException panic = new PanicException("computing " + task + " failed beyond repair", e);
                task.setException(panic);
                // After the panic the task is still handed on to stage-out.
                this.targetTaskPool.panic(panic);
            }
        }
        this.nextAoStage.stageOut(param);
    }
}
