/*
 * Returns the one shared generated serializer for AttachImageOrigSize, so each call gives the same
 * object.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AttachImageOrigSize$Companion {
    @NotNull
    public final KSerializer serializer() {
        return AttachImageOrigSize$$serializer.INSTANCE;
    }
}
