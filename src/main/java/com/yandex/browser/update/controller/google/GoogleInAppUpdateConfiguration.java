/*
 * Immutable value holding four settings: a fail timeout, a last-update delay and a popup-show
 * timeout in milliseconds, plus an update type. InAppUpdateConfiguration exposes three of them;
 * fromLastFailTimeoutMillis is reachable only as a public field. equals, hashCode and toString all
 * cover the same four fields, so two instances with equal settings behave as the same map key.
 */
package com.yandex.browser.update.controller.google;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.yandex.browser.update.InAppUpdateConfiguration;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;

public final class GoogleInAppUpdateConfiguration implements InAppUpdateConfiguration {
    public final long fromLastFailTimeoutMillis;
    public final long fromLastUpdateDelayMillis;
    public final long fromPopUpShowTimeoutMillis;
    public final int updateType;

    /**
     * The parameter order differs from the field declaration order; each assignment is by name, so
     * the order of the statements has no effect.
     */
    public GoogleInAppUpdateConfiguration(long fromLastFailTimeoutMillis, long fromLastUpdateDelayMillis, long fromPopUpShowTimeoutMillis, int updateType) {
        this.updateType = updateType;
        this.fromLastFailTimeoutMillis = fromLastFailTimeoutMillis;
        this.fromLastUpdateDelayMillis = fromLastUpdateDelayMillis;
        this.fromPopUpShowTimeoutMillis = fromPopUpShowTimeoutMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other classes, so equals(null) returns false.
        if (obj instanceof GoogleInAppUpdateConfiguration) {
            GoogleInAppUpdateConfiguration googleInAppUpdateConfiguration = (GoogleInAppUpdateConfiguration) obj;
            // All four fields must match; e.g. configurations that differ only in
            // fromLastFailTimeoutMillis are unequal.
            if (this.updateType == googleInAppUpdateConfiguration.updateType && this.fromLastFailTimeoutMillis == googleInAppUpdateConfiguration.fromLastFailTimeoutMillis && this.fromLastUpdateDelayMillis == googleInAppUpdateConfiguration.fromLastUpdateDelayMillis && this.fromPopUpShowTimeoutMillis == googleInAppUpdateConfiguration.fromPopUpShowTimeoutMillis) {
                return true;
            }
        }
        return false;
    }

    @Override // com.yandex.browser.update.InAppUpdateConfiguration
    public final long getFromLastUpdateDelayMillis() {
        return this.fromLastUpdateDelayMillis;
    }

    @Override // com.yandex.browser.update.InAppUpdateConfiguration
    public final long getFromPopUpShowTimeoutMillis() {
        return this.fromPopUpShowTimeoutMillis;
    }

    @Override // com.yandex.browser.update.InAppUpdateConfiguration
    public final int getUpdateType() {
        return this.updateType;
    }

    public final int hashCode() {
        // Combines updateType first, then the fail timeout and the last-update delay, with 31
        // passed as the multiplier at each step, and adds the popup-show timeout last. It reads
        // exactly the fields equals compares, so equal objects hash equally.
        return Long.hashCode(this.fromPopUpShowTimeoutMillis) + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.updateType) * 31, 31, this.fromLastFailTimeoutMillis), 31, this.fromLastUpdateDelayMillis);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GoogleInAppUpdateConfiguration(updateType=");
        // updateType is rendered through a helper rather than appended as a raw int.
        sb.append(DivAction$$ExternalSyntheticOutline0.stringValueOf$6(this.updateType));
        sb.append(", fromLastFailTimeoutMillis=");
        sb.append(this.fromLastFailTimeoutMillis);
        Key$$ExternalSyntheticOutline0.m(sb, ", fromLastUpdateDelayMillis=", this.fromLastUpdateDelayMillis, ", fromPopUpShowTimeoutMillis=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(this.fromPopUpShowTimeoutMillis, ")", sb);
    }
}
