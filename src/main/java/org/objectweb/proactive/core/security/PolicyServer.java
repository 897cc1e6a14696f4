package org.objectweb.proactive.core.security;

import java.io.Serializable;


/**
 * A security policy server. Security is not available in this runtime.
 */
public class PolicyServer implements Serializable {
}
