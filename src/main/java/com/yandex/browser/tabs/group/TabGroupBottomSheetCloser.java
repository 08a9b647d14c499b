/*
 * Defers listening to tab navigation until the browser's deferred start. The observer is built in
 * the constructor with a reference to this object, through which it can reach the bottom-sheet
 * controller. It is only attached to the navigation events in onDeferredBrowserStart, so nothing
 * is observed before that call.
 */
package com.yandex.browser.tabs.group;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class TabGroupBottomSheetCloser implements DeferredActivityStart {
    public final TabGroupBottomSheetController tabGroupBottomSheetController;
    public final TabGroupBottomSheetCloser$TabObserver tabModelObserver;
    public final TabNavigationEvents tabNavigationEvents;

    public TabGroupBottomSheetCloser(TabGroupBottomSheetController tabGroupBottomSheetController, TabNavigationEvents tabNavigationEvents) {
        this.tabGroupBottomSheetController = tabGroupBottomSheetController;
        this.tabNavigationEvents = tabNavigationEvents;
        this.tabModelObserver = new TabGroupBottomSheetCloser$TabObserver(this);
    }

    public final void onDeferredBrowserStart() {
        // Registering here rather than in the constructor keeps navigation events from reaching
        // the observer before deferred start has run.
        this.tabNavigationEvents.addObserver(this.tabModelObserver, true);
    }
}
