/*
 * Reacts to omnibar menu theme changes for one of two targets, chosen by kind. With kind 0 the
 * target is a FullSiteMenuItemController: its desktop-mode icon is loaded once and cached, set on
 * its item, and the item's description is synced to its title. Any other kind treats the target as
 * a MenuSwitchController. In that case it repaints the sliding menu's background and pip with the
 * new theme, then updates the navigation bar color.
 */
package com.yandex.browser.omnibar.menu.items

import android.graphics.drawable.Drawable

import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController
import com.yandex.omnibarmenu.ThemeChangedObserver
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme

class `MessengerMenuItemController$$ExternalSyntheticLambda0`(
    private val target: Any,
    private val kind: Int
) : ThemeChangedObserver {
    override fun onThemeChanged(theme: OmnibarMenuColorTheme) {
        when (this.kind) {
            0 -> {
                val fullSiteMenuItemController = this.target as FullSiteMenuItemController
                val menuItem = fullSiteMenuItemController.get() as MutableOmnibarMenuItem
                // The icon is fetched from the resource provider only on the first theme change
                // and reused on every later one.
                if (fullSiteMenuItemController.mDesktopModeIcon == null) {
                    fullSiteMenuItemController.mDesktopModeIcon =
                        fullSiteMenuItemController.mResourceProvider.getDrawable(41)
                }
                menuItem.icon = fullSiteMenuItemController.mDesktopModeIcon as Drawable

                val menuItem2 = fullSiteMenuItemController.get() as MutableOmnibarMenuItem
                val title = (fullSiteMenuItemController.get() as MutableOmnibarMenuItem).title
                // notifyChanged runs only when the description actually differs, so repeated theme
                // changes with an unchanged title cause no extra refresh.
                if (menuItem2.description != title) {
                    menuItem2.description = title
                    menuItem2.notifyChanged()
                }
            }
            else -> {
                val menuSwitchController = this.target as MenuSwitchController
                val slidingMenuViewProvider = menuSwitchController.mMenuViewProvider
                // Colors are applied only once the view is prepared. When the background view is
                // still null, getView is called before that field is passed to the theme.
                if (slidingMenuViewProvider.isViewPrepared()) {
                    if (slidingMenuViewProvider.mBackgroundView == null) {
                        slidingMenuViewProvider.getView()
                    }
                    theme.updateSlidingMenuOmnibarBackground(slidingMenuViewProvider.mBackgroundView)
                    theme.updatePipColors(slidingMenuViewProvider.getPipView())
                }
                // The navigation bar color is updated on every theme change, even when the sliding
                // menu view is not prepared.
                menuSwitchController.updateNavigationBarColor()
            }
        }
    }
}
