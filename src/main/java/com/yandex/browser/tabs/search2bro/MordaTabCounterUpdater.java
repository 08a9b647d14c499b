/*
 * Keeps the bottom navigation toolbar's tab counter refreshed. When the toolbar view is created,
 * the toolbar is refreshed once and a counter observer is subscribed. Removal of that observer is
 * queued as a destroy task, or run at once if destruction has already happened, so the
 * subscription never outlives the initializer.
 */
package com.yandex.browser.tabs.search2bro;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl;
import ru.yandex.searchplugin.navigation.toolbar.TabCounterUpdateObservable;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer;

public final class MordaTabCounterUpdater extends NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer {

    public final TabCounterUpdateObservable tabCounterUpdateObservable;

    public MordaTabCounterUpdater(final TabCounterUpdateObservable tabCounterUpdateObservable) {
        this.tabCounterUpdateObservable = tabCounterUpdateObservable;
    }

    @Override
    public void onViewCreated(final BottomNavigationToolbar toolbar) {
        // Refreshes the toolbar once so it shows the current state before any counter change
        // arrives.
        toolbar.notifyDataChanged(7);
        final TabCounterObserver tabCounterObserver = new TabCounterObserver(toolbar);
        tabCounterUpdateObservable.addObserver(tabCounterObserver);

        // Captures this particular observer, so each created toolbar view removes only its own
        // subscription.
        final Runnable onDestroyTask = () -> {
            tabCounterUpdateObservable.removeObserver(tabCounterObserver);
        };
        // Already destroyed: clean up right away instead of waiting for destruction
        if (mIsDestroyed) {
            onDestroyTask.run();
            return;
        }
        mOnDestroyTasks.addObserver(onDestroyTask);
    }

}
