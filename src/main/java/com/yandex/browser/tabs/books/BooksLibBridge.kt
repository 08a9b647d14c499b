/*
 * Connects a books tab to the book library. It decides whether a file counts as a book, adds books
 * to the repository of the root component, and builds the fragment a tab shows. When a download is
 * deleted, it closes every registered reader tab that still shows that book. The tab is held only
 * through a weak reference, so it must be assigned to tabReference before getTab can return it.
 */
package com.yandex.browser.tabs.books

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.books.base.BooksBaseFragment
import com.yandex.browser.books.data.file.BooksFileTypes
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent` as YataganRootComponent
import com.yandex.browser.books.lib.BooksLib
import com.yandex.browser.books.library.BooksLibraryFragment
import com.yandex.browser.books.root.BooksRootFragment
import com.yandex.browser.config.BookReaderFeature
import com.yandex.browser.config.Features
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.tabs.books.tab.BooksTabAccessor
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.zenvovel.util.MimeType

/**
 * Мост между чтениями книг и вкладкой
 */
class BooksLibBridge internal constructor(
    val app: Application,
    internal val imageManager: DoubleCheckProvider,
    val bookReaderStateDispatcher: BookReaderStateDispatcher,
    val reporter: BooksReporter,
    val aliceBookPlayerController: AliceBookPlayerControllerImpl,
    val div2ContextFactory: Optional<*>,
    val divBannerRepository: Optional<*>,
) {

    val feature: BookReaderFeature = Features.BOOK_READER

    val lib: BooksLib = BooksLib
    /**
     * Weak, so the bridge never keeps a closed tab alive; until it is set, or after the tab is
     * collected, getTab yields null.
     */
    var tabReference: WeakReference<BooksTabAccessor>? = null

    /**
     * Holds the subscribers that receive the playing state as a VocalizerPlayingStateListener
     * callback.
     */
    val listeners : SingleIteratorObserverList<VocalizerPlayingStateListener> = SingleIteratorObserverList()

    // Вкладки чтения, которые закрываются при удалении открытой в них книги
    val bookRemoveListeners : SingleIteratorObserverList<BookViewerTabController> = SingleIteratorObserverList()

    /**
     * Resolved once from the application theme on first read, so a later theme change does not
     * update it.
     */
    private val newBookDescriptionColor : Int by lazy {
        val typedValue = TypedValue()
        app.theme.resolveAttribute(R.attr.secondaryTextColor, typedValue, true)
        typedValue.data
    }

    /**
     * Each call that finds no tab reports a technical error again, then returns null.
     */
    fun getTab(): BooksTabAccessor? {
        return tabReference?.get().also {
            if (it == null) {
                BooksReporter.reportTechnicalError("Bridge isn't connected with BooksTab")
            }
        }
    }

    /**
     * Checks run in order: path suffix, then a regex over the whole path, then MIME type; the
     * first hit returns true. With a null path both loops are skipped and only the MIME type
     * decides.
     */
    fun isBook(path: String?, mimeType: String?): Boolean {
        for (extension in BooksFileTypes.SUPPORTED_EXTENSIONS) {
            if (path?.endsWith(extension) == true) {
                return true
            }
        }

        for (pattern in BooksFileTypes.SUPPORTED_EXTENSIONS_PATTERNS) {
            // matches needs the entire path to fit the pattern, not just a part of it.
            if (path != null && (pattern as Regex).matches(path)) {
                return true
            }
        }

        val type = MimeType.get(mimeType)
        return BooksFileTypes.SUPPORTED_MIMES.any { it == type }
    }

    /**
     * The book is removed first, and the returned URI then serves for matching. A tab whose bookId
     * is not numeric parses to null and can only match by URI; for example, bookId "42" closes on
     * downloadId 42.
     */
    suspend fun deleteExtraDownload(downloadId: Long) {
        val copiedUri = lib.deleteBook(downloadId)
        for (controller in bookRemoveListeners) {
            val bookId = controller.startupParams.tabState.bookId?.toLongOrNull()
            val isRemovedById = bookId != null && downloadId == bookId
            val isRemovedByUri = copiedUri != null
                    && copiedUri == controller.startupParams.tabState.bookUri
            if (isRemovedById || isRemovedByUri) {
                controller.close()
            }
        }
    }

    /**
     * Fire-and-forget on the component's main dispatcher: this returns before the book is stored,
     * and the added or existing book is discarded.
     */
    fun tryAddBook(uri: Uri) {
        val component = RootComponent.getInstance()
        GlobalScope.launch((component as YataganRootComponent).cacheBooksCoroutineDispatchers().main) {
            component.cacheBooksRepository().addBookOrGetExisting(uri)
        }
    }

    /** Adds the book file at [path] to the library, or finds the same book there; null when it can't be read. */
    suspend fun addBook(path: String): Long? =
        RootComponent.getInstance().cacheBooksRepository().addBookOrGetExisting(Uri.fromFile(File(path)))?.id

    //todo посмотреть можно ли сделать более универсально в либе чтений, что бы несколько вкладок реализовывало несколько реализаций.
    fun createFragment(bookId: Long? = null, bookUri : Uri? = null, bookPath: String? = null): BooksBaseFragment =
        if ((RootComponent.getInstance() as YataganRootComponent).mWith.isReaderAsTab()) {
            // Only non-null arguments are put into the bundle, so the fragment sees missing keys
            // rather than null values.
            BooksRootFragment().apply {
                arguments = Bundle().apply {
                    bookId?.let { putLong("book_id_key", it) }
                    bookUri?.let { putParcelable("book_uri", it) }
                    bookPath?.let { putString("book_path_key", it) }
                }
            }
        } else {
            // In this mode all three book parameters are ignored.
            BooksLibraryFragment()
        }


    /**
     * Implementations are called with whether the vocalizer is now playing.
     */
    interface VocalizerPlayingStateListener {
        fun onStateChanged(isPlaying: Boolean)
    }
}
