/*
 * Singleton marker for the speaking animation state, with value-style equality so it can be
 * compared against other animation states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeAnimationState$Speaking implements SpeechModeAnimationState {
    public static final SpeechModeAnimationState$Speaking INSTANCE = new SpeechModeAnimationState$Speaking();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeAnimationState$Speaking;
        }
        return true;
    }

    public final int hashCode() {
        return -774707245;
    }

    public final String toString() {
        return "Speaking";
    }
}
