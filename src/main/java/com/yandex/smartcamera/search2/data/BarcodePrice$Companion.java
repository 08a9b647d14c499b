/*
 * Returns the shared BarcodePrice$$serializer.INSTANCE as the KSerializer for BarcodePrice.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BarcodePrice$Companion {
    @NotNull
    public final KSerializer serializer() {
        return BarcodePrice$$serializer.INSTANCE;
    }
}
