/*
 * Turns parsed book requests into actions, returning false when the book id is null or
 * vocalization is disabled so callers can chain results. Opening goes through BooksOpener.
 * Background vocalization talks to the root component directly: it reuses or creates the navigator
 * accessor, then opens the book or records it for later, and starts loading audio.
 */
package com.yandex.browser.tabs.books

import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.root.BooksNavigatorAccessor
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BooksUriHandler @Inject constructor(
    val booksOpener: BooksOpener,
    val booksLib: BooksLibBridge,
    val feature: BookReaderFeature,
    val downloadsActivityStarter: DownloadsActivityStarter,
    uiScope: ActivityCoroutineScope
) {

    val uiScope: UiScope = uiScope

    /**
     * A null id, such as from an unparsable book_id or an empty recent-book lookup, opens nothing.
     */
    fun openBook(source: String?, bookId: Long?): Boolean {
        if (bookId == null) {
            return false
        }
        booksOpener.openBook(bookId, source)
        return true
    }

    fun vocalizeBookInBackground(bookId: Long?): Boolean {
        if (bookId == null || !feature.isVocalizationEnabled()) {
            return false
        }
        val component = RootComponent.getInstance() as `Yatagan$RootComponent`
        // Created once and stored on the root component, so later calls reuse the same accessor.
        var navigatorAccessor = component.mBooksNavigatorAccessorInstance
        if (navigatorAccessor == null) {
            navigatorAccessor = BooksNavigatorAccessor()
            component.mBooksNavigatorAccessorInstance = navigatorAccessor
        }
        val navigator = navigatorAccessor.navigator
        if (navigator != null) {
            navigator.openBook(bookId)
        } else {
            // No navigator yet: remember the book so it is opened later
            component.cacheBooksPreferences().setOpenedBookId(bookId)
        }
        val vocalizer = component.cacheBookVocalizer()
        // The load runs on the vocalizer's main dispatcher in GlobalScope, outside any activity
        // scope, and this method returns true before it finishes.
        GlobalScope.launch(vocalizer.dispatchers.main) {
            vocalizer.load(bookId)
        }
        return true
    }
}
