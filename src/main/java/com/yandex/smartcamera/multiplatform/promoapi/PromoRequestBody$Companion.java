/*
 * Gives callers the shared generated serializer instance for PromoRequestBody.
 */
package com.yandex.smartcamera.multiplatform.promoapi;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoRequestBody$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PromoRequestBody$$serializer.INSTANCE;
    }
}
