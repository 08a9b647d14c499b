/*
 * Returns the enum's serializer from the shared lazy holder on SimplifiedPaymentStatus, so calls
 * after publication get the same instance.
 */
package com.yandex.pay.core.network.models.redirect;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SimplifiedPaymentStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SimplifiedPaymentStatus.$cachedSerializer$delegate).getValue();
    }
}
