/*
 * Returns the enum's KSerializer by reading the lazy holder on SatelliteMusicStateStatus, so it is
 * built on its first use.
 */
package com.yandex.iot.music.js;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SatelliteMusicStateStatus$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SatelliteMusicStateStatus.$cachedSerializer$delegate).getValue();
    }
}
