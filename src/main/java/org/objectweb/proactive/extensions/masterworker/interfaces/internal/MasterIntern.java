package org.objectweb.proactive.extensions.masterworker.interfaces.internal;

import java.io.Serializable;
import java.util.List;

import org.objectweb.proactive.extensions.masterworker.TaskException;
import org.objectweb.proactive.extensions.masterworker.core.IsClearingError;
import org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster;
import org.objectweb.proactive.extensions.masterworker.interfaces.Task;


/**
 * The master's side of solving: each call names the originator (the master or sub-master) whose tasks and
 * results it deals with. A call that meets a clear in progress throws IsClearingError.
 */
public interface MasterIntern {
    /**
     * The originator name keeps each master's and sub-master's tasks and results apart. A
     * sub-master waiting never receives the results of tasks the master itself submitted.
     */
    public void solveIntern(String originatorName, List<? extends Task<? extends Serializable>> tasks)
            throws IsClearingError;

    public List<Serializable> waitAllResults(String originatorName) throws TaskException, IsClearingError;

    public Serializable waitOneResult(String originatorName) throws TaskException, IsClearingError;

    public List<Serializable> waitSomeResults(String originatorName) throws TaskException;

    public List<Serializable> waitKResults(String originatorName, int k) throws TaskException, IsClearingError;

    public boolean isEmpty(String originatorName) throws IsClearingError;

    public int countAvailableResults(String originatorName) throws IsClearingError;

    /**
     * The number of tasks of the originator not yet handed to a worker.
     */
    public int countPending(String originatorName) throws IsClearingError;

    /**
     * The mode is set per originator, so a sub-master's order leaves the master's unchanged.
     */
    public void setResultReceptionOrder(String originatorName, SubMaster.OrderingMode mode)
            throws IsClearingError;
}
