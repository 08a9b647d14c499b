package com.yandex.browser.tabs.books

import android.content.Intent
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.android.common.logger.Log
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.BookReaderActivity
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.utils.AlertDialogBuilder
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

class BooksIntentHandler @Inject constructor(
    val booksUriHandler: Provider<BooksUriHandler>,
    val filesIntentParser: AlertDialogBuilder
) {

    fun handle(intent: Intent): Boolean {
        val data: Uri? = intent.data
        if (data != null && BooksUrlHelper.isBooksUri(data)) {
            val uriHandler: BooksUriHandler = booksUriHandler.get()
            // An intent without this extra, as built by anything other than
            // BooksUrlHelper.makeIntent, is reported as "intent".
            val source = intent.getStringExtra("book intent source") ?: "intent"
            val feature = uriHandler.feature
            val booksOpener = uriHandler.booksOpener
            // A library URI with no query or only utm_source opens the reader tab, the book
            // downloads screen, or the library, depending on the feature flags.
            if (BooksUrlHelper.isBooksTabUri(data)) {
                if (feature.isReaderAsTab()) {
                    if (feature.showInDownloadManager()) {
                        uriHandler.downloadsActivityStarter.openBookDownloads()
                        return true
                    }
                    booksOpener.open(source)
                    return true
                }
                booksOpener.openLibrary(source)
                return true
            }
            val bookId = data.getQueryParameter("book_id")
            if (bookId != null) {
                // Maps the action to a handler; an unknown action falls back to plain opening. For
                // "vocalize_and_open" with book_id=42, vocalizeBookInBackground(42) runs first,
                // and the && skips openBook when vocalization is disabled.
                val action = data.getQueryParameter("action") ?: "open"
                val action2: (Long?, String) -> Boolean = when (action) {
                    "vocalize" -> fun(id: Long?, _: String): Boolean = uriHandler.vocalizeBookInBackground(id)
                    "vocalize_and_open" -> fun(id: Long?, src: String): Boolean =
                        uriHandler.vocalizeBookInBackground(id) && uriHandler.openBook(src, id)
                    "open" -> fun(id: Long?, src: String): Boolean = uriHandler.openBook(src, id)
                    else -> {
                        DBUtilApp.assertsAreIgnored()
                        val openBook: (Long?, String) -> Boolean = { id, src -> uriHandler.openBook(src, id) }
                        openBook
                    }
                }
                // Binds the intent's source so the asynchronous recent-book lookups need only pass
                // the id.
                val action3: (Long?) -> Boolean = { l: Long? ->
                    action2(
                        l,
                        source
                    )
                }
                // "recent" and "non_finished" resolve the book id asynchronously
                when (bookId) {
                    "recent" -> uriHandler.booksLib.lib.getRecentBookId(action3, false)
                    "non_finished" -> uriHandler.booksLib.lib.getRecentBookId(action3, true)
                    else -> action3(bookId.toLongOrNull())
                }
                // Returns true even when the book is opened later by the getRecentBookId callback.
                return true
            } else {
                val bookPath = data.getQueryParameter("book_path")
                return if (bookPath == null) {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        data.toString()
                    }
                    if (!Log.isEnabled()) {
                        return false
                    }
                    data.toString()
                    false
                } else {
                    // The book is added and opened on the UI scope after handle has already
                    // returned true.
                    uriHandler.uiScope.launch {
                        uriHandler.openBook(source, uriHandler.booksLib.addBook(bookPath))
                    }
                    true
                }
            }
        } else {
            // Stays empty unless the intent targets the proxy activity and both config checks
            // pass.
            val lastUris: List<Uri> =
                if (intent.component?.className != "com.yandex.browser.books.reader.OpenBookProxyActivity") {
                    emptyList()
                } else {
                    val feature = filesIntentParser.alertDialogBuilder as BookReaderFeature
                    if (!ConfigCore.getParam_gJ3kvFI(feature, "open_book_from_files", false)) {
                        emptyList()
                    } else if (Features.INTERNATIONAL_APP.isEnabled && Features.INTERNATIONAL_APP.countries_FT4LJmA(
                            "hide_books"
                        ).contains(ConfigCore.getCountryCode())
                    ) {
                        emptyList()
                    } else {
                        // A VIEW intent uses its data URI. SEND and SEND_MULTIPLE collect every
                        // non-null clip item URI, and any other action yields nothing.
                        val viewUri = if (intent.action != "android.intent.action.VIEW") null else intent.data
                        viewUri?.let {
                            listOf(it)
                        } ?: run {
                            var arrayList: ArrayList<Uri>? = null
                            if (intent.action == "android.intent.action.SEND" || intent.action == "android.intent.action.SEND_MULTIPLE") {
                                val it = intent.clipData
                                if (it != null && it.itemCount > 0) {
                                    arrayList = ArrayList<Uri>()
                                    for (i in 0..<it.itemCount) {
                                        val itemUri = it.getItemAt(i).uri
                                        if (itemUri != null) {
                                            arrayList.add(itemUri)
                                        }
                                    }
                                }
                            }
                            arrayList
                        } ?: emptyList()
                    }
                }
            if (lastUris.isNotEmpty()) {
                val uriHandler: BooksUriHandler = booksUriHandler.get()
                if (lastUris.isNotEmpty()) {
                    if (Log.isEnabled()) {
                        lastUris.toString()
                    }
                    // Every URI is offered to the library before opening, so a multi-file share
                    // still imports all files before the library is shown.
                    for (uri in lastUris) {
                        uriHandler.booksLib.tryAddBook(uri)
                    }
                    val booksOpener = uriHandler.booksOpener
                    // A single file is opened directly: by the book viewer if present, else in the
                    // reader tab, else in BookReaderActivity with the book_uri extra.
                    if (lastUris.size == 1) {
                        val uri = lastUris[0]
                        val bookViewerOpener = booksOpener.bookViewerOpener
                        if (bookViewerOpener.isPresent) {
                            bookViewerOpener.get().open("file intent", null, uri)
                            return true
                        }
                        // With the reader as a tab, the library tab is opened first, and the book
                        // is then opened inside it below.
                        if (booksOpener.feature.isReaderAsTab()) {
                            booksOpener.open("file intent")
                        }
                        val booksLib = booksOpener.booksLib
                        if (booksLib.feature.isReaderAsTab()) {
                            val tab = booksLib.getTab()
                            tab?.onTab { it.openBook(uri) }
                            return true
                        }
                        val app = booksLib.app
                        if (!(RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isReaderAsTab) {
                            app.startActivity(
                                Intent(app, BookReaderActivity::class.java)
                                    .putExtra("book_uri", uri)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                            return true
                        }
                        assert(false) { "Reader cannot be opened as activity in this mode" }
                        return false
                    }
                    // Two or more files open the library instead of a single book.
                    booksOpener.openLibrary("file intent")
                    return true
                }
            }
        }
        return false
    }
}
