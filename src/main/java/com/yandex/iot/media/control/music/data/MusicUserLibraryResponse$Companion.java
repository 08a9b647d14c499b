package com.yandex.iot.media.control.music.data;

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MusicUserLibraryResponse$Companion {

    @NotNull
    public static final MusicUserLibraryResponse$Companion $$INSTANCE = new MusicUserLibraryResponse$Companion();

    @NotNull
    public final KSerializer serializer() {
        // Creates a new YPayApiErrorSerializer on every call, bound to the
        // MusicUserLibraryResponse class with argument 1. Nothing is cached here.
        return new YPayApiErrorSerializer(Reflection.getOrCreateKotlinClass(MusicUserLibraryResponse.class), 1);
    }
}
