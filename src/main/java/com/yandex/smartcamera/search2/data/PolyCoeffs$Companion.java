package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared PolyCoeffs$$serializer INSTANCE, reached through PolyCoeffs.Companion.
 */
public final class PolyCoeffs$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PolyCoeffs$$serializer.INSTANCE;
    }
}
