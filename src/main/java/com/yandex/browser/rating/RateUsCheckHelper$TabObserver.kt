package com.yandex.browser.rating

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The tab observer of [RateUsCheckHelper], moved out of AliceFileAttachmentsTabObserver (kind 18):
 * a crashed tab stops the Rate Us popup.
 */
class `RateUsCheckHelper$TabObserver`(private val owner: RateUsCheckHelper) : EmptyTabObserver() {
    override fun onCrash(tab: Tab?) {
        (owner as RateUsCheckHelper).mThereWereCrashedTabs =
            true
    }
}
