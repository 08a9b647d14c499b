/*
 * Singleton marker for the error animation state, with value-style equality so it can be compared
 * against other states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeAnimationState$Error implements SpeechModeAnimationState {
    public static final SpeechModeAnimationState$Error INSTANCE = new SpeechModeAnimationState$Error();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeAnimationState$Error;
        }
        return true;
    }

    public final int hashCode() {
        return -741806107;
    }

    public final String toString() {
        return "Error";
    }
}
