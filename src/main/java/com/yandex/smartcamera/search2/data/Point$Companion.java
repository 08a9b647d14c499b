/*
 * Returns the shared Point$$serializer INSTANCE, reached through Point.Companion.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Point$Companion {
    @NotNull
    public final KSerializer serializer() {
        return Point$$serializer.INSTANCE;
    }
}
