/*
 * Declares a serializable enum whose only constant is CARD. Its serializer is built lazily and
 * reached through the Companion.
 */
package com.yandex.pay.core.network.models.paytoken;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PaymentMethodTypeDto {
    /**
     * The enum name CARD is what the simple enum serializer reads and writes.
     */
    CARD;


    /**
     * The delegate below uses PUBLICATION mode. Concurrent first calls may each build a
     * serializer, but all of them receive the single published one.
     */
    @NotNull
    public static final PaymentMethodTypeDto$Companion Companion = new PaymentMethodTypeDto$Companion();

    // Serializer for this enum, created on first use.
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto", values()));
}
