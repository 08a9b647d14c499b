/*
 * Marker object for the light idle state. It is exposed as the single INSTANCE and prints as
 * LightIdleMode.
 */
package com.yandex.browser.power;

import com.yandex.pay.base.api.YPay;

public final class IdleModeStatus$LightIdleMode extends YPay {

    public static final IdleModeStatus$LightIdleMode INSTANCE = new IdleModeStatus$LightIdleMode();

    @Override
    public final String toString() {
        return "LightIdleMode";
    }

    @Override
    public final int hashCode() {
        // The hash is a constant so that it matches equals, which treats any two instances of this
        // class as equal.
        return -41048121;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleModeStatus$LightIdleMode)) {
            return false;
        }
        return true;
    }
}
