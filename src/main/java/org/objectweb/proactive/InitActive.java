package org.objectweb.proactive;

/**
 * An active object that initializes its activity once its body has started.
 */
public interface InitActive {
    /**
     * Runs on the body's own thread, before runActivity or FIFO serving starts.
     */
    public void initActivity(Body body);
}
