package com.yandex.iot.media.control.music.data;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Shared singleton response. The serializer is built once, on the first call to serializer(), and
 * reused afterwards.
 */
@Serializable
public final class MusicResultNoUpdates implements MusicUserLibraryResponse {

    @NotNull
    public static final MusicResultNoUpdates INSTANCE = new MusicResultNoUpdates();

    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new DiscoveryError$$ExternalSyntheticLambda0(17));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
