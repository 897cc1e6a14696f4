package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one long, the value of a future when a method returns it.
 */
public class LongWrapper implements Serializable {
    protected long value;

    public LongWrapper() {
    }

    public LongWrapper(long value) {
        this.value = value;
    }

    public long longValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any LongWrapper of the same value, including a mutable one; both are boxed to
        // Long.
        return (o instanceof LongWrapper) && Objects.equals(this.value, ((LongWrapper) o).longValue());
    }

    @Override
    public int hashCode() {
        // Same as Long.hashCode: the high and low halves XORed, so 1L << 32 hashes to 1.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
