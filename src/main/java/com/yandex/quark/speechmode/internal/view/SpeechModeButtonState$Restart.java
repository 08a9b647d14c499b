/*
 * Singleton marker for the restart button state, with value-style equality so it can be compared
 * against other button states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeButtonState$Restart implements SpeechModeButtonState {
    public static final SpeechModeButtonState$Restart INSTANCE = new SpeechModeButtonState$Restart();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeButtonState$Restart;
        }
        return true;
    }

    public final int hashCode() {
        return 430925826;
    }

    public final String toString() {
        return "Restart";
    }
}
