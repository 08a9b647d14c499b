/*
 * Exposes the one shared StartOtaPayload serializer instance through the Companion object.
 */
package com.yandex.iot.cherry.js.dto.ota.start;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StartOtaPayload$Companion {

    @NotNull
    public final KSerializer serializer() {
        return StartOtaPayload$$serializer.INSTANCE;
    }

}
