/*
 * Event asking to switch the flash light, holding the wanted state as its only value for equality,
 * hash and string form.
 */
package com.yandex.iot.qr_multiple.ui.model;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class QrSingleLiveEvent$RequestFlashLight extends QrSingleLiveEvent {
    public final boolean enabled;

    public QrSingleLiveEvent$RequestFlashLight(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof QrSingleLiveEvent$RequestFlashLight) {
            return this.enabled == ((QrSingleLiveEvent$RequestFlashLight) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1231 when enabled and 1237 when not, per Boolean.hashCode, so equal events
        // hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("RequestFlashLight(enabled=", ")", this.enabled);
    }
}
