/*
 * Listening speech state carrying a voice power value. Values are compared with Float.compare, so
 * NaN equals NaN while 0.0f and -0.0f differ, which keeps equals consistent with Float.hashCode.
 */
package com.yandex.quark.speechmode.internal.domain;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class SpeechModeSpeechState$Listening implements SpeechModeSpeechState {
    public final float voicePower;

    public SpeechModeSpeechState$Listening(float voicePower) {
        this.voicePower = voicePower;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeechModeSpeechState$Listening)) {
            return false;
        }
        SpeechModeSpeechState$Listening other = (SpeechModeSpeechState$Listening) o;
        // Listening(0.5f) equals another Listening(0.5f) but not a Speaking(0.5f), because the
        // type check comes first.
        return Float.compare(voicePower, other.voicePower) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(voicePower);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("Listening(voicePower=", voicePower, ")");
    }
}
