package com.yandex.passport.internal.ui.challenge.webview;

public final class ChallengeWebViewEvent$PageReady implements ChallengeWebViewEvent {
    /**
     * A single shared instance. equals matches any instance of this type, so a new one still
     * compares equal.
     */
    public static final ChallengeWebViewEvent$PageReady INSTANCE = new ChallengeWebViewEvent$PageReady();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ChallengeWebViewEvent$PageReady;
    }

    @Override
    public final int hashCode() {
        return 1083956213;
    }

    @Override
    public final String toString() {
        return "PageReady";
    }
}
