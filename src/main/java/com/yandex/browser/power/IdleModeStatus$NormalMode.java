/*
 * Marker object for the normal, non-idle state. It is exposed as the single INSTANCE and prints as
 * NormalMode.
 */
package com.yandex.browser.power;

import com.yandex.pay.base.api.YPay;

public final class IdleModeStatus$NormalMode extends YPay {

    public static final IdleModeStatus$NormalMode INSTANCE = new IdleModeStatus$NormalMode();

    @Override
    public final String toString() {
        return "NormalMode";
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because equals ignores identity and matches any instance of this
        // class.
        return -121294736;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleModeStatus$NormalMode)) {
            return false;
        }
        return true;
    }
}
