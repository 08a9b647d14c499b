/*
 * Singleton response value that implements MusicUserLibraryResponse and hands out one serializer,
 * built from SerializerFactory(17) the first time serializer() is called.
 */
package com.yandex.iot.media.control.music.data;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class MusicResultNoUpdates implements MusicUserLibraryResponse {

    @NotNull
    public static final MusicResultNoUpdates INSTANCE = new MusicResultNoUpdates();

    /**
     * With PUBLICATION mode, threads racing on the first getValue may each run the factory, but
     * all of them then get the one value published first.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(17));

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
