/*
 * Makes a ProActiveMaster subclass that forwards every master operation to a ProActive Proxy,
 * along with clone, equals, hashCode and toString. The forwarded operations cover task solving,
 * result waiting, resource addition, ping and flooding settings, and termination. Each override
 * boxes primitive arguments into an Object array and builds a MethodCall from the Method at its
 * fixed index in overridenMethods. It hands that MethodCall to reify and casts or unboxes the
 * returned value. The static initializer resolves all twenty Methods once per class load, so slot
 * order there and each override's index must stay aligned. setProxy must be called before the
 * first call, and every throwable reaches the caller unchanged.
 */
package pa.stub.org.objectweb.proactive.extensions.masterworker;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.node.Node;
import org.objectweb.proactive.extensions.masterworker.interfaces.MemoryFactory;

/**
 * Besides the StubObject accessors, each public method below has a matching Method slot; three
 * addResources overloads sit in separate slots 2, 4 and 15.
 */
public class _StubProActiveMaster extends org.objectweb.proactive.extensions.masterworker.ProActiveMaster
    implements org.objectweb.proactive.core.mop.StubObject {

    /**
         * False while the superclass constructor runs (field initializers run after it),
         * so calls made from that constructor reach the real methods instead of the proxy
         */
    boolean outsideOfConstructor = true;

    /**
     * Null until setProxy runs; a forwarded call made earlier throws NullPointerException, which
     * is rethrown.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy;

    /**
        * Empty constructor
        */
    public _StubProActiveMaster() {
        // Each of the six constructors only passes its arguments to the ProActiveMaster
        // constructor of the same shape; none sets myProxy.
        super();
    }

    /**
     * Constructor with same signature as ProActiveMaster
     */
    public _StubProActiveMaster(Node node) {
        super(node);
    }

    /**
     * Constructor with same signature as ProActiveMaster
     */
    public _StubProActiveMaster(Node node, MemoryFactory memFactory) {
        super(node, memFactory);
    }

    /**
     * Constructor with same signature as ProActiveMaster
     */
    public _StubProActiveMaster(MemoryFactory memFactory) {
        super(memFactory);
    }

    /**
     * Constructor with same signature as ProActiveMaster
     */
    public _StubProActiveMaster(java.net.URL descriptorURL, java.lang.String masterVirtualNode) {
        // The URL and virtual node name go through unchanged, null included; overrides the
        // superclass constructor calls run locally.
        super(descriptorURL, masterVirtualNode);
    }

    /**
     * Constructor with same signature as ProActiveMaster
     */
    public _StubProActiveMaster(java.net.URL descriptorURL, java.lang.String masterVirtualNode,
        MemoryFactory memFactory) {
        super(descriptorURL, masterVirtualNode, memFactory);
    }

    public org.objectweb.proactive.core.mop.Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(org.objectweb.proactive.core.mop.Proxy proxy) {
        // Overwrites any earlier proxy without checks; later calls reify through the new one.
        this.myProxy = proxy;
    }

    //
    // -- PUBLIC METHODS -----------------------------------------------
    //

    public void setPingPeriod(long workers_ping_period) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // parameters is an Object array, so the long is boxed; 5000 becomes a Long holding
                // 5000. The MethodCall pairs it with slot 0, which was resolved with long.class.
                parameters[0] = new java.lang.Long(workers_ping_period);
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[0],
                        parameters, genericTypesMapping);
                // For void methods the value returned by reify is ignored.
                myProxy.reify(mc);
            } else {
                super.setPingPeriod(workers_ping_period);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void setResultReceptionOrder(
        org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster.OrderingMode order) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // The enum constant is stored as is; null is not rejected here.
                parameters[0] = order;
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[1],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.setResultReceptionOrder(order);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void addResources(java.net.URL descriptorURL, java.lang.String virtualNodeName)
        throws org.objectweb.proactive.core.ProActiveException {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[2];
                // Both references are placed in order to match slot 2, resolved as
                // addResources(URL, String).
                parameters[0] = descriptorURL;
                parameters[1] = virtualNodeName;
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[2],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.addResources(descriptorURL, virtualNodeName);
            }
        } catch (Throwable e) {
            // Errors are rethrown first, then the declared ProActiveException with its own type.
            // Any other throwable, RuntimeException included, goes through rethrowUnchecked, which
            // throws it unchanged. So the net effect matches the other methods.
            if (e instanceof Error) {
                throw ((Error) e);
            }
            if (e instanceof org.objectweb.proactive.core.ProActiveException) {
                throw (org.objectweb.proactive.core.ProActiveException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    public void solve(java.util.List tasks) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // Only the list reference is placed in the array; slot 3 is solve(List).
                parameters[0] = tasks;
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[3],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.solve(tasks);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void addResources(java.util.Collection resourceList) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // Slot 4 is the Collection overload; using slot 2 or 15 by mistake would reify a
                // different addResources.
                parameters[0] = resourceList;
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[4],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.addResources(resourceList);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public java.util.List waitSomeResults()
        throws org.objectweb.proactive.extensions.masterworker.TaskException {
        java.util.List result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[5],
                        parameters, genericTypesMapping);
                // A reified value that is not a List fails here with ClassCastException.
                result = ((java.util.List) myProxy.reify(mc));
            } else {
                result = (super.waitSomeResults());
            }

            return result;
        } catch (Throwable e) {
            // TaskException is checked and declared, so it gets its own typed rethrow; everything
            // else is rethrown unchanged by rethrowUnchecked.
            if (e instanceof Error) {
                throw ((Error) e);
            }
            if (e instanceof org.objectweb.proactive.extensions.masterworker.TaskException) {
                throw (org.objectweb.proactive.extensions.masterworker.TaskException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    public int hashCode() {
        int result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                // Slot 6 was resolved on Object, not on ProActiveMaster.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[6],
                        parameters, genericTypesMapping);
                // Unboxing needs a non-null Integer from reify; null gives NullPointerException.
                result = ((Integer) myProxy.reify(mc)).intValue();
            } else {
                result = (super.hashCode());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public int countAvailableResults() {
        int result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[7],
                        parameters, genericTypesMapping);
                // Same unboxing rule: a null reified count ends in NullPointerException instead of
                // zero.
                result = ((Integer) myProxy.reify(mc)).intValue();
            } else {
                result = (super.countAvailableResults());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public java.io.Serializable waitOneResult()
        throws org.objectweb.proactive.extensions.masterworker.TaskException {
        java.io.Serializable result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[8],
                        parameters, genericTypesMapping);
                // The result is cast to Serializable; any other type fails with
                // ClassCastException.
                result = ((java.io.Serializable) myProxy.reify(mc));
            } else {
                result = (super.waitOneResult());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw ((Error) e);
            }
            if (e instanceof org.objectweb.proactive.extensions.masterworker.TaskException) {
                throw (org.objectweb.proactive.extensions.masterworker.TaskException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    public void clear() {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];
                // Slot 9 is clear, which takes no arguments, so the array is empty.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[9],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.clear();
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public boolean isEmpty() {
        boolean result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[10],
                        parameters, genericTypesMapping);
                // A null Boolean from reify throws NullPointerException when unboxed.
                result = ((Boolean) myProxy.reify(mc)).booleanValue();
            } else {
                result = (super.isEmpty());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void terminate(boolean freeResources) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // The boolean is boxed; true becomes a Boolean holding true, matched to slot 11,
                // resolved with boolean.class.
                parameters[0] = new java.lang.Boolean(freeResources);
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[11],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.terminate(freeResources);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void setInitialTaskFlooding(int numberOfTasks) {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // The int is boxed; 10 becomes an Integer holding 10 for slot 12, which was
                // resolved with int.class.
                parameters[0] = new java.lang.Integer(numberOfTasks);
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[12],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.setInitialTaskFlooding(numberOfTasks);
            }
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        Object result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                // Slot 13 holds Object.clone; getDeclaredMethod on Object finds it even though it
                // is protected.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[13],
                        parameters, genericTypesMapping);
                // Returned without a cast because the declared type is Object.
                result = myProxy.reify(mc);
            } else {
                result = (super.clone());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public boolean equals(Object obj) {
        boolean result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];

                parameters[0] = obj;

                // Slot 14 is Object.equals(Object); the argument is forwarded as is, null
                // included.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[14],
                        parameters, genericTypesMapping);
                result = ((Boolean) myProxy.reify(mc)).booleanValue();
            } else {
                result = (super.equals(obj));
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public void addResources(java.net.URL descriptorURL)
        throws org.objectweb.proactive.core.ProActiveException {
        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                parameters[0] = descriptorURL;
                // Slot 15 is the single-URL addResources overload.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[15],
                        parameters, genericTypesMapping);
                myProxy.reify(mc);
            } else {
                super.addResources(descriptorURL);
            }
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw ((Error) e);
            }
            if (e instanceof org.objectweb.proactive.core.ProActiveException) {
                throw (org.objectweb.proactive.core.ProActiveException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    public int workerpoolSize() {
        int result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                MethodCall mc = MethodCall.getMethodCall(overridenMethods[16],
                        parameters, genericTypesMapping);
                // The pool size comes back as an Integer and is unboxed, so it must not be null.
                result = ((Integer) myProxy.reify(mc)).intValue();
            } else {
                result = (super.workerpoolSize());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public String toString() {
        String result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                // Slot 17 is Object.toString; a non-String result fails the cast below.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[17],
                        parameters, genericTypesMapping);
                result = ((String) myProxy.reify(mc));
            } else {
                result = (super.toString());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof RuntimeException) {
                throw ((RuntimeException) e);
            }
            if (e instanceof Error) {
                throw ((Error) e);
            }
            throw rethrowUnchecked(e);
        }
    }

    public java.util.List waitKResults(int k)
        throws java.lang.IllegalStateException, 
            java.lang.IllegalArgumentException, 
            org.objectweb.proactive.extensions.masterworker.TaskException {
        java.util.List result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[1];
                // k is boxed; 3 becomes an Integer holding 3. No range check happens in this
                // method.
                parameters[0] = new java.lang.Integer(k);
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[18],
                        parameters, genericTypesMapping);
                result = ((java.util.List) myProxy.reify(mc));
            } else {
                result = (super.waitKResults(k));
            }

            return result;
        } catch (Throwable e) {
            // There is no Error branch, but an Error still reaches rethrowUnchecked and is
            // rethrown unchanged. The two IllegalXxx branches are unchecked, so they only mirror
            // the throws clause.
            if (e instanceof java.lang.IllegalStateException) {
                throw (java.lang.IllegalStateException) e;
            }
            if (e instanceof java.lang.IllegalArgumentException) {
                throw (java.lang.IllegalArgumentException) e;
            }
            if (e instanceof org.objectweb.proactive.extensions.masterworker.TaskException) {
                throw (org.objectweb.proactive.extensions.masterworker.TaskException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    public java.util.List waitAllResults()
        throws org.objectweb.proactive.extensions.masterworker.TaskException {
        java.util.List result;

        try {
            if (outsideOfConstructor) {
                java.lang.Object[] parameters = new Object[0];

                // Slot 19 is waitAllResults; the reified value is cast to List below.
                MethodCall mc = MethodCall.getMethodCall(overridenMethods[19],
                        parameters, genericTypesMapping);
                result = ((java.util.List) myProxy.reify(mc));
            } else {
                result = (super.waitAllResults());
            }

            return result;
        } catch (Throwable e) {
            if (e instanceof Error) {
                throw ((Error) e);
            }
            if (e instanceof org.objectweb.proactive.extensions.masterworker.TaskException) {
                throw (org.objectweb.proactive.extensions.masterworker.TaskException) e;
            } else {
                throw rethrowUnchecked(e);
            }
        }
    }

    //
    // -- ATTRIBUTE -----------------------------------------------
    //
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Empty map given to every getMethodCall; nothing in this class adds entries.
     */
    static Map genericTypesMapping;

    //  resolve the reflective Method objects of the overridden methods
    static {
        // Resolves all twenty Methods in slot order 0 to 19; the position each is stored at is the
        // index its override reads.
        try {
            Class[] tmpGenerics = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.masterworker.ProActiveMaster").getTypeParameters();
            genericTypesMapping = new HashMap();

            overridenMethods = new java.lang.reflect.Method[20];
            Class[] declaringClass = new Class[2];
            declaringClass[0] = Class.forName(
                    "org.objectweb.proactive.extensions.masterworker.ProActiveMaster");
            // getDeclaredMethod finds only methods declared by that exact class, so the four
            // Object methods are looked up here rather than on ProActiveMaster.
            declaringClass[1] = Class.forName("java.lang.Object");

            Class[] methodParameters0 = new Class[1];

            // The primitive class is needed; Long.class would not match setPingPeriod(long) and
            // would throw NoSuchMethodException.
            methodParameters0[0] = long.class;
            overridenMethods[0] = declaringClass[0].getDeclaredMethod("setPingPeriod",
                    methodParameters0);

            Class[] methodParameters1 = new Class[1];

            // Class.forName needs the binary name with $ for a nested type; the dotted form would
            // not load.
            methodParameters1[0] = java.lang.Class.forName(
                    "org.objectweb.proactive.extensions.masterworker.interfaces.SubMaster$OrderingMode");
            overridenMethods[1] = declaringClass[0].getDeclaredMethod("setResultReceptionOrder",
                    methodParameters1);

            Class[] methodParameters2 = new Class[2];

            methodParameters2[0] = (Class.forName("java.net.URL"));

            methodParameters2[1] = (Class.forName("java.lang.String"));
            // The parameter arrays tell the overloads apart: (URL, String) here, Collection at
            // slot 4 and URL at slot 15.
            overridenMethods[2] = declaringClass[0].getDeclaredMethod("addResources",
                    methodParameters2);

            Class[] methodParameters3 = new Class[1];

            methodParameters3[0] = (Class.forName("java.util.List"));
            overridenMethods[3] = declaringClass[0].getDeclaredMethod("solve",
                    methodParameters3);

            Class[] methodParameters4 = new Class[1];

            methodParameters4[0] = (Class.forName("java.util.Collection"));
            overridenMethods[4] = declaringClass[0].getDeclaredMethod("addResources",
                    methodParameters4);

            Class[] methodParameters5 = new Class[0];
            overridenMethods[5] = declaringClass[0].getDeclaredMethod("waitSomeResults",
                    methodParameters5);

            Class[] methodParameters6 = new Class[0];
            overridenMethods[6] = declaringClass[1].getDeclaredMethod("hashCode",
                    methodParameters6);

            Class[] methodParameters7 = new Class[0];
            overridenMethods[7] = declaringClass[0].getDeclaredMethod("countAvailableResults",
                    methodParameters7);

            Class[] methodParameters8 = new Class[0];
            overridenMethods[8] = declaringClass[0].getDeclaredMethod("waitOneResult",
                    methodParameters8);

            Class[] methodParameters9 = new Class[0];
            overridenMethods[9] = declaringClass[0].getDeclaredMethod("clear",
                    methodParameters9);

            Class[] methodParameters10 = new Class[0];
            overridenMethods[10] = declaringClass[0].getDeclaredMethod("isEmpty",
                    methodParameters10);

            Class[] methodParameters11 = new Class[1];

            // boolean.class and int.class at slots 11, 12 and 18 must stay primitive to match the
            // declared signatures.
            methodParameters11[0] = boolean.class;
            overridenMethods[11] = declaringClass[0].getDeclaredMethod("terminate",
                    methodParameters11);

            Class[] methodParameters12 = new Class[1];

            methodParameters12[0] = int.class;
            overridenMethods[12] = declaringClass[0].getDeclaredMethod("setInitialTaskFlooding",
                    methodParameters12);

            Class[] methodParameters13 = new Class[0];
            overridenMethods[13] = declaringClass[1].getDeclaredMethod("clone",
                    methodParameters13);

            Class[] methodParameters14 = new Class[1];

            methodParameters14[0] = (Class.forName("java.lang.Object"));
            overridenMethods[14] = declaringClass[1].getDeclaredMethod("equals",
                    methodParameters14);

            Class[] methodParameters15 = new Class[1];

            methodParameters15[0] = (Class.forName("java.net.URL"));
            overridenMethods[15] = declaringClass[0].getDeclaredMethod("addResources",
                    methodParameters15);

            Class[] methodParameters16 = new Class[0];
            overridenMethods[16] = declaringClass[0].getDeclaredMethod("workerpoolSize",
                    methodParameters16);

            Class[] methodParameters17 = new Class[0];
            overridenMethods[17] = declaringClass[1].getDeclaredMethod("toString",
                    methodParameters17);

            Class[] methodParameters18 = new Class[1];

            methodParameters18[0] = int.class;
            overridenMethods[18] = declaringClass[0].getDeclaredMethod("waitKResults",
                    methodParameters18);

            Class[] methodParameters19 = new Class[0];
            overridenMethods[19] = declaringClass[0].getDeclaredMethod("waitAllResults",
                    methodParameters19);
        } catch (Throwable e) {
            // Any lookup failure escapes the static initializer; the JVM wraps a non-Error in
            // ExceptionInInitializerError, leaving the class unusable.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without declaring it
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass the compiler and be thrown unchanged. The
        // method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
