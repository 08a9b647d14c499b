/*
 * Calls a named method of the owner class on the bound receiver, by reflection, when the reference
 * is invoked with zero to three arguments. Each invoke goes through callMethod, which asks
 * findMethod for a method of that name and argument count, calls it and returns Unit for a void
 * method. The lookup runs again on every call, since nothing is cached.
 */
package com.galraro.mvi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to the method of the given name of the owner class, bound to the receiver, that can
 * be called with up to three arguments; the call goes to the method of that name that takes as
 * many arguments.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MethodReference extends FunctionReferenceImpl implements Function0, Function1, Function2, Function3 {
    private final Class<?> ownerClass;

    public MethodReference(int arity, Object receiver, Class<?> ownerClass, String name, String signature, int flags) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.ownerClass = ownerClass;
    }

    @Override
    public Object invoke() {
        return callMethod();
    }

    @Override
    public Object invoke(Object p1) {
        return callMethod(p1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return callMethod(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return callMethod(p1, p2, p3);
    }

    // Exceptions thrown inside the target come out unwrapped: runtime exceptions and errors as
    // they are, checked ones wrapped in a RuntimeException. Reflection returns null for a void
    // method, so Unit takes its place as the Kotlin result.
    private Object callMethod(Object... args) {
        Method method = findMethod(args.length);
        try {
            Object result = method.invoke(getBoundReceiver(), args);
            return method.getReturnType() == Void.TYPE ? Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // The first search walks the declared methods from the owner class up through its
    // superclasses, which finds private and inherited methods, and makes the match accessible. The
    // second search covers the public methods, which include interface methods. When two overloads
    // take the same number of arguments, the first one the JVM lists wins. When no method matches,
    // IllegalStateException is thrown.
    private Method findMethod(int count) {
        for (Class<?> type = ownerClass; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(getName()) && method.getParameterCount() == count) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        for (Method method : ownerClass.getMethods()) {
            if (method.getName().equals(getName()) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalStateException("No method " + getName() + " with " + count + " arguments in " + ownerClass);
    }
}
