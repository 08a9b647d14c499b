/*
 * Thinking speech state without fields, shared as INSTANCE. Any Thinking object equals any other
 * and hashes to one fixed constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class SpeechModeSpeechState$Thinking implements SpeechModeSpeechState {
    public static final SpeechModeSpeechState$Thinking INSTANCE = new SpeechModeSpeechState$Thinking();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SpeechModeSpeechState$Thinking;
    }

    @Override
    public final int hashCode() {
        return -344826418;
    }

    @Override
    public final String toString() {
        return "Thinking";
    }
}
