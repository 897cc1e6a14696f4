package org.objectweb.proactive.core.component.request;

import java.io.Serializable;


/**
 * A shortcut between components, recorded by the body that receives it.
 */
public class Shortcut implements Serializable {
}
