package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.methods.Method;

/**
 * Performs a single {@link Method}.
 */
public interface MethodPerformer {

    /**
     * Results are returned as values. A failure can come back as a Result.Failure instead of being
     * thrown.
     */
    Object performMethod_IoAF18A(Method method);
}
