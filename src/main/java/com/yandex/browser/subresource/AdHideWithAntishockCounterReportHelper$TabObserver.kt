package com.yandex.browser.subresource

import com.yandex.browser.subresource.`AdHideWithAntishockCounterReportHelper$TabCounterReportInfo` as TabCounterReportInfo
import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * The Chromium tab observer of [AdHideWithAntishockCounterReportHelper], moved out of AliceFileAttachmentsTabObserver (kind 26).
 */
class `AdHideWithAntishockCounterReportHelper$TabObserver`(private val owner: AdHideWithAntishockCounterReportHelper) : EmptyTabObserver() {
    override fun onDidStartNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        if (navigation.mIsInPrimaryMainFrame) {
            val helper = owner as AdHideWithAntishockCounterReportHelper
            val spec = navigation.mUrl.getSpec()
            // The pending report for the previous page is tried before mPendingUrl is
            // replaced with the new spec.
            helper.tryReport()
            val shownTabController = helper.mShownTabController
            if (shownTabController != null) {
                // Report info is created on first use and stored on the shown tab
                // controller, so later events find the same object.
                var info = shownTabController.mUserDataMap[TabCounterReportInfo::class.java] as TabCounterReportInfo?
                if (info == null) {
                    info = TabCounterReportInfo()
                    shownTabController.storeUserData(TabCounterReportInfo::class.java, info)
                }
                // This clears any hide-time report, so it does not carry over to the new
                // page.
                info.urlReportedOnHide = null
            }
            helper.mPendingUrl = spec
            helper.postUpdateCallback()
        }
    }

    override fun onHidden(tab: ChromiumTab, reason: Int) {
        val helper = owner as AdHideWithAntishockCounterReportHelper
        val reportedUrl = helper.tryReport()
        val shownTabController = helper.mShownTabController
        if (shownTabController != null && reportedUrl != null) {
            var info = shownTabController.mUserDataMap[TabCounterReportInfo::class.java] as TabCounterReportInfo?
            if (info == null) {
                info = TabCounterReportInfo()
                shownTabController.storeUserData(TabCounterReportInfo::class.java, info)
            }
            // The URL is kept only when tryReport returned one; otherwise the stored info
            // is left as it was.
            info.urlReportedOnHide = reportedUrl
        }
    }

    override fun onShown(tab: Tab?) {
        (owner as AdHideWithAntishockCounterReportHelper).postUpdateCallback()
    }
}
