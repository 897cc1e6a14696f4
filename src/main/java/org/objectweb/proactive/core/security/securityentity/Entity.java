package org.objectweb.proactive.core.security.securityentity;

import java.io.Serializable;


/**
 * A security entity. Security is not available in this runtime.
 */
public class Entity implements Serializable {
}
