package com.yandex.iot.media.control.music.data;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Serialized through MusicUserLibraryResponseSerializer, not a generated serializer. MusicResultNoUpdates is
 * one implementation.
 */
@Serializable(with = MusicUserLibraryResponseSerializer.class)
public interface MusicUserLibraryResponse {

    @NotNull
    MusicUserLibraryResponse$Companion Companion = MusicUserLibraryResponse$Companion.$$INSTANCE;
}
