/*
 * Marker object for the deep idle state. It is exposed as the single INSTANCE and prints as
 * DeepIdleMode.
 */
package com.yandex.browser.power;

import com.yandex.pay.base.api.YPay;

public final class IdleModeStatus$DeepIdleMode extends YPay {

    public static final IdleModeStatus$DeepIdleMode INSTANCE = new IdleModeStatus$DeepIdleMode();

    @Override
    public final String toString() {
        return "DeepIdleMode";
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because equals treats every instance of this class as equal,
        // whatever its identity.
        return -479268759;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleModeStatus$DeepIdleMode)) {
            return false;
        }
        return true;
    }
}
