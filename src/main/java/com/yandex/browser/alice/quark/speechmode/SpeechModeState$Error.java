/*
 * Singleton speech mode state for errors. equals accepts any instance of this type, which keeps it
 * consistent with the constant hashCode, and toString gives "Error".
 */
package com.yandex.browser.alice.quark.speechmode;

public final class SpeechModeState$Error implements SpeechModeState {
    public static final SpeechModeState$Error INSTANCE = new SpeechModeState$Error();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechModeState$Error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -426756103;
    }

    public final String toString() {
        return "Error";
    }
}
