/*
 * Declares three payment outcomes as a serializable enum. Its serializer is built on first request
 * through a lazily initialised static field, which the companion reads.
 */
package com.yandex.pay.core.network.models.redirect;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum SimplifiedPaymentStatus {
    PENDING,
    SUCCESS,
    FAILED;

    @NotNull
    public static final SimplifiedPaymentStatus$Companion Companion = new SimplifiedPaymentStatus$Companion();
    /**
     * PUBLICATION mode lets racing threads each build a serializer but publishes only one. The
     * serializer uses the enum's qualified name as its serial name and the values() constants in
     * declaration order.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer(
            "com.yandex.pay.core.network.models.redirect.SimplifiedPaymentStatus", values()));
}
