/*
 * Hands out the single ComplimentExtra$$serializer instance, the entry point for serializing
 * ComplimentExtra.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComplimentExtra$Companion {

    @NotNull
    public final KSerializer serializer() {
        return ComplimentExtra$$serializer.INSTANCE;
    }
}
