/*
 * Owns the three observer lists that TabModelObserverNotifier delivers through. addObserver puts
 * every observer in the all-observers list plus exactly one of the incognito or usual-only lists.
 * The nested Observer reduces activation events to changes of the active web tab.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.WebTabController;

import org.chromium.base.ObserverList;

public final class TabNavigationEvents {
    public final TabModelObserverNotifier mNotifier;

    /**
     * Every registered observer; the notifier uses it for usual-tab and model-wide events.
     */
    public final ObserverList mObserver = new ObserverList();
    public final ObserverList mAnyTabsObserver = new ObserverList();
    public final ObserverList mOnlyUsualObserver = new ObserverList();
    public boolean mIsSessionRestored;
    public boolean mIsTabNavigationControllerReady;

    public TabNavigationEvents() {
        mNotifier = new TabModelObserverNotifier(mObserver, mAnyTabsObserver, mOnlyUsualObserver);
    }

    /**
     * withIncognito picks which of the two activation and close lists the observer joins.
     * Membership in mObserver does not depend on it.
     */
    public void addObserver(TabModelObserver observer, boolean withIncognito) {
        mObserver.addObserver(observer);
        if (withIncognito) {
            mAnyTabsObserver.addObserver(observer);
        } else {
            mOnlyUsualObserver.addObserver(observer);
        }
    }

    /**
     * Removes from all three lists, since which one holds it is not recorded.
     */
    public void removeObserver(TabModelObserver observer) {
        mObserver.removeObserver(observer);
        mAnyTabsObserver.removeObserver(observer);
        mOnlyUsualObserver.removeObserver(observer);
    }

    /** Told when the active web tab changes: the one left and the one now active (null for none). */
    public abstract static class Observer extends TabModelObserver {
        private WebTabController mActiveTab;

        public abstract void onActiveTabChanged(WebTabController previous, WebTabController current);

        @Override
        public void onTabActivated(BaseTabController tab, SearchTabArgs searchTabArgs) {
            WebTabController previous = mActiveTab;
            // A non-web tab, or null, counts as no active web tab. Moving from web tab A to a
            // non-web tab reports (A, null).
            mActiveTab = tab instanceof WebTabController ? (WebTabController) tab : null;
            if (previous != mActiveTab) {
                onActiveTabChanged(previous, mActiveTab);
            }
        }
    }
}
