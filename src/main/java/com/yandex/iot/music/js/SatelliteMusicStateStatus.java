/*
 * Playback status of a satellite music state: playing, paused or failed. Its serializer sits in a
 * lazy holder; PUBLICATION mode keeps the first value built if threads race.
 */
package com.yandex.iot.music.js;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum SatelliteMusicStateStatus {
    PLAY,
    PAUSE,
    ERROR;

    @NotNull
    public static final SatelliteMusicStateStatus$Companion Companion = new SatelliteMusicStateStatus$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(21));
}
