/*
 * Builds the share entry of the omnibar menu and delegates its clicks to the injected
 * ShareMenuItem.
 */
package com.yandex.browser.omnibar.menu.items

import com.yandex.browser.menu.items.share.ShareMenuItem
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.yazeka.R

class DefaultShareMenuItemController(
    private val resourceProvider: OmnibarMenuResourceProvider,
    @JvmField val shareMenuItem: ShareMenuItem
) : PrintMenuItemController() {
    override fun create(): BaseOmnibarMenuItem {
        // The bind callback re-reads shouldBeShown each time and sets the enabled flag on the same
        // item that get returns. The item is therefore enabled only while sharing is reported as
        // available at bind time.
        return MutableOmnibarMenuItem(
            resourceProvider.getString(57),
            resourceProvider.getDrawable(29),
            "share",
            shareMenuItem::onItemClick,
            true,
            R.string.bro_menu_share_info,
            { (get() as MutableOmnibarMenuItem).enabled = shareMenuItem.shouldBeShown() }
        )
    }
}
