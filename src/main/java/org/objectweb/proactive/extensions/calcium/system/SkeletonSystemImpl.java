package org.objectweb.proactive.extensions.calcium.system;

import java.io.File;
import java.io.Serializable;


/**
 * What the environment gives the functions a task computes: the working space of the task, a directory
 * where its stored files are fetched and where it writes the files it produces.
 */
public class SkeletonSystemImpl implements Serializable {
    private final File workingSpace;

    /**
     * Only the directory is kept, a path on the interpreter's node.
     */
    public SkeletonSystemImpl(File workingSpace) {
        this.workingSpace = workingSpace;
    }

    public File getWorkingSpace() {
        return this.workingSpace;
    }
}
