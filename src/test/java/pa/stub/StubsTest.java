/*
 * Finds every compiled class named _Stub... under pa/stub beside the MOP classes, builds each one
 * through its shortest public constructor with sample arguments, and drives each of its public
 * instance methods against a RecordingProxy. Each method is called twice: with the proxy throwing,
 * to check the stub rethrows that very exception, then with a sample answer, to check the returned
 * value and the recorded MethodCall's name, parameter types and arguments. A second test clears
 * the outsideOfConstructor flag to check that calls then skip the proxy, and checks that a stub
 * from MOP.createStubObject whose proxy executes on a real object acts like that object.
 */
package pa.stub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.objectweb.proactive.core.mop.MOP;
import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.core.util.wrapper.BooleanMutableWrapper;


/**
 * Every pre-generated stub in the build loads, reifies each of its calls to its proxy, gives back the
 * proxy's answer and rethrows what the proxy throws; while the constructor runs, calls reach the class.
 */
public class StubsTest {
    static class RecordingProxy implements Proxy {
        MethodCall last;
        Object answer;
        Throwable toThrow;

        public Object reify(MethodCall c) throws Throwable {
            // Each call overwrites last; toThrow takes priority over answer, and the test resets
            // both between the two calls of a method.
            this.last = c;
            if (this.toThrow != null) {
                throw this.toThrow;
            }
            return this.answer;
        }
    }

    static List<Class<?>> stubClasses() throws Exception {
        // Expects the MOP classes to be loaded from a directory, in which the pa/stub tree of stub
        // class files is searched.
        File root = new File(MOP.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<Class<?>>();
        collect(new File(root, "pa/stub"), "pa.stub.", classes);
        // Sorted by name so both tests walk the stubs in the same order.
        classes.sort(Comparator.comparing(Class::getName));
        return classes;
    }

    static void collect(File dir, String pkg, List<Class<?>> classes) throws Exception {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                // Each subdirectory extends the package name, so pa/stub/x/_StubY.class loads as
                // pa.stub.x._StubY.
                collect(f, pkg + f.getName() + ".", classes);
            } else if (f.getName().startsWith("_Stub") && f.getName().endsWith(".class")) {
                classes.add(Class.forName(pkg + f.getName().replace(".class", "")));
            }
        }
    }

    static Object sample(Class<?> type) {
        if (type == boolean.class) {
            // Primitives get non-default values so a lost or swapped argument shows in the
            // comparison.
            return Boolean.TRUE;
        } else if (type == int.class) {
            return 7;
        } else if (type == long.class) {
            return 8L;
        } else if (type == double.class) {
            return 1.5d;
        } else if (type == float.class) {
            return 2.5f;
        } else if (type == short.class) {
            return (short) 3;
        } else if (type == byte.class) {
            return (byte) 4;
        } else if (type == char.class) {
            return 'c';
        } else if (type.isAssignableFrom(String.class)) {
            return "sample";
        }
        return null;
    }

    static Object[] samples(Class<?>[] types) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = sample(types[i]);
        }
        return values;
    }

    static Object newStub(Class<?> stubClass) throws Exception {
        Constructor<?>[] constructors = stubClass.getConstructors();
        // The constructor with the fewest parameters is used, filled with samples.
        Arrays.sort(constructors, Comparator.comparingInt(Constructor::getParameterCount));
        Object[] args = samples(constructors[0].getParameterTypes());
        Class<?> stubbed = stubClass.getSuperclass();
        // Needs a public no-argument constructor on the enclosing class to build the outer
        // instance.
        if (stubbed.isMemberClass() && !Modifier.isStatic(stubbed.getModifiers())) {
            // the stub of an inner class gets the enclosing instance first (its super call is pool.super(...))
            args[0] = stubbed.getEnclosingClass().getConstructor().newInstance();
        }
        return constructors[0].newInstance(args);
    }

    static Object invoke(Method m, Object target, Object[] args) throws Throwable {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets the test compare the very object the stub threw with the proxy's
            // exception.
            throw e.getCause();
        }
    }

    @Test
    public void everyStubReifiesEachCallToItsProxy() throws Throwable {
        List<Class<?>> classes = stubClasses();
        // A lower bound, so a search that finds too few stubs fails instead of passing with
        // nothing checked.
        assertTrue(classes.size() >= 13);
        for (Class<?> stubClass : classes) {
            Object stub = newStub(stubClass);
            RecordingProxy proxy = new RecordingProxy();
            ((StubObject) stub).setProxy(proxy);
            assertSame(proxy, ((StubObject) stub).getProxy());
            for (Method m : stubClass.getDeclaredMethods()) {
                // The proxy accessors were checked above; bridge, static and non-public methods
                // are skipped.
                if (!Modifier.isPublic(m.getModifiers()) || Modifier.isStatic(m.getModifiers()) || m.isBridge() ||
                    m.getName().equals("getProxy") || m.getName().equals("setProxy")) {
                    continue;
                }
                String where = stubClass.getName() + "." + m.getName();
                Object[] args = samples(m.getParameterTypes());
                // the throwing call first: a stub may keep its first answer (_StubAODivisibleTaskWorker.getName)
                proxy.toThrow = new Exception("thrown by the proxy");
                try {
                    invoke(m, stub, args);
                    throw new AssertionError(where + " did not rethrow");
                } catch (Exception e) {
                    assertSame(where, proxy.toThrow, e);
                }

                proxy.toThrow = null;
                // The sample of the return type, e.g. 7 for int or null for most objects, must
                // come back unchanged.
                proxy.answer = sample(m.getReturnType());
                Object result = invoke(m, stub, args);
                if (m.getReturnType() != void.class) {
                    assertEquals(where, proxy.answer, result);
                }
                assertNotNull(where, proxy.last);
                assertEquals(where, m.getName(), proxy.last.getName());
                // Parameter types are compared as well as the name, so overloads are told apart.
                assertArrayEquals(where, m.getParameterTypes(), proxy.last.getReifiedMethod().getParameterTypes());
                assertArrayEquals(where, args, proxy.last.getParameters());
            }
        }
    }

    @Test
    public void callsDuringTheConstructorReachTheClassItself() throws Throwable {
        for (Class<?> stubClass : stubClasses()) {
            if (stubClass.getSuperclass() == Object.class) {
                continue; // a stub of an interface has no constructor of its own to run
            }
            Object stub = newStub(stubClass);
            RecordingProxy proxy = new RecordingProxy();
            ((StubObject) stub).setProxy(proxy);
            Field outside = stubClass.getDeclaredField("outsideOfConstructor");
            outside.setAccessible(true);
            // With the flag false the stub acts as it does during its constructor: toString goes
            // to the class itself, and the proxy must record no call.
            outside.setBoolean(stub, false);
            try {
                stub.toString();
            } catch (RuntimeException e) {
                // the class's own method ran on a half-built object
            }
            assertEquals(stubClass.getName(), null, proxy.last);
        }
        BooleanMutableWrapper real = new BooleanMutableWrapper(true);
        BooleanMutableWrapper stub = (BooleanMutableWrapper) MOP.createStubObject(BooleanMutableWrapper.class,
                new Proxy() {
                    public Object reify(MethodCall c) throws Throwable {
                        // Executing each reified call on real makes the stub read and write real's
                        // state, as the asserts below check.
                        return c.execute(real);
                    }
                });
        assertTrue(stub.booleanValue());
        stub.setBooleanValue(false);
        assertFalse(real.booleanValue());
        assertEquals("false", stub.toString());
        assertEquals(real, stub);
    }
}
