/*
 * Singleton marker for the listening animation state, with value-style equality so it can be
 * compared against other animation states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeAnimationState$Listening implements SpeechModeAnimationState {
    public static final SpeechModeAnimationState$Listening INSTANCE = new SpeechModeAnimationState$Listening();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeAnimationState$Listening;
        }
        return true;
    }

    public final int hashCode() {
        return -2009872360;
    }

    public final String toString() {
        return "Listening";
    }
}
