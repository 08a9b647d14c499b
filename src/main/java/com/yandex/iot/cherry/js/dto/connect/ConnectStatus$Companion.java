/*
 * Returns the single shared ConnectStatus$$serializer instance, the same object on every call.
 */
package com.yandex.iot.cherry.js.dto.connect;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConnectStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return ConnectStatus$$serializer.INSTANCE;
    }
}
