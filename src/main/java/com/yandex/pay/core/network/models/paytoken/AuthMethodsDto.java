/*
 * Defines the two authentication methods, PAN_ONLY and CLOUD_TOKEN, as a serializable enum. Its
 * serializer is built lazily and reached through the Companion.
 */
package com.yandex.pay.core.network.models.paytoken;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum AuthMethodsDto {
    /**
     * The simple enum serializer is given values(), so these constant names are what appear in
     * serialized form.
     */
    PAN_ONLY,
    CLOUD_TOKEN;


    /**
     * The delegate below uses PUBLICATION mode. Concurrent first calls may each build a
     * serializer, but all of them receive the one that gets published.
     */
    @NotNull
    public static final AuthMethodsDto$Companion Companion = new AuthMethodsDto$Companion();

    // Serializer for this enum, created on first use.
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.yandex.pay.core.network.models.paytoken.AuthMethodsDto", values()));
}
