package org.objectweb.proactive;

/**
 * An active object that runs its own activity instead of serving its requests oldest first.
 */
public interface RunActive {
    /**
     * When this returns or throws, ActiveBody terminates the body and fails the requests left.
     */
    public void runActivity(Body body);
}
