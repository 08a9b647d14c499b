/*
 * Error reason with no fields. INSTANCE is the only object this class creates, built once in the
 * static initializer, so callers can compare against it directly.
 */
package com.yandex.quark.contracts.internal.consumer;

import com.yandex.quark.errors.QuarkError;

public final class IncompatibleConsumerTypeReason implements QuarkError.InternalClientError.AbstractReason {
    public static final IncompatibleConsumerTypeReason INSTANCE;

    static {
        IncompatibleConsumerTypeReason incompatibleConsumerTypeReason = new IncompatibleConsumerTypeReason();
        INSTANCE = incompatibleConsumerTypeReason;
    }
}
