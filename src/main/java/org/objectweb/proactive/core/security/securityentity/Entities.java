package org.objectweb.proactive.core.security.securityentity;

import java.io.Serializable;


/**
 * A list of security entities. Security is not available in this runtime.
 */
public class Entities implements Serializable {
}
