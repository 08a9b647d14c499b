package com.yandex.searchlib.reactive;

/**
 * The tie between an {@link Observable} and its subscriber: once unsubscribed, the subscriber
 * hears nothing more.
 */
public class SimpleSubscription {
    private volatile boolean mUnsubscribed;

    public void unsubscribe() {
        mUnsubscribed = true;
    }

    public boolean isUnsubscribed() {
        return mUnsubscribed;
    }
}
