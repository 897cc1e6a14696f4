package org.objectweb.proactive.core.security;

import java.io.Serializable;


/**
 * A certificate with its type. Security is not available in this runtime.
 */
public class TypedCertificate implements Serializable {
}
