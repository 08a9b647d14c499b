package com.yandex.browser.offline

import J.N
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [BackgroundPageOffliner], moved out of UniRenderTabObserver (kind 14;
 * its creator named it BackgroundPageNavigationObserver, which no file holds).
 */
class `BackgroundPageOffliner$TabObserver`(private val owner: BackgroundPageOffliner) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as BackgroundPageOffliner
        // Sync-opened tabs, opens without params and tabs not showing a web page are
        // skipped. Work starts only once the browser process is ready.
        if (uriParams != null && "sync" != uriParams.mSource && tab.isShowingWebPage) {
            val provider = owner.mOfflinePageBridge
            val bridge = provider.get() as OfflinePageBridgeForActivity
            if (bridge.mBrowserLoadingController.isBrowserProcessReady) {
                val tabController = tab.chromiumTab
                val webContents = tabController?.webContents
                if (webContents != null) {
                    val offlinePageBridge = bridge.offlinePageBridge
                    N.`MfiZ$XVM`(offlinePageBridge.mNativeOfflinePageBridge, webContents)
                }
            }
        }
    }
}
