/*
 * Singleton marker for the muted-microphone button state, with value-style equality so it can be
 * compared against other states.
 */
package com.yandex.quark.speechmode.internal.view;

public final class SpeechModeButtonState$MicMuted implements SpeechModeButtonState {
    public static final SpeechModeButtonState$MicMuted INSTANCE = new SpeechModeButtonState$MicMuted();

    /**
     * Any instance of this class counts as equal, not only INSTANCE.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof SpeechModeButtonState$MicMuted;
        }
        return true;
    }

    public final int hashCode() {
        return -888757295;
    }

    public final String toString() {
        return "MicMuted";
    }
}
