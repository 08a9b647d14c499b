/*
 * Stores the collaborators needed to build tab-list context menu listeners: tab manager, tab
 * model, navigation, sharing, dashboard editing and tab-group support. The constructor fills every
 * field once, and each field is public and final, so any code holding the factory reads exactly
 * the objects it was built with. There are no methods beyond the constructor.
 */
package com.yandex.browser.tabs.tablist.contextmenu;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.menu.items.dashboard.DashboardEditor;
import com.yandex.browser.sharing.DefaultAndroidShareDelegate;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.tablist.TabListModelController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class TabListContextMenuListenerFactory {
    /**
     * Typed as plain Activity even though the constructor only accepts YandexBrowserMainActivity,
     * so readers of this field see only the Activity API.
     */
    public final Activity activity;
    public final ActiveTabGroupId activeTabGroupId;
    /**
     * Lazy holders defer getting the real object until it is requested, so activator and reporter
     * may be created after this factory.
     */
    public final Lazy activator;
    /**
     * Optional holders may be empty when the feature is not provided, so each Optional field must
     * be checked for presence before use.
     */
    public final Optional bottomSheetController;
    public final Optional closeDialogController;
    public final DashboardEditor dashboardEditor;
    public final Lazy reporter;
    public final DefaultAndroidShareDelegate shareDelegate;
    public final TabListModelController tabListModelController;
    public final TabManager tabManager;
    public final Optional tabGroupController;
    public final Optional tabGroupStrategyFactory;
    public final Optional tabGroupSyncManager;
    public final TabModelAdapter tabModel;
    public final TabNavigationController navigationController;

    /**
     * Parameter order differs from field order, for example reporter is fifth and
     * navigationController tenth, so pass arguments by this signature; each is stored as given,
     * with no null check.
     */
    public TabListContextMenuListenerFactory(YandexBrowserMainActivity activity2, TabManager tabManager2, TabModelAdapter tabModel2, TabListModelController tabListModelController2, Lazy reporter2, DefaultAndroidShareDelegate shareDelegate2, DashboardEditor dashboardEditor2, Lazy activator2, Optional bottomSheetController2, TabNavigationController navigationController2, ActiveTabGroupController activeTabGroupId2, Optional tabGroupStrategyFactory2, Optional closeDialogController2, Optional tabGroupSyncManager2, Optional tabGroupController2) {
        this.activity = activity2;
        this.tabManager = tabManager2;
        this.tabModel = tabModel2;
        this.tabListModelController = tabListModelController2;
        this.reporter = reporter2;
        this.shareDelegate = shareDelegate2;
        this.dashboardEditor = dashboardEditor2;
        this.activator = activator2;
        this.bottomSheetController = bottomSheetController2;
        this.navigationController = navigationController2;
        this.activeTabGroupId = activeTabGroupId2;
        this.tabGroupStrategyFactory = tabGroupStrategyFactory2;
        this.closeDialogController = closeDialogController2;
        this.tabGroupSyncManager = tabGroupSyncManager2;
        this.tabGroupController = tabGroupController2;
    }
}
