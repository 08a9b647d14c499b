/*
 * Companion holder whose serializer() hands out the shared serializer instance for the flag class.
 */
package ru.yandex.video.ab.config.service;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EnableNotDetachingEngineFromPlayingPlayerInListSDK$Companion {

    @NotNull
    public final KSerializer serializer() {
        return EnableNotDetachingEngineFromPlayingPlayerInListSDK$$serializer.INSTANCE;
    }
}
