/*
 * Companion object reached through the interface's Companion field; its serializer() returns the
 * singleton MusicUserLibraryResponseSerializer.
 */
package com.yandex.iot.media.control.music.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MusicUserLibraryResponse$Companion {

    @NotNull
    public static final MusicUserLibraryResponse$Companion $$INSTANCE = new MusicUserLibraryResponse$Companion();

    @NotNull
    public final KSerializer serializer() {
        return MusicUserLibraryResponseSerializer.INSTANCE;
    }
}
