// Stand-in for the maker's messenger web SDK: the anonymous account's token and when it was obtained. The stand-in is never signed in, so it holds none.
package com.yandex.messenger.websdk.internal.auth;

import android.content.SharedPreferences;

import com.yandex.browser.passman.report.FieldsCopyReporter;

public final class AnonymousTokenStorage {
    public final SharedPreferences prefs;
    public final FieldsCopyReporter analytics;
    /** No anonymous token is ever obtained. */
    public final String token = null;
    public final long previousTokenTime = 0L;

    public AnonymousTokenStorage(SharedPreferences prefs, FieldsCopyReporter analytics) {
        this.prefs = prefs;
        this.analytics = analytics;
    }
}
