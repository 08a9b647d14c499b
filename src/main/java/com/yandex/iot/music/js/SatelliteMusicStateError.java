/*
 * Errors a satellite music state can carry, the same four values as OpenMusicPlayerError. The
 * serializer sits in a lazy holder; PUBLICATION mode lets racing threads each build one but keeps
 * only the first.
 */
package com.yandex.iot.music.js;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum SatelliteMusicStateError {
    UNKNOWN_ERROR,
    BACKEND_ERROR,
    NOT_SUPPORTED,
    NOT_INITIATED;

    @NotNull
    public static final SatelliteMusicStateError$Companion Companion = new SatelliteMusicStateError$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(20));
}
