/*
 * Builds load parameters for a book viewer tab from an optional id, URI or path, then opens it
 * through the lazily resolved tab page facade. The source label decides extra settings: the bottom
 * sheet source sets a transition and may request a child tab, and the downloads source only
 * renames the source.
 */
package com.yandex.browser.tabs.bookviewer

import android.net.Uri

import androidx.room.bookViewerTabUri

import com.yandex.browser.activator.Activator
import com.yandex.browser.config.Features
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.yatagan.Lazy

class BookViewerOpener(
    @JvmField val activator: Activator,
    @JvmField val urlOpener: Lazy<Any>
) {

    fun open(
        source: String?,
        bookId: Long? = null,
        bookUri: Uri? = null,
        path: String? = null,
    ) {
        val loadUriParams = LoadUriParams(bookViewerTabUri(bookId, bookUri, path)).apply {
            when (source) {
                "bottom sheet" -> {
                    mSource = "bottom_sheet"
                    mExtendedTransition = 6144
                    // A child tab is requested only when the reader-as-tab feature is on and the
                    // activator is inactive; any other source string, including null, keeps the
                    // parameter defaults.
                    if (Features.BOOK_READER.isReaderAsTab() && !activator.isActive) {
                        setOpenChildTab(true)
                    }
                }
                "extra downloads" -> {
                    mSource = "downloads"
                }
            }
        }
        (urlOpener.get() as TabPageFacade).openTab(loadUriParams)
    }
}
