/*
 * Intercepts calls on an AOStageCompute so that computeTheLoop and the four Object methods become
 * MethodCall objects reified through a Proxy instead of running here. The static block resolves
 * their Method objects once into fixed slots of overridenMethods. computeTheLoop sends its
 * InterStageParam as the only argument and ignores the void result of reify. Until the superclass
 * constructor returns, outsideOfConstructor reads false and calls run the AOStageCompute bodies
 * directly.
 */
package pa.stub.org.objectweb.proactive.extensions.calcium.environment.proactive;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageCompute;
import org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageOut;
import org.objectweb.proactive.extensions.calcium.environment.proactive.InterStageParam;
import org.objectweb.proactive.extensions.calcium.task.TaskPool;

public class _StubAOStageCompute extends AOStageCompute implements Serializable, StubObject
{
    /**
     * Field initialisers run after super(...) returns, so overridden methods called from
     * AOStageCompute's constructor see false and run locally.
     */
    boolean outsideOfConstructor = true;
    Proxy myProxy;
    /**
     * Slots: 0 clone, 1 equals, 2 hashCode, 3 toString, 4 computeTheLoop. Each override reads its
     * own index, so the lookups and the overrides must stay in step.
     */
    static Method[] overridenMethods;
    /**
     * Created empty below and not filled in this class; reified calls carry no generic type
     * bindings.
     */
    static Map genericTypesMapping;
    
    static {
        try {
            Class[] types = new Class[0];
            Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageCompute").getTypeParameters();
            _StubAOStageCompute.genericTypesMapping = new HashMap<>();
            _StubAOStageCompute.overridenMethods = new Method[5];
            // Index 0 is the stage class, which declares computeTheLoop; index 1 is Object, needed
            // because getDeclaredMethod does not search superclasses.
            final Class[] declaringClass = {Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.AOStageCompute"), Class.forName("java.lang.Object")};
            types = new Class[0];
            _StubAOStageCompute.overridenMethods[0] = declaringClass[1].getDeclaredMethod("clone", types);
            types = new Class[]{Class.forName("java.lang.Object")};
            _StubAOStageCompute.overridenMethods[1] = declaringClass[1].getDeclaredMethod("equals", types);
            types = new Class[0];
            _StubAOStageCompute.overridenMethods[2] = declaringClass[1].getDeclaredMethod("hashCode", types);
            types = new Class[0];
            _StubAOStageCompute.overridenMethods[3] = declaringClass[1].getDeclaredMethod("toString", types);
            types = new Class[]{Class.forName("org.objectweb.proactive.extensions.calcium.environment.proactive.InterStageParam")};
            // Matched on a single InterStageParam parameter; a changed signature makes this throw
            // NoSuchMethodException.
            _StubAOStageCompute.overridenMethods[4] = declaringClass[0].getDeclaredMethod("computeTheLoop", types);
        }
        catch (Throwable e) {
            // A failed lookup escapes the static initialiser as ExceptionInInitializerError, or as
            // the Error itself, leaving the class unusable.
            throw rethrowUnchecked(e);
        }
    }
    
    public Proxy getProxy() {
        return this.myProxy;
    }
    
    public void setProxy(final Proxy p) {
        // Must be set before any intercepted call outside construction, or the null proxy causes a
        // NullPointerException that the catch rethrows.
        this.myProxy = p;
    }
    
    public Object clone() throws CloneNotSupportedException {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return this.myProxy.reify(MethodCall.getMethodCall(_StubAOStageCompute.overridenMethods[0], effectiveArguments, _StubAOStageCompute.genericTypesMapping));
            }
            return super.clone();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public boolean equals(final Object obj) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { obj };
                // The cast unboxes a Boolean; a null result from reify throws
                // NullPointerException.
                return (boolean)this.myProxy.reify(MethodCall.getMethodCall(_StubAOStageCompute.overridenMethods[1], effectiveArguments, _StubAOStageCompute.genericTypesMapping));
            }
            return super.equals(obj);
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public int hashCode() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                // The cast unboxes an Integer; a null result from reify throws
                // NullPointerException.
                return (int)this.myProxy.reify(MethodCall.getMethodCall(_StubAOStageCompute.overridenMethods[2], effectiveArguments, _StubAOStageCompute.genericTypesMapping));
            }
            return super.hashCode();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public String toString() {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = new Object[0];
                return (String)this.myProxy.reify(MethodCall.getMethodCall(_StubAOStageCompute.overridenMethods[3], effectiveArguments, _StubAOStageCompute.genericTypesMapping));
            }
            return super.toString();
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public void computeTheLoop(final InterStageParam interStageParam) {
        try {
            if (this.outsideOfConstructor) {
                final Object[] effectiveArguments = { interStageParam };
                // reify's result is ignored, and the local loop body does not run on this path.
                this.myProxy.reify(MethodCall.getMethodCall(_StubAOStageCompute.overridenMethods[4], effectiveArguments, _StubAOStageCompute.genericTypesMapping));
            }
            else {
                // Runs only while the superclass constructor is still executing.
                super.computeTheLoop(interStageParam);
            }
        }
        catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }
    
    public _StubAOStageCompute() {
    }
    
    /**
     * Forwards both arguments to the matching AOStageCompute constructor; any overridden method it
     * calls runs locally because outsideOfConstructor is still false then.
     */
    public _StubAOStageCompute(final TaskPool targetTaskPool, final AOStageOut nextAoStage) {
        super(targetTaskPool, nextAoStage);
    }
    
    /**
     * Rethrows t unchanged: T is inferred as RuntimeException at each call site and the cast is
     * unchecked, so checked exceptions pass through undeclared. The return type only lets callers
     * write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
