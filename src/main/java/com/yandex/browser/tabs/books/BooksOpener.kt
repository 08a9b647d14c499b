/*
 * Opens books and the book library either through an optional book viewer, a reader tab reached by
 * loading the library URL, or a standalone BookReaderActivity. The choice follows
 * BookReaderFeature's reader-as-tab setting and the root component's matching flag. For the tab
 * route, open must load the library tab before booksLib.getTab() is asked to show a book or the
 * library in it.
 */
package com.yandex.browser.tabs.books

import android.content.Intent
import android.net.Uri
import androidx.room.LIBRARY_URL
import com.yandex.browser.activator.Activator
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.BookReaderActivity
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.tabs.bookviewer.BookViewerOpener
import com.yandex.yatagan.Optional
import javax.inject.Inject
import javax.inject.Provider

class BooksOpener @Inject constructor(
    val urlOpener: Provider<TabPageFacade>,
    val booksLib: BooksLibBridge,
    val reporter: BooksReporter,
    val activator: Activator,
    val feature: BookReaderFeature,
    val bookViewerOpener: Optional<BookViewerOpener>
) {

    /**
     * The viewer takes priority. Otherwise a tab is opened and handed the book when reader-as-tab
     * is on, and the activity is started only when the root component says reader-as-tab is off.
     */
    fun openBook(bookId: Long, source: String?) {
        val bookViewerOpener = bookViewerOpener
        if (bookViewerOpener.isPresent) {
            bookViewerOpener.get().open(source, bookId)
        } else {
            if (feature.isReaderAsTab()) {
                open(source)
            }
            if (booksLib.feature.isReaderAsTab()) {
                val tab = booksLib.getTab()
                tab?.onTab { it.openBook(bookId) }
                return
            }
            val app = booksLib.app
            if (!(RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isReaderAsTab) {
                // Starts the reader on the given id with vocalization off and controls collapsed.
                app.startActivity(
                    Intent(app, BookReaderActivity::class.java)
                        .putExtra("book_id_key", bookId)
                        .putExtra("start_vocalization", false)
                        .putExtra("expand_controls", false)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return
            }
            assert(false) { "Reader cannot be opened as activity in this mode" }
        }
    }

    /**
     * Loads the library URL as a tab, and logs a tab-open event only in reader-as-tab mode.
     */
    fun open(source: String?) {
        if (feature.isReaderAsTab()) {
            BooksReporter.getReporter().logEvent("bookreader tab open", "source", source)
        }
        val libraryUrl = Uri.parse(LIBRARY_URL)
        val loadUriParams = LoadUriParams(libraryUrl)
        // Only the "bottom sheet" source gets the bottom_sheet tag and the extended transition. It
        // opens as a child tab when the reader is a tab and the activator is not active.
        if ("bottom sheet" == source) {
            loadUriParams.mSource = "bottom_sheet"
            loadUriParams.mExtendedTransition = 6144
            if (feature.isReaderAsTab() && !activator.isActive) {
                loadUriParams.setOpenChildTab(true)
            }
        }
        urlOpener.get().openTab(loadUriParams)
    }

    /**
     * Logs the library event for every source, then opens the library tab and switches its content
     * to the library view.
     */
    fun openLibrary(source: String?) {
        BooksReporter.getReporter().logEvent("bookreader lib open", "from", source)
        open(source)
        if (booksLib.feature.isReaderAsTab()) {
            val tab = booksLib.getTab()
            tab?.onTab { it.openLibrary() }
        }
    }
}
