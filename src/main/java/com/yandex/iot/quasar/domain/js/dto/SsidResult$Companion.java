package com.yandex.iot.quasar.domain.js.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the SsidResult serializer by returning its single shared instance.
 */
public final class SsidResult$Companion {
    @NotNull
    public final KSerializer serializer() {
        return SsidResult$$serializer.INSTANCE;
    }
}
