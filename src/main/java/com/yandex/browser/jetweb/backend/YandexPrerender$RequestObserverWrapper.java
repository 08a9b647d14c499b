/*
 * Holds a RequestObserver as UserData through a WeakReference, so this holder does not keep the
 * observer reachable; get() returns null once it has been collected.
 */
package com.yandex.browser.jetweb.backend;

import java.lang.ref.WeakReference;

import org.chromium.base.UserData;

public final class YandexPrerender$RequestObserverWrapper implements UserData {
    public final WeakReference weakObserver;

    public YandexPrerender$RequestObserverWrapper(YandexPrerender$RequestObserver requestObserver) {
        this.weakObserver = new WeakReference(requestObserver);
    }
}
