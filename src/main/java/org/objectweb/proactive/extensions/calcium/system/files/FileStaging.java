package org.objectweb.proactive.extensions.calcium.system.files;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.objectweb.proactive.extensions.calcium.environment.StoredFile;
import org.objectweb.proactive.extensions.calcium.environment.proactive.FileServerClientImpl;
import org.objectweb.proactive.extensions.calcium.task.Task;


/**
 * The file staging of one task in an interpreter: a stored file the task holds is fetched into its working
 * space at stage-in, a file of the working space it holds at the end is stored at stage-out, and the
 * stored file it was given is then given up.
 */
public class FileStaging implements Serializable {
    /**
     * Kept from stage-in so release gives up exactly that reference. It stays null when the task's
     * object was not a stored file.
     */
    private StoredFile fetched;

    /**
     * If the task's object is a stored file, fetches it into the working space: the task then holds that
     * local file.
     */
    public void stageIn(Task task, FileServerClientImpl fserver, File workingSpace) throws IOException {
        if (task.getObject() instanceof StoredFile) {
            StoredFile storedFile = (StoredFile) task.getObject();
            File file = new File(workingSpace, storedFile.getName());
            fserver.fetch(storedFile, file);
            // Set only after the fetch succeeds, so a failed fetch leaves nothing to release.
            this.fetched = storedFile;
            task.setObject(file);
        }
    }

    /**
     * If the task's object is a file of the working space, stores it with one reference: the task then
     * holds the stored file.
     */
    public void stageOut(Task task, FileServerClientImpl fserver, File workingSpace) throws IOException {
        Object object = task.getObject();
        if ((object instanceof File) &&
            ((File) object).getAbsoluteFile().toPath().startsWith(workingSpace.getAbsoluteFile().toPath())) {
            task.setObject(fserver.store((File) object, 1));
        }
    }

    /** Gives up the task's reference to the stored file it was given, if any. */
    public void release(FileServerClientImpl fserver) {
        if (this.fetched != null) {
            // -1 gives up the one reference this task held.
            fserver.commit(this.fetched.getFileId(), -1);
        }
    }
}
