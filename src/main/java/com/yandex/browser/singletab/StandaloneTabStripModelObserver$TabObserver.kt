package com.yandex.browser.singletab

import com.yandex.browser.tabs.TabRedirectHandler
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.content_public.browser.WebContents

/**
 * The tab observer of [StandaloneTabStripModelObserver], moved out of AliceFileAttachmentsTabObserver
 * (kind 23): a web contents swap is handed to the strip model as a replacement at index 0.
 */
class `StandaloneTabStripModelObserver$TabObserver`(private val owner: StandaloneTabStripModelObserver) : EmptyTabObserver() {
    override fun onWebContentsSwapping(oldWc: WebContents?, newWc: WebContents?) {
        ((owner as StandaloneTabStripModelObserver).mListener as TabRedirectHandler)
            .onTabReplacedAt(oldWc, newWc, 0)
    }
}
