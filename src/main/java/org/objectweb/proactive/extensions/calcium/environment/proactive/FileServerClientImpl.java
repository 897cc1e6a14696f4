package org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.extensions.calcium.environment.FileServer;
import org.objectweb.proactive.extensions.calcium.environment.StoredFile;


/**
 * What the interpreters of a node use to reach the {@link FileServer}: it sends it files to store, fetches
 * stored files into local files and commits changes of references. Shared by the stages, it keeps no state
 * of its own but its node and server.
 */
public class FileServerClientImpl {
    private final Node node;

    private final FileServer server;

    public FileServerClientImpl(Node node, FileServer server) {
        this.node = node;
        this.server = server;
    }

    public void fetch(StoredFile storedFile, File file) throws IOException {
        this.server.fetch(storedFile, file);
    }

    /**
     * Stores what the URL holds, with one reference: the one of the root task that will hold it.
     */
    public StoredFile store(URL url) throws IOException {
        String path = url.getPath();
        // The stream is closed even when the server fails to store.
        try (InputStream content = url.openStream()) {
            // The name is the last segment of the path: "/data/in.txt" gives "in.txt". With no
            // slash, lastIndexOf gives -1 and the whole path is kept.
            return this.server.store(content, path.substring(path.lastIndexOf('/') + 1), 1);
        }
    }

    /**
     * references is how many holders the stored file starts with.
     */
    public StoredFile store(File file, int references) throws IOException {
        try (InputStream content = new FileInputStream(file)) {
            return this.server.store(content, file.getName(), references);
        }
    }

    /**
     * A change of -1 gives up one reference, as FileStaging.release does.
     */
    public void commit(long fileId, int change) {
        this.server.commit(fileId, change);
    }

    /** Ends the file server: its stored files are freed. */
    public void shutdown() {
        this.server.shutdown();
    }

    @Override
    public String toString() {
        return "file server client on " + this.node;
    }
}
