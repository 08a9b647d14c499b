/*
 * Hosts the books library as a single-instance Android-views tab whose UI is a fragment built by
 * the books bridge. Construction takes startup params from the factory to set up the Chromium tab.
 * Back navigation is routed to the root fragment and yields false when it is absent, and open
 * requests are deferred until the fragment is added. Links first try an external app before
 * opening a child tab, and saved state holds only the tab id and thumbnail id.
 */
package com.yandex.browser.tabs.books.tab

import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.room.LIBRARY_URL
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.books.root.BooksRootFragment
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.BrowserTabModel
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.EmptyTabTitle
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.tabs.navigation.ExternalNavigationParams
import com.yandex.browser.theme.dark.TabBackgroundColorProvider
import com.yandex.browser.ui.OrientationController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityPauseResume
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import javax.inject.Provider

/**
 * The untyped optional is cast to the delegate type the base controller takes, and the books
 * layout id and single-instance mode are fixed here.
 */
class BooksTabController(
    private val activity: YandexBrowserMainActivity,
    private val booksLib: BooksLibBridge,
    private val orientationController: OrientationController,
    private val externalAppController: Provider<ExternalAppController>,
    private val intentHandler: Provider<IntentHandler>,
    dispatcher: ActivityCallbackDispatcher,
    fragmentManager: FragmentManager,
    args: TabArguments,
    chromiumTab: ChromiumTab,
    factory: PersistentTabInfoFactory,
    model: BrowserTabModel,
    colorProvider: TabBackgroundColorProvider,
    optional: Optional<*>,
    private val downloadsActivityStarter: DownloadsActivityStarter,
    private val tabStatesFactory: TabStatesFactory,
) : BaseAndroidViewsTabController(
    activity,
    dispatcher,
    fragmentManager,
    optional as Optional<AliceCloudVisibilityControllerCommonDelegate>,
    args,
    chromiumTab,
    model,
    colorProvider,
    singleInstance = true,
    layoutId = R.id.books_android_tab,
    fragmentFactory = booksLib::createFragment
), ActivityPauseResume,
    BooksTabAccessor.Api {

    init {
        // The cast requires the factory to hold BooksTabStartupParams; any other type throws
        // ClassCastException. The thumbnail id comes from the stored tab state.
        val params = factory.consumeParams() as BooksTabStartupParams
        initChromiumTab(params, params.tabState.thumbnailId, null)
    }

    /**
     * Title text and description come from string resources, and the URL is always the constant
     * library URL, parsed again for the decoded URI.
     */
    override fun getTitle(): ITitle = object : EmptyTabTitle(0) {
        override fun getText(): String = activity.getString(R.string.bro_books_library_tablist_description_2)
        override fun getDescription(): String = activity.getString(R.string.bro_books_library_tablist_text)
        override fun getUrl(): String = LIBRARY_URL

        override fun getUriWithDecodedIdn() = Uri.parse(url)

        // The books title subclasses the empty title but is not an empty tab.
        override fun isEmptyTab() = false
    }

    /**
     * A zero sync version goes with isSyncable returning false, so this tab is kept out of sync.
     */
    override fun getSyncVersion() = 0L
    override fun isSyncable() = false

    override fun getOrientationParams() = OrientationLockingParams(
            orientationController, 26,
            1
        )

    /**
     * Returns null when no fragment exists or it is not a BooksRootFragment, which makes the back
     * and open calls below fall back to false or do nothing.
     */
    fun navigator(): BooksRootFragment? {
        val fragment = fragment()
        return fragment as? BooksRootFragment
    }

    /**
     * Returns true for every load request, whatever its params.
     */
    override fun shouldAvoidReplacement(params: LoadUriParams): Boolean {
        return true
    }

    override fun tryGoBack(): Boolean {
        return navigator()?.tryGoBack() ?: false
    }

    /**
     * Forward navigation is never offered; only back is delegated to the fragment.
     */
    override fun tryGoForward() = false

    override fun canGoBack(): Boolean {
        return navigator()?.canGoBack() ?: false
    }

    override fun canGoForward() = false

    override fun close() {
        requestClose(CloseTabParams.closeButton())
    }

    override fun openBookDownloads() {
        downloadsActivityStarter.openBookDownloads()
    }

    override fun openLibrary() {
        // Deferred with whenFragmentAdded so the call reaches the fragment once it is attached.
        whenFragmentAdded { navigator()?.openLibrary() }
    }

    override fun openBook(bookId: Long) {
        whenFragmentAdded { navigator()?.openBook(bookId) }
    }

    override fun openBook(book: String) {
        // The path goes in a Bundle under book_path_key, separate from the book_uri key used by
        // the Uri overload.
        whenFragmentAdded { navigator()?.openBook(Bundle().apply { putString("book_path_key", book) }) }
    }

    override fun openBook(value: Uri) {
        whenFragmentAdded { navigator()?.openBook(Bundle().apply { putParcelable("book_uri", value) }) }
    }

    override fun openLink(url: String) {
        val params = ExternalNavigationParams(
            url,
            false,
            null,
            3,
            null,
            null,
            false,
            false,
            null,
            false,
            0,
        )
        // Both providers are resolved on each call rather than at construction.
        val applicationApi = externalAppController.get()
        val intentHandlerApi = intentHandler.get()

        // A non-null result with isOverridden true means an external app took the link, so no tab
        // is opened; a null result falls through.
        if (applicationApi.tryOverrideNavigation(activity, intentHandlerApi, params)?.isOverridden == true) {
            return
        }

        // Otherwise the URL opens as a child tab marked as coming from the books library.
        mDelegate.openTab(LoadUriParams(Uri.parse(url)).apply {
            setFromBooksLibrary()
            setOpenChildTab(true)
        })
    }

    override fun saveState(): TabState {
        with(mChromiumTab) {
            // Only the Chromium tab's invariant id and thumbnail id are saved.
            return tabStatesFactory.createBooksState(
                mInvariantInfo.id,
                mThumbnailId,
            )
        }
    }
}
