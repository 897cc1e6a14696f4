package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one double that can be set.
 */
public class DoubleMutableWrapper extends DoubleWrapper {
    /**
     * The no-argument constructor leaves the value 0.0.
     */
    public DoubleMutableWrapper() {
    }

    public DoubleMutableWrapper(double value) {
        super(value);
    }

    public void setDoubleValue(double value) {
        this.value = value;
    }
}
