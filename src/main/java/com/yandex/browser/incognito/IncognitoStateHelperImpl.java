/*
 * Holds the browser's current incognito state and publishes its flips to
 * IncognitoStateHelper$StateObserver listeners. isIncognito reads the activator's current
 * activation when one is live, and otherwise the active tab group. Change detection lives in a
 * separate tracker supplied through mLazyStateTracker. That tracker rewrites mWasIncognito and
 * walks mObserverList whenever the computed value differs from the stored one.
 */
package com.yandex.browser.incognito;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import org.chromium.base.ObserverList;

public final class IncognitoStateHelperImpl implements Observable {

    public final ActiveTabGroupId mActiveTabGroupId;
    public final Activator mActivator;
    public final LazyProvider mLazyStateTracker;
    public final ObserverList mObserverList;
    /**
     * Last reported state. It is seeded in the constructor, so the tracker's first comparison is
     * against the state at creation.
     */
    public boolean mWasIncognito;

    public IncognitoStateHelperImpl(ActiveTabHolder activeTabHolder, Activator activator,
            TabNavigationEvents tabNavigationEvents, ActiveTabGroupController activeTabGroupController) {
        mObserverList = new ObserverList();
        mActiveTabGroupId = activeTabGroupController;
        mActivator = activator;
        mLazyStateTracker = LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 6));
        // Must come after mActivator and mActiveTabGroupId are assigned, since isIncognito reads
        // both.
        mWasIncognito = isIncognito();
    }

    @Override
    public final void addObserver(Object obj) {
        IncognitoStateHelper$StateObserver observer = (IncognitoStateHelper$StateObserver) obj;
        // The state tracker is created lazily on the first subscription.
        mLazyStateTracker.get();
        mObserverList.addObserver(observer);
    }

    @Override
    public final void removeObserver(Object obj) {
        IncognitoStateHelper$StateObserver observer = (IncognitoStateHelper$StateObserver) obj;
        // Only drops the observer from the list; mLazyStateTracker is left untouched.
        mObserverList.removeObserver(observer);
    }

    /**
     * An activation counts only while it is active, not deactivating, and has a non-null current
     * activation. In every other case, for example mid-deactivation, the answer falls back to the
     * active tab group's value.
     */
    public final boolean isIncognito() {
        Activator activator = mActivator;
        if (activator.isActive() && !activator.mIsDeactivationInProgress) {
            ActivationInfo currentActivation = activator.mCurrentActivation;
            if (currentActivation != null) {
                return currentActivation.mTabGroupId.isIncognito();
            }
        }
        Object tabGroupSyncUiEnabled = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        return mActiveTabGroupId.getValue().isIncognito();
    }
}
