/*
 * Recognizer state after recording is stopped, holding an int code for why it stopped.
 */
package com.yandex.alice.voice;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class RecognizerState$Stopped extends RecognizerState {

    public RecognizerState$Stopped(int stopReason) {
        this.stopReason = stopReason;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two Stopped states are equal when they hold the same code.
        return (other instanceof RecognizerState$Stopped) && this.stopReason == ((RecognizerState$Stopped) other).stopReason;
    }

    public int hashCode() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.stopReason);
    }

    public String toString() {
        int i = this.stopReason;
        // Codes map to names: 1 is TIMEOUT, 2 is STOP_BUTTON_TAP and 3 is SEND_BUTTON_TAP. Any
        // other value, such as 0, prints as null, so stopRecognition(2) shows
        // Stopped(stopReason=STOP_BUTTON_TAP).
        return "Stopped(stopReason=" + (i != 1 ? i != 2 ? i != 3 ? "null" : "SEND_BUTTON_TAP" : "STOP_BUTTON_TAP" : "TIMEOUT") + ")";
    }

    public final int stopReason;
}
