/*
 * Bundles the collaborators a tab list context menu needs, plus a slot for the menu itself; the
 * class has no methods, so every dependency arrives through the constructor and is read back
 * through its properties.
 */
package com.yandex.browser.tabs.tablist.contextmenu

import android.app.Activity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.menu.items.dashboard.DashboardEditor
import com.yandex.yatagan.Lazy
import com.yandex.browser.tablist.contextmenu.TabListItemsProvider
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.yatagan.Optional

/**
 * The internal constructor means only code in the same module can create this controller.
 */
class TabListContextMenuController internal constructor(
    activity: YandexBrowserMainActivity,
    val contextMenuBuilderFactory: Lazy<Any>,
    val itemProvider: TabListItemsProvider,
    internal val factory: DoubleCheckProvider,
    val darkTheme: DarkTheme,
    val strategy: ContextMenuStrategy,
    activeTabGroupId: ActiveTabGroupController,
    val tabModel: TabModelAdapter,
    val orientationController: OrientationController,
    val accessibilityManagerHelper: Optional<*>,
    val newFavorite: Optional<*>,
    val dashboardEditor: DashboardEditor) {

    /**
     * Starts null and nothing here sets or clears it, so readers must handle null.
     */
    var contextMenu: AbstractContextMenu? = null

    /**
     * Exposes the main activity only through the platform Activity type.
     */
    val activity: Activity = activity

    /**
     * The group controller passed in is exposed only through its ActiveTabGroupId type.
     */
    val activeTabGroupId: ActiveTabGroupId = activeTabGroupId
}
