package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one float, the value of a future when a method returns it.
 */
public class FloatWrapper implements Serializable {
    protected float value;

    public FloatWrapper() {
    }

    public FloatWrapper(float value) {
        this.value = value;
    }

    public float floatValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals boxes to Float, so NaN equals NaN and 0.0f differs from -0.0f, unlike ==.
        return (o instanceof FloatWrapper) && Objects.equals(this.value, ((FloatWrapper) o).floatValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
