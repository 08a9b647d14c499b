/*
 * Gives access to the shared AnalyticsBarcodeDetection serializer and returns the same INSTANCE on
 * every call.
 */
package com.yandex.smartcamera.search2.analytics;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsBarcodeDetection$Companion {

    @NotNull
    public KSerializer<AnalyticsBarcodeDetection> serializer() {
        return AnalyticsBarcodeDetection$$serializer.INSTANCE;
    }
}
