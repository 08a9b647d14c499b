package com.yandex.passport.internal.ui.challenge.webview;

import com.yandex.passport.common.url.CommonUrl;

/**
 * Equality and hashing use only url, so a null url throws in both.
 */
public final class ChallengeWebViewEvent$ProcessReturnUrl implements ChallengeWebViewEvent {
    public final String url;

    public ChallengeWebViewEvent$ProcessReturnUrl(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChallengeWebViewEvent$ProcessReturnUrl) && this.url.equals(((ChallengeWebViewEvent$ProcessReturnUrl) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // The url is formatted through CommonUrl rather than appended raw.
        return "ProcessReturnUrl(url=" + CommonUrl.toString_impl(this.url) + ")";
    }
}
