package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * The last stage of an interpreter, an active object: stores the file a task produced, removes its working
 * space, returns the task to the task pool, gives up the stored file the task was given, and frees the
 * interpreter's stage-in in the interpreter pool.
 */
public class AOStageOut {
    private AOTaskPool taskPool;

    private FileServerClientImpl fserver;

    private AOStageIn stageIn;

    private AOInterpreterPool interpreterPool;

    public AOStageOut() {
    }

    public AOStageOut(AOTaskPool taskPool, FileServerClientImpl fserver) {
        this.taskPool = taskPool;
        this.fserver = fserver;
    }

    /** The stage-in to free after each task, and the pool to free it in. */
    public void setStageInAndInterPool(AOStageIn stageIn, AOInterpreterPool interpreterPool) {
        this.stageIn = stageIn;
        this.interpreterPool = interpreterPool;
    }

    /** A file that cannot be stored fails the task (it stays tainted). */
    public void stageOut(InterStageParam param) {
        Task task = param.task;
        File workingSpace = param.system.getWorkingSpace();
        try {
            // The produced file must be stored before the working space that holds it is deleted.
            param.fstaging.stageOut(task, this.fserver, workingSpace);
        } catch (IOException e) {
            task.setException(e);
            task.setTainted(true);
        }
        delete(workingSpace);
        this.taskPool.putProcessedTask(task);
        // The given stored file is given up only after the task is back with the file it produced.
        param.fstaging.release(this.fserver);
        // The stage-in is freed last, so the interpreter gets a new task only once this one is
        // fully done.
        this.interpreterPool.put(this.stageIn);
    }

    private static void delete(File workingSpace) {
        try (Stream<Path> paths = Files.walk(workingSpace.toPath())) {
            // Reverse order visits the entries of a directory before the directory itself, so each
            // directory is empty when it is deleted. A failed delete is not reported.
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            // what is left goes with the system's temporary files
        }
    }
}
