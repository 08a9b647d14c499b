package com.yandex.passport.internal.ui.challenge.webview;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

/**
 * Two events are equal exactly when their messages are equal. A null message makes equals and
 * hashCode throw NullPointerException.
 */
public final class ChallengeWebViewEvent$ShowToast implements ChallengeWebViewEvent {
    public final String message;

    public ChallengeWebViewEvent$ShowToast(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChallengeWebViewEvent$ShowToast) && this.message.equals(((ChallengeWebViewEvent$ShowToast) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("ShowToast(message="), this.message, ')');
    }
}
