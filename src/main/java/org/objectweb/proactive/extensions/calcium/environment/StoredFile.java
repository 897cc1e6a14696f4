package org.objectweb.proactive.extensions.calcium.environment;

import java.io.Serializable;


/**
 * A file kept by the {@link FileServer}: a task whose object is a stored file gets it as a file of its
 * working space.
 */
public class StoredFile implements Serializable {
    /**
     * The ID given by FileServer.store; fetch and commit find the stored file by it.
     */
    private final long fileId;

    private final String name;

    /**
     * The number of bytes copied in when the file was stored.
     */
    private final long length;

    public StoredFile(long fileId, String name, long length) {
        this.fileId = fileId;
        this.name = name;
        this.length = length;
    }

    public long getFileId() {
        return this.fileId;
    }

    /** The name of the file it was stored from. */
    public String getName() {
        return this.name;
    }

    public long getLength() {
        return this.length;
    }

    @Override
    public String toString() {
        return "stored file " + this.fileId + " (" + this.name + ", " + this.length + " bytes)";
    }
}
