/*
 * A context-menu action that closes every tab except the one held by its controller, then reports
 * the result. Invoking it runs a fixed sequence: the tab manager is told a bulk close is starting,
 * the navigation controller's notifier is told tabs are about to close, the navigation controller
 * closes the tabs, and the tab manager is told the tab set changed. The tab manager and reporter
 * come from the shared listener factory.
 */
package com.yandex.browser.tabs.tablist.contextmenu;

import com.yandex.browser.report.reporter.TabContextMenuReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.ui.NavigationBarSystemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseOtherTabsAction implements Function0 {
    public final TabListContextMenuListenerFactory factory;
    public final BaseTabController controller;
    public final int index;
    public final NavigationBarSystemState state;

    public CloseOtherTabsAction(TabListContextMenuListenerFactory factory2, BaseTabController tabController, int tabIndex, NavigationBarSystemState systemState) {
        this.factory = factory2;
        this.controller = tabController;
        this.index = tabIndex;
        this.state = systemState;
    }

    @Override
    public final Object invoke() {
        TabManager tabManager = this.factory.tabManager;
        // Sent before anything is closed, so listeners see the start of the bulk close before any
        // tab disappears.
        tabManager.notifyBeforeBulkClosed();
        TabNavigationController navigationController = tabManager.mNavigationController;
        navigationController.mNotifier.onBeforeTabsClosed();
        navigationController.closeAllTabsExcept(this.controller, 3);
        // Sent only after the close, so observers read the reduced tab set.
        tabManager.notifyTabsChanged();
        this.factory.reporter.get();
        // Number of tabs that were closed by this action
        int closedCount = this.index - this.state.getTabsInTabManagerCount();
        TabContextMenuReporter.reportTabLongTabCloseMultipleTabs("other tabs closed", this.controller, closedCount);
        return Unit.INSTANCE;
    }
}
