/*
 * Wires this controller's listeners to tab events after a deferred browser start and removes them
 * when the activity is destroyed. At start, a stored preference can stop it early, before any
 * listener exists. Otherwise it builds three listeners and registers each one, on the tab switcher
 * activation dispatcher, the tab navigation events and the promo events dispatcher's listener
 * list. On destroy, unregisterListeners removes and clears each listener that is still set. The
 * lazy dispatchers are resolved only at these register and remove points.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.tablist.TabListPromoEventsDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class TabListContextMenuPromoController implements ActivityDestroy, DeferredActivityStart {
    /**
     * Preference key checked at deferred start. When it is stored as true, nothing is registered,
     * so this controller receives no tab events for that activity.
     */
    private static final String KEY_CONTEXT_MENU_PROMO_PROHIBITED = "is_tab_list_context_menu_promo_prohibited";

    public final TabModelAdapter mTabModel;
    public final Lazy mToaster;
    public final TabNavigationEvents mTabNavigationEvents;
    public final Lazy mTabContextMenuReporter;
    public final Lazy mTabListPromoEventsDispatcher;
    public final Lazy mTabSwitcherActivationDispatcher;
    public TabListContextMenuPromoController$TabsActivationListener mTabsActivationListener;
    public TabsEventDispatcher$1 mTabsObserver;
    public TabListContextMenuPromoController$ExtraPromoEventsListener mExtraPromoEventsListener;
    public boolean mTabListActivated;
    public int mClosedTabsStreak;
    public boolean mAllowedToShowPromoDuringThisActivation;
    public boolean mSuppressed;

    public TabListContextMenuPromoController(
            Lazy tabSwitcherActivationDispatcher,
            TabNavigationEvents tabNavigationEvents,
            TabModelAdapter tabModel,
            Lazy tabListPromoEventsDispatcher,
            Lazy toaster,
            Lazy tabContextMenuReporter,
            ActivityCallbackDispatcher callbackDispatcher) {
        mTabSwitcherActivationDispatcher = tabSwitcherActivationDispatcher;
        mTabNavigationEvents = tabNavigationEvents;
        mTabModel = tabModel;
        mTabListPromoEventsDispatcher = tabListPromoEventsDispatcher;
        mToaster = toaster;
        mTabContextMenuReporter = tabContextMenuReporter;

        // Adding this object to the activity callback dispatcher is how onDeferredBrowserStart and
        // onActivityDestroy get called on it.
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onDeferredBrowserStart() {
        // The default of false means an absent key counts as not prohibited, so the listeners are
        // registered.
        if (CommonPreferences.getBoolean(KEY_CONTEXT_MENU_PROMO_PROHIBITED, false)) {
            return;
        }

        // All three listeners are assigned to fields before any registration, because
        // unregisterListeners relies on these fields to know what to remove.
        mTabsObserver = new TabsEventDispatcher$1(this, 6);
        mTabsActivationListener = new TabListContextMenuPromoController$TabsActivationListener(this);
        mExtraPromoEventsListener = new TabListContextMenuPromoController$ExtraPromoEventsListener(this);

        ((TabSwitcherActivationDispatcher) mTabSwitcherActivationDispatcher.get()).addObserver(mTabsActivationListener);
        mTabNavigationEvents.addObserver(mTabsObserver, true);
        ((TabListPromoEventsDispatcher) mTabListPromoEventsDispatcher.get()).mListeners
                .addObserver(mExtraPromoEventsListener);
    }

    @Override
    public final void onActivityDestroy() {
        unregisterListeners();
    }

    /**
     * Each block runs only for a non-null listener and nulls the field after removing it. A second
     * call is therefore a no-op, and after an early return at start no lazy dispatcher is resolved
     * here.
     */
    public final void unregisterListeners() {
        if (mTabsActivationListener != null) {
            ((TabSwitcherActivationDispatcher) mTabSwitcherActivationDispatcher.get())
                    .removeObserver(mTabsActivationListener);
            mTabsActivationListener = null;
        }
        if (mTabsObserver != null) {
            mTabNavigationEvents.removeObserver(mTabsObserver);
            mTabsObserver = null;
        }
        if (mExtraPromoEventsListener != null) {
            ((TabListPromoEventsDispatcher) mTabListPromoEventsDispatcher.get()).mListeners
                    .removeObserver(mExtraPromoEventsListener);
            mExtraPromoEventsListener = null;
        }
    }
}
