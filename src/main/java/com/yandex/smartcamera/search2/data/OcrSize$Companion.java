/*
 * Returns the shared OcrSize$$serializer INSTANCE, reached through OcrSize.Companion.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OcrSize$Companion {
    @NotNull
    public final KSerializer serializer() {
        return OcrSize$$serializer.INSTANCE;
    }
}
