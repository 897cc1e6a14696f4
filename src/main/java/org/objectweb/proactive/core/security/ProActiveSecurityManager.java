package org.objectweb.proactive.core.security;

import java.io.Serializable;


/**
 * A security manager. Security is not available in this runtime.
 */
public class ProActiveSecurityManager implements Serializable {
}
