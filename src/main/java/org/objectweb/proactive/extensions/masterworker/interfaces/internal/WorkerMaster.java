package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;


/**
 * The master as its workers and sub-masters see it.
 *
 * @param <R> the type of the results
 */
public interface WorkerMaster<R extends Serializable> extends TaskProvider<R>, MasterIntern {
}
