package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one boolean that can be set.
 */
public class BooleanMutableWrapper extends BooleanWrapper {
    /**
     * The no-argument constructor leaves the value false.
     */
    public BooleanMutableWrapper() {
    }

    public BooleanMutableWrapper(boolean value) {
        super(value);
    }

    public void setBooleanValue(boolean value) {
        this.value = value;
    }
}
