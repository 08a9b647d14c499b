package ru.yandex.searchplugin.event;

import android.text.TextUtils;

import ru.yandex.searchplugin.event.morda.AuthTokenChangedEvent;

/**
 * Events notified here also reach the parent tracker passed in.
 */
public final class AuthTokenTracker extends InputParamsObservable {
    private String mToken;

    public AuthTokenTracker(final InputParamsTracker parent) {
        super(parent);
    }

    /** Notifies the observers when the token differs from the last one seen. */
    public final void updateOnToken(final String token) {
        if (!TextUtils.equals(mToken, token)) {
            mToken = token;
            notifyObservers(new AuthTokenChangedEvent("Auth token changed"));
        }
    }
}
