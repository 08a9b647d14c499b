/*
 * Companion accessor that hands out the shared MusicRevision serializer.
 */
package com.yandex.iot.media.control.music.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MusicRevision$Companion {
    @NotNull
    public final KSerializer serializer() {
        return MusicRevision$$serializer.INSTANCE;
    }
}
