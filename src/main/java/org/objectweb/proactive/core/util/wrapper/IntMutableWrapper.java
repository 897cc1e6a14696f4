package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one int that can be set.
 */
public class IntMutableWrapper extends IntWrapper {
    /**
     * The no-argument constructor leaves the value 0.
     */
    public IntMutableWrapper() {
    }

    public IntMutableWrapper(int value) {
        super(value);
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
