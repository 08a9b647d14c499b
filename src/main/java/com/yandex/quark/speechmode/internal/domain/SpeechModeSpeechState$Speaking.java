/*
 * Speaking speech state holding a volume power value. Equality and hashing both follow Float's
 * bit-level rules, so equal values give equal hashes and NaN matches NaN.
 */
package com.yandex.quark.speechmode.internal.domain;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class SpeechModeSpeechState$Speaking implements SpeechModeSpeechState {
    public final float volumePower;

    public SpeechModeSpeechState$Speaking(float volumePower) {
        this.volumePower = volumePower;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeechModeSpeechState$Speaking)) {
            return false;
        }
        SpeechModeSpeechState$Speaking other = (SpeechModeSpeechState$Speaking) o;
        // Speaking(0.0f) and Speaking(-0.0f) are not equal here, because Float.compare orders
        // -0.0f below 0.0f.
        return Float.compare(volumePower, other.volumePower) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(volumePower);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("Speaking(volumePower=", volumePower, ")");
    }
}
