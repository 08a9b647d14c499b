package com.yandex.iot.media.control.music.data;

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Serialized through YPayApiErrorSerializer, not a generated serializer. MusicResultNoUpdates is
 * one implementation.
 */
@Serializable(with = YPayApiErrorSerializer.class)
public interface MusicUserLibraryResponse {

    @NotNull
    MusicUserLibraryResponse$Companion Companion = MusicUserLibraryResponse$Companion.$$INSTANCE;
}
