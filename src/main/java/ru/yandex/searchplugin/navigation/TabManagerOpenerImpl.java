/*
 * Opens the tab list from a toolbar action. It reports the click first when a reporter is present.
 * It then gets the StandaloneTabManager from the provider on each call. When there is an active
 * tab and a tab list controller, it scrolls the tab list view to that tab's persistent id. It
 * shows the list last.
 */
package ru.yandex.searchplugin.navigation;

import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.tablist.TabListController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.UUID;

import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.navigation.toolbar.TabManagerClickReporterProxy;
import ru.yandex.searchplugin.tabs.SearchAppTabManager;

public final class TabManagerOpenerImpl {
    /**
     * The value, when it is non-null, is cast to TabManagerClickReporterProxy. If it is empty,
     * only the click report is skipped.
     */
    public final Optional tabManagerClickReporter;
    public final Lazy tabManager;

    public TabManagerOpenerImpl(Lazy tabManager, Optional tabManagerClickReporter) {
        this.tabManager = tabManager;
        this.tabManagerClickReporter = tabManagerClickReporter;
    }

    public final void openTabManager() {
        TabManagerClickReporterProxy tabManagerClickReporterProxy = (TabManagerClickReporterProxy) this.tabManagerClickReporter.value;
        if (tabManagerClickReporterProxy != null) {
            tabManagerClickReporterProxy.toolbarButtonClickReporter.reportClick("sites", "tab manager");
        }
        StandaloneTabManager standaloneTabManager = (StandaloneTabManager) this.tabManager.get();
        SearchAppTabManager searchAppTabManager = (SearchAppTabManager) standaloneTabManager.tabManagerDelegate.get();
        // The controller is wrapped twice: an Optional that holds a Lazy, so it is only built when
        // it is needed here.
        Optional optional = searchAppTabManager.mTabListController;
        BaseTabController baseTabController = searchAppTabManager.mActiveTab.value;
        // If no tab is active or the controller is absent, the scroll is skipped, but showTabList
        // below still runs.
        if (baseTabController != null && optional.isPresent()) {
            TabListController tabListController = (TabListController) ((Lazy) optional.get()).get();
            UUID uuid = baseTabController.mPersistentTabInfo.id;
            // The tab list view is created lazily on first use
            if (tabListController.mViewController == null) {
                tabListController.mViewController = tabListController.createView();
            }
            ((TabsViewController) tabListController.mViewController).scrollToTab(uuid);
        }
        // Runs on every call, after any scroll has been set up on the view controller.
        standaloneTabManager.showTabList();
    }
}
