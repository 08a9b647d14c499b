/*
 * Recognizer state set when a started session is canceled, carrying the reason it was canceled.
 */
package com.yandex.alice.voice;

public final class RecognizerState$Canceled extends RecognizerState {

    public RecognizerState$Canceled(CancelReason cancelReason) {
        this.cancelReason = cancelReason;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two Canceled states are equal when their reasons are the same enum constant.
        return (obj instanceof RecognizerState$Canceled) && this.cancelReason == ((RecognizerState$Canceled) obj).cancelReason;
    }

    public int hashCode() {
        // Hashes the reason so that equal states get equal hashes; a null reason throws
        // NullPointerException here.
        return this.cancelReason.hashCode();
    }

    public String toString() {
        return "Canceled(cancelReason=" + this.cancelReason + ")";
    }

    public final CancelReason cancelReason;
}
