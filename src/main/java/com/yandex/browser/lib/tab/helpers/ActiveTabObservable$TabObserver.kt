package com.yandex.browser.lib.tab.helpers

import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [ActiveTabObservable], moved out of AliceFileAttachmentsTabObserver (kind 10).
 */
class `ActiveTabObservable$TabObserver`(private val owner: ActiveTabObservable) : EmptyTabObserver() {
    override fun onHidden(tab: ChromiumTab, reason: Int) {
        val observable = owner as ActiveTabObservable
        for (observer in observable.observerList as Iterable<ActiveTabObserver>) {
            observer.onHidden()
        }
    }

    override fun onShown(tab: Tab?) {
        val observable = owner as ActiveTabObservable
        for (observer in observable.observerList as Iterable<ActiveTabObserver>) {
            observer.onShown()
        }
    }
}
