/*
 * A stateless MethodPerformer singleton that ignores the Method it is given and returns Unit, so
 * calling it performs no work and returns no failure.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.Method;

import kotlin.Unit;

public final class MethodPerformDispatcher$resolveMethodPerformer$1 implements MethodPerformer {
    public static final MethodPerformDispatcher$resolveMethodPerformer$1 INSTANCE = new MethodPerformDispatcher$resolveMethodPerformer$1();

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        return Unit.INSTANCE;
    }
}
