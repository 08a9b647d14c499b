package com.yandex.browser.speech.alice.navigation

import android.net.Uri
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.lib.tab.TabController
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.chrome.browser.yandex.WebVerticalsUtils

/**
 * The Chromium tab observer of [AliceSerpApi], moved out of AliceFileAttachmentsTabObserver (kind 24).
 */
class `AliceSerpApi$TabObserver`(private val owner: AliceSerpApi) : EmptyTabObserver() {
    override fun onUrlUpdated(tab: Tab) {
        val url = tab.getUrl().spec
        val serpApi = owner as AliceSerpApi
        val tabController: TabController? = serpApi.activeTabProvider.value
        val tabUuid = tabController?.tabId
        if (NativePretendingSitesUrlHelper.isAliceUrl(url)) {
            serpApi.lastAliceUri = Uri.parse(url)
            serpApi.lastAliceTabId = tabUuid
            // An Alice URL clears the ignored tab id, so web-vertical URLs from that tab
            // are tracked again.
            serpApi.serpTrackingIgnoredTabId = null
        } else if (WebVerticalsUtils.isWebVertical(tab.getWebContents()) &&
            tabUuid != serpApi.serpTrackingIgnoredTabId
        ) {
            // Web-vertical URLs from the ignored tab never become the last SERP.
            serpApi.lastSerpUri = Uri.parse(url)
            serpApi.lastSerpTabId = tabUuid
        }
    }
}
