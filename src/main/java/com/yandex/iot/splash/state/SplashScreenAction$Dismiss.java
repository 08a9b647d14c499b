/*
 * Immutable splash action asking for the splash to be dismissed, carrying an int-coded reason. Two
 * instances are equal exactly when their reasons match, and because of the type check a Show with
 * the same reason never equals one.
 */
package com.yandex.iot.splash.state;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;

public final class SplashScreenAction$Dismiss implements SplashScreenAction {
    public final int reason;

    public SplashScreenAction$Dismiss(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            return (object instanceof SplashScreenAction$Dismiss) && this.reason == ((SplashScreenAction$Dismiss) object).reason;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed from reason alone, so equal instances hash alike.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.reason);
    }

    @Override
    public final String toString() {
        return "Dismiss(reason=" + QrValueType$EnumUnboxingLocalUtility.blackoutEventString(this.reason) + ')';
    }
}
