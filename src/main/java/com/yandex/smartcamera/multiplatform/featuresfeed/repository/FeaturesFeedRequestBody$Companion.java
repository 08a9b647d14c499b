/*
 * Returns the shared FeaturesFeedRequestBody$$serializer INSTANCE as the typed serializer, so
 * callers reuse one object instead of building their own.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FeaturesFeedRequestBody$Companion {
    @NotNull
    public final KSerializer<FeaturesFeedRequestBody> serializer() {
        return FeaturesFeedRequestBody$$serializer.INSTANCE;
    }
}
