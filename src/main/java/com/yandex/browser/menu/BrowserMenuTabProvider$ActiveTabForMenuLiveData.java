/*
 * Publishes, as LiveData, the tab controller the menu may be shown for, recomputed from
 * BrowserMenuTabProvider. While it has active observers, it subscribes three listeners: to the
 * active tab holder, to the activator and, if present, to the tab list visibility monitor. It
 * drops them when the last observer leaves. On becoming active it reads the current value at once,
 * so observers do not wait for the next change.
 */
package com.yandex.browser.menu;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;
import com.yandex.yatagan.Optional;

/** Holds the tab controller the menu may be shown for. */
public final class BrowserMenuTabProvider$ActiveTabForMenuLiveData extends MutableLiveData<BrowserMenuTabController> {

    @NonNull
    public final BrowserMenuTabProvider mProvider;
    @NonNull
    public final NtpObserverService$1 mActivationListener = new NtpObserverService$1(this, 15);

    @NonNull
    public final DispatchingStateObserver mActiveTabListener =
            new DispatchingStateObserver(this, 15);

    @NonNull
    public final TurboAppActivatorTabListListener mTabListVisibilityListener = new TurboAppActivatorTabListListener(this, 1);

    public BrowserMenuTabProvider$ActiveTabForMenuLiveData(@NonNull BrowserMenuTabProvider provider) {
        mProvider = provider;
    }

    @Override
    public void setValue(BrowserMenuTabController value) {
        // Compares by reference, so setting the same instance again does not notify observers;
        // getActiveTab reuses one wrapper per controller, which keeps repeated recomputations
        // quiet.
        if (getValue() != value) {
            super.setValue(value);
        }
    }

    @Override
    public void onActive() {
        StateObservable activeTab = mProvider.mActiveTab;
        activeTab.addObserver(mActiveTabListener);
        mProvider.mActivator.addActivationListener(mActivationListener);
        Optional<TabListVisibilityMonitor> listVisibilityMonitor = mProvider.mTabListVisibilityMonitor;
        // The monitor is optional, so onInactive checks presence the same way before removing the
        // listener.
        if (listVisibilityMonitor.isPresent()) {
            listVisibilityMonitor.get().addListener(mTabListVisibilityListener);
        }
        setValue(mProvider.getActiveTabForMenu());
    }

    @Override
    public void onInactive() {
        StateObservable activeTab = mProvider.mActiveTab;
        activeTab.removeObserver(mActiveTabListener);
        mProvider.mActivator.removeActivationListener(mActivationListener);
        Optional<TabListVisibilityMonitor> listVisibilityMonitor = mProvider.mTabListVisibilityMonitor;
        if (listVisibilityMonitor.isPresent()) {
            listVisibilityMonitor.get().removeListener(mTabListVisibilityListener);
        }
    }
}
