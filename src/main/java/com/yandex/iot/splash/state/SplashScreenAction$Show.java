/*
 * Immutable splash action asking for the splash to be shown, with the same value semantics as
 * Dismiss: equality and hash depend only on the int reason.
 */
package com.yandex.iot.splash.state;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;

public final class SplashScreenAction$Show implements SplashScreenAction {
    public final int reason;

    public SplashScreenAction$Show(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            return (object instanceof SplashScreenAction$Show) && this.reason == ((SplashScreenAction$Show) object).reason;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.reason);
    }

    @Override
    public final String toString() {
        // Reason text comes from the state-change formatter, unlike Dismiss, which uses the
        // blackout-event formatter.
        return "Show(reason=" + QrValueType$EnumUnboxingLocalUtility.stateChangeReasonString(this.reason) + ')';
    }
}
