package pa.stub.org.objectweb.proactive.core.body;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.UniqueID;
import org.objectweb.proactive.core.body.UniversalBody;
import org.objectweb.proactive.core.body.ft.internalmsg.FTMessage;
import org.objectweb.proactive.core.body.reply.Reply;
import org.objectweb.proactive.core.body.request.Request;
import org.objectweb.proactive.core.component.request.Shortcut;
import org.objectweb.proactive.core.gc.GCMessage;
import org.objectweb.proactive.core.gc.GCResponse;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.remoteobject.exception.UnknownProtocolException;
import org.objectweb.proactive.core.security.PolicyServer;
import org.objectweb.proactive.core.security.SecurityContext;
import org.objectweb.proactive.core.security.TypedCertificate;
import org.objectweb.proactive.core.security.crypto.KeyExchangeException;
import org.objectweb.proactive.core.security.crypto.SessionException;
import org.objectweb.proactive.core.security.exceptions.RenegotiateSessionException;
import org.objectweb.proactive.core.security.exceptions.SecurityNotAvailableException;
import org.objectweb.proactive.core.security.securityentity.Entities;
import org.objectweb.proactive.core.security.securityentity.Entity;

/**
 * Implements StubObject so the proxy can be attached through setProxy and read back through
 * getProxy. The UniversalBody methods all follow the same reify pattern around myProxy.
 */
public class _StubUniversalBody implements UniversalBody, StubObject {
    boolean outsideOfConstructor = false;
    /**
     * Target of every forwarded call. Until setProxy runs it is null, and each forwarding method
     * then fails with a NullPointerException, which is passed on through rethrow$.
     */
    Proxy myProxy;

    /**
     * Shared by all instances and filled once in the static block. Slot i must hold the Method
     * that the forwarding method using index i stands for, so reordering the block without
     * updating those indices would reify the wrong method.
     */
    static Method[] overridenMethods;
    /**
     * Passed to every MethodCall.getMethodCall call. The static block creates it empty and puts no
     * entries into it.
     */
    static Map genericTypesMapping;

