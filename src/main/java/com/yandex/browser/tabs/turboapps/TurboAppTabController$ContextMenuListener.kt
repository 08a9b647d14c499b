package com.yandex.browser.tabs.turboapps

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.tabs.WebPageContextMenuListener

/**
 * Opens a turbo app tab's context-menu links in new tabs (the merged com.yandex.pay.NucErrorHandlerImpl's
 * kind 2, moved here beside its one creator, body unchanged).
 */
class `TurboAppTabController$ContextMenuListener`(
    @JvmField val turboAppTabController: TurboAppTabController
) : WebPageContextMenuListener {

    override fun openUriInNewTab(params: WebPageContextMenuListener.NewTabParams) {
        val uri = params.url
        val urlString = uri.toString()
        // Every tab opened here counts as a long-tap child tab.
        val loadUriParams = LoadUriParams(uri).apply {
            setFromLongTap()
            setOpenChildTab(params.activate)
            mShouldIgnoreAppPicker = params.shouldIgnoreAppPicker
            mTabGroupId = params.tabGroupId
        }
        // The referrer and its policy are copied only when the context has one.
        params.contextParams.mReferrer?.let {
            loadUriParams.mReferrer = it.url
            loadUriParams.mReferrerPolicy = it.policy
        }
        // URLs inside the turbo app scope open as that app, keyed by its base URL, and with no
        // launcher application.
        if (turboAppTabController.isUrlInTurboAppScope(urlString)) {
            val baseUrl = turboAppTabController.mBaseUrl
            baseUrl.endsWith("/")
            loadUriParams.mTurboAppId = baseUrl
            // Turbo app tabs are moved out of an incognito group into the default group.
            if (loadUriParams.mTabGroupId?.isIncognito() == true) {
                loadUriParams.mTabGroupId = DefaultTabGroupId.INSTANCE
            }
            loadUriParams.mLauncherApplicationId = ""
        }
        turboAppTabController.mDelegate.openTab(loadUriParams)
    }
}
