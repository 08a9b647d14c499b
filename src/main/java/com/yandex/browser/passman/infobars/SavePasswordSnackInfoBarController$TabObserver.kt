package com.yandex.browser.passman.infobars

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * The Chromium tab observer of [SavePasswordSnackInfoBarController], moved out of AliceFileAttachmentsTabObserver (kind 16).
 */
class `SavePasswordSnackInfoBarController$TabObserver`(private val owner: SavePasswordSnackInfoBarController) : EmptyTabObserver() {
    override fun onDidStartNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        val controller = owner
        // While mRedirected is set, navigation leaves the save-password snackbar open.
        if (!controller.mRedirected) {
            val savePasswordSnackInfoBar = controller.mSavePasswordSnackInfoBar
            if (savePasswordSnackInfoBar != null) {
                savePasswordSnackInfoBar.dismissJavaOnlyInfoBar()
                controller.mSavePasswordSnackInfoBar = null
            }
        }
    }
}
