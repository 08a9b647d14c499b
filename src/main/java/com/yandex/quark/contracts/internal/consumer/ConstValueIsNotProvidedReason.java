/*
 * Stateless error reason used when the constant registry has no value; its one instance is created
 * in the static initializer.
 */
package com.yandex.quark.contracts.internal.consumer;

import com.yandex.quark.errors.QuarkError;

public final class ConstValueIsNotProvidedReason implements QuarkError.InternalClientError.AbstractReason {
    public static final ConstValueIsNotProvidedReason INSTANCE;

    static {
        ConstValueIsNotProvidedReason constValueIsNotProvidedReason = new ConstValueIsNotProvidedReason();
        INSTANCE = constValueIsNotProvidedReason;
    }
}
