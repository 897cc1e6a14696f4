/*
 * Shared machinery for bodies: sendRequest numbers each outgoing call from a per-body counter and
 * stores its FutureProxy under that number, and receiveReply takes the future back out by the
 * reply's number and hands it the reply. A per-thread slot names the body that sends for the
 * current thread, falling back to the JVM's HalfBody. The remote adapter is built on first use and
 * then reused by register and by serialization, which replaces the body with it. Location,
 * shortcut and flag state sit in concurrent or volatile fields so other threads can update them.
 */
package org.objectweb.proactive.core.body;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.security.PublicKey;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.ft.internalmsg.FTMessage;
import org.objectweb.proactive.core.body.future.FutureProxy;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.component.request.Shortcut;
import org.objectweb.proactive.core.gc.GCMessage;
import org.objectweb.proactive.core.gc.GCResponse;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.core.remoteobject.exception.UnknownProtocolException;
import org.objectweb.proactive.core.security.PolicyServer;
import org.objectweb.proactive.core.security.ProActiveSecurityManager;
import org.objectweb.proactive.core.security.SecurityContext;
import org.objectweb.proactive.core.security.TypedCertificate;
import org.objectweb.proactive.core.security.exceptions.SecurityNotAvailableException;
import org.objectweb.proactive.core.security.securityentity.Entities;
import org.objectweb.proactive.core.security.securityentity.Entity;


/**
 * What every body of this JVM does: it sends requests for the threads it stands for, and receives their
 * replies. Security is not available, the distributed GC is off (every body stays alive), shortcuts are
 * recorded and FT messages handle themselves. A body that leaves its JVM travels as its remote adapter.
 */
public abstract class AbstractBody implements UniversalBody {
    /**
     * Computed once when the class loads and shared by every body, so all bodies of this JVM
     * report the same job ID.
     */
    private static final String JOB_ID = "JOB-" + new UniqueID();

    /**
     * Set only through setCurrentBody; a thread that never set it reads null and is handled by the
     * half body.
     */
    private static final ThreadLocal<AbstractBody> currentBody = new ThreadLocal<AbstractBody>();

    protected final UniqueID bodyID = new UniqueID();

    protected final Node node;

    /**
     * Starts at zero and is incremented before use, so the first request gets 1; atomic because
     * several threads can send through one body, as they all do through the half body.
     */
    private final AtomicLong lastSequenceNumber = new AtomicLong();

    /**
     * Futures awaiting replies, keyed by sequence number; an entry leaves when its reply arrives
     * or when its send fails.
     */
    private final Map<Long, FutureProxy> futures = new ConcurrentHashMap<Long, FutureProxy>();

    private final Map<UniqueID, UniversalBody> locations = new ConcurrentHashMap<UniqueID, UniversalBody>();

    private final List<Shortcut> shortcuts = new CopyOnWriteArrayList<Shortcut>();

    private volatile boolean automaticContinuation = true;

    private volatile boolean registered;

    /**
     * Both adapter fields are set together under the instance lock in getRemoteAdapter and stay
     * null until then.
     */
    private RemoteBodyProxy remoteAdapterProxy;

    private UniversalBody remoteAdapter;

    protected AbstractBody(Node node) {
        this.node = node;
    }

    /**
     * The body of the calling thread: its active object's, or the JVM's half body.
     */
    public static AbstractBody getCurrentBody() {
        AbstractBody body = currentBody.get();
        // The fallback creates the half body on first use, on the default node.
        return (body != null) ? body : HalfBody.getHalfBody();
    }

    protected static void setCurrentBody(AbstractBody body) {
        currentBody.set(body);
    }

    /**
     * Sends a call to the target body; its reply, if one is awaited, goes to the future.
     */
    public void sendRequest(MethodCall methodCall, UniversalBody target, FutureProxy future) throws Throwable {
        // Numbers are taken even for one-way requests, which register no future.
        long sequenceNumber = this.lastSequenceNumber.incrementAndGet();
        // The future must be stored before the target receives the request: a local target may
        // reply from its own thread before receiveRequest returns, and receiveReply would then
        // find no future and drop the reply.
        if (future != null) {
            this.futures.put(sequenceNumber, future);
        }
        try {
            target.receiveRequest(new Request(methodCall, this, future == null, sequenceNumber));
        } catch (Throwable t) {
            // On failure the future is forgotten so no stale entry stays behind; the exception
            // reaches the caller unchanged.
            this.futures.remove(sequenceNumber);
            throw t;
        }
    }

