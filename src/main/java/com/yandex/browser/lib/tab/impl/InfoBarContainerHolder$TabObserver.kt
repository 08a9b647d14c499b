package com.yandex.browser.lib.tab.impl

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.push.inapp.ui.InAppPushNtpStateListenerHolder
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [InfoBarContainerHolder], moved out of AliceFileAttachmentsTabObserver (kind 17).
 */
class `InfoBarContainerHolder$TabObserver`(private val owner: InfoBarContainerHolder) : EmptyTabObserver() {
    override fun onShown(tab: Tab?) {
        val holder = owner as InfoBarContainerHolder
        if (tab?.getWebContents() != null) {
            val spec = tab.getUrl().spec
            val pattern = ConfigCore.getParam(
                Features.IN_APP_METRICA_PUSHES,
                "favs_url_regex", ""
            ).toRegex()
            // matches requires the whole URL to fit the configured pattern, not just part
            // of it. The pattern is read from config on every show.
            if (pattern.matches(spec)) {
                val listenerHolder = holder.tabInvariantInfo as InAppPushNtpStateListenerHolder
                // observerAdded makes the NTP listener register once per holder, however
                // often the tab is shown.
                if (!listenerHolder.observerAdded) {
                    listenerHolder.observerAdded = true
                    listenerHolder.tabPageFacade.addNtpStateListener(listenerHolder.ntpStateListener)
                }
            }
        }
    }
}
