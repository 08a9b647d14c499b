/*
 * No-op InternetConnectionObserver: observing, stopping and setting a listener do nothing, so the
 * listener is never called.
 */
package com.yandex.quark.connectionObserver;

import com.yandex.quark.impl.QuarkStateListener;

public final class DummyInternetConnectionObserver implements InternetConnectionObserver {
    public DummyInternetConnectionObserver() {
    }

    public void observe() {
    }

    public void stopObserving() {
    }

    public void setInternetConnectionStateListener(QuarkStateListener listener) {
    }
}
