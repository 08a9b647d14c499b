package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Companion accessor returning the shared EGrantTypeSerializer for EGrantType values.
 */
public final class EGrantType$Companion {

    @NotNull
    public final KSerializer serializer() {
        return EGrantTypeSerializer.INSTANCE;
    }
}
