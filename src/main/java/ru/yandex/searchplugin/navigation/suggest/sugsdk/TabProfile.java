/*
 * Answers whether the current tab is incognito by combining a lazily resolved incognito guard with
 * a tab manager that may not be set yet. The tab manager field is volatile because any caller
 * thread reads it while a UI-thread task may store it. The constructor registers a lifecycle
 * observer on the activity and gives that observer this profile.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.pay.base.api.YPay;

import java.util.LinkedHashSet;

import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;

public final class TabProfile {
    /**
     * Insertion-ordered set, so each observer is kept once and in the order it was added.
     */
    public final LinkedHashSet incognitoSupportObservers;
    public final Lazy incognitoGuard;
    public volatile StandaloneTabManager tabManager;
    public final Lazy tabManagerProvider;

    public TabProfile(Lazy tabManagerProvider, Lazy incognitoGuard, YandexBrowserMainActivity activity) {
        this.tabManagerProvider = tabManagerProvider;
        this.incognitoGuard = incognitoGuard;
        this.incognitoSupportObservers = new LinkedHashSet();
        activity.getLifecycle().addObserver(new AliceStore$1(this, 10));
    }

    /**
     * Returns false without touching the tab manager when the guard reports no incognito support.
     */
    public final boolean isIncognito() {
        if (!isIncognitoSupported()) {
            return false;
        }
        StandaloneTabManager standaloneTabManager = this.tabManager;
        if (standaloneTabManager != null) {
            return standaloneTabManager.isIncognito();
        }
        // The tab manager is not set yet; resolve it on the UI thread and check again.
        PlusObserverRunnable task = new PlusObserverRunnable(this, 6);
        // The call waits for the task, so the following read of the volatile field sees whatever
        // the task stored; if it is still null the answer is false.
        YPay.runOnUiThreadBlocking(task);
        StandaloneTabManager standaloneTabManager2 = this.tabManager;
        if (standaloneTabManager2 != null) {
            return standaloneTabManager2.isIncognito();
        }
        return false;
    }

    public final boolean isIncognitoSupported() {
        // Calls get() on the Lazy on every check; the cast requires the provider to yield an
        // IncognitoGuardImpl.
        return ((IncognitoGuardImpl) this.incognitoGuard.get()).isIncognitoSupported();
    }
}
