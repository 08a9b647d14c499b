package com.yandex.browser.alice.webui.di;

import com.yandex.yatagan.Lazy;

import org.chromium.base.ObserverList;

/**
 * Hands the web UI component's create and destroy events on: the create listeners come from a
 * provider when the component is created, the destroy listeners register themselves here.
 */
public final class AliceWebUiCallbackDispatcher {
    public Lazy mCreateListeners;
    public final ObserverList<AliceWebUiComponentDestroy> mDestroyListeners = new ObserverList<>();

    public void addDestroyListener(AliceWebUiComponentDestroy listener) {
        mDestroyListeners.addObserver(listener);
    }
}
