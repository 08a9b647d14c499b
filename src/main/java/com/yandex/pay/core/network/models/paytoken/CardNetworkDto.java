/*
 * Lists card networks as a serializable enum that includes an UNKNOWN constant. Its serializer is
 * kept in a lazy delegate that the Companion reads.
 */
package com.yandex.pay.core.network.models.paytoken;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum CardNetworkDto {
    /**
     * The simple enum serializer is given values(), so these constant names are the serialized
     * forms.
     */
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA,
    MIR,
    UNIONPAY,
    UZCARD,
    MAESTRO,
    VISAELECTRON,
    HUMOCARD,
    UNKNOWN;


    /**
     * The delegate below uses PUBLICATION mode. Racing first calls may each build a serializer,
     * but all of them receive the single published one.
     */
    @NotNull
    public static final CardNetworkDto$Companion Companion = new CardNetworkDto$Companion();

    // Serializer for this enum, created on first use.
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.yandex.pay.core.network.models.paytoken.CardNetworkDto", values()));
}
