/*
 * Shows a book reader inside a browser tab, using an Android fragment from the books library
 * rather than ordinary web content. Construction reads the tab's startup params once. With a
 * numeric book id it prepares a Chromium load of the stored book file. Otherwise, unless the
 * BOOK_READER_CONTENT_PROVIDER feature is disabled, it shows the book by URI or path. It also
 * starts collecting the book title, which feeds the tab title and saved state. Back navigation
 * first uses the books fragment's own stack, then closes the tab and opens book downloads or the
 * new tab page.
 */
package com.yandex.browser.tabs.bookviewer

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.root.BooksRootFragment
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.navigation.ExternalNavigationParams
import com.yandex.yazeka.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.LoadUrlParams

/**
 * Most dependencies go straight to the base tab controller, together with the container view id
 * and a reference to the viewer fragment factory's create method. The ones kept as fields serve
 * link handling, state saving, thumbnails and back behaviour.
 */
class BookViewerTabController @javax.inject.Inject constructor(
    activity: com.yandex.browser.YandexBrowserMainActivity,
    private val orientationController: com.yandex.browser.ui.OrientationController,
    activityCallbackDispatcher: com.yandex.ioc.ActivityCallbackDispatcher,
    fragmentManager: androidx.fragment.app.FragmentManager,
    arguments: com.yandex.browser.session.api.TabArguments,
    chromiumTab: com.yandex.browser.tabs.ChromiumTab,
    tabInfoFactory: com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory,
    mainTabDelegate: com.yandex.browser.tabs.BrowserTabModel,
    tabBackgroundColorProvider: com.yandex.browser.theme.dark.TabBackgroundColorProvider,
    fragmentFactory: com.yandex.yatagan.Optional<com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate>,
    private val booksLib: com.yandex.browser.tabs.books.BooksLibBridge,
    bookViewerFragmentFactory: com.yandex.browser.tabs.bookviewer.BookViewerTabFragmentFactory,
    private val externalAppController: javax.inject.Provider<com.yandex.browser.tabs.navigation.ExternalAppController>,
    private val intentHandler: javax.inject.Provider<com.yandex.browser.navigation.intenthandler.IntentHandler>,
    private val downloadsActivityStarter: com.yandex.browser.downloader.DownloadsActivityStarter,
    @JvmField val uiScope: com.yandex.browser.kotlin.UiScope,
    private val dispatchers: com.yandex.browser.kotlin.CoroutineDispatchers,
    private val activator: com.yandex.browser.activator.Activator,
    private val tabPreviewStorage: com.yandex.browser.session.api.TabPreviewStorage,
    private val tabStatesFactory: com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
) : com.yandex.browser.tabs.BaseAndroidViewsTabController(
        activity,
        activityCallbackDispatcher,
        fragmentManager,
        fragmentFactory,
        arguments,
        chromiumTab,
        mainTabDelegate,
        tabBackgroundColorProvider,
        false,
        R.id.book_viewer_android_tab,
        bookViewerFragmentFactory::create
    ),
    com.yandex.browser.tabs.books.tab.BooksTabAccessor.Api {

    private val activity: Activity = activity

    // The cast is unchecked, so construction throws ClassCastException unless the tab info factory
    // holds BookViewerTabStartupParams.
    @JvmField val startupParams: com.yandex.browser.tabs.bookviewer.BookViewerTabStartupParams =
        tabInfoFactory.consumeParams() as com.yandex.browser.tabs.bookviewer.BookViewerTabStartupParams
    // Built on first access. The stored preview serves as the immediate thumbnail, and the lambda
    // renders a fresh one at the current view size.
    private val bookThumbnail by lazy {
        createTabImmediateThumbnail(
            immediateThumbnail = tabPreviewStorage.getPreview(mChromiumTab.mThumbnailId)
        ) { viewWidth, viewHeight ->
            if (viewWidth == 0 || viewHeight == 0) {
                return@createTabImmediateThumbnail null
            }
            val preview = createPreviewBitmap()
            var bitmap: Bitmap? = null
            if (preview != null) {
                try {
                    // Filtering is off, so scaling is nearest-neighbour, for example a 600x900
                    // preview drawn into a 300x450 view. If scaling throws, bitmap stays null.
                    bitmap = Bitmap.createScaledBitmap(preview, viewWidth, viewHeight, false)
                } catch (e: Throwable) {
                    DBUtilApp.assertsAreIgnored()
                }
                // The unscaled preview is no longer needed once the scaled copy exists.
                preview.recycle()
            }
            // Null when the repository had no thumbnail or scaling failed.
            bitmap
        }
    }

    // Written by the title collector and read by getTitle and saveState. Volatile makes those
    // reads see the latest value written.
    @Volatile
    private var bookTitle: String? = null

    // Leaving the reader returns to the book downloads instead of the new tab page.
    @JvmField var openDownloadsAfterGoBack = startupParams.fromDownloads

    private val bookRemoveListener = object {}

    init {
        val tabState = startupParams.tabState
        // toLongOrNull turns a missing or non-numeric id such as "abc" into null, so the tab takes
        // the URI/path route below and no Chromium load is prepared.
        val bookId = tabState.bookId?.toLongOrNull()
        val loadUrlParams = tryCreateLoadUrlParams(bookId)
        initChromiumTab(startupParams, tabState.thumbnailId, loadUrlParams)
        chromiumTab.addObserver(
            object : TabObserverAdapter() {
                override fun onThemeColorChanged(tab: Tab?, color: Int) {
                    super.onThemeColorChanged(tab, color)
                    mainTabDelegate.onTabThemeColorChanged(color)
                }
            }
        )

        // Only books without a numeric id are opened here. Books with an id were already handed to
        // initChromiumTab through loadUrlParams.
        if (bookId == null && !com.yandex.browser.config.Features.BOOK_READER_CONTENT_PROVIDER.isDisabled) {
            val bookUri = tabState.bookUri
            val bookPath = tabState.bookPath
            uiScope.launch {
                showScreen(
                    bookUri,
                    this@BookViewerTabController,
                    bookPath
                )
            }
        }

        // collectLatest keeps bookTitle current for as long as the repository emits, within the
        // lifetime of uiScope.
        uiScope.launch(Dispatchers.Main) {
            val tabState = startupParams.tabState
            val bookId = tabState.bookId?.toLongOrNull()
            RootComponent.instance.booksRepository.getBookTitle(
                bookId,
                tabState.bookUri?.let { Uri.parse(it) },
                tabState.bookPath
            ).collectLatest {
                bookTitle = it
            }
        }

        // Paired with removeObserver in destroyTab, so the listener stays registered only while
        // the tab lives.
        booksLib.bookRemoveListeners.addObserver(bookRemoveListener)
    }

    // Suspends while the repository looks up the thumbnail by id, URI or path. It returns null
    // when there is none, which the thumbnail lambda handles.
    private suspend fun createPreviewBitmap(): Bitmap? {
        val tabState = startupParams.tabState
        return RootComponent.instance.booksRepository.getBookThumbnail(
            tabState.bookId?.toLongOrNull(),
            tabState.bookUri?.let { Uri.parse(it) },
            tabState.bookPath
        )
    }

    // Always keeps this tab instead of replacing it. A load whose source is "downloads" sets the
    // back-to-downloads flag, and any other source clears it.
    override fun shouldAvoidReplacement(params: LoadUriParams): Boolean {
        openDownloadsAfterGoBack = "downloads" == params.mSource
        return true
    }

    override fun openBookDownloads() {
        downloadsActivityStarter.openBookDownloads()
    }

    override fun openBook(bookId: Long) {
        // Waits until the fragment is attached, because showScreen needs it.
        whenFragmentAdded {
            showScreen(
                bookId = bookId,
                contentConsumer = this@BookViewerTabController,
                bookPath = null
            )
        }
    }

    override fun openBook(bookUri: Uri) {
        whenFragmentAdded { showScreen(bookUri = bookUri, this, null) }
    }

    override fun openBook(bookPath: String) {
        whenFragmentAdded { showScreen(bookUri = null, this, bookPath) }
    }

    override fun openLibrary() {
        whenFragmentAdded { showBooksList() }
    }

    override fun getTitle(): ITitle {
        return title {
            // bookTitle can still be null before the first emission, so the resource is formatted
            // with null until the title arrives.
            resources[R.string.browser_book_reader_title, bookTitle]
        }
    }

    override fun getSyncVersion(): Long {
        return 0
    }

    override fun openLink(url: String) {
        // The link is first offered to an external app. Only when nothing overrides it, including
        // a null result, is it opened in a child tab marked as coming from the books library.
        val params = ExternalNavigationParams(url, false, null, 3, null, null, false, false, null, false, 0)
        val result =
            externalAppController.get().tryOverrideNavigation(activity, intentHandler.get(), params)
        if (result?.isOverridden == true) {
            return
        }
        LoadUriParams(Uri.parse(url)).run {
            setFromBooksLibrary()
            setOpenChildTab(true)
            mDelegate.openTab(this)
        }
    }

    // Saves the identifiers from the startup params, not books opened later through openBook. A
    // missing title is stored as an empty string.
    override fun saveState(): TabState {
        return tabStatesFactory.createBookViewerState(
            mChromiumTab.mInvariantInfo.id,
            startupParams.tabState.bookId,
            startupParams.tabState.bookUri,
            startupParams.tabState.bookPath,
            bookTitle ?: "",
            mChromiumTab.mThumbnailId
        )
    }

    override fun getOrientationParams(): OrientationLockingParams {
        return OrientationLockingParams(orientationController, 26, 1)
    }

    // Order matters: the fragment's own back stack wins. Only when it cannot go back does the tab
    // close, after opening downloads or activating the new tab page.
    override fun tryGoBack(): Boolean {
        return getNavigator()?.run {
            when {
                tryGoBack() -> true
                openDownloadsAfterGoBack -> {
                    openBookDownloads()
                    close()
                    true
                }
                else -> {
                    activator.activate(ActivationEntry.OPEN_NTP_BACK_FROM_BOOKS_READER, null)
                    close()
                    true
                }
            }
        } ?: false
    }

    override fun tryGoForward(): Boolean {
        return false
    }

    // Reflects only the fragment stack, even though tryGoBack can still act by closing the tab
    // when this returns false.
    override fun canGoBack(): Boolean {
        return getNavigator()?.canGoBack() ?: false
    }

    override fun canGoForward(): Boolean {
        return false
    }

    override fun close() {
        // Also used by tryGoBack, so leaving the reader closes the tab as if its close button were
        // pressed.
        requestClose(CloseTabParams.closeButton())
    }

    override fun destroyTab() {
        // The base teardown runs before the remove listener is unregistered.
        super.destroyTab()
        booksLib.bookRemoveListeners.removeObserver(bookRemoveListener)
    }

    private fun getNavigator(): BooksRootFragment? {
        // The safe cast yields null while no fragment is attached or when the fragment is of
        // another type.
        return fragment() as? BooksRootFragment
    }

    // Returns null when there is no id, when the feature is disabled, or when the repository has
    // no file for the id. Otherwise it returns a file URI load flagged as PDF.
    private fun tryCreateLoadUrlParams(bookId: Long?): LoadUrlParams? {
        if (bookId == null || com.yandex.browser.config.Features.BOOK_READER_CONTENT_PROVIDER.isDisabled) {
            return null
        }
        return RootComponent.instance.booksRepository.files.bookFile(bookId)
            ?.toURI()
            ?.toString()
            ?.let { bookUrl ->
                LoadUrlParams(bookUrl, 0).apply {
                    mIsPdf = true
                    mLoadUrlType = 3
                }
            }
    }
}
