/*
 * Hands out the single ComplimentData$$serializer instance, the entry point for serializing
 * ComplimentData.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComplimentData$Companion {

    @NotNull
    public final KSerializer serializer() {
        return ComplimentData$$serializer.INSTANCE;
    }
}
