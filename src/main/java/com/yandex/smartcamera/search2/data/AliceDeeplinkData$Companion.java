/*
 * Gives callers the single shared generated serializer for AliceDeeplinkData, the same object on
 * each call.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AliceDeeplinkData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return AliceDeeplinkData$$serializer.INSTANCE;
    }
}
