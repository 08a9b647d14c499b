/*
 * Hands out the single ComplimentDto$$serializer instance, the entry point for serializing
 * ComplimentDto.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ComplimentDto$Companion {

    @NotNull
    public final KSerializer serializer() {
        return ComplimentDto$$serializer.INSTANCE;
    }
}
