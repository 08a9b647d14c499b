package com.yandex.browser.webview

import com.yandex.browser.rating.TabGridViewHolderFactory

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory

/** The delegate's context menu populator factory (was com.yandex.iot.js.JsParsers kind 9). */
class `BroSearchTexturedWebContentsDelegate$ContextMenuFactory`(
    @JvmField val delegate: BroSearchTexturedWebContentsDelegate
) : ContextMenuPopulatorFactory {

    override fun createContextMenuPopulator(): ContextMenuPopulator {
        return TabGridViewHolderFactory(delegate)
    }
}
