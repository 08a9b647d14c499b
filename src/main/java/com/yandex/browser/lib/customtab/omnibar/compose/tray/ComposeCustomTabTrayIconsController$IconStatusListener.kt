package com.yandex.browser.lib.customtab.omnibar.compose.tray

import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon

/**
 * [ComposeCustomTabTrayIconsController]'s listener of its icons' show, hide and redraw requests.
 * Moved out of the shared crashreports.Storage (its kind 14), bodies unchanged.
 */
class `ComposeCustomTabTrayIconsController$IconStatusListener`(
    private val controller: ComposeCustomTabTrayIconsController,
) : TrayIcon.IconStatusListener {

    /**
     * remove returns false for an icon that was never requested, so showIcons runs only when the
     * visible set actually changed.
     */
    override fun onHideRequest(icon: SimpleTrayIcon) {
        if (controller.requestedToBeShownIcons.remove(icon)) {
            controller.showIcons()
        }
    }

    /**
     * A redraw happens only for icons currently requested to be shown; others are ignored.
     */
    override fun onInvalidateRequest(icon: SimpleTrayIcon) {
        if (controller.requestedToBeShownIcons.contains(icon)) {
            controller.showIcons()
        }
    }

    override fun onShowRequest(icon: SimpleTrayIcon) {
        val requestedToBeShownIcons = controller.requestedToBeShownIcons
        if (requestedToBeShownIcons.contains(icon)) {
            return
        }
        requestedToBeShownIcons.add(icon)
        controller.showIcons()
    }
}
