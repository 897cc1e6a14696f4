package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.IOException;
import java.nio.file.Files;

import org.objectweb.proactive.extensions.calcium.exceptions.PanicException;
import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;
import org.objectweb.proactive.extensions.calcium.system.files.FileStaging;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * The first stage of an interpreter, an active object: gives a task its working space, fetches its stored
 * file into it, and hands the task to the compute stage.
 */
public class AOStageIn {
    private AOTaskPool taskPool;

    private FileServerClientImpl fserver;

    private AOStageCompute stageCompute;

    public AOStageIn() {
    }

    public AOStageIn(AOTaskPool taskPool, FileServerClientImpl fserver, AOStageCompute stageCompute) {
        this.taskPool = taskPool;
        this.fserver = fserver;
        this.stageCompute = stageCompute;
    }

    /**
     * A file that cannot be fetched fails the task (it stays tainted); a working space that cannot be made
     * puts the task pool into panic.
     */
    public void stageIn(Task task) {
        SkeletonSystemImpl system;
        try {
            // Each task gets a fresh temporary directory, so the tasks of one interpreter share no
            // files. Stage-out deletes it.
            system = new SkeletonSystemImpl(Files.createTempDirectory("calcium-task").toFile());
        } catch (IOException e) {
            this.taskPool.panic(new PanicException("no working space for " + task, e));
            // On this return the task does not reach stage-out. It is not put back into the task
            // pool, and this stage-in is not put back into the interpreter pool.
            return;
        }
        FileStaging staging = new FileStaging();
        try {
            staging.stageIn(task, this.fserver, system.getWorkingSpace());
        } catch (IOException e) {
            task.setException(e);
            task.setTainted(true);
        }
        // A task whose fetch failed still goes on, so it reaches stage-out like the others.
        this.stageCompute.computeTheLoop(new InterStageParam(task, staging, system));
    }
}