    public int receiveReply(Reply reply) throws IOException {
        // remove rather than get, so each reply is delivered at most once; a reply with an unknown
        // or already used number is ignored.
        FutureProxy future = this.futures.remove(reply.getSequenceNumber());
        if (future != null) {
            future.receiveReply(reply);
        }
        return 0;
    }

    public UniqueID getID() {
        return this.bodyID;
    }

    public Node getNode() {
        return this.node;
    }

    public String getNodeURL() {
        return this.node.getURL();
    }

    public String getJobID() {
        return JOB_ID;
    }

    public void updateLocation(UniqueID id, UniversalBody body) throws IOException {
        this.locations.put(id, body);
    }

    /**
     * Where a body that moved was last known to be, as told by updateLocation.
     */
    public UniversalBody getLocation(UniqueID id) {
        // Null for a body whose location was never announced.
        return this.locations.get(id);
    }

    public synchronized UniversalBody getRemoteAdapter() {
        // Checked under the lock so concurrent callers share one exported adapter.
        if (this.remoteAdapter == null) {
            this.remoteAdapterProxy = new RemoteBodyProxy(this);
            this.remoteAdapter = this.remoteAdapterProxy.createAdapter();
        }
        return this.remoteAdapter;
    }

    protected synchronized void unexportRemoteAdapter() {
        // Does nothing when no adapter was ever created.
        if (this.remoteAdapterProxy != null) {
            this.remoteAdapterProxy.unexport();
        }
    }

    public void enableAC() throws IOException {
        this.automaticContinuation = true;
    }

    public void disableAC() throws IOException {
        this.automaticContinuation = false;
    }

    public boolean isACEnabled() {
        return this.automaticContinuation;
    }

    public Object receiveFTMessage(FTMessage message) throws IOException {
        // The message itself decides what to do with this body.
        return message.handleFTMessage(this);
    }

    public GCResponse receiveGCMessage(GCMessage message) throws IOException {
        // Every GC message gets the same answer, whatever it contains.
        return new GCResponse(true);
    }

    public void setRegistered(boolean registered) throws IOException {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public void createShortcut(Shortcut shortcut) throws IOException {
        this.shortcuts.add(shortcut);
    }

    public List<Shortcut> getShortcuts() {
        return this.shortcuts;
    }

    /**
     * Binds the body's remote adapter in the RMI registry the URL names.
     */
    public void register(String url) throws IOException, UnknownProtocolException {
        // Creating the adapter is what sets remoteAdapterProxy; without this call bind would run
        // on a null proxy.
        getRemoteAdapter();
        this.remoteAdapterProxy.bind(url);
        // The flag is set only after the bind succeeds; a failed bind leaves it as it was.
        setRegistered(true);
    }

    // Security is not available in this runtime.
    public void setProActiveSecurityManager(Entity entity, PolicyServer policyServer)
            throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public ProActiveSecurityManager getProActiveSecurityManager(Entity entity)
            throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public Entities getEntities() throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public long startNewSession(long distantSessionID, SecurityContext policy, TypedCertificate distantCertificate)
            throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public SecurityContext getPolicy(Entities local, Entities distant) throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public byte[][] secretKeyExchange(long sessionID, byte[] encodedAESKey, byte[] encodedIVParameters,
            byte[] encodedClientMacKey, byte[] encodedLockData, byte[] parametersSignature)
            throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public PublicKey getPublicKey() throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public void terminateSession(long sessionID) throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public byte[] randomValue(long sessionID, byte[] clientRandomValue) throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public byte[] publicKeyExchange(long sessionID, byte[] signature) throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    public TypedCertificate getCertificate() throws SecurityNotAvailableException {
        throw new SecurityNotAvailableException();
    }

    /**
     * A body leaves its JVM as its remote adapter.
     */
    protected Object writeReplace() throws ObjectStreamException {
        // The stream gets the adapter instead, so the receiving side holds a stub that calls back
        // over RMI; calling this also exports the body if that had not happened yet.
        return getRemoteAdapter();
    }

    @Override
    public String toString() {
        // getReifiedClassName comes from the concrete subclass.
        return getClass().getSimpleName() + " " + this.bodyID + " of " + getReifiedClassName() + " on " +
            getNodeURL();
    }
}
