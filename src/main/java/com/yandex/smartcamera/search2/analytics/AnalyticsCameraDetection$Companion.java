/*
 * Gives access to the shared AnalyticsCameraDetection serializer and returns the same INSTANCE on
 * every call.
 */
package com.yandex.smartcamera.search2.analytics;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsCameraDetection$Companion {

    @NotNull
    public KSerializer<AnalyticsCameraDetection> serializer() {
        return AnalyticsCameraDetection$$serializer.INSTANCE;
    }
}
