package com.yandex.browser.alice.webui.tab

import J.N

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

import yads.TabCloseReason

/**
 * The tab model observer of [AliceWebUiTabModelObserver], moved out of UniRenderTabObserver (kind 2).
 */
class `AliceWebUiTabModelObserver$TabObserver`(private val owner: AliceWebUiTabModelObserver) : TabModelObserver() {
    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        // Drops the restore marker stored in onTabOpened for Alice web UI tabs.
        tab.mUserDataMap.remove("restore_alice_web_ui_key")
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        // Marks tabs opened from the Alice web view so that their close handler can find
        // and clear the marker.
        if (uriParams != null && "alice.webview" == uriParams.mSource) {
            tab.storeUserData("restore_alice_web_ui_key", true)
            val wc = (owner as AliceWebUiTabModelObserver).webContentsProvider.rawWebContents
            N.Msy3nL06(wc, tab.webContents)
        }
    }
}
