/*
 * A checked exception, since it extends Exception. Its four constructors pass the message and
 * cause straight to Exception's matching constructors.
 */
package org.objectweb.proactive.core.security.crypto;

/**
 * Thrown when a key exchange fails.
 */
public class KeyExchangeException extends Exception {
    public KeyExchangeException() {
        super();
    }

    public KeyExchangeException(String message) {
        super(message);
    }

    public KeyExchangeException(String message, Throwable cause) {
        super(message, cause);
    }

    public KeyExchangeException(Throwable cause) {
        super(cause);
    }
}
