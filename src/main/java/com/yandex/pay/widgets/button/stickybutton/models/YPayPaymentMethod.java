/*
 * Lists the two payment methods and holds a lazily built enum serializer for them, which callers
 * read through the companion's serializer().
 */
package com.yandex.pay.widgets.button.stickybutton.models;

import kotlinx.serialization.internal.EnumsKt;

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
     * PUBLICATION mode lets concurrent first calls each run the builder, but every caller gets the
     * one value stored first.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.yandex.pay.widgets.button.stickybutton.models.YPayPaymentMethod", values()));

    YPayPaymentMethod() {}
}
