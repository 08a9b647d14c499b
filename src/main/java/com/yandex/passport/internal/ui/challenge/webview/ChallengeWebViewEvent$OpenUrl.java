package com.yandex.passport.internal.ui.challenge.webview;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

/**
 * Equality and hashing use only url. A null url makes equals and hashCode throw
 * NullPointerException.
 */
public final class ChallengeWebViewEvent$OpenUrl implements ChallengeWebViewEvent {
    public final String url;

    public ChallengeWebViewEvent$OpenUrl(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChallengeWebViewEvent$OpenUrl) && this.url.equals(((ChallengeWebViewEvent$OpenUrl) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("OpenUrl(url="), this.url, ')');
    }
}
