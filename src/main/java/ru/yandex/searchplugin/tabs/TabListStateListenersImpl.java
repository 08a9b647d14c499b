/*
 * Keeps an observer list for tab list state and, when built, registers a visibility listener with
 * the monitor that is given this instance.
 */
package ru.yandex.searchplugin.tabs;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;

public final class TabListStateListenersImpl {

    public final ObserverList mTabListStateObservers = new ObserverList();
    public final TabListVisibilityMonitor mTabListVisibilityMonitor;

    public TabListStateListenersImpl(
            @NonNull TabListVisibilityMonitor tabListVisibilityMonitor
    ) {
        mTabListVisibilityMonitor = tabListVisibilityMonitor;
        // Passing this lets the listener reach mTabListStateObservers; nothing here removes it.
        tabListVisibilityMonitor.addListener(new TurboAppActivatorTabListListener(this, 5));
    }
}
