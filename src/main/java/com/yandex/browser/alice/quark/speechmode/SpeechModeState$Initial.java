/*
 * Singleton speech mode state before loading. equals accepts any instance of this type, which
 * keeps it consistent with the constant hashCode, and toString gives "Initial".
 */
package com.yandex.browser.alice.quark.speechmode;

public final class SpeechModeState$Initial implements SpeechModeState {
    public static final SpeechModeState$Initial INSTANCE = new SpeechModeState$Initial();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechModeState$Initial)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1336607989;
    }

    public final String toString() {
        return "Initial";
    }
}
