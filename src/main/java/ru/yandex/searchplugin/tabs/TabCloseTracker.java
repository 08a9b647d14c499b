package ru.yandex.searchplugin.tabs;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabChainTracker;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import kotlin.jvm.functions.Function1;

/**
 * Follows one chain of tabs for a tab-close interceptor: a tab opened with load params that the
 * predicate accepts starts the chain, and tabs opened from a tab of the chain join it. The
 * interceptor asks dialogIdProvider whether the closing tab is the chain's root; it does not
 * intercept while silentMode is set.
 */
public final class TabCloseTracker {
    public final TabChainTracker dialogIdProvider = new TabChainTracker();
    public boolean silentMode;

    public TabCloseTracker(Activator activator, TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModel,
                           final Function1<? super LoadUriParams, Boolean> predicate) {
        tabNavigationEvents.addObserver(new TabModelObserver() {
            @Override
            public void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
                if (loadUriParams != null && predicate.invoke(loadUriParams)) {
                    dialogIdProvider.startTracking(tab);
                } else if (dialogIdProvider.isTracking()) {
                    dialogIdProvider.tryPutTabToChain(tab);
                }
            }
        }, false);
        // The activator is passed in for the tracker's own activation listener (kind 23 of
        // ActivationListenerAdapter, which only this class's shape fits); no other file registers it.
        activator.addActivationListener(new ActivationListenerAdapter(this, 23));
    }
}
