package com.yandex.browser.lib.pay.stickybutton

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * The Chromium tab observer of [PayStickyButtonBackendImpl], moved out of AliceFileAttachmentsTabObserver (kind 9).
 */
class `PayStickyButtonBackendImpl$TabObserver`(private val owner: PayStickyButtonBackendImpl) : EmptyTabObserver() {
    override fun onDestroyed(tab: Tab) {
        (owner as PayStickyButtonBackendImpl).close()
    }

    override fun onDidStartNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        // Same-document navigations, such as fragment changes, keep the sticky button
        // open.
        if (navigation.mIsInPrimaryMainFrame && !navigation.mIsSameDocument) {
            (owner as PayStickyButtonBackendImpl).close()
        }
    }
}
