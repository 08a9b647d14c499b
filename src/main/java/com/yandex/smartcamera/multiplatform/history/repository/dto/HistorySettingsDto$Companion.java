/*
 * Returns the one shared serializer instance, so every lookup yields the same descriptor and
 * codec.
 */
package com.yandex.smartcamera.multiplatform.history.repository.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HistorySettingsDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return HistorySettingsDto$$serializer.INSTANCE;
    }
}
