package com.yandex.browser.lib.video.pip

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [PictureInPictureViewController], moved out of AliceFileAttachmentsTabObserver (kind 11).
 */
class `PictureInPictureViewController$TabObserver`(private val owner: PictureInPictureViewController) : EmptyTabObserver() {
    override fun onCrash(tab: Tab?) {
        (owner as PictureInPictureViewController).destroy(false)
    }

    override fun onDestroyed(tab: Tab) {
        // Destruction reads only the class. The picture-in-picture view is destroyed on
        // crash alone.
        tab.javaClass
    }
}
