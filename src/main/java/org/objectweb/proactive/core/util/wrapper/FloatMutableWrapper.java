package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one float that can be set.
 */
public class FloatMutableWrapper extends FloatWrapper {
    /**
     * The no-argument constructor leaves the value 0.0f.
     */
    public FloatMutableWrapper() {
    }

    public FloatMutableWrapper(float value) {
        super(value);
    }

    public void setFloatValue(float value) {
        this.value = value;
    }

    /**
     * Same text as FloatWrapper gives: the value alone, so 1.5f prints "1.5".
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
