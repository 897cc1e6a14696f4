package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A reifiable wrapper of one String, the value of a future when a method returns it.
 */
public class StringWrapper implements Serializable {
    protected String value;

    public StringWrapper() {
    }

    public StringWrapper(String value) {
        this.value = value;
    }

    public String stringValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers whose values are both null are equal through Objects.equals.
        return (o instanceof StringWrapper) && Objects.equals(this.value, ((StringWrapper) o).stringValue());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null value.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
