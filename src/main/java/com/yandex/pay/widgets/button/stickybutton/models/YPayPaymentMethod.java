package com.yandex.pay.widgets.button.stickybutton.models;

import com.yandex.payment.sdk.core.utils.SerializerInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum YPayPaymentMethod {
    CARD,
    SPLIT;
    
    @NotNull
    public static final YPayPaymentMethod$Companion Companion = new YPayPaymentMethod$Companion();
    /**
     * The serializer is built on first use and cached here. The companion's serializer() reads it
     * from this delegate.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(11));

    YPayPaymentMethod() {}
}
