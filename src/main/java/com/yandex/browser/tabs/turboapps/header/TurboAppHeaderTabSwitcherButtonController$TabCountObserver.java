/*
 * Calls the button controller's updateTabsCount on session restore, tab open and tab close,
 * ignoring the details of each event.
 */
package com.yandex.browser.tabs.turboapps.header;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabModelObserver;

import java.util.List;

import yads.TabCloseReason;

/**
 * Refreshes the header's tab count whenever tabs are opened, closed or restored.
 */
public final class TurboAppHeaderTabSwitcherButtonController$TabCountObserver extends TabModelObserver {
    public final TurboAppHeaderTabSwitcherButtonController controller;

    public TurboAppHeaderTabSwitcherButtonController$TabCountObserver(TurboAppHeaderTabSwitcherButtonController controller) {
        this.controller = controller;
    }

    /**
     * Only these three events are overridden, so group moves and tab activations do not refresh
     * the count here.
     */
    @Override
    public final void onSessionRestored(List tabs) {
        controller.updateTabsCount();
    }

    @Override
    public final void onTabClosed(BaseTabController tab, TabCloseReason tabCloseReason) {
        controller.updateTabsCount();
    }

    @Override
    public final void onTabOpened(BaseTabController tab, LoadUriParams loadUriParams, boolean isActive) {
        controller.updateTabsCount();
    }
}
