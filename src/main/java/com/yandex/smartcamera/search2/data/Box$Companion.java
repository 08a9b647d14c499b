/*
 * Hands out the shared Box$$serializer instance as the serializer for Box.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Box$Companion {
    @NotNull
    public final KSerializer serializer() {
        return Box$$serializer.INSTANCE;
    }
}
