/*
 * Idle speech state with no data, used as one shared INSTANCE. Equality is by type, and the hash
 * code is a fixed constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class SpeechModeSpeechState$Idle implements SpeechModeSpeechState {
    public static final SpeechModeSpeechState$Idle INSTANCE = new SpeechModeSpeechState$Idle();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SpeechModeSpeechState$Idle;
    }

    @Override
    public final int hashCode() {
        return -820328718;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
