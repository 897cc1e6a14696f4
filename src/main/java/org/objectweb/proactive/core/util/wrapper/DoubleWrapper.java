package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one double, the value of a future when a method returns it.
 */
public class DoubleWrapper implements Serializable {
    protected double value;

    public DoubleWrapper() {
    }

    public DoubleWrapper(double value) {
        this.value = value;
    }

    public double doubleValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals boxes to Double, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
        return (o instanceof DoubleWrapper) && Objects.equals(this.value, ((DoubleWrapper) o).doubleValue());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same boxing and comparison rules apply.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
