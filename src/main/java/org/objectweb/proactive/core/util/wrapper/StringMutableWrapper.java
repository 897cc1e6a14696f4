package org.objectweb.proactive.core.util.wrapper;

/**
 * A reifiable wrapper of one String that can be set.
 */
public class StringMutableWrapper extends StringWrapper {
    /**
     * The no-argument constructor leaves the value null.
     */
    public StringMutableWrapper() {
    }

    public StringMutableWrapper(String value) {
        super(value);
    }

    public void setStringValue(String value) {
        this.value = value;
    }
}
