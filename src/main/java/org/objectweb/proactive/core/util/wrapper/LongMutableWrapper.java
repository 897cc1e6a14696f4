package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one long that can be set.
 */
public class LongMutableWrapper extends LongWrapper {
    /**
     * The no-argument constructor leaves the value 0.
     */
    public LongMutableWrapper() {
    }

    public LongMutableWrapper(long value) {
        super(value);
    }

    public void setLongValue(long value) {
        this.value = value;
    }
}
