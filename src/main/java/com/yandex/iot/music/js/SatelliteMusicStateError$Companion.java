/*
 * Returns the enum's KSerializer by reading the lazy holder on SatelliteMusicStateError, so it is
 * built on first use.
 */
package com.yandex.iot.music.js;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SatelliteMusicStateError$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SatelliteMusicStateError.$cachedSerializer$delegate).getValue();
    }
}
