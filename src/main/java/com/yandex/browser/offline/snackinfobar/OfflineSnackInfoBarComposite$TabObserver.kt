package com.yandex.browser.offline.snackinfobar

import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The tab observer of [OfflineSnackInfoBarComposite], moved out of AliceFileAttachmentsTabObserver
 * (kind 13).
 */
class `OfflineSnackInfoBarComposite$TabObserver`(val owner: OfflineSnackInfoBarComposite) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        val controllers =
            (owner as OfflineSnackInfoBarComposite).mControllers
        for (controller in controllers) {
            (controller as OfflineSnackInfoBarControllerBase).destroy()
        }
    }

    override fun onHidden(tab: ChromiumTab, reason: Int) {
        val controllers =
            (owner as OfflineSnackInfoBarComposite).mControllers
        for (controller in controllers) {
            (controller as OfflineSnackInfoBarControllerBase).onTabHide()
        }
    }

    override fun onShown(tab: Tab?) {
        val controllers =
            (owner as OfflineSnackInfoBarComposite).mControllers
        for (controller in controllers) {
            (controller as OfflineSnackInfoBarControllerBase).onTabShow()
        }
    }
}
