/*
 * Builds and caches the objects that serve one tab's web contents, such as the long-tap action
 * mode callback, the tab web contents controller, a WebSearcher lifecycle, the video translation
 * controller, the browser controls manager and the list of tab helpers returned by switch$$access.
 * Each cache method checks a nullable field, builds the object on first use from the tab, activity
 * and application components, and stores it, so later calls return the same instance. classId is
 * fixed by the constructor and picks which tab component type mPdfViewerTabComponent is cast to
 * and which provider arguments are used. Most builders call cacheWebContentsLifecycleImpl first,
 * so the WebSearcher exists before the objects that take it.
 */
package com.yandex.browser

import com.yandex.yatagan.Lazy
import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.render.cutouts.CutoutsTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.images.EmptyImageCache
import org.chromium.content_public.browser.WebContents
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContentsAccessibility
import ru.yandex.chromium.kit.FindTabHelperController
import yads.`vc$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import java.util.Objects
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl
import com.yandex.browser.autohide.WowAutohideManager
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.tabs.books.tab.BooksWebContentsBrowserControlsManager
import com.yandex.browser.tabs.controls.NoContentResizeWebContentsBrowserControlsManager
import com.yandex.browser.tabs.controls.WebContentsBrowserControlsManagerImpl
import org.chromium.chrome.browser.tab.TabViewAndroidDelegate
import org.chromium.components.embedder_support.view.ContentView
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents

// Web-contents component shared by the PDF viewer, book viewer and search-app books tabs.
// It holds lazily created dependencies and the constructors that build it from the tab,
// main activity and application components.
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl` : TabWebContentsComponent {
    /**
     * Holds whichever tab component the constructor received: the PDF viewer, book viewer or
     * search-app books component. The field is typed as BaseTabComponent, so each method downcasts
     * it according to classId. A cast that does not match the stored component throws
     * ClassCastException before anything is built.
     */
    @JvmField val mPdfViewerTabComponent: BaseTabComponent

    /**
     * Activity-level component that supplies the main activity, window, browser controls holder,
     * fullscreen objects and feature flags. Branches use it directly without a cast.
     */
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`

    /**
     * Application-level component that supplies preferences, the video reporter, vibrator, system
     * clock and the Application instance used by the feedback appearance.
     */
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

    /**
     * The web contents this component serves. Builders that need web contents read this field, and
     * getWebContents returns it unchanged for every classId.
     */
    @JvmField val mWebContents: WebContents

    /**
     * Cache for the WebSearcher built by cacheWebContentsLifecycleImpl. It stays null until the
     * first call to that method, and getLifecycle returns the cached instance.
     */
    @JvmField var mWebContentsLifecycleImplInstance: WebSearcher? = null

    /**
     * Cache for the delegate that wraps the tab. cacheTabWebContentsController or the find-in-page
     * part in switch$$access fills it, whichever runs first, and the other then reuses the stored
     * delegate instead of building a second one.
     */
    @JvmField var mTabWebContentsDelegateAndroidInstance:
        ChromiumTabChromeWebContentsDelegateAndroid? = null

    /**
     * Filled only by switch$$access index 1, and only when the activity component's slow video
     * determiner flag is set. This instance is built with the two-argument constructor, unlike the
     * two fields of the same type below.
     */
    @JvmField var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? = null

    /**
     * Holds the SlowVideoDeterminerTabHelper that switch$$access builds with 2 as its last
     * argument. It is a separate instance from mWebContentsInsetsHelperInstance, which gets 1.
     */
    @JvmField var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? = null

    /**
     * Filled by switch$$access index 1 only while TAP_TO_SEARCH is enabled on the activity
     * component. Otherwise it stays null and the helper is left out of the list.
     */
    @JvmField var mTapToSearchTabHelperInstance: TapToSearchTabHelper? = null

    /**
     * Promo controller cached by switch$$access. It receives, wrapped in Optional, the same
     * VideoTranslationController instance that mVideoTranslationControllerInstance holds.
     */
    @JvmField var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? = null

    /**
     * Cache for cacheVideoTranslationController. The helper list and the promo controller share
     * this one instance.
     */
    @JvmField var mVideoTranslationControllerInstance: VideoTranslationController? = null

    /**
     * Cutouts helper built once by switch$$access index 1 from the activity-level cutouts
     * controller, the fullscreen state and transitions, the web contents and the WebSearcher.
     */
    @JvmField var mCutoutsTabHelperInstance: CutoutsTabHelper? = null

    /**
     * Cache for cacheLongTapActionModeCallback. The long-tap search content part and the selection
     * popup bootstrapper both receive this same callback.
     */
    @JvmField var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null

    /**
     * Swipe-to-refresh initializer cached by switch$$access, built from the page reload
     * dispatcher, tab, web contents, swipe refresh handler, WebSearcher and vibrator.
     */
    @JvmField var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? = null

    /**
     * Cache for cacheTabWebContentsController. getContentView, getContentViewParent and
     * getTabViewAndroidDelegate all read their result from this controller.
     */
    @JvmField var mTabWebContentsControllerInstance: TabWebContentsController? = null

    /**
     * Bootstrapper cached by switch$$access. It ties the selection popup controller to the
     * long-tap callback, the tap report manager and the shared selection client.
     */
    @JvmField var mSelectionPopupControllerBootstrapperInstance:
        SelectionPopupControllerBootstrapper? = null

    /**
     * Media bootstrapper cached by switch$$access, built from the main activity and the web
     * contents.
     */
    @JvmField var mTabMediaBootstrapperInstance: TabMediaBootstrapper? = null

    /**
     * Render-view-attached observable cached by switch$$access. Its only input is the WebSearcher.
     */
    @JvmField var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? = null

    /**
     * Dark theme adapter cached by switch$$access, built from the activity's dark theme,
     * preferences, the web contents and the WebSearcher.
     */
    @JvmField var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null

    /**
     * Holds whichever concrete manager getBrowserControlsManager built for this classId. The
     * getter casts the field back to that concrete type on each call.
     */
    @JvmField var mNoContentResizeWebContentsBrowserControlsManagerInstance:
        WebContentsBrowserControlsManager? = null

    /**
     * Holds the EmptyImageCache that switch$$access index 3 creates with argument 6 and returns on
     * later calls.
     */
    @JvmField var mInternationalInfobarControllerInstance: EmptyImageCache? = null

    /**
     * LinkToTextCoordinator cached by switch$$access index 5, built from the web contents,
     * selection popup controller, system clock and window.
     */
    @JvmField var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? = null

    /**
     * Built by switch$$access from the web contents, tab and optional offline NTP page delegate
     * factory. It shares its declared type with the next two fields, but each of the three is
     * constructed with different arguments.
     */
    @JvmField var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? = null

    /**
     * Find-in-page part built from the tab component's WebTabFindInPage, the WebSearcher, a
     * provider over this component and the shared tab delegate.
     */
    @JvmField var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    /**
     * Part built from the tab component's long-tap search controller, the WebSearcher, the main
     * activity and the long-tap action mode callback.
     */
    @JvmField var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    /**
     * Present only when the sections hint check in switch$$access resolves to enabled. It pairs
     * the web contents with the tab component's hint observable.
     */
    @JvmField var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? =
        null

    /**
     * Content part that joins the tab component's long-tap search selection controller with an
     * activity provider, the WebSearcher and the selection popup controller.
     */
    @JvmField var mLongTapSearchSelectionControllerContentPartInstance:
        LongTapSearchSelectionController.ContentPart? = null

    /**
     * Holds the AliceTabComponentAttacher built from the activity's tab histograms, the
     * WebSearcher, the tab and the gesture listener manager of the web contents.
     */
    @JvmField var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? = null

    /**
     * SlidingMenuModeController shared by the selection popup bootstrapper and the tap-to-search
     * helper. Whichever of the two is built first stores it here, and the other reuses it.
     */
    @JvmField var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? = null

    /**
     * Cache for getRenderClient, built as an ActivityHolder over the WebSearcher.
     */
    @JvmField var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    /**
     * Holds the SlowVideoDeterminerTabHelper that switch$$access builds with 1 as its last
     * argument, separate from the instance built with 2.
     */
    @JvmField var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? = null

    // Tells which constructor, and so which kind of tab component, built this instance.
    @JvmField val classId: Int

    /**
     * Set from Features.LINK_TO_TEXT_COPY_ACTION once, when the instance is constructed. A later
     * change to the feature does not alter whether this instance's long-tap callback gets a
     * link-to-text provider.
     */
    @JvmField val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean

    constructor(
        pdfViewerTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
        yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        yazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        webContents: WebContents
    ) {
        // PDF viewer constructor without a marker, so classId is 0.
        classId = 0
        // Each constructor reads the flag the same way; the constructors differ only in classId
        // and in the parameter types that pick the overload.
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        pdfViewerTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
        yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        yazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        webContents: WebContents,
        marker: Byte
    ) {
        // The Byte marker is not stored. It only separates this overload from the four-argument
        // PDF constructor, and classId 3 selects branches such as the
        // WebContentsBrowserControlsManagerImpl one.
        classId = 3
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        pdfViewerTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
        yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        yazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        webContents: WebContents,
        marker: Char
    ) {
        // The Char marker is not stored either. No switch has a case for classId 4, so each method
        // sends it to the else branch, which treats the component as a PDF viewer component.
        classId = 4
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = pdfViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        searchAppBooksTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`,
        yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        yazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        webContents: WebContents
    ) {
        // The search-app books component is stored in mPdfViewerTabComponent like the others; only
        // classId 2 tells methods to cast it back to that type.
        classId = 2
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = searchAppBooksTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    constructor(
        bookViewerTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`,
        yazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        yazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        webContents: WebContents
    ) {
        // Book viewer component, classId 1. Methods cast mPdfViewerTabComponent to the book viewer
        // type in their case 1 branch.
        classId = 1
        mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled =
            Features.LINK_TO_TEXT_COPY_ACTION.isEnabled
        mPdfViewerTabComponent = bookViewerTabComponent
        mYazekaBrowserMainActivityComponent = yazekaBrowserMainActivityComponent
        mYazekaAppMainApplicationComponent = yazekaAppMainApplicationComponent
        mWebContents = webContents
    }

    // Lazily builds the long-tap action mode callback; the kind of tab component
    // behind mPdfViewerTabComponent depends on classId.
    fun cacheLongTapActionModeCallback(
    ): LongTapActionModeCallback {
        // The five branches differ only in which component type they cast to and in the last
        // argument of the link-to-text provider: 11, 6, 14, 16 or 26. The rest of the construction
        // is the same in each branch.
        return when (classId) {
            0 -> {
                val pdfViewerTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                // On a cache hit no dependency below is touched. On a miss the callback is built
                // once, stored in the field and then returned.
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    // Throws NullPointerException if the tab component has no activity component,
                    // before any dependency is created.
                    Objects.requireNonNull(mainActivityComponent)
                    // This wrapper is cached on the tab component rather than in this class, so
                    // anything else that reads that tab component field gets the same wrapper.
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    // The selection popup controller is fetched from mWebContents each time a
                    // callback is built; this class does not cache it.
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        // TabSyncNewTabInfo serves as the menu title mode resolver. It is built
                        // from the main activity and the tab's long-tap search config and cached
                        // on the tab component like the wrapper.
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    // The arguments go in this order: wrapper, popup controller, title resolver,
                    // search mode resolver, optional Alice reader controller, optional
                    // link-to-text provider and action mode delegate.
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(PilotActivityProviderImpl(this, 5, 11))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            // Book viewer branch. It builds the same way, but reads and fills the extension
            // wrapper and title resolver caches of the book viewer component.
            1 -> {
                val bookViewerTabComponentImpl = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = bookViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = bookViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            bookViewerTabComponentImpl.cacheChromiumTab()
                        )
                        bookViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = bookViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            bookViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            bookViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        bookViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        bookViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(PilotActivityProviderImpl(this, 5, 6))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            // Search-app books branch. The wrapper and resolver caches live on the search-app
            // books component.
            2 -> {
                val searchAppBooksTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = searchAppBooksTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = searchAppBooksTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            searchAppBooksTabComponentImpl.cacheChromiumTab()
                        )
                        searchAppBooksTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = searchAppBooksTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            searchAppBooksTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            searchAppBooksTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        searchAppBooksTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        searchAppBooksTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(PilotActivityProviderImpl(this, 5, 14))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            // classId 3 branch. It casts to the PDF viewer component like branch 0, and only the
            // provider's last argument differs.
            3 -> {
                val pdfViewerTabComponentImpl = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(PilotActivityProviderImpl(this, 5, 16))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
            else -> {
                // Else branch, reached by classId 4. It treats the component as a PDF viewer
                // component.
                val pdfViewerTabComponentImpl =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                val longTapActionModeCallbackInstanceLocal = mLongTapActionModeCallbackInstance
                return if (longTapActionModeCallbackInstanceLocal == null) {
                    val mainActivityComponent = pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent
                    Objects.requireNonNull(mainActivityComponent)
                    var extensionMenuHelperWrapper = pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance
                    if (extensionMenuHelperWrapper == null) {
                        extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(
                            mainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheChromiumTab()
                        )
                        pdfViewerTabComponentImpl.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
                    }
                    val extensionMenuHelperWrapperOptional = Optional(extensionMenuHelperWrapper)
                    val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    var longTapMenuTitleModeResolver = pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance
                    if (longTapMenuTitleModeResolver == null) {
                        longTapMenuTitleModeResolver = TabSyncNewTabInfo(
                            pdfViewerTabComponentImpl.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                            pdfViewerTabComponentImpl.cacheLongTapSearchConfig()
                        )
                        pdfViewerTabComponentImpl.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
                    }
                    val newLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                        extensionMenuHelperWrapperOptional,
                        selectionPopupController,
                        longTapMenuTitleModeResolver,
                        pdfViewerTabComponentImpl.cacheLongTapSearchModeResolver(),
                        mYazekaBrowserMainActivityComponent.optOfAliceReaderLongTapActionController(),
                        if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                            Optional(PilotActivityProviderImpl(this, 5, 26))
                        } else {
                            Optional.Empty
                        },
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate()
                    )
                    mLongTapActionModeCallbackInstance = newLongTapActionModeCallbackInstance
                    newLongTapActionModeCallbackInstance
                } else {
                    longTapActionModeCallbackInstanceLocal
                }
            }
        }
    }

    // Lazily creates the controller once and caches it; the delegate is cached the same way.
    fun cacheTabWebContentsController(): TabWebContentsController {
        when (classId) {
            0 -> {
                val tabComponent =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                // A cached controller is returned without touching the activity or tab component.
                var controller = mTabWebContentsControllerInstance
                if (controller == null) {
                    val mainActivityComponent = mYazekaBrowserMainActivityComponent
                    val window = mainActivityComponent.cacheYandexWindow()
                    val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
                    val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
                    // Reuses the delegate field shared with the find-in-page part in
                    // switch$$access. If the delegate is built here, that part later finds it
                    // already set.
                    var delegate = mTabWebContentsDelegateAndroidInstance
                    if (delegate == null) {
                        val delegateTab = tabComponent.cacheChromiumTab()
                        delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
                        mTabWebContentsDelegateAndroidInstance = delegate
                    }
                    val tab = tabComponent.cacheChromiumTab()
                    // The tab component and this component are handed to the controller as
                    // providers rather than as built objects. Their last arguments differ by
                    // classId: 22/23, 18/19, 24/25, 26/27, and in the else branch 4/5 with another
                    // provider type.
                    val tabProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 22)
                    val webContentsProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 23)
                    // Builds or reuses the WebSearcher, so building the controller also fills the
                    // lifecycle cache.
                    val searcher = cacheWebContentsLifecycleImpl()
                    val webContents = mWebContents
                    // this goes first, which gives the controller a reference back to this
                    // component.
                    controller = TabWebContentsController(
                        this,
                        window, activity, webContents, userAgentOverrideManager, delegate, tab,
                        tabProvider, webContentsProvider, searcher,
                    )
                    mTabWebContentsControllerInstance = controller
                }
                return controller
            }
            1 -> {
                val tabComponent =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`
                var controller = mTabWebContentsControllerInstance
                if (controller == null) {
                    val mainActivityComponent = mYazekaBrowserMainActivityComponent
                    val window = mainActivityComponent.cacheYandexWindow()
                    val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
                    val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
                    var delegate = mTabWebContentsDelegateAndroidInstance
                    if (delegate == null) {
                        val delegateTab = tabComponent.cacheChromiumTab()
                        delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
                        mTabWebContentsDelegateAndroidInstance = delegate
                    }
                    val tab = tabComponent.cacheChromiumTab()
                    val tabProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 18)
                    val webContentsProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 19)
                    val searcher = cacheWebContentsLifecycleImpl()
                    val webContents = mWebContents
                    controller = TabWebContentsController(
                        this,
                        window, activity, webContents, userAgentOverrideManager, delegate, tab,
                        tabProvider, webContentsProvider, searcher,
                    )
                    mTabWebContentsControllerInstance = controller
                }
                return controller
            }
            2 -> {
                val tabComponent =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`
                var controller = mTabWebContentsControllerInstance
                if (controller == null) {
                    val mainActivityComponent = mYazekaBrowserMainActivityComponent
                    val window = mainActivityComponent.cacheYandexWindow()
                    val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
                    val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
                    var delegate = mTabWebContentsDelegateAndroidInstance
                    if (delegate == null) {
                        val delegateTab = tabComponent.cacheChromiumTab()
                        delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
                        mTabWebContentsDelegateAndroidInstance = delegate
                    }
                    val tab = tabComponent.cacheChromiumTab()
                    val tabProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 24)
                    val webContentsProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 25)
                    val searcher = cacheWebContentsLifecycleImpl()
                    val webContents = mWebContents
                    controller = TabWebContentsController(
                        this,
                        window, activity, webContents, userAgentOverrideManager, delegate, tab,
                        tabProvider, webContentsProvider, searcher,
                    )
                    mTabWebContentsControllerInstance = controller
                }
                return controller
            }
            3 -> {
                val tabComponent =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                var controller = mTabWebContentsControllerInstance
                if (controller == null) {
                    val mainActivityComponent = mYazekaBrowserMainActivityComponent
                    val window = mainActivityComponent.cacheYandexWindow()
                    val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
                    val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
                    var delegate = mTabWebContentsDelegateAndroidInstance
                    if (delegate == null) {
                        val delegateTab = tabComponent.cacheChromiumTab()
                        delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
                        mTabWebContentsDelegateAndroidInstance = delegate
                    }
                    val tab = tabComponent.cacheChromiumTab()
                    val tabProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(tabComponent, 2, 26)
                    val webContentsProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 27)
                    val searcher = cacheWebContentsLifecycleImpl()
                    val webContents = mWebContents
                    controller = TabWebContentsController(
                        this,
                        window, activity, webContents, userAgentOverrideManager, delegate, tab,
                        tabProvider, webContentsProvider, searcher,
                    )
                    mTabWebContentsControllerInstance = controller
                }
                return controller
            }
            else -> {
                val tabComponent =
                    mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                var controller = mTabWebContentsControllerInstance
                if (controller == null) {
                    val mainActivityComponent = mYazekaBrowserMainActivityComponent
                    val window = mainActivityComponent.cacheYandexWindow()
                    val activity = mainActivityComponent.cacheYandexBrowserMainActivity()
                    val userAgentOverrideManager = tabComponent.cacheUserAgentOverrideManagerImpl()
                    var delegate = mTabWebContentsDelegateAndroidInstance
                    if (delegate == null) {
                        val delegateTab = tabComponent.cacheChromiumTab()
                        delegate = ChromiumTabChromeWebContentsDelegateAndroid(delegateTab)
                        mTabWebContentsDelegateAndroidInstance = delegate
                    }
                    val tab = tabComponent.cacheChromiumTab()
                    // Only the classId 4 path uses the Wow caching provider type here; the other
                    // branches use the Autofill one.
                    val tabProvider = `Yatagan$WowComponent$CachingProviderImpl`(tabComponent, 2, 4)
                    val webContentsProvider = `Yatagan$WowComponent$CachingProviderImpl`(this, 2, 5)
                    val searcher = cacheWebContentsLifecycleImpl()
                    val webContents = mWebContents
                    controller = TabWebContentsController(
                        this,
                        window, activity, webContents, userAgentOverrideManager, delegate, tab,
                        tabProvider, webContentsProvider, searcher,
                    )
                    mTabWebContentsControllerInstance = controller
                }
                return controller
            }
        }
    }

    /**
     * Builds the WebSearcher lazily from two providers over this component and the tab component's
     * lifecycle. The providers' last argument follows classId (11, 6, 14, 16, 26), the same
     * numbers the link-to-text provider uses in cacheLongTapActionModeCallback.
     */
    fun cacheWebContentsLifecycleImpl(): WebSearcher {
    when (classId) {
      0 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              // The .also stores the new instance in the field before it is returned, so later
              // calls take the early return above.
              val created = WebSearcher(
                  PilotActivityProviderImpl(this, 1, 11),
                  PilotActivityProviderImpl(this, 0, 11),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      1 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  PilotActivityProviderImpl(this, 1, 6),
                  PilotActivityProviderImpl(this, 0, 6),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      2 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  PilotActivityProviderImpl(this, 1, 14),
                  PilotActivityProviderImpl(this, 0, 14),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      3 -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  PilotActivityProviderImpl(this, 1, 16),
                  PilotActivityProviderImpl(this, 0, 16),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      else -> {
              val localInstance = this.mWebContentsLifecycleImplInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = WebSearcher(
                  PilotActivityProviderImpl(this, 1, 26),
                  PilotActivityProviderImpl(this, 0, 26),
                  (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheTabLifecycleImpl()
              ).also { mWebContentsLifecycleImplInstance = it }
              return created
            }
      }
    }

    /**
     * Builds the video translation controller once from the main activity, the web contents, a new
     * delegate, EmptyImageCache(11), a feedback helper, the video reporter, a CallbackHolder over
     * the portal login flow and account facade, the WebSearcher and the optional search-app page
     * facade.
     */
    fun cacheVideoTranslationController(): VideoTranslationController {
    when (classId) {
      0 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              // Arguments are evaluated left to right. cacheWebContentsLifecycleImpl therefore
              // runs after the portal objects are fetched, and creates the WebSearcher at this
              // point if no earlier call has.
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 23) as Lazy<Any>),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      1 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 19) as Lazy<Any>),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      2 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 25) as Lazy<Any>),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      3 -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 6, 27) as Lazy<Any>),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      else -> {
              val localInstance = this.mVideoTranslationControllerInstance
              if (localInstance != null) {
                  return localInstance
                }
              val created = VideoTranslationController(
                  mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  mWebContents,
                  VideoTranslationControllerDelegateImpl(),
                  EmptyImageCache(11),
                  FeedbackHelperImpl(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(), mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder(), PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 13, 12), `Yatagan$WowComponent$CachingProviderImpl`(this, 6, 5)),
                  mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                  CallbackHolder(28, mYazekaBrowserMainActivityComponent.cachePortalLoginFlowControllerImpl(), mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()),
                  cacheWebContentsLifecycleImpl(),
                  mYazekaBrowserMainActivityComponent.optOfSearchAppTabPageFacade()
              ).also { mVideoTranslationControllerInstance = it }
              return created
            }
      }
    }


    /**
     * Each classId stores a different concrete manager in the one shared field: NoContentResize
     * for 0 and 1, Books for 2, WebContentsBrowserControlsManagerImpl for 3 and
     * DefaultHorizontalTabsTouchEvents otherwise.
     */
    override fun getBrowserControlsManager(): WebContentsBrowserControlsManager? {
        return when (classId) {
            0 -> {
                // The cast works because classId never changes, so only this branch ever writes
                // the field for this instance. A null field passes through the nullable cast and
                // triggers the build.
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as NoContentResizeWebContentsBrowserControlsManager?
                if (obj == null) {
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = NoContentResizeWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            1 -> {
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as NoContentResizeWebContentsBrowserControlsManager?
                if (obj == null) {
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = NoContentResizeWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            2 -> {
                // Casts the field to the Books manager type, the only type branch 2 stores.
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as BooksWebContentsBrowserControlsManager?
                if (obj == null) {
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    // The books manager takes Features.BOOK_READER as an extra argument, which the
                    // NoContentResize variant does not.
                    val manager = BooksWebContentsBrowserControlsManager(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController(),
                        Features.BOOK_READER
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            3 -> {
                // classId 3 builds the fullest manager. Besides the tab and lifecycle, it needs
                // the web contents, render view, dimensions delegate, controls holder, an autohide
                // manager, the gesture listener manager and the tab swipe gesture observable.
                val pdfComp = mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as WebContentsBrowserControlsManagerImpl?
                if (obj == null) {
                    val chromiumTab = pdfComp.cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val sentryController = comp.cacheSentryBrowserControlsController()
                    val uniRenderView = comp.cacheUniRenderView()
                    val renderDimensionsDelegate = comp.cacheRenderDimensionsDelegateImpl()
                    val browserControlsHolder = comp.cacheBrowserControlsHolder()
                    // The autohide manager is created here and passed straight into the manager;
                    // this class keeps no cache of it.
                    val wowAutohideManager = WowAutohideManager(
                        comp.cacheBrowserControlsHolder(),
                        pdfComp.cacheChromiumTab(),
                        comp.cacheAutohideLockController()
                    )
                    val manager = WebContentsBrowserControlsManagerImpl(
                        chromiumTab,
                        lifecycle,
                        mWebContents,
                        sentryController,
                        uniRenderView,
                        renderDimensionsDelegate,
                        browserControlsHolder,
                        wowAutohideManager,
                        GestureListenerManagerImpl.fromWebContents(mWebContents),
                        comp.cacheTabSwipeGestureObservable()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
            else -> {
                // Else branch, reached by classId 4. It builds DefaultHorizontalTabsTouchEvents
                // with the same four inputs as the NoContentResize manager.
                var obj = mNoContentResizeWebContentsBrowserControlsManagerInstance as DefaultHorizontalTabsTouchEvents?
                if (obj == null) {
                    val chromiumTab = (mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`).cacheChromiumTab()
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    val comp = mYazekaBrowserMainActivityComponent
                    val manager = DefaultHorizontalTabsTouchEvents(
                        chromiumTab, lifecycle, comp.cacheBrowserControlsHolder(), comp.cacheSentryBrowserControlsController()
                    )
                    mNoContentResizeWebContentsBrowserControlsManagerInstance = manager
                    manager
                } else obj
            }
        }
    }

    override fun getContentView(): ContentView? {
        // Forces the controller to be built if it is not yet cached. Every branch then reads the
        // same property, so the result does not depend on classId.
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.contentView
            1 -> return tabWebContentsController.contentView
            2 -> return tabWebContentsController.contentView
            3 -> return tabWebContentsController.contentView
            else -> return tabWebContentsController.contentView
        }
    }

    override fun getContentViewParent(): ContentViewParent? {
        // Same shape as getContentView: the controller is built on demand and its content view
        // parent is returned.
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.contentViewParent
            1 -> return tabWebContentsController.contentViewParent
            2 -> return tabWebContentsController.contentViewParent
            3 -> return tabWebContentsController.contentViewParent
            else -> return tabWebContentsController.contentViewParent
        }
    }

    override fun getLifecycle(): WebSearcher? {
        // Every branch returns the cached WebSearcher and builds it on the first call.
        when (classId) {
            0 -> return cacheWebContentsLifecycleImpl()
            1 -> return cacheWebContentsLifecycleImpl()
            2 -> return cacheWebContentsLifecycleImpl()
            3 -> return cacheWebContentsLifecycleImpl()
            else -> return cacheWebContentsLifecycleImpl()
        }
    }

    /**
     * Builds the render client once as ActivityHolder(WebSearcher, 17); all five branches do the
     * same.
     */
    override fun getRenderClient(): ActivityHolder? {
        return when (classId) {
            0 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            1 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            2 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            3 -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
            else -> {
                var obj = mWebContentsRenderClientImplInstance
                if (obj == null) {
                    val holder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                    mWebContentsRenderClientImplInstance = holder
                    holder
                } else obj
            }
        }
    }

    override fun getTabViewAndroidDelegate(): TabViewAndroidDelegate? {
        // The controller is built on demand here too, so asking for the delegate can construct the
        // whole controller.
        val tabWebContentsController = cacheTabWebContentsController()
        when (classId) {
            0 -> return tabWebContentsController.tabViewAndroidDelegate
            1 -> return tabWebContentsController.tabViewAndroidDelegate
            2 -> return tabWebContentsController.tabViewAndroidDelegate
            3 -> return tabWebContentsController.tabViewAndroidDelegate
            else -> return tabWebContentsController.tabViewAndroidDelegate
        }
    }

    override fun getWebContents(): WebContents? {
        // Returns the web contents passed to the constructor, whatever the classId.
        when (classId) {
            0 -> return mWebContents
            1 -> return mWebContents
            2 -> return mWebContents
            3 -> return mWebContents
            else -> return mWebContents
        }
    }

    /** Returns the binding for the given index, creating and caching it on first use. */
    fun `switch$$access`(index: Int): Any? {
        // The unconditional cast requires the PDF viewer component, that is classId 0, 3 or 4. For
        // classId 1 or 2 this line throws ClassCastException before any index is examined.
        val pdfViewerTabComponent =
            mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val webContents = mWebContents
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        // Indices 0 to 6 each map to one binding. Indices 2, 4 and 6 build a new object on each
        // call, 0, 3 and 5 return a cached one, and 1 returns a new list of cached helpers.
        when (index) {
            0 -> return cacheTabWebContentsController()
            1 -> {
                // The capacity covers 16 helpers that are always added plus up to 3 behind feature
                // flags (sections hint, slow video, tap to search). That gives at most 19 entries,
                // so the list never has to grow.
                val list = ArrayList<Any?>(20)
                // The .also binds to the run block, so the field is written only when a new part
                // is built. On a cache hit the stored part is added untouched.
                list.add(mLongTapSearchSelectionControllerContentPartInstance ?: run {
                        val LongTapSearchSelectionController = pdfViewerTabComponent.cacheLongTapSearchSelectionController()
                        val ProviderImpl = PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 6, 12)
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val SelectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents)
                        LongTapSearchSelectionController.ContentPart(
                            LongTapSearchSelectionController,
                            ProviderImpl,
                            WebSearcher,
                            SelectionPopupControllerImpl,
                        )
                    }.also { mLongTapSearchSelectionControllerContentPartInstance = it })
                // The histograms attacher needs the gesture listener manager, fetched from the web
                // contents only when the attacher is first built.
                list.add(mChromiumTabHistogramsContentPartInstance ?: run {
                        val ChromiumTabHistograms = yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                        val GestureListenerManagerImpl = GestureListenerManagerImpl.fromWebContents(webContents)
                        AliceTabComponentAttacher(
                            ChromiumTabHistograms,
                            WebSearcher,
                            ChromiumTab,
                            GestureListenerManagerImpl,
                        )
                    }.also { mChromiumTabHistogramsContentPartInstance = it })
                // Calling cacheLongTapActionModeCallback here builds the callback if needed, so
                // this part and the bootstrapper below share one callback.
                list.add(mLongTapSearchControllerContentPartInstance ?: run {
                        val LongTapSearchController = pdfViewerTabComponent.cacheLongTapSearchController()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                        val LongTapActionModeCallback = cacheLongTapActionModeCallback()
                        `WebTabFindInPage$ContentPart`(
                            LongTapSearchController,
                            WebSearcher,
                            YandexBrowserMainActivity,
                            LongTapActionModeCallback,
                        )
                    }.also { mLongTapSearchControllerContentPartInstance = it })
                list.add(mRenderViewAttachedObservableInstance ?: run {
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        RenderViewAttachedObservable(WebSearcher)
                    }.also { mRenderViewAttachedObservableInstance = it })
                // List order follows the add calls, so helpers are handed out in this sequence:
                // the bootstrapper comes after the render-view observable and before the
                // controller.
                list.add(mSelectionPopupControllerBootstrapperInstance ?: run {
                        val SelectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents)
                        val LongTapActionModeCallback = cacheLongTapActionModeCallback()
                        // With TAP_TO_SEARCH on, the report manager is a ReportEventBuilder cached
                        // on the tab component. Otherwise it is the tab component's long-tap
                        // report manager itself.
                        val cacheTapReportManager: TapReportManager = if (yazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                            pdfViewerTabComponent.mTapReportManagerHolderInstance ?: run {
                                val ActiveWebContents = pdfViewerTabComponent.mYazekaBrowserMainActivityComponent.cacheActiveWebContents()
                                val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                                val TabInvariantInfo = pdfViewerTabComponent.accessTabInvariantInfo()
                                // Fetches the reporter registered under the name "main" from
                                // ReportManager.
                                val AbstractReporter = ReportManager.getReporter("main")
                                val QrActivityModule = QrActivityModule(
                                    ChromiumTab,
                                    TabInvariantInfo,
                                    AbstractReporter,
                                )
                                val LongTapReportManager = pdfViewerTabComponent.cacheLongTapReportManager()
                                ReportEventBuilder(
                                    ActiveWebContents,
                                    QrActivityModule,
                                    LongTapReportManager,
                                ).also { pdfViewerTabComponent.mTapReportManagerHolderInstance = it }
                            }
                        } else {
                            pdfViewerTabComponent.cacheLongTapReportManager()
                        }
                        // If the bootstrapper builds the selection client first, the tap-to-search
                        // helper reuses it, and the reverse also holds.
                        val YandexBrowserSelectionClient = mYandexBrowserSelectionClientInstance ?: run {
                                val LongTapSearchController = pdfViewerTabComponent.cacheLongTapSearchController()
                                SlidingMenuModeController(
                                    webContents,
                                    LongTapSearchController,
                                )
                            }.also { mYandexBrowserSelectionClientInstance = it }
                        SelectionPopupControllerBootstrapper(
                            SelectionPopupControllerImpl,
                            LongTapActionModeCallback,
                            cacheTapReportManager,
                            YandexBrowserSelectionClient,
                        )
                    }.also { mSelectionPopupControllerBootstrapperInstance = it })
                // The controller added here is the same instance index 0 returns.
                list.add(cacheTabWebContentsController())
                // The hint part is offered only when either the sections flag or the zero-weather
                // prerender flag is set, and the hint setting then resolves to enabled.
                if (pdfViewerTabComponent.mFeaturesSECTIONS_isEnabled || yazekaBrowserMainActivityComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled) {
                    // Cached flag: 0 = not read yet, 1 = enabled, 2 = disabled
                    if (pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 0.toByte()) {
                        pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections =
                            (if (Features.SECTIONS.getShowHintOnSections()) 1 else 2).toByte()
                    }
                    if (pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 1.toByte()) {
                        list.add(mHintFromMetaTagObservableContentPartInstance ?: run {
                                // The hint observable is cached on the tab component and built
                                // around a new ObservableDelegate, so other users of that
                                // component field share it.
                                val HintFromMetaTagObservable = pdfViewerTabComponent.mHintFromMetaTagObservableInstance ?: run {
                                        val ObservableDelegate = ObservableDelegate<Any?>()
                                        HintFromMetaTagObservable(ObservableDelegate)
                                            .also { pdfViewerTabComponent.mHintFromMetaTagObservableInstance = it }
                                    }
                                `HintFromMetaTagObservable$ContentPart`(
                                    webContents,
                                    HintFromMetaTagObservable,
                                ).also { mHintFromMetaTagObservableContentPartInstance = it }
                            })
                    }
                }
                list.add(mCutoutsTabHelperInstance ?: run {
                        val DisplayCutoutsController = yazekaBrowserMainActivityComponent.cacheDisplayCutoutsController()
                        val FullscreenState = yazekaBrowserMainActivityComponent.cacheFullscreenState()
                        val FullscreenTransitionsStateImpl = yazekaBrowserMainActivityComponent.cacheFullscreenTransitionsStateImpl()
                        val FullscreenTransitions = yazekaBrowserMainActivityComponent.cacheFullscreenTransitions()
                        val WebContents = mWebContents
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        CutoutsTabHelper(
                            DisplayCutoutsController,
                            FullscreenState,
                            FullscreenTransitionsStateImpl,
                            FullscreenTransitions,
                            WebContents,
                            WebSearcher,
                        )
                    }.also { mCutoutsTabHelperInstance = it })
                // The slow video helper is added only while the flag is set. The view controller
                // inside it gets Optional.empty() as its second argument.
                if (yazekaBrowserMainActivityComponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                    list.add(mSlowVideoDeterminerTabHelperInstance ?: run {
                            val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                            val OfSlowVideoDeterminerComponentProvider =
                                yazekaBrowserMainActivityComponent.optOfSlowVideoDeterminerComponentProvider()
                            val PreferencesManager = yazekaAppMainApplicationComponent.cachePreferencesManager()
                            val SlowVideoDeterminerViewController: SlowVideoDeterminerViewController =
                                SlowVideoDeterminerViewController(
                                    OfSlowVideoDeterminerComponentProvider,
                                    Optional.empty(),
                                    PreferencesManager,
                                )
                            SlowVideoDeterminerTabHelper(
                                ChromiumTab,
                                SlowVideoDeterminerViewController,
                            ).also { mSlowVideoDeterminerTabHelperInstance = it }
                        })
                }
                list.add(mWebTabFindInPageContentPartInstance ?: run {
                        // WebTabFindInPage is cached on the tab component, while the content part
                        // that wraps it is cached here.
                        val WebTabFindInPage = pdfViewerTabComponent.mWebTabFindInPageInstance ?: run {
                                val WebTabFindInPage = WebTabFindInPage()
                                pdfViewerTabComponent.mWebTabFindInPageInstance = WebTabFindInPage
                                WebTabFindInPage
                            }
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        // Because this method handles only PDF viewer components, the provider
                        // uses 27 whatever classId is.
                        val CachingProviderImpl =
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 27)
                        // Reuses the tab delegate if cacheTabWebContentsController built it first;
                        // otherwise it builds the delegate and stores it for that method.
                        val ChromiumTabChromeWebContentsDelegateAndroid =
                            mTabWebContentsDelegateAndroidInstance ?: run {
                                    val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                                    ChromiumTabChromeWebContentsDelegateAndroid(ChromiumTab)
                                        .also { mTabWebContentsDelegateAndroidInstance = it }
                                }
                        `WebTabFindInPage$ContentPart`(
                            WebTabFindInPage,
                            WebSearcher,
                            CachingProviderImpl,
                            ChromiumTabChromeWebContentsDelegateAndroid,
                        ).also { mWebTabFindInPageContentPartInstance = it }
                    })
                list.add(mOfflineNtpPageTabHelperBootstrapperInstance ?: run {
                        val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                        val OfOfflineNtpPageDelegateFactory =
                            yazekaBrowserMainActivityComponent.optOfOfflineNtpPageDelegateFactory()
                        `WebTabFindInPage$ContentPart`(
                            webContents,
                            ChromiumTab,
                            OfOfflineNtpPageDelegateFactory,
                        ).also { mOfflineNtpPageTabHelperBootstrapperInstance = it }
                    })
                // Swipe refresh takes the web contents twice, directly and through
                // PushTokenHistograms(webContents, 26).
                list.add(mSwipeRefreshInitializerInstance ?: run {
                        val PageReloadDispatcher = yazekaBrowserMainActivityComponent.optOfPageReloadDispatcher()
                        val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                        val PushTokenHistograms = PushTokenHistograms(webContents, 26)
                        val SwipeRefreshHandler = pdfViewerTabComponent.accessSwipeRefreshHandler()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val Vibrator = yazekaAppMainApplicationComponent.cacheVibrator()
                        SwipeRefreshInitializer(
                            PageReloadDispatcher,
                            ChromiumTab,
                            webContents,
                            PushTokenHistograms,
                            SwipeRefreshHandler,
                            WebSearcher,
                            Vibrator,
                        ).also { mSwipeRefreshInitializerInstance = it }
                    })
                list.add(mTabMediaBootstrapperInstance ?: run {
                        val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                        TabMediaBootstrapper(
                            YandexBrowserMainActivity,
                            webContents,
                        ).also { mTabMediaBootstrapperInstance = it }
                    })
                // This helper and the next one share a class and their first three inputs,
                // differing only in the final argument, 1 or 2.
                list.add(mWebContentsInsetsHelperInstance ?: run {
                        val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                        val UniRenderView = yazekaBrowserMainActivityComponent.cacheUniRenderView()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        SlowVideoDeterminerTabHelper(
                            ChromiumTab,
                            UniRenderView,
                            WebSearcher,
                            1,
                        ).also { mWebContentsInsetsHelperInstance = it }
                    })
                list.add(mWebContentsOverlayModeManagerInstance ?: run {
                        val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                        val UniRenderView = yazekaBrowserMainActivityComponent.cacheUniRenderView()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        SlowVideoDeterminerTabHelper(
                            ChromiumTab,
                            UniRenderView,
                            WebSearcher,
                            2,
                        ).also { mWebContentsOverlayModeManagerInstance = it }
                    })
                // Adds the cached translation controller. The promo below receives that same
                // instance wrapped in Optional.
                list.add(cacheVideoTranslationController())
                list.add(mVideoTranslateTabPromoControllerInstance ?: run {
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val VideoReporter = yazekaAppMainApplicationComponent.cacheVideoReporter()
                        val PopupWindowsTracker = yazekaBrowserMainActivityComponent.cachePopupWindowsTracker()
                        val VideoTranslationController = cacheVideoTranslationController()
                        val OfVideoTranslationController = Optional(VideoTranslationController)
                        val WebContents = mWebContents
                        // The last three optional slots are passed empty.
                        VideoTranslateTabPromoController(
                            WebContents,
                            WebSearcher,
                            VideoReporter,
                            PopupWindowsTracker,
                            OfVideoTranslationController,
                            Optional.Empty,
                            Optional.Empty,
                            Optional.Empty,
                        ).also { mVideoTranslateTabPromoControllerInstance = it }
                    })
                // Tap-to-search is added only when the flag is on. It also reads or fills the
                // shared selection client.
                if (yazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                    list.add(mTapToSearchTabHelperInstance ?: run {
                            val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                            val LongTapSearchSelectionController = pdfViewerTabComponent.cacheLongTapSearchSelectionController()
                            val YandexBrowserSelectionClient =
                                mYandexBrowserSelectionClientInstance ?: run {
                                        val LongTapSearchController = pdfViewerTabComponent.cacheLongTapSearchController()
                                        SlidingMenuModeController(
                                            webContents,
                                            LongTapSearchController,
                                        )
                                    }.also { mYandexBrowserSelectionClientInstance = it }
                            val OfContextSearchBottomSheetState = yazekaBrowserMainActivityComponent.optOfContextSearchBottomSheetState()
                            // A new CallbackHolder over the web contents is made each time the
                            // helper is built; it is not cached separately.
                            val CallbackHolder = CallbackHolder(webContents)
                            val WebContents = mWebContents
                            TapToSearchTabHelper(
                                YandexBrowserMainActivity,
                                WebContents,
                                LongTapSearchSelectionController,
                                YandexBrowserSelectionClient,
                                OfContextSearchBottomSheetState,
                                CallbackHolder,
                            ).also { mTapToSearchTabHelperInstance = it }
                        })
                }
                // The dark theme adapter is the last entry, so it follows the tap-to-search helper
                // when that one is present.
                list.add(mDarkThemeWebContentsInstance ?: run {
                        val DarkTheme = yazekaBrowserMainActivityComponent.accessDarkTheme()
                        val PreferencesManager = yazekaAppMainApplicationComponent.cachePreferencesManager()
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        DarkThemeWebContents(
                            DarkTheme,
                            PreferencesManager,
                            webContents,
                            WebSearcher,
                        ).also { mDarkThemeWebContentsInstance = it }
                    })
                // A new list is returned on each call. Its elements are the cached instances, so
                // repeated calls yield the same helpers in the same order while the flags stay the
                // same.
                return list
            }
            // The accessibility object comes from the web contents on each call; this class does
            // not cache it.
            2 -> return WebContentsAccessibility.fromWebContents(webContents)
            // On a cache hit the stored EmptyImageCache is returned and none of the activity-level
            // cache calls in the block run.
            3 -> return mInternationalInfobarControllerInstance ?: run {
                    val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                    val ActivityHandlerImpl = yazekaBrowserMainActivityComponent.cacheActivityHandlerImpl()
                    val PhoneNotificationsController =
                        yazekaBrowserMainActivityComponent.cachePhoneNotificationsController()
                    WeakReference<Any?>(null)
                    val LinkedList = LinkedList<Any?>()
                    EmptyImageCache(6)
                }.also { mInternationalInfobarControllerInstance = it }
            // A new FindTabHelperController is created on each call to index 4.
            4 -> return FindTabHelperController(webContents)
            // Cached like the other parts, so link-to-text requests share one coordinator per
            // component.
            5 -> return mLinkToTextCoordinatorInstance ?: run {
                    val SelectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents)
                    val SystemClock = yazekaAppMainApplicationComponent.cacheSystemClock()
                    val YandexWindow = yazekaBrowserMainActivityComponent.cacheYandexWindow()
                    LinkToTextCoordinator(
                        webContents,
                        SelectionPopupControllerImpl,
                        SystemClock,
                        YandexWindow,
                    )
                }.also { mLinkToTextCoordinatorInstance = it }
            // A new FeedbackAppearanceImpl is built on each call from the Application, a helper
            // made with zzf(25) and the optional feedback account info provider.
            6 -> {
                val Application = yazekaAppMainApplicationComponent.mApplication
                val BrowserUtilityHandler = zzf(25)
                val OfComYandexFeedbackDialogFeedbackAccountInfoProvider =
                    yazekaBrowserMainActivityComponent.optOfComYandexFeedbackDialogFeedbackAccountInfoProvider()
                return FeedbackAppearanceImpl(
                    Application,
                    BrowserUtilityHandler,
                    OfComYandexFeedbackDialogFeedbackAccountInfoProvider,
                )
            }
            else -> {
                // Any index outside 0 to 6 calls m$1 and then yields null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }
}
