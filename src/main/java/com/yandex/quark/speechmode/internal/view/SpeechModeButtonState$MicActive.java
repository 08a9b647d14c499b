/*
 * Singleton marker for the active-microphone button state, with value-style equality so it can be
 * compared against other states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeButtonState$MicActive implements SpeechModeButtonState {
    public static final SpeechModeButtonState$MicActive INSTANCE = new SpeechModeButtonState$MicActive();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeButtonState$MicActive;
        }
        return true;
    }

    public final int hashCode() {
        return -2141841056;
    }

    public final String toString() {
        return "MicActive";
    }
}
