package com.yandex.browser.report

import android.net.Uri
import com.yandex.android.log.LogsProvider
import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.group.TabGroupsReporter
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [TabOpenReportManager], moved out of UniRenderTabObserver (kind 24).
 */
class `TabOpenReportManager$TabObserver`(private val owner: TabOpenReportManager) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as TabOpenReportManager
        // Null params always force the method "url". With params, the method is derived
        // only when none is pending. Anything still unset falls back to "other" below.
        if (uriParams == null) {
            owner.setTabOpenMethod("url")
        } else if (owner.mTabOpenMethod == null) {
            owner.setTabOpenMethodForUriParams(uriParams)
        }
        val sessionnessTab = tab.chromiumTab
        // Tabs without a Chromium tab are reported with the tid "error tab".
        val tabId = if (sessionnessTab != null) sessionnessTab.tabIdForReporting else "error tab"
        val offlinePageId = tab.idForOfflinePage
        val groupId = tab.groupId
        if (owner.mTabOpenMethod == null) {
            owner.mTabOpenMethod = "other"
        }
        val tabReportInfo = HashMap<String, Any?>()
        tabReportInfo["method"] = owner.mTabOpenMethod
        val openedTabCount = owner.mTabCountProvider.openedTabCount
        tabReportInfo["total tabs"] = openedTabCount.toString()
        tabReportInfo["tid"] = tabId
        tabReportInfo["offline id"] = offlinePageId.toString()
        var source: String? = null
        var url: String? = null
        if (uriParams != null) {
            source = uriParams.mSource

            // Incognito is decided by the active tab group, not by the opened tab's
            // groupId. An incognito open reports "incognito" instead of the target URL.
            val isIncognito = owner.mActiveTabGroupId.value.isIncognito
            if (isIncognito) {
                url = "incognito"
            } else {
                url = uriParams.mTarget.toString()
            }
        }
        tabReportInfo["source"] = source
        tabReportInfo["url"] = url
        val reporter = owner.mTabGroupsReporter.value as TabGroupsReporter?
        reporter?.addTabGroupsParams(groupId, tabReportInfo)
        val commonReporter = owner.mCommonReporter
        val autotestDelegate = commonReporter.mAutotestsDelegate
        autotestDelegate.fireEvent("tab opened")
        val url2 = tabReportInfo["url"] as String?
        val source2 = tabReportInfo["source"]
        // Morda and Alice NTP chat sources map to MORDA, web push pages map to WEB_PUSH,
        // and any other source gives no start point.
        val startPoint =
            if ("open_url.morda" == source2 || "alice.ntp_chats" == source2) {
                "MORDA"
            } else if ("push.web_page" == source2) {
                "WEB_PUSH"
            } else {
                null
            }
        // True only when bit 0x8000 of the transition type is set. Null params give false.
        val directIntent = uriParams != null &&
                (uriParams.mTransitionType and 0x8000) != 0
        // Incognito opens report "incognito" as the referrer. Other opens get a referrer
        // only when a URL exists and the open is a direct intent. The base URI comes from
        // the SEARCHAPP_REFERRER config parameter.
        val referrer =
            if (url2 == null || url2 != "incognito") {
                if (url2 != null && directIntent) {
                    val feature = Features.SEARCHAPP_REFERRER
                    UriUtils.workaroundDefaultRefererPolicy(
                        Uri.parse(ConfigCore.getParam(feature, feature.dragAndDropEnabledParam, "")),
                        Uri.parse(url2)
                    ).toString()
                } else {
                    null
                }
            } else {
                "incognito"
            }

        (commonReporter.mLogsProvider.get() as LogsProvider).logBrowserIsOpenedEvent(referrer, startPoint)
        // The method is cleared after each report, so the next opened tab starts without a
        // pending method.
        owner.mTabOpenMethod = null
    }
}
