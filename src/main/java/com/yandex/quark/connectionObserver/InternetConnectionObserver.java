/*
 * Contract for starting and stopping an observer and attaching a QuarkStateListener; observe may
 * throw JSONException.
 */
package com.yandex.quark.connectionObserver;

import com.yandex.quark.impl.QuarkStateListener;

import org.json.JSONException;

public interface InternetConnectionObserver {
    void observe() throws JSONException;

    void stopObserving();

    void setInternetConnectionStateListener(QuarkStateListener internetConnectionStateListener);
}
