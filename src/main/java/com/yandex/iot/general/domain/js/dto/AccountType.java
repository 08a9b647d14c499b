/*
 * Defines the three account kinds and keeps one serializer for them, built lazily and reached
 * through the Companion instance.
 */
package com.yandex.iot.general.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum AccountType {

    ORGANIZATION, PERSON, UNKNOWN;

    @NotNull
    public static final AccountType$Companion Companion = new AccountType$Companion();
    /**
     * Typed as Object, so the Companion casts it to Lazy. PUBLICATION mode lets concurrent first
     * readers each run the factory, but all of them see one published result.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(11));
}
