/*
 * Keeps listeners on the force-dark-mode preference, the site dark-mode controller and the active
 * web contents attached while the activity lives, and passes resets on to the Runnables in
 * mResetMenuObservers. The constructor registers this helper with the activity callback
 * dispatcher, which then calls onActivityCreateWithNative to attach the listeners and
 * onActivityDestroy to detach them. Each of the three listeners is built around this helper.
 * notifyObservers runs every Runnable in the list in turn.
 */
package com.yandex.browser.menu;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.PreferenceChangeDispatcher;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import javax.inject.Inject;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class DarkModeTabMenuResetStateHelper implements ActivityCreateWithNative, ActivityDestroy {
    public final Lazy mDarkModeOnSitesController;
    public final PreferenceHolder mDarkSchemePreference;
    /**
     * Each listener is created once per helper, so the same instances added on create can be
     * removed on destroy; removal needs the identical objects.
     */
    public final PreferenceChangeDispatcher mPreferenceListener = new PreferenceChangeDispatcher(this, 2);
    public final DarkModeTabMenuResetStateHelper$DarkModeListener mDarkModeListener = new DarkModeTabMenuResetStateHelper$DarkModeListener(this);
    public final DarkModeTabMenuResetStateHelper$ActiveWcListener mActiveWcListener = new DarkModeTabMenuResetStateHelper$ActiveWcListener(this);
    public final ActiveWebContents mActiveWebContents;
    public final ObserverList mResetMenuObservers = new ObserverList();

    @Inject
    public DarkModeTabMenuResetStateHelper(final Lazy darkModeController,
                                           final PreferencesManager preferencesManager, final ActiveWebContents activeWebContents,
                                           final ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mDarkModeOnSitesController = darkModeController;
        this.mDarkSchemePreference = preferencesManager.getForceDarkModeOnSitesEnabled();
        this.mActiveWebContents = activeWebContents;
        activityCallbackDispatcher.addListener(this);
    }

    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        this.mDarkSchemePreference.addChangeListener(this.mPreferenceListener);
        ((ForceDarkModeOnSitesController) this.mDarkModeOnSitesController.get()).observers.addObserver(this.mDarkModeListener);
        this.mActiveWebContents.addObserver(this.mActiveWcListener);
    }

    public final void onActivityDestroy() {
        this.mDarkSchemePreference.removeChangeListener(this.mPreferenceListener);
        ((ForceDarkModeOnSitesController) this.mDarkModeOnSitesController.get()).observers.removeObserver(this.mDarkModeListener);
        this.mActiveWebContents.removeObserver(this.mActiveWcListener);
    }

    public final void notifyObservers() {
        ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) mResetMenuObservers.iterator();
        // Each Runnable runs synchronously on the calling thread, one after another in list order.
        while (iterator.hasNext()) {
            Runnable resetMenuObserver = (Runnable) iterator.next();
            resetMenuObserver.run();
        }
    }

}
