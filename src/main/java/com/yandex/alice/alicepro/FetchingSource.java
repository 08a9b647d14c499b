package com.yandex.alice.alicepro;

/** Where a subscription status fetch is asked from; only a source with a timeout is throttled. */
public abstract class FetchingSource {
    public boolean getHasTimeout() {
        return false;
    }
}
