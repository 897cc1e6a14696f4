package org.objectweb.proactive.extensions.calcium.environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;


/**
 * Keeps the files of a computation in a directory, each with its count of references: the tasks that hold
 * it. A commit changes the count; a file no longer referenced is freed.
 */
public class FileServer {
    private final File directory;

    /**
     * A stored file whose ID is absent here has been freed; fetch and commit both rely on this.
     */
    private final Map<Long, Integer> references = new HashMap<Long, Integer>();

    /**
     * IDs start at 1 and are never reused within one server.
     */
    private long lastFileId;

    public FileServer(File directory) throws IOException {
        this.directory = directory;
        // An existing directory is accepted; a path that exists as a non-directory makes this
        // throw.
        Files.createDirectories(directory.toPath());
    }

    /**
     * Keeps the content, read to its end, as a new stored file with that many references.
     */
    public synchronized StoredFile store(InputStream content, String name, int references) throws IOException {
        long fileId = ++this.lastFileId;
        // Fails if a file of that ID already exists; the count is recorded only after the copy
        // succeeds.
        long length = Files.copy(content, file(fileId).toPath());
        this.references.put(fileId, references);
        return new StoredFile(fileId, name, length);
    }

    /**
     * Copies the stored file to the destination; throws FileNotFoundException once it is freed.
     */
    public synchronized void fetch(StoredFile storedFile, File destination) throws IOException {
        if (!this.references.containsKey(storedFile.getFileId())) {
            throw new FileNotFoundException("the " + storedFile + " was freed");
        }
        // Copying under the lock keeps a commit from deleting the file during the copy.
        Files.copy(file(storedFile.getFileId()).toPath(), destination.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Adds the change (negative to give references up) to the stored file's references, and frees the file
     * when none is left.
     */
    public synchronized void commit(long fileId, int change) {
        Integer count = this.references.get(fileId);
        // A freed or unknown ID is ignored, so a commit after freeing does nothing.
        if (count == null) {
            return;
        }
        // With 2 references, a change of -1 leaves 1; a change of -2 or less frees the file.
        if ((count + change) > 0) {
            this.references.put(fileId, count + change);
        } else {
            this.references.remove(fileId);
            file(fileId).delete();
        }
    }

    /** Frees every stored file. */
    public synchronized void shutdown() {
        for (Long fileId : this.references.keySet()) {
            file(fileId).delete();
        }
        this.references.clear();
    }

    private File file(long fileId) {
        return new File(this.directory, Long.toString(fileId));
    }
}
