package com.yandex.browser.subresource

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * The Chromium tab observer of [AdHideWithAntishockCounterController], moved out of AliceFileAttachmentsTabObserver (kind 25).
 */
class `AdHideWithAntishockCounterController$TabObserver`(private val owner: AdHideWithAntishockCounterController) : EmptyTabObserver() {
    override fun onDidStartNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        if (navigation.mIsInPrimaryMainFrame) {
            val controller =
                owner as AdHideWithAntishockCounterController
            // The current mode picks its successor on navigation, and switchTo applies it.
            controller.switchTo(controller.mCurrentMode.onNavigate())
        }
    }
}
