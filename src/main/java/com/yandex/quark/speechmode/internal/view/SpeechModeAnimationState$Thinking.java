/*
 * Singleton marker for the thinking animation state, with value-style equality so it can be
 * compared against other animation states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeAnimationState$Thinking implements SpeechModeAnimationState {
    public static final SpeechModeAnimationState$Thinking INSTANCE = new SpeechModeAnimationState$Thinking();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeAnimationState$Thinking;
        }
        return true;
    }

    public final int hashCode() {
        return -1710436685;
    }

    public final String toString() {
        return "Thinking";
    }
}
