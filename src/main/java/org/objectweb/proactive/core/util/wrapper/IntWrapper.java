package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one int, the value of a future when a method returns it.
 */
public class IntWrapper implements Serializable {
    protected int value;

    public IntWrapper() {
    }

    public IntWrapper(int value) {
        this.value = value;
    }

    public int intValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any IntWrapper of the same value, including a mutable one; both are boxed to
        // Integer.
        return (o instanceof IntWrapper) && Objects.equals(this.value, ((IntWrapper) o).intValue());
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
