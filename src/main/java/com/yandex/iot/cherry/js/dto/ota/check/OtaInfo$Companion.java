/*
 * Gives callers the shared OtaInfo serializer through OtaInfo.Companion.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OtaInfo$Companion {
    @NotNull
    public final KSerializer serializer() {
        return OtaInfo$$serializer.INSTANCE;
    }
}
