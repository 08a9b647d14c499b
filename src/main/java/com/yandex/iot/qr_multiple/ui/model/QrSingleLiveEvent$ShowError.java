/*
 * Event carrying an error message text. Two events are equal exactly when their messages are
 * equal, and the hash is the message's hash.
 */
package com.yandex.iot.qr_multiple.ui.model;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class QrSingleLiveEvent$ShowError extends QrSingleLiveEvent {
    public final String message;

    /**
     * The message must not be null, since equals and hashCode call methods on it.
     */
    public QrSingleLiveEvent$ShowError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof QrSingleLiveEvent$ShowError) && this.message.equals(((QrSingleLiveEvent$ShowError) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.concat("ShowError(message=", this.message, ")");
    }
}
