package org.objectweb.proactive.core.node;

import java.io.Serializable;


/**
 * A place where active objects live, named by its URL. Every node lives in the JVM that uses it.
 */
public class Node implements Serializable {
    private final String name;

    private final String url;

    public Node(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public String getURL() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        // Only the URL counts: two nodes with the same URL and different names are equal and hash
        // alike.
        return (o instanceof Node) && this.url.equals(((Node) o).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }
}
