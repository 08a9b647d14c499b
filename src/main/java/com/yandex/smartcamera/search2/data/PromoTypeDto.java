/*
 * Serializable enum with one constant, Compliments, whose serializer is built lazily once and
 * cached. Its Companion reads the cached value.
 */
package com.yandex.smartcamera.search2.data;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PromoTypeDto {
    Compliments;

    @NotNull
    public static final PromoTypeDto$Companion Companion = new PromoTypeDto$Companion();
    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but all of them
     * then read one stored serializer.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PromoTypeDto::$cachedSerializer$_init_$_anonymous_);

    // Builds the serializer held by the lazy delegate above.
    private static KSerializer $cachedSerializer$_init_$_anonymous_() {
        // values() supplies the constants in declaration order, so the serializer covers
        // Compliments only.
        return new EnumSerializer("com.yandex.smartcamera.search2.data.PromoTypeDto", values());
    }
}
