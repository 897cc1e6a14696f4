package org.objectweb.proactive.core.gc;

import java.io.Serializable;


/**
 * A message of the distributed garbage collector. The collector is switched off here: every body stays alive.
 */
public class GCMessage implements Serializable {
}
