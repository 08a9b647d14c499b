/*
 * Chooses and builds the controller for a browser tab, either for a new navigation described by
 * LoadUriParams or for a tab restored from a saved TabState. Each entry point tries the optional
 * specialised factories in a fixed order (translate, books, book viewer, PDF viewer, turbo app)
 * and returns the first non-null controller. When none matches, it falls back to a plain web tab
 * controller or a RestoreErrorTabController. Factories are held as Lazy, often inside Optional, so
 * a factory is resolved only when its branch is reached, and an absent one is skipped through
 * isPresent. createLazyController first offers the state to the lazy web factory and then
 * delegates to the restoring create, which can itself call the navigation create for its turbo app
 * and initial-content fallbacks.
 */
package com.yandex.browser.tabs

import J.N
import android.net.Uri
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl` as PdfViewerTabComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl` as SearchAppBooksTabComponentImpl
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.`RemoveForeignSessions$Companion$ForeignSessionsStates` as ForeignSessionsStates
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.lib.tab.MutableTabInfo
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.BookViewerTabState
import com.yandex.browser.session.tabstates.api.BooksTabState
import com.yandex.browser.session.tabstates.api.InitialContentState
import com.yandex.browser.session.tabstates.api.PdfViewerTabState
import com.yandex.browser.session.tabstates.api.PendingWebTabState
import com.yandex.browser.session.tabstates.api.TabGroupTabState
import com.yandex.browser.session.tabstates.api.TranslateTabState
import com.yandex.browser.session.tabstates.api.TurboAppTabState
import com.yandex.browser.session.tabstates.api.VersionedWebTabState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.books.tab.BooksTabControllerFactoryImpl
import com.yandex.browser.tabs.books.tab.BooksTabStartupParams
import com.yandex.browser.tabs.bookviewer.BookViewerTabControllerFactory
import com.yandex.browser.tabs.components.TurboAppTabStartupParams
import com.yandex.browser.tabs.components.WebTabStartupParams
import com.yandex.browser.tabs.components.tab.TurboAppCreationFailure
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabControllerFactory
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabStartupParams
import com.yandex.browser.tabs.translate.TranslateTabControllerFactoryImpl
import com.yandex.browser.tabs.translate.TranslateTabStartupParams
import com.yandex.browser.tabs.turboapps.TurboAppTabControllerFactory
import com.yandex.browser.utils.Uris
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.chromium.base.TraceEvent
import org.chromium.chrome.browser.profiles.ProfileManager

/**
 A factory of tab controllers.
 */
