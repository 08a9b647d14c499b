/*
 * Hands out the shared DetectionDto$$serializer instance as the serializer for DetectionDto.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DetectionDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return DetectionDto$$serializer.INSTANCE;
    }
}
