package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one boolean, the value of a future when a method returns it.
 */
public class BooleanWrapper implements Serializable {
    protected boolean value;

    public BooleanWrapper() {
    }

    public BooleanWrapper(boolean value) {
        this.value = value;
    }

    public boolean booleanValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any BooleanWrapper of the same value, mutable or not; Objects.equals boxes both
        // values.
        return (o instanceof BooleanWrapper) && Objects.equals(this.value, ((BooleanWrapper) o).booleanValue());
    }

    @Override
    public int hashCode() {
        // Same as Boolean.hashCode; a mutable wrapper's hash changes when its value is set.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