class TabControllerFactory(
    /** The activity this factory operates in */
    @JvmField val mActivity: YandexBrowserMainActivity,
    /** Bridge to the books library, used for the books tab migration */
    @JvmField val mBooksLibBridge: Optional<Lazy<BooksLibBridge>>,
    /** Provider of [WebPagePreloadScheduler] */
    @JvmField val mWebContentsPreloadScheduler: Lazy<Any>,
    /** A regular web tab */
    @JvmField val mWebTabControllerFactory: Lazy<Any>,
    /** A web tab that will be initialized lazily */
    @JvmField val mLazyWebTabControllerFactory: Lazy<*>,
    /** Controller of Turbo apps */
    @JvmField val mTurboAppController: Optional<*>,
    /** TurboApp tab controller */
    @JvmField val mTurboAppTabControllerFactory: Optional<Lazy<TurboAppTabControllerFactory>>,
    /** Translate tab controller */
    @JvmField val mTranslateTabControllerFactory: Optional<Lazy<TranslateTabControllerFactoryImpl>>,
    /** Books tab controller */
    @JvmField val mBooksTabControllerFactory: Optional<Lazy<BooksTabControllerFactoryImpl>>,
    /** Book viewer tab controller */
    @JvmField val mBookViewerTabControllerFactory: Optional<Lazy<BookViewerTabControllerFactory>>,
    /** Pdf viewer tab controller */
    @JvmField val mPdfViewerTabControllerFactory: Optional<Lazy<PdfViewerTabControllerFactory>>,
    mActiveTabGroupId: ActiveTabGroupController,
    /** Factory of tab states */
    @JvmField val mTabStatesFactory: TabStatesFactory
) {
    /** ID of active tab group. */
    @JvmField
    val mActiveTabGroupId: ActiveTabGroupId = mActiveTabGroupId

    /**
     Creates a new tab controller for opening a new tab with URI [params.target].
     @param component the tab component
     @param params tab loading parameters
     @return the tab controller
     */
    fun create(component: TabComponent?, params: LoadUriParams, arguments: TabArguments): BaseTabController {
        // The trace scope is closed by use on every exit, including each early return below, so
        // the traced span covers whichever branch produced the controller.
        TraceEvent.scoped("TabControllerFactory.create(LoadUriParams)", null).use {
            val target = params.mTarget

            // Restoring params already carry a live tab, so its existing controller is reused
            // instead of building one. Only applicationId, createTime and id are overwritten from
            // arguments, so the reused controller reports the identity of the new arguments while
            // keeping everything else it held.
            if (params is RestoringTabLoadParams) {
                // This is a tab that is being restored.
                val controller = params.mTab.controller as BaseTabController
                controller.mPersistentTabInfo.run {
                    applicationId = arguments.applicationId
                    createTime = arguments.createTime
                    id = arguments.id
                }
                return controller
            }

            // Already-loaded WebContents are wrapped in a new web tab controller rather than
            // loaded again. When the params name no tab group, the tab joins the currently active
            // group.
            if (params is RestoringWebContentsLoadParams) {
                // This is a web page that has already been loaded.
                val tabGroupId = params.mTabGroupId ?: mActiveTabGroupId.value
                // A folder is inherited only when putInParentGroup is set and a parent component
                // exists. With component null, the tab gets no folder even though the flag is set.
                val folderId = if (params.putInParentGroup && component != null) {
                    component.folder.folderId
                } else {
                    null
                }

                // The web factory returns a component, and the controller is then taken from it.
                // The given WebContents are the only content source here; no LoadUriParams are
                // passed.
                return (mWebTabControllerFactory.get() as WebTabControllerFactory).create(WebTabStartupParams(
                    null, null, null,
                    params.webContents,
                    false, null, null, arguments, null,
                    tabGroupId, null, null, folderId, 0x200
                )).cacheWebTabController()
            }

            // The translate factory decides by itself whether the params are a translate target. A
            // null result means they are not, and the search continues with the books check.
            if (mTranslateTabControllerFactory.isPresent) {
                mTranslateTabControllerFactory.get().get().create(params, arguments)?.run {
                    return getTranslateTabController()
                }
            }

            // Books tabs are recognised purely by BooksUrlHelper on the target URI. The state is
            // created fresh from the books states factory, so nothing from params except the URI
            // match affects it.
            if (mBooksTabControllerFactory.isPresent) {
                val booksFactory = mBooksTabControllerFactory.get().get()
                val booksController = if (BooksUrlHelper.isBooksTabUri(params.mTarget)) {
                    val state = booksFactory.tabStatesFactory.createBooksState()
                    val componentBuilder = booksFactory.componentBuilder
                    // The !! assertions require both parent components to have been set on the
                    // builder. If either is null, a NullPointerException is thrown here instead of
                    // falling through to the next factory.
                    val componentImpl = SearchAppBooksTabComponentImpl(
                        componentBuilder.fYazekaBrowserMainActivityComponent!!,
                        componentBuilder.fYazekaAppMainApplicationComponent!!
                    )
                    // onCreate is dispatched with the startup state and arguments before
                    // getController, so the controller handed back comes from a component whose
                    // lifecycle has already started.
                    componentImpl.cacheTabLifecycleImpl().dispatchOnCreate(BooksTabStartupParams(state, arguments))
                    componentImpl.getController()
                } else {
                    null
                }
                if (booksController != null) {
                    return booksController
                }
            }

            // Like the translate factory, the book viewer factory returns null for params it does
            // not handle, and control moves on to the PDF check.
            if (mBookViewerTabControllerFactory.isPresent) {
                mBookViewerTabControllerFactory.get().get().create(params, arguments)?.run {
                    return this
                }
            }

            if (mPdfViewerTabControllerFactory.isPresent) {
                val pdfFactory = mPdfViewerTabControllerFactory.get().get()
                val pdfController = if (params.mTarget.scheme != "pdfviewer") {
                    null
                } else {
                    val state = pdfFactory.tabStatesFactory.createPdfViewerState(params.mTarget.toString())
                    val componentBuilder = pdfFactory.componentBuilder
                    // The builder fields are cast to the activity and application component types.
                    // A builder holding other types would fail here with ClassCastException.
                    val componentImpl = PdfViewerTabComponentImpl(
                        componentBuilder.mContentType as YazekaBrowserMainActivityComponentImpl,
                        componentBuilder.mContent as `Yatagan$YazekaAppMainApplicationComponent`,
                        0
                    )
                    componentImpl.cacheTabLifecycleImpl()
                        .dispatchOnCreate(PdfViewerTabStartupParams(state, arguments, params))
                    componentImpl.getPdfViewerTabController()
                }
                if (pdfController != null) {
                    return pdfController
                }
            }

            // This branch runs only for params flagged as a turbo app and only when the turbo
            // factory is present. Otherwise control goes straight to the web paths.
            if (params.isForTurboApp && mTurboAppTabControllerFactory.isPresent) {
                val turboFactory = mTurboAppTabControllerFactory.get().get()
                val turboComponent = if (!params.isForTurboApp) {
                    null
                } else {
                    // Each turbo app precondition raises TurboAppCreationFailure, which is caught
                    // below and turned into null. A turbo app without an id therefore opens as an
                    // ordinary web tab instead of failing the whole call.
                    try {
                        // The group id comes from the turbo factory's own active-group holder, not
                        // from mActiveTabGroupId in this class.
                        val activeGroupId = turboFactory.mActiveTabGroupId.value
                        if (!params.isForTurboApp) {
                            throw TurboAppCreationFailure("params are not for turboApp")
                        }
                        val turboTarget = params.mTarget
                        val originalTarget = params.mOriginalTarget.toString()
                        val turboAppId = params.mTurboAppId
                            ?: throw TurboAppCreationFailure("turboAppId is null")
                        // The folder id is taken from the folder params when present. Without
                        // folder params, null is passed and the tab is created outside any folder.
                        val folderId = params.mFolderParams?.getFolderId()
                        turboFactory.createComponent(TurboAppTabStartupParams(
                            params, null, null, arguments, null, null,
                            activeGroupId, turboTarget, originalTarget, turboAppId, folderId, 0
                        ))
                    } catch (e: TurboAppCreationFailure) {
                        null
                    }
                }
                if (turboComponent != null) {
                    return turboComponent.getTurboAppTabController()
                }
            }

            // These service host checks never return, so bookmarks, history and foreign_sessions
            // URIs all continue to the preload and default web paths below.
            if (Uris.isServiceUri(target) && "bookmarks" == target.host) {
                Config.isBrowser()
            }

            if (Uris.isServiceUri(target) && "history" == target.host) {
                Config.isBrowser()
            }

            if (Uris.isServiceUri(target) && "foreign_sessions" == target.host) {
                Config.isBrowser()
            }

            // A non-null claim means the scheduler holds preloaded contents for these params, and
            // the web tab is built from them instead of starting a new load. Otherwise the default
            // web tab below gets a boolean that is true unless both mActivateTab and
            // mShouldNavigate are set: activate true with navigate false gives true. It also gets
            // the yellow skin params keyed by the target string.
            val preloadResult = (mWebContentsPreloadScheduler.get() as WebPagePreloadScheduler)
                .claimPreloadedContents(params)
            if (preloadResult != null) {
                // Trying to create Web tab
                return (mWebTabControllerFactory.get() as WebTabControllerFactory).create(
                    WebTabStartupParams.withPreloadResult(preloadResult, params, arguments, mActiveTabGroupId.value)
                ).cacheWebTabController()
            }

            // The default option
            return (mWebTabControllerFactory.get() as WebTabControllerFactory).create(WebTabStartupParams(
                params,
                null, null, null,
                !(params.mActivateTab && params.mShouldNavigate),
                null,
                component, arguments,
                mapOf(params.mTarget.toString() to params.mYellowSkinParams),
                mActiveTabGroupId.value, null, null, params.mFolderParams?.getFolderId(), 0
            )).cacheWebTabController()
        }
    }

    /**
     Creates a new tab controller for some restoring tab, lazily for web tabs when possible.
     @param arguments tab arguments
     @param info a place the tab will be added
     @param oldTabState old tab state
     @return the tab controller
     */
    fun createLazyController(arguments: TabArguments, info: MutableTabInfo, oldTabState: TabState?): BaseTabController {
        // tryCreate returns null when the lazy web factory cannot handle this state. In that case
        // the full restoring create below builds the controller, and for a null state it produces
        // an error controller.
        TraceEvent.scoped("TabControllerFactory.createLazyController", null).use {
            val controller = (mLazyWebTabControllerFactory.get() as LazyWebTabControllerFactory)
                .tryCreate(arguments, info, oldTabState)
            if (controller != null) {
                return controller
            }
            return create(arguments, info, oldTabState)
        }
    }

    /**
     Creates a web tab controller for the given [version] of web tab state.
     @param arguments tab arguments
     @param info a place the tab will be added
     @param version the versioned web tab state
     @return a web tab controller
     */
    fun createWebTabController(
        arguments: TabArguments,
        info: MutableTabInfo,
        version: VersionedWebTabState
    ): WebTabController {
        // The tab is restored from a versioned state rather than from WebContents. Its group, sync
        // and folder ids come from MutableTabInfo so it returns to the place it occupied, and its
        // yellow skin params come from the version itself.
        return (mWebTabControllerFactory.get() as WebTabControllerFactory).create(WebTabStartupParams(
            null,
            version,
            null, null,
            false,
            null,
            null,
            arguments,
            version.yellowSkinParams,
            null,
            info.groupId, info.syncId, info.folderId, 0x400
        )).cacheWebTabController()
    }

    /**
     Creates a new tab controller for some restoring tab.
     @param arguments tab arguments
     @param info a place the tab will be added
     @param state old tab state
     @return the tab controller
     */
    fun create(arguments: TabArguments, info: MutableTabInfo, state: TabState?): BaseTabController {
        TraceEvent.scoped("TabControllerFactory.create(TabState)", null).use {
            // A missing state cannot be restored, so an error controller is created without a
            // state to show.
            if (state == null) {
                return RestoreErrorTabController(mActivity, null, arguments, mTabStatesFactory)
            }

            // Older state formats are converted into a versioned web state before any type check.
            // When the conversion succeeds, it takes priority over every other branch below.
            val pendingWebTab = mTabStatesFactory.createWebStateFromOld(state)
            if (pendingWebTab != null) {
                return createWebTabController(arguments, info, pendingWebTab)
            }

            if (state is VersionedWebTabState) {
                return createWebTabController(arguments, info, state)
            }
            // A tab group state yields a web tab only when it holds a split view state. Otherwise
            // it ends in an error controller that receives the possibly rebuilt group state.
            if (state is TabGroupTabState) {
                var groupState: TabGroupTabState = state
                // A group state whose tabletTabGroup is 2 is rebuilt with the value 1 when the
                // foreign-sessions feature reports REMOVED_FOREIGN_SESSIONS. Any other value, or
                // any other feature state, leaves the group state unchanged.
                if (groupState.tabletTabGroup == 2 &&
                    Features.REMOVE_FOREIGN_SESSIONS.getForeignSessionsState == ForeignSessionsStates.REMOVED_FOREIGN_SESSIONS
                ) {
                    groupState = mTabStatesFactory.createTabGroupState(1, groupState)
                }

                Config.isBrowser()
                val splitViewState = groupState.splitViewState
                if (splitViewState != null) {
                    return createWebTabController(arguments, info, mTabStatesFactory.createWebState(splitViewState))
                }
                return RestoreErrorTabController(mActivity, groupState, arguments, mTabStatesFactory)
            }

            // A translate state is handled here only when the translate factory is present.
            // Otherwise it falls through the remaining checks and normally ends in an error
            // controller.
            if (state is TranslateTabState && mTranslateTabControllerFactory.isPresent) {
                val translateFactory = mTranslateTabControllerFactory.get().get()
                val groupId = info.groupId
                val url = state.url
                val thumbnailId = state.thumbnailId
                // A translate tab needs both a non-empty URL and a thumbnail id. If either is
                // missing, no component is built and the state continues through the later checks.
                val translateComponent = if (url.length == 0 || thumbnailId == null) {
                    null
                } else {
                    translateFactory.createComponent(
                        TranslateTabStartupParams(null, state, arguments, Uri.parse(url), true, groupId)
                    )
                }
                if (translateComponent != null) {
                    return translateComponent.getTranslateTabController()
                }
            }

            // createBookTabController returns null for anything that is not a books state, so
            // other states pass on to the book viewer check.
            if (mBooksTabControllerFactory.isPresent) {
                createBookTabController(state, arguments, mBooksTabControllerFactory.get().get())?.let {
                    return it
                }
            }

            if (mBookViewerTabControllerFactory.isPresent) {
                val bookViewerFactory = mBookViewerTabControllerFactory.get().get()
                // Only BookViewerTabState builds a book viewer tab. The load params are rebuilt
                // from the saved URL, and the saved state itself is passed along with them.
                val bookViewerController = if (state !is BookViewerTabState) {
                    null
                } else {
                    bookViewerFactory.createTabController(LoadUriParams(Uri.parse(state.url)), arguments, state)
                        .cacheBookViewerTabController()
                }
                if (bookViewerController != null) {
                    return bookViewerController
                }
            }

            if (mPdfViewerTabControllerFactory.isPresent) {
                val pdfFactory = mPdfViewerTabControllerFactory.get().get()
                // Unlike the navigation path, which creates a new PDF state from the target,
                // restoring reuses the saved PdfViewerTabState and only rebuilds LoadUriParams
                // from its URL.
                val pdfController = if (state !is PdfViewerTabState) {
                    null
                } else {
                    val params = LoadUriParams(Uri.parse(state.url))
                    val componentBuilder = pdfFactory.componentBuilder
                    val componentImpl = PdfViewerTabComponentImpl(
                        componentBuilder.mContentType as YazekaBrowserMainActivityComponentImpl,
                        componentBuilder.mContent as `Yatagan$YazekaAppMainApplicationComponent`,
                        0
                    )
                    componentImpl.cacheTabLifecycleImpl()
                        .dispatchOnCreate(PdfViewerTabStartupParams(state, arguments, params))
                    componentImpl.getPdfViewerTabController()
                }
                if (pdfController != null) {
                    return pdfController
                }
            }

            if (state is TurboAppTabState) {
                val turboAppTabState: TurboAppTabState = state
                // A turbo app state becomes a plain web tab when all three conditions hold: the
                // turbo app controller is present, YANDEX_WEB_APPS is enabled, and the native
                // check on the last used regular profile and the base URL returns true.
                if (mTurboAppController.isPresent && Features.YANDEX_WEB_APPS.isEnabled && N.MdlTbNHJ(
                        ProfileManager.getLastUsedRegularProfile(),
                        turboAppTabState.turboAppBaseUrl
                    )
                ) {
                    return createWebTabController(arguments, info, mTabStatesFactory.createWebState(turboAppTabState))
                }
                if (mTurboAppTabControllerFactory.isPresent) {
                    val turboFactory = mTurboAppTabControllerFactory.get().get()
                    // Any TurboAppCreationFailure inside this block becomes a null presenter. The
                    // state then drops through to the target-based fallback instead of ending the
                    // restore.
                    val presenter = try {
                        if (turboAppTabState.turboAppBaseUrl == null) {
                            throw TurboAppCreationFailure("turboAppBaseUrl is null")
                        }
                        // The original target defaults to the target's string form. If both are
                        // null, the !! throws NullPointerException, which the handler does not
                        // catch because it catches only TurboAppCreationFailure.
                        val originalTargetUrl = turboAppTabState.originalTargetUrl
                            ?: turboAppTabState.target!!.toString()
                        val turboTarget = turboAppTabState.target
                        val turboAppId = turboAppTabState.turboAppId
                            ?: throw TurboAppCreationFailure("turboAppId is null")
                        turboFactory.createComponent(TurboAppTabStartupParams(
                            null,
                            turboAppTabState,
                            null,
                            arguments,
                            info.groupId,
                            info.syncId,
                            null,
                            turboTarget,
                            originalTargetUrl,
                            turboAppId,
                            info.folderId,
                            0x80,
                        ))
                    } catch (e: TurboAppCreationFailure) {
                        null
                    }
                    if (presenter != null) {
                        return presenter.getTurboAppTabController()
                    }
                }
                // A turbo app state without a target has nothing to load, so the restore ends at
                // once with an error controller.
                val turboTarget = turboAppTabState.target
                    ?: return RestoreErrorTabController(mActivity, state, arguments, mTabStatesFactory)
                // fallback
                val params = LoadUriParams(5, turboTarget)
                params.mShouldNavigate = false
                val controller = create(null, params, arguments)
                if (controller.tryLoadUri(params)) {
                    return controller
                }
            }

            if (state is InitialContentState) {
                // Initial content is restored as an empty URI without navigation, going through
                // the same tryLoadUri acceptance as the turbo app fallback.
                val params = LoadUriParams(5, Uri.EMPTY)
                params.mShouldNavigate = false
                val controller = create(
                    null, params, arguments
                )
                if (controller.tryLoadUri(params)) {
                    return controller
                }
            }

            // Pending web states that the earlier old-state conversion returned null for are
            // converted into a web state here and restored as web tabs.
            @Suppress("DEPRECATION")
            if (state is PendingWebTabState) {
                return createWebTabController(arguments, info, mTabStatesFactory.createWebState(state))
            }

            // Any state that no branch above accepted, including ones whose optional factory is
            // absent, ends as an error controller that keeps the state.
            return RestoreErrorTabController(mActivity, state, arguments, mTabStatesFactory)
        }
    }

    /**
     Attempts to construct a book tab controller.
     @param savedState saved state of a tab
     @param arguments tab arguments
     @param factory tab controller factory
     @return books tab controller or null if [savedState] is not some books state
     */
    fun createBookTabController(
        savedState: TabState?,
        arguments: TabArguments,
        factory: BooksTabControllerFactoryImpl
    ): BaseAndroidViewsTabController? {
        Config.isBrowser()
        // A legacy books state can first be migrated into a book viewer tab. The migration needs
        // both the book viewer factory and the books bridge; without either, the regular books tab
        // below is built.
        if (savedState is BooksTabState) {
            val loadedLegacyState = savedState

            if (mBookViewerTabControllerFactory.isPresent && mBooksLibBridge.isPresent) {
                val booksBridge: BooksLibBridge = mBooksLibBridge.get().get()
                // The books library is obtained before its preferences are read
                booksBridge.lib
                val preferences = (RootComponent.getInstance() as `Yatagan$RootComponent`).cacheBooksPreferences()

                // Migration runs only while books_tab_migrated is false. Once that flag is
                // written, every later books state goes straight to the regular books tab.
                if (!preferences.preferences.getBoolean("books_tab_migrated", false)) {
                    // Long.MIN_VALUE marks a missing key, so both an absent opened_book_id and a
                    // stored value equal to Long.MIN_VALUE count as no opened book.
                    var openedBookId: Long? = preferences.preferences.getLong(
                        "opened_book_id",
                        Long.MIN_VALUE
                    )
                    if (openedBookId == Long.MIN_VALUE) {
                        openedBookId = null
                    }

                    // With an opened book, the legacy tab becomes a book viewer tab that keeps the
                    // old tab id and thumbnail id. The migrated flag is not written on this path,
                    // so a later books state repeats the migration while opened_book_id stays
                    // stored.
                    if (openedBookId != null) {
                        val bookViewerFactory = mBookViewerTabControllerFactory.get().get()
                        val bookViewerState = bookViewerFactory.tabStatesFactory.createBookViewerState(
                            loadedLegacyState.tabId,
                            openedBookId.toString(),
                            null,
                            null,
                            null,
                            loadedLegacyState.thumbnailId
                        )
                        val controller = bookViewerFactory.createTabController(
                            LoadUriParams(Uri.parse(bookViewerState.url)),
                            arguments,
                            bookViewerState
                        ).cacheBookViewerTabController()
                        // The book is opened in a coroutine on the main dispatcher within the
                        // controller's UI scope. The controller is therefore returned before the
                        // book has been opened.
                        controller.uiScope.launch(Dispatchers.Main) {
                            controller.openBook(openedBookId)
                        }
                        return controller
                    }

                    // With no opened book, the migration is marked done and control continues to
                    // the regular books tab built from the legacy state.
                    preferences.preferences.edit().putBoolean("books_tab_migrated", true).apply()
                }
            }
        }

        // A books state yields a books tab built from the saved state itself. Any other state, or
        // a null state, returns null so the caller can try its next factory.
        if (savedState != null && savedState is BooksTabState) {
            val componentBuilder = factory.componentBuilder
            val activityComponent = componentBuilder.fYazekaBrowserMainActivityComponent
            val applicationComponent = componentBuilder.fYazekaAppMainApplicationComponent
            // As in the navigation path, both parent components must be present on the builder, or
            // the !! throws NullPointerException here.
            val componentImpl = SearchAppBooksTabComponentImpl(activityComponent!!, applicationComponent!!)

            componentImpl.cacheTabLifecycleImpl().dispatchOnCreate(BooksTabStartupParams(savedState, arguments))
            return componentImpl.getController()
        }
        return null
    }
}