    static {
        // A failure here, such as a class or method that cannot be found, leaves the static
        // initializer. Under Java rules a non-Error throwable thrown there surfaces as
        // ExceptionInInitializerError, and the class cannot be used afterwards.
        try {
            Class[] noTypes = new Class[0];
            genericTypesMapping = new HashMap();
            Class.forName("org.objectweb.proactive.core.body.UniversalBody")
                 .getTypeParameters();
            // One slot per forwarded method; indices 0 to 29 are each assigned exactly once below.
            overridenMethods = new Method[30];
            // getDeclaredMethod finds only methods declared directly on the class it is called on.
            // Each method is therefore looked up on the type that declares it, for example
            // hashCode on Object, getJobID on Job and startNewSession on SecurityEntity.
            Class[] classes = new Class[5];
            classes[0] = Class.forName(
                    "org.objectweb.proactive.core.body.UniversalBody");
            classes[1] = Class.forName("java.lang.Object");
            classes[2] = Class.forName("org.objectweb.proactive.Job");
            classes[3] = Class.forName("java.io.Serializable");
            classes[4] = Class.forName(
                    "org.objectweb.proactive.core.security.SecurityEntity");
            // mParams is rebuilt before each lookup to hold that method's exact parameter types in
            // order. getDeclaredMethod matches them exactly, so a wrong or misordered type throws
            // NoSuchMethodException and aborts class loading.
            Class[] mParams;
            mParams = new Class[2];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.security.securityentity.Entity");
            mParams[1] = Class.forName(
                    "org.objectweb.proactive.core.security.PolicyServer");
            overridenMethods[0] = classes[4].getDeclaredMethod(
                    "setProActiveSecurityManager", mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.security.securityentity.Entity");
            overridenMethods[1] = classes[4].getDeclaredMethod(
                    "getProActiveSecurityManager", mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.body.reply.Reply");
            overridenMethods[2] = classes[0].getDeclaredMethod("receiveReply",
                    mParams);
            mParams = new Class[0];
            // Object methods are resolved too, so hashCode, equals, toString and clone on the stub
            // are forwarded to the proxy rather than answered locally.
            overridenMethods[3] = classes[1].getDeclaredMethod("hashCode",
                    mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.component.request.Shortcut");
            overridenMethods[4] = classes[0].getDeclaredMethod("createShortcut",
                    mParams);
            mParams = new Class[0];
            overridenMethods[5] = classes[4].getDeclaredMethod("getEntities",
                    mParams);
            mParams = new Class[3];
            // Long.TYPE is the primitive long class, matching the long sessionID parameter rather
            // than java.lang.Long.
            mParams[0] = Long.TYPE;
            mParams[1] = Class.forName(
                    "org.objectweb.proactive.core.security.SecurityContext");
            mParams[2] = Class.forName(
                    "org.objectweb.proactive.core.security.TypedCertificate");
            overridenMethods[6] = classes[4].getDeclaredMethod("startNewSession",
                    mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName("org.objectweb.proactive.core.gc.GCMessage");
            overridenMethods[7] = classes[0].getDeclaredMethod("receiveGCMessage",
                    mParams);
            mParams = new Class[0];
            overridenMethods[8] = classes[0].getDeclaredMethod(
                    "getReifiedClassName", mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName("java.lang.String");
            overridenMethods[9] = classes[0].getDeclaredMethod("register", mParams);
            mParams = new Class[2];
            mParams[0] = Class.forName("org.objectweb.proactive.core.UniqueID");
            mParams[1] = Class.forName(
                    "org.objectweb.proactive.core.body.UniversalBody");
            overridenMethods[10] = classes[0].getDeclaredMethod("updateLocation",
                    mParams);
            mParams = new Class[2];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.security.securityentity.Entities");
            mParams[1] = Class.forName(
                    "org.objectweb.proactive.core.security.securityentity.Entities");
            overridenMethods[11] = classes[4].getDeclaredMethod("getPolicy",
                    mParams);
            mParams = new Class[6];
            mParams[0] = Long.TYPE;
            // "[B" is the JVM binary name of byte[], so this lookup expects a long followed by
            // five byte arrays.
            mParams[1] = Class.forName("[B");
            mParams[2] = Class.forName("[B");
            mParams[3] = Class.forName("[B");
            mParams[4] = Class.forName("[B");
            mParams[5] = Class.forName("[B");
            overridenMethods[12] = classes[4].getDeclaredMethod("secretKeyExchange",
                    mParams);
            mParams = new Class[0];
            overridenMethods[13] = classes[0].getDeclaredMethod("getRemoteAdapter",
                    mParams);
            mParams = new Class[0];
            // clone is protected on Object, and getDeclaredMethod still finds it because it
            // ignores access modifiers.
            overridenMethods[14] = classes[1].getDeclaredMethod("clone", mParams);
            mParams = new Class[0];
            overridenMethods[15] = classes[0].getDeclaredMethod("getID", mParams);
            mParams = new Class[0];
            overridenMethods[16] = classes[4].getDeclaredMethod("getPublicKey",
                    mParams);
            mParams = new Class[0];
            overridenMethods[17] = classes[0].getDeclaredMethod("getNodeURL",
                    mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.body.ft.internalmsg.FTMessage");
            overridenMethods[18] = classes[0].getDeclaredMethod("receiveFTMessage",
                    mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName("java.lang.Object");
            overridenMethods[19] = classes[1].getDeclaredMethod("equals", mParams);
            mParams = new Class[0];
            overridenMethods[20] = classes[0].getDeclaredMethod("enableAC", mParams);
            mParams = new Class[1];
            mParams[0] = Long.TYPE;
            overridenMethods[21] = classes[4].getDeclaredMethod("terminateSession",
                    mParams);
            mParams = new Class[2];
            mParams[0] = Long.TYPE;
            mParams[1] = Class.forName("[B");
            overridenMethods[22] = classes[4].getDeclaredMethod("randomValue",
                    mParams);
            mParams = new Class[2];
            mParams[0] = Long.TYPE;
            mParams[1] = Class.forName("[B");
            overridenMethods[23] = classes[4].getDeclaredMethod("publicKeyExchange",
                    mParams);
            mParams = new Class[1];
            mParams[0] = Boolean.TYPE;
            overridenMethods[24] = classes[0].getDeclaredMethod("setRegistered",
                    mParams);
            mParams = new Class[0];
            overridenMethods[25] = classes[2].getDeclaredMethod("getJobID", mParams);
            mParams = new Class[0];
            overridenMethods[26] = classes[4].getDeclaredMethod("getCertificate",
                    mParams);
            mParams = new Class[0];
            overridenMethods[27] = classes[1].getDeclaredMethod("toString", mParams);
            mParams = new Class[0];
            overridenMethods[28] = classes[0].getDeclaredMethod("disableAC", mParams);
            mParams = new Class[1];
            mParams[0] = Class.forName(
                    "org.objectweb.proactive.core.body.request.Request");
            overridenMethods[29] = classes[0].getDeclaredMethod("receiveRequest",
                    mParams);
        } catch (Throwable e) {
            // rethrow$ lets the checked exceptions from Class.forName and getDeclaredMethod leave
            // the initializer without a declaration.
            throw rethrow$(e);
        }
    }

    public Proxy getProxy() {
        return myProxy;
    }

    /**
     * Must be called before any forwarding method. The stub keeps the given reference as is, and a
     * later call replaces it for all subsequent calls.
     */
    public void setProxy(Proxy p) {
        myProxy = p;
    }

    public void setProActiveSecurityManager(Entity entity, PolicyServer server)
        throws SecurityNotAvailableException, AccessControlException, IOException {
        try {
            // Slot 0 is SecurityEntity.setProActiveSecurityManager. Void methods like this one
            // ignore whatever reify returns.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[0],
                    new Object[] { entity, server }, genericTypesMapping));
        } catch (Throwable e) {
            // Whatever reify throws propagates unchanged, including throwables that the throws
            // clause does not list.
            throw rethrow$(e);
        }
    }

    public org.objectweb.proactive.core.security.ProActiveSecurityManager getProActiveSecurityManager(
        Entity entity) throws SecurityNotAvailableException, AccessControlException,
            IOException {
        try {
            // The reified result is cast to ProActiveSecurityManager. A result of another type
            // throws ClassCastException, which is rethrown like any other failure.
            return (org.objectweb.proactive.core.security.ProActiveSecurityManager) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[1], new Object[] { entity },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public int receiveReply(Reply reply) throws IOException {
        try {
            // The reified result is expected to be an Integer. A null result would throw
            // NullPointerException on unboxing, which the catch below passes on unchanged.
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[2],
                    new Object[] { reply }, genericTypesMapping))).intValue();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public int hashCode() {
        try {
            // Even hashCode goes through reify, so it needs a proxy set and can throw whatever
            // reify throws. Putting the stub in a HashMap or HashSet before setProxy therefore
            // fails.
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[3],
                    new Object[] {  }, genericTypesMapping))).intValue();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void createShortcut(Shortcut shortcut) throws IOException {
        try {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[4],
                    new Object[] { shortcut }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public Entities getEntities() throws SecurityNotAvailableException, IOException {
        try {
            // A null answer from the proxy passes the cast and is returned as null.
            return (org.objectweb.proactive.core.security.securityentity.Entities) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[5], new Object[] {  },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public long startNewSession(long sessionID, SecurityContext context, TypedCertificate certificate)
        throws SessionException, SecurityNotAvailableException, IOException {
        try {
            // The long session ID is boxed as a Long to fit the Object array, and the returned
            // Long is unboxed. For example, sessionID 42 travels as Long 42, and an answer of Long
            // 7 returns 7.
            return ((Long) myProxy.reify(MethodCall.getMethodCall(overridenMethods[6],
                    new Object[] { new Long(sessionID), context, certificate }, genericTypesMapping))).longValue();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public GCResponse receiveGCMessage(GCMessage message) throws IOException {
        try {
            // Casts the proxy's answer to GCResponse; a null result is returned as null.
            return (org.objectweb.proactive.core.gc.GCResponse) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[7], new Object[] { message },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getReifiedClassName() {
        try {
            return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[8],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void register(String url) throws IOException, UnknownProtocolException {
        try {
            // The URL is forwarded unchanged, and a failure comes back through rethrow$ whether it
            // is checked or not.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[9],
                    new Object[] { url }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void updateLocation(UniqueID id, UniversalBody body)
        throws IOException {
        try {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[10],
                    new Object[] { id, body }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public SecurityContext getPolicy(Entities local, Entities distant)
        throws SecurityNotAvailableException, IOException {
        try {
            // The two Entities arguments keep their order, local first and then distant, matching
            // the two parameters resolved for slot 11.
            return (org.objectweb.proactive.core.security.SecurityContext) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[11], new Object[] { local, distant },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public byte[][] secretKeyExchange(long sessionID, byte[] bytes1, byte[] bytes2,
        byte[] bytes3, byte[] bytes4, byte[] bytes5)
        throws SecurityNotAvailableException, RenegotiateSessionException,
            IOException {
        try {
            // The six arguments keep their declared order to match the parameter list resolved for
            // slot 12. The byte arrays go into the Object array as references, and the answer is
            // cast to a two-dimensional byte array.
            return (byte[][]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[12],
                    new Object[] {
                        new Long(sessionID), bytes1, bytes2, bytes3, bytes4, bytes5
                    }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public UniversalBody getRemoteAdapter() {
        try {
            // Returns whatever UniversalBody the proxy yields; the stub does not wrap it.
            return (org.objectweb.proactive.core.body.UniversalBody) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[13], new Object[] {  },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        try {
            // No cast is needed since clone returns Object. The result is whatever reify produces,
            // not a local copy of the stub.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[14],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public UniqueID getID() {
        try {
            return (org.objectweb.proactive.core.UniqueID) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[15], new Object[] {  },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public PublicKey getPublicKey() throws SecurityNotAvailableException, IOException {
        try {
            // The answer is cast to java.security.PublicKey; any other type fails with
            // ClassCastException.
            return (PublicKey) myProxy.reify(MethodCall.getMethodCall(overridenMethods[16],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getNodeURL() {
        try {
            // getNodeURL is resolved on UniversalBody (slot 17) and returns the proxy's String
            // answer.
            return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[17],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public Object receiveFTMessage(FTMessage message) throws IOException {
        try {
            // The reified result is returned as a plain Object without any cast.
            return myProxy.reify(MethodCall.getMethodCall(overridenMethods[18],
                    new Object[] { message }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public boolean equals(Object o) {
        try {
            // The argument o is forwarded as is, and the returned Boolean is unboxed, so a null
            // result throws NullPointerException.
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(overridenMethods[19],
                    new Object[] { o }, genericTypesMapping))).booleanValue();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void enableAC() throws IOException {
        try {
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[20],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void terminateSession(long sessionID) throws SecurityNotAvailableException,
        IOException {
        try {
            // Boxes the session ID the same way as startNewSession and ignores the result of
            // reify.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[21],
                    new Object[] { new Long(sessionID) }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public byte[] randomValue(long sessionID, byte[] value)
        throws SecurityNotAvailableException, RenegotiateSessionException,
            IOException {
        try {
            // The value array is handed to reify by reference, alongside the boxed session ID.
            return (byte[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[22],
                    new Object[] { new Long(sessionID), value }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public byte[] publicKeyExchange(long sessionID, byte[] data)
        throws SecurityNotAvailableException, RenegotiateSessionException,
            KeyExchangeException, IOException {
        try {
            // publicKeyExchange shares the shape of randomValue but uses slot 23, so the two
            // lookups in the static block must stay in their own slots.
            return (byte[]) myProxy.reify(MethodCall.getMethodCall(overridenMethods[23],
                    new Object[] { new Long(sessionID), data }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void setRegistered(boolean registered) throws IOException {
        try {
            // The boolean is boxed as a Boolean, matching the Boolean.TYPE parameter resolved for
            // slot 24.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[24],
                    new Object[] { new Boolean(registered) }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String getJobID() {
        try {
            // Slot 25 was looked up on Job through classes[2], not on UniversalBody.
            return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[25],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public TypedCertificate getCertificate() throws SecurityNotAvailableException,
        IOException {
        try {
            // Casts the proxy's answer to TypedCertificate; a null answer is returned as null.
            return (org.objectweb.proactive.core.security.TypedCertificate) myProxy.reify(MethodCall.getMethodCall(
                    overridenMethods[26], new Object[] {  },
                    genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public String toString() {
        try {
            // toString is also forwarded, so printing or logging the stub needs a proxy set and
            // may throw whatever reify throws.
            return (String) myProxy.reify(MethodCall.getMethodCall(overridenMethods[27],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void disableAC() throws IOException {
        try {
            // Slot 28 pairs with slot 20 used by enableAC. Both are void and discard the result of
            // reify.
            myProxy.reify(MethodCall.getMethodCall(overridenMethods[28],
                    new Object[] {  }, genericTypesMapping));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public int receiveRequest(Request request)
        throws IOException, RenegotiateSessionException {
        try {
            // Slot 29 is the last entry, UniversalBody.receiveRequest. Its Integer result is
            // unboxed just as in receiveReply.
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(overridenMethods[29],
                    new Object[] { request }, genericTypesMapping))).intValue();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at runtime, so the
        // original throwable is thrown as is. Callers infer T as RuntimeException. The
        // RuntimeException return type lets them write throw rethrow$(e), so the compiler treats
        // that branch as ending.
        throw (T) thrown;
    }
}
