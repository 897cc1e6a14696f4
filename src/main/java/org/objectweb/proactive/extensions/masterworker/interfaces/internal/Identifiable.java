package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

/**
 * What has the id of a task: the task itself and its result. They compare by that id, which grows with the
 * order of submission.
 */
public interface Identifiable extends Comparable {
    /**
     * Ids grow with submission, so sorting by compareTo gives submission order.
     */
    public long getId();
}
