/*
 * Holds a Wi-Fi network name as a serializable value that SsidResult$$serializer encodes inline as
 * a bare string.
 */
package com.yandex.iot.quasar.domain.js.dto;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class SsidResult {
    @NotNull
    public static final SsidResult$Companion Companion = new SsidResult$Companion();
    public final String ssid;

    public SsidResult(String str) {
        this.ssid = str;
    }

    public final boolean equals(Object obj) {
        // Equality depends on ssid alone, and ssid must be non-null because equals and hashCode
        // call methods on it.
        if (obj instanceof SsidResult) {
            return this.ssid.equals(((SsidResult) obj).ssid);
        }
        return false;
    }

    public final int hashCode() {
        return this.ssid.hashCode();
    }

    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("SsidResult(ssid=", this.ssid, ")");
    }
}
