/*
 * Holds a reflected Method and the argument array for one call, and runs it on a target by
 * reflection. Java cannot serialize the Method, so writeObject sends its declaring class, name and
 * parameter types, and readObject uses them to look the method up again. The arguments and the
 * generic types map go through default serialization, so every argument must itself be
 * serializable.
 */
package org.objectweb.proactive.core.mop;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;


/**
 * A reified method call: the method and its effective arguments. It travels as the method's declaring
 * class, name and parameter types, and the arguments.
 */
public class MethodCall implements Serializable {
    /**
     * Transient because java.lang.reflect.Method does not implement Serializable. writeObject and
     * readObject carry it instead.
     */
    private transient Method reifiedMethod;

    private Object[] effectiveArguments;

    private Map genericTypesMapping;

    protected MethodCall(Method reifiedMethod, Object[] effectiveArguments, Map genericTypesMapping) {
        this.reifiedMethod = reifiedMethod;
        this.effectiveArguments = effectiveArguments;
        this.genericTypesMapping = genericTypesMapping;
    }

    public static MethodCall getMethodCall(Method reifiedMethod, Object[] effectiveArguments,
            Map genericTypesMapping) {
        return new MethodCall(reifiedMethod, effectiveArguments, genericTypesMapping);
    }

    public Method getReifiedMethod() {
        return this.reifiedMethod;
    }

    public String getName() {
        return this.reifiedMethod.getName();
    }

    /**
     * Returns the array itself, not a copy, so changes made through it alter the arguments that
     * execute will use.
     */
    public Object[] getParameters() {
        return this.effectiveArguments;
    }

    public int getNumberOfParameter() {
        return this.effectiveArguments.length;
    }

    public Object getParameter(int index) {
        return this.effectiveArguments[index];
    }

    /**
     * Runs the call on the target; what the method throws comes wrapped in InvocationTargetException.
     */
    public Object execute(Object target) throws InvocationTargetException, IllegalAccessException {
        // Lets non-public methods be invoked. A false result is ignored, and an inaccessible
        // method then fails in invoke with IllegalAccessException.
        this.reifiedMethod.trySetAccessible();
        return this.reifiedMethod.invoke(target, this.effectiveArguments);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.reifiedMethod.getDeclaringClass());
        out.writeObject(this.reifiedMethod.getName());
        // Written in the order that readObject reads: the default fields, then the class, the name
        // and the parameter types.
        out.writeObject(this.reifiedMethod.getParameterTypes());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Class<?> declaringClass = (Class<?>) in.readObject();
        String name = (String) in.readObject();
        Class<?>[] parameterTypes = (Class<?>[]) in.readObject();
        try {
            // getDeclaredMethod searches only the given class. That works because the class
            // written was the method's own declaring class: for example, a call to toString
            // inherited from Object is rebuilt from Object.class.
            this.reifiedMethod = declaringClass.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IOException("cannot find the reified method " + name + " in " + declaringClass, e);
        }
    }

    @Override
    public String toString() {
        return "MethodCall " + this.reifiedMethod;
    }
}
