package com.yandex.browser.customtab

import androidx.browser.customtabs.CustomTabsSessionToken

import com.yandex.browser.tabs.ChromiumTab

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.url.GURL

/**
 * The custom tab session's tab observer that [CustomTabCallbackDispatcher] adds to each active tab,
 * moved out of AliceFileAttachmentsTabObserver (kind 5).
 */
class `CustomTabCallbackDispatcher$TabObserver`(private val owner: CustomTabsSessionToken) : EmptyTabObserver() {
    override fun onHidden(tab: ChromiumTab, reason: Int) {
        notifyNavigationEvent(6)
    }

    override fun onPageLoadFailed(tab: Tab) {
        notifyNavigationEvent(3)
    }

    override fun onPageLoadFinished(tab: Tab, url: GURL?) {
        notifyNavigationEvent(2)
    }

    override fun onPageLoadStarted() {
        notifyNavigationEvent(1)
    }

    override fun onShown(tab: Tab?) {
        notifyNavigationEvent(5)
    }

    fun notifyNavigationEvent(navigationEvent: Int) {
        // Codes sent are 1 on load start, 2 on finish, 3 on failure, 5 when shown and 6 when
        // hidden.
        val session = owner as CustomTabsSessionToken
        val callback = session.callback
        if (callback != null) {
            // The session's callback logs a RemoteException from a dead client. Any other
            // exception is dropped, so a tab event never fails because of the callback.
            try {
                callback.onNavigationEvent(navigationEvent, null)
            } catch (ignored: Exception) {
            }
        }
    }
}
