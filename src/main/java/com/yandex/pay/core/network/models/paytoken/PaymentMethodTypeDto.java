package com.yandex.pay.core.network.models.paytoken;

import com.yandex.passport.internal.util.CachedSerializerFactory;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PaymentMethodTypeDto {
    /**
     * CARD is the only constant; unlike PaymentMethodType there is no SPLIT or SBP.
     */
    CARD;


    @NotNull
    public static final PaymentMethodTypeDto$Companion Companion = new PaymentMethodTypeDto$Companion();

    // Serializer for this enum, created on first use.
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2,
            new CachedSerializerFactory(26));
}
