package com.yandex.pay.core.network.models.redirect;

import com.yandex.passport.internal.util.HostUtil$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Enum constants are serialized through a shared serializer that Companion.serializer() hands out.
 */
@Serializable
public enum SimplifiedPaymentStatus {
    PENDING,
    SUCCESS,
    FAILED;

    @NotNull
    public static final SimplifiedPaymentStatus$Companion Companion = new SimplifiedPaymentStatus$Companion();
    /**
     * Built lazily on first access and then reused, so every call gets the same serializer.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new HostUtil$$ExternalSyntheticLambda0(27));
}
