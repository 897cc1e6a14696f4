package org.objectweb.proactive.core.body.ft.internalmsg;

import java.io.Serializable;

import org.objectweb.proactive.core.body.UniversalBody;


/**
 * A fault-tolerance message sent to a body: the message handles itself against the body it reaches.
 */
public interface FTMessage extends Serializable {
    /**
     * Runs against the body the message reached; the return value is the message's own result.
     */
    public Object handleFTMessage(UniversalBody body);
}
