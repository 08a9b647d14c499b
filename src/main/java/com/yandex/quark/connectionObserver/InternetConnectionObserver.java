package com.yandex.quark.connectionObserver;

import com.yandex.quark.impl.QuarkImpl$start$8;

import org.json.JSONException;

public interface InternetConnectionObserver {
    /**
     * Declared to throw JSONException, so callers of observe must handle it.
     */
    void observe() throws JSONException;

    void stopObserving();

    void setInternetConnectionStateListener(QuarkImpl$start$8 internetConnectionStateListener);
}
