package org.objectweb.proactive.extensions.calcium.muscle;

import java.io.Serializable;

import org.objectweb.proactive.extensions.calcium.system.SkeletonSystemImpl;


/**
 * A user function: computes a result from the object of a task.
 */
public interface Execute<P, R> extends Serializable {
    public R execute(P param, SkeletonSystemImpl system) throws Exception;
}
