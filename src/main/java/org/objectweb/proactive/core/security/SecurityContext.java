package org.objectweb.proactive.core.security;

import java.io.Serializable;


/**
 * The security context of a session. Security is not available in this runtime.
 */
public class SecurityContext implements Serializable {
}
