/*
 * Singleton marker for the idle animation state, with value-style equality so it can be compared
 * against other states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeAnimationState$Idle implements SpeechModeAnimationState {
    public static final SpeechModeAnimationState$Idle INSTANCE = new SpeechModeAnimationState$Idle();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeAnimationState$Idle;
        }
        return true;
    }

    public final int hashCode() {
        return 2054386263;
    }

    public final String toString() {
        return "Idle";
    }
}
