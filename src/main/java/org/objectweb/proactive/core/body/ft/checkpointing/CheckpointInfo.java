package org.objectweb.proactive.core.body.ft.checkpointing;

import java.io.Serializable;


/**
 * What a fault-tolerance protocol adds to a checkpoint once stored; the FT server keeps it with the checkpoint.
 */
public interface CheckpointInfo extends Serializable {
}
