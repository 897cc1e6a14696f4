package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;

import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;
import org.objectweb.proactive.extensions.calcium.system.files.FileStaging;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * What one stage of an interpreter hands the next about a task: the task, its file staging, and its
 * system with the working space.
 */
public class InterStageParam implements Serializable {
    /**
     * Not final: the compute stage replaces the task with the one its instructions return.
     */
    Task task;

    /**
     * The same staging object goes from stage-in to stage-out, so release gives up the stored file
     * that stage-in fetched.
     */
    final FileStaging fstaging;

    final SkeletonSystemImpl system;

    public InterStageParam(Task task, FileStaging fstaging, SkeletonSystemImpl system) {
        this.task = task;
        this.fstaging = fstaging;
        this.system = system;
    }
}
