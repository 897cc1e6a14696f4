package org.objectweb.proactive.core.body.ft.servers.location;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.UniversalBody;


/**
 * Where each body is now, as a reference to it (a remote adapter).
 */
public interface LocationServer extends Remote {
    /**
     * The location of the body for a caller whose reference to it went stale; a body found unreachable is
     * recovered first.
     */
    public UniversalBody searchObject(UniqueID id, UniversalBody staleLocation, UniqueID callerID)
            throws RemoteException;

    /**
     * Overwrites the previous location. It does not register the body for detection.
     */
    public void updateLocation(UniqueID id, UniversalBody location) throws RemoteException;

    /**
     * Null for an unknown or unregistered body.
     */
    public UniversalBody getLocation(UniqueID id) throws RemoteException;

    /**
     * A copy taken at the time of the call.
     */
    public List getAllLocations() throws RemoteException;
}
