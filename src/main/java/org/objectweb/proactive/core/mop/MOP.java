package org.objectweb.proactive.core.mop;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;


/**
 * The meta-object protocol: finds the pre-generated stub of a type and makes one that reifies its calls
 * to a proxy. The stub of <code>a.b.C</code> is <code>pa.stub.a.b._StubC</code> (a nested class keeps its
 * <code>$</code>).
 */
public class MOP {
    public static final String STUB_PACKAGE = "pa.stub.";

    public static final String STUB_PREFIX = "_Stub";

    /** The stub constructor found for each type asked about, absent for a type that is not reifiable. */
    private static final Map<Class<?>, Optional<Constructor<?>>> stubConstructors =
        new ConcurrentHashMap<Class<?>, Optional<Constructor<?>>>();

    public static String getStubClassName(String className) {
        // With no dot, dot is -1 and the package part is empty: "C" gives "pa.stub._StubC",
        // "a.b.C" gives "pa.stub.a.b._StubC".
        int dot = className.lastIndexOf('.');
        return STUB_PACKAGE + className.substring(0, dot + 1) + STUB_PREFIX + className.substring(dot + 1);
    }

    /**
     * The public no-arg constructor of the stub of the given type, or null when the type is not reifiable.
     */
    public static Constructor<?> getStubConstructor(Class<?> type) {
        // Optional records a miss too, since ConcurrentHashMap cannot hold null, so a type without
        // a stub is searched only once.
        return stubConstructors.computeIfAbsent(type, t -> Optional.ofNullable(findStubConstructor(t))).orElse(null);
    }

    private static Constructor<?> findStubConstructor(Class<?> type) {
        // Primitives, arrays and final classes are never reifiable; no class lookup is tried for
        // them.
        if (type.isPrimitive() || type.isArray() || Modifier.isFinal(type.getModifiers())) {
            return null;
        }
        try {
            // Loaded through the type's own class loader, so the stub is looked for beside the
            // type.
            Class<?> stubClass = Class.forName(getStubClassName(type.getName()), true, type.getClassLoader());
            Constructor<?> constructor = stubClass.getConstructor();
            // A class of the stub name that does not implement StubObject counts as no stub.
            return StubObject.class.isAssignableFrom(stubClass) ? constructor : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static boolean isReifiable(Class<?> type) {
        return getStubConstructor(type) != null;
    }

    /**
     * A new stub of the given type whose calls go to the given proxy.
     */
    public static StubObject createStubObject(Class<?> type, Proxy proxy) throws ReflectiveOperationException {
        Constructor<?> constructor = getStubConstructor(type);
        if (constructor == null) {
            throw new ClassNotFoundException("no reifiable stub for " + type.getName());
        }
        // An exception from the stub constructor comes wrapped in InvocationTargetException, a
        // ReflectiveOperationException.
        StubObject stub = (StubObject) constructor.newInstance();
        stub.setProxy(proxy);
        return stub;
    }

    public static StubObject createStubObject(String className, Proxy proxy) throws ReflectiveOperationException {
        // An unknown class name throws ClassNotFoundException before any stub is looked for.
        return createStubObject(Class.forName(className), proxy);
    }
}
