/*
 * Exposes the PushStateDto serializer, always returning the shared INSTANCE.
 */
package com.yandex.iot.cherry.js.dto.state;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PushStateDto$Companion {

    @NotNull
    public final KSerializer serializer() {
        return PushStateDto$$serializer.INSTANCE;
    }
}
