/*
 * Declares what an entity in secure communication offers: getting and setting its security
 * manager, listing its entities, getting a policy for local and distant entities, and starting,
 * keying and ending sessions named by long IDs. Every declaration may throw
 * SecurityNotAvailableException and IOException.
 */
package org.objectweb.proactive.core.security;

import java.io.IOException;
import java.security.AccessControlException;
import java.security.PublicKey;

import org.objectweb.proactive.core.security.crypto.KeyExchangeException;
import org.objectweb.proactive.core.security.crypto.SessionException;
import org.objectweb.proactive.core.security.exceptions.RenegotiateSessionException;
import org.objectweb.proactive.core.security.exceptions.SecurityNotAvailableException;
import org.objectweb.proactive.core.security.securityentity.Entities;
import org.objectweb.proactive.core.security.securityentity.Entity;


/**
 * What takes part in secure communications.
 */
public interface SecurityEntity {
    /**
     * This method and getProActiveSecurityManager are the only ones that also list
     * AccessControlException. It is unchecked in java.security, and listing it shows callers it
     * may be thrown.
     */
    public void setProActiveSecurityManager(Entity entity, PolicyServer policyServer)
            throws SecurityNotAvailableException, AccessControlException, IOException;

    public ProActiveSecurityManager getProActiveSecurityManager(Entity entity)
            throws SecurityNotAvailableException, AccessControlException, IOException;

    public Entities getEntities() throws SecurityNotAvailableException, IOException;

    /**
     * The only declaration that may throw SessionException. It takes the distant side's session
     * ID, policy and certificate.
     */
    public long startNewSession(long distantSessionID, SecurityContext policy,
            TypedCertificate distantCertificate) throws SessionException, SecurityNotAvailableException,
            IOException;

    public SecurityContext getPolicy(Entities local, Entities distant) throws SecurityNotAvailableException,
            IOException;

    /**
     * Takes five encoded byte arrays and returns an array of byte arrays. The interface fixes
     * neither their lengths nor their count.
     */
    public byte[][] secretKeyExchange(long sessionID, byte[] encodedAESKey, byte[] encodedIVParameters,
            byte[] encodedClientMacKey, byte[] encodedLockData, byte[] parametersSignature)
            throws SecurityNotAvailableException, RenegotiateSessionException, IOException;

    public PublicKey getPublicKey() throws SecurityNotAvailableException, IOException;

    /**
     * Unlike the other calls that take a sessionID, this one does not list
     * RenegotiateSessionException.
     */
    public void terminateSession(long sessionID) throws SecurityNotAvailableException, IOException;

    public byte[] randomValue(long sessionID, byte[] clientRandomValue) throws SecurityNotAvailableException,
            RenegotiateSessionException, IOException;

    /**
     * The only declaration that may throw KeyExchangeException.
     */
    public byte[] publicKeyExchange(long sessionID, byte[] signature) throws SecurityNotAvailableException,
            RenegotiateSessionException, KeyExchangeException, IOException;

    public TypedCertificate getCertificate() throws SecurityNotAvailableException, IOException;
}
