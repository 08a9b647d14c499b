/*
 * Reacts to a sessionness event by handing work to the UI thread instead of doing it in the
 * callback, using the lazily resolved tab manager and the tab model it holds.
 */
package ru.yandex.searchplugin.sessionness;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.sessionness.SessionnessObserver;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.pay.base.api.YPay;

import ru.yandex.searchplugin.plus.PlusObserverRunnable;

public final class SessionnessIncognitoTabsCloser implements SessionnessObserver {
    public final Lazy tabManager;
    public final TabModelAdapter tabModel;

    public SessionnessIncognitoTabsCloser(Lazy tabManager,
                                          TabModelAdapter tabModel) {
        this.tabManager = tabManager;
        this.tabModel = tabModel;
    }

    @Override
    public void onSessionness() {
        // The runnable captures this, so it reads both fields when it runs on the UI thread.
        YPay.postOnUiThread(new PlusObserverRunnable(this, 16), 7);
    }
}
