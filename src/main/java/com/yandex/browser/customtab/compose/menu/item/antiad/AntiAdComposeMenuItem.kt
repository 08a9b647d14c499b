/*
 * Provides the menu entry that navigates to the ad-hiding submenu. On each update it copies the
 * delegate's current icon and highlight state into its regular menu data and keeps the title,
 * subtitle and click handler from the initial data.
 */
package com.yandex.browser.customtab.compose.menu.item.antiad

import android.content.Context
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeNavigationMenuItem
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemDelegate
import com.yandex.browser.menu.views.MenuResourceProvider

class AntiAdComposeMenuItem(
    context: Context,
    resourceProvider: MenuResourceProvider,
    topLevelNavigator: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    navigator: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    private val delegate: AntiAdMenuItemDelegate
) : ComposeNavigationMenuItem(topLevelNavigator, navigator) {
    override fun shouldBeShown(): Boolean {
        return delegate.antiAdMenuItemShowingController.shouldBeShown()
    }

    override fun updateItem() {
        // The delegate is updated first so that currentIconDrawable and currentHighlightMode are
        // fresh when they are copied.
        delegate.updateItem()
        with(delegate) {
            // The delegate's highlight mode is mapped to the item's highlight mode (flag - 1).
            menuItemData = menuItemData.copy(
                iconDrawable = currentIconDrawable,
                highlightMode = HighlightMode.entries[when (currentHighlightMode) {
                    // Example: mode 2 gives 3 - 1 = 2, so entries[2]; modes 0 and 1 give
                    // entries[0] and entries[1]; any other value, such as 5, gives entries[0].
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 1
                } - 1]
            )
        }
    }

    override fun getNavigation() = 1

    override fun getStatString() = "ad hide submenu"

    /**
     * Initial data uses no highlight and this item's onClick; updateItem replaces only the icon
     * and highlight mode through copy.
     */
    private var menuItemData: MenuItemData.RegularMenuItemData = MenuItemData.RegularMenuItemData(
        context.resources.getString(resourceProvider.getStringId(80)),
        context.getDrawable(resourceProvider.getDrawableId(10)),
        context.resources.getString(resourceProvider.getStringId(81)),
        HighlightMode.HIGHLIGHT_MODE_NONE,
        ::onClick,
        true,
    )

    override fun getMenuItemData() = menuItemData
}
