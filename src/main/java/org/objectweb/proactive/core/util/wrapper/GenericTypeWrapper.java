package org.objectweb.proactive.core.util.wrapper;

import java.io.Serializable;
import java.util.Objects;


/**
 * A reifiable wrapper of any object, so that a method returning it can return a future.
 */
public class GenericTypeWrapper<T> implements Serializable {
    protected T object;

    public GenericTypeWrapper() {
    }

    public GenericTypeWrapper(T object) {
        this.object = object;
    }

    public T getObject() {
        return this.object;
    }

    @Override
    public boolean equals(Object o) {
        // Type arguments are erased, so wrappers of any type compare by object alone; two wrappers
        // of null are equal.
        return (o instanceof GenericTypeWrapper) && Objects.equals(this.object, ((GenericTypeWrapper<?>) o).getObject());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null object.
        return Objects.hashCode(this.object);
    }

    @Override
    public String toString() {
        // A null object prints as "null".
        return String.valueOf(this.object);
    }
}
