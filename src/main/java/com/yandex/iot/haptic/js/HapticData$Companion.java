/*
 * Hands out the single shared HapticData serializer instance.
 */
package com.yandex.iot.haptic.js;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HapticData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return HapticData$$serializer.INSTANCE;
    }
}
