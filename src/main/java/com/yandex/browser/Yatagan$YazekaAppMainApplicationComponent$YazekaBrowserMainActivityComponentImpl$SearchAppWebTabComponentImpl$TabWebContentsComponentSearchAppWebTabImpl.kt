package com.yandex.browser

import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.yatagan.Lazy
import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid

import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.imagecaptioning.ImageCaptioningTabHelper
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.render.cutouts.CutoutsTabHelper
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.summarization.SummarizationFeatureHelper
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper
import com.yandex.browser.summarization.core.video.SummarizationVideoTabHelper
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.controls.WebContentsBrowserControlsManagerImpl
import com.yandex.browser.tabs.search2bro.Search2BroAutohideManager
import com.yandex.browser.tabs.videotranslator.SearchAppVideoTranslateAliceAvailability
import com.yandex.browser.tabs.videotranslator.StreamTranslateBubbleController
import com.yandex.browser.tabs.videotranslator.StreamTranslateBubbleLayoutDefault
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleController
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleKzLayoutDefault
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleLayoutDefault
import com.yandex.browser.tabs.videotranslator.VideoTranslateCloningBubbleResolverImpl
import com.yandex.browser.tabs.videotranslator.VideoTranslateInfoBarController
import com.yandex.browser.tabs.videotranslator.VideoTranslateStatusMessagesController
import com.yandex.browser.tabs.videotranslator.VideoTranslateStatusMessagesSwitchController
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.images.EmptyImageCache
import com.yandex.iot.alice.di.AliceModule
import com.yandex.permissionpromo.NotificationsHelper
import com.yandex.yatagan.Optional

import org.chromium.chrome.browser.tab.TabViewAndroidDelegate
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsAccessibility

import ru.yandex.chromium.kit.FindTabHelperController

import yads.VideoTranslateInfoBarHolder

/**
 * Per-WebContents holder for the objects a search-app web tab attaches to its page. Each cache*
 * method builds its object on first call, stores it in the matching field and returns that same
 * object afterwards. These fields are filled without a lock; only the application-wide instances
 * further down are created under synchronized.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mSearchAppWebTabComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {
    @JvmField var mAliceTabComponentAttacherInstance: AliceTabComponentAttacher? = null

    @JvmField var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? = null

    @JvmField var mCutoutsTabHelperInstance: CutoutsTabHelper? = null

    @JvmField var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null

    // Lazily read flag: 0 = not read yet, 1 = disabled, 2 = enabled.
    @JvmField var mFeaturesALICE_V2_isDisabled: Byte = 0

    @JvmField var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? = null

    @JvmField var mImageCaptioningTabHelperInstance: ImageCaptioningTabHelper? = null

    @JvmField var mInternationalInfobarControllerInstance: EmptyImageCache? = null

    @JvmField var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? = null

    @JvmField var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null

    @JvmField var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField var mLongTapSearchSelectionControllerContentPartInstance: LongTapSearchSelectionController.ContentPart? = null

    @JvmField var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? = null

    @JvmField var mSelectionPopupControllerBootstrapperInstance: SelectionPopupControllerBootstrapper? = null

    @JvmField var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField var mStreamTranslateBubbleControllerInstance: StreamTranslateBubbleController? = null

    @JvmField var mSummarizationArticleTabHelperInstance: SummarizationArticleTabHelper? = null

    @JvmField var mSummarizationVideoTabHelperInstance: SummarizationVideoTabHelper? = null

    @JvmField var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? = null

    @JvmField var mTabMediaBootstrapperInstance: TabMediaBootstrapper? = null

    @JvmField var mTabWebContentsControllerInstance: TabWebContentsController? = null

    @JvmField var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? = null

    @JvmField var mTapToSearchTabHelperInstance: TapToSearchTabHelper? = null

    // Lazily read preference: 0 = not read yet, 1 = enabled, 2 = disabled.
    @JvmField var mVideoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled: Byte = 0

    @JvmField var mVideoTranslateBubbleControllerInstance: VideoTranslateBubbleController? = null

    @JvmField var mVideoTranslateInfobarHolderInstance: VideoTranslateInfoBarHolder? = null

    @JvmField var mVideoTranslateStatusMessagesAliceCloudControllerInstance: VideoTranslateInfoBarController? = null

    @JvmField var mVideoTranslateStatusMessagesSwitchControllerInstance: VideoTranslateStatusMessagesSwitchController? = null

    @JvmField var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? = null

    @JvmField var mVideoTranslationControllerInstance: VideoTranslationController? = null

    @JvmField var mWebContentsBrowserControlsManagerImplInstance: WebContentsBrowserControlsManagerImpl? = null

    @JvmField var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField var mWebContentsLifecycleImplInstance: WebSearcher? = null

    @JvmField var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    @JvmField var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? = null

    /**
     * Read once at construction. It decides whether cacheLongTapActionModeCallback gets a
     * link-to-text provider, and toggling the feature later does not change that for this
     * instance.
     */
    @JvmField val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean = Features.LINK_TO_TEXT_COPY_ACTION.isEnabled

    /**
     * Read once at construction. The Alice cloud status-message controller can only be built when
     * this is true.
     */
    @JvmField val mFeaturesALICE_VIDEO_TRANSLATION_isEnabled: Boolean = Features.ALICE_VIDEO_TRANSLATION.isEnabled

    override fun getWebContents(): WebContents =
        mWebContents

    /**
     * Reading this builds the TabWebContentsController if it does not exist yet, together with its
     * lifecycle and delegate dependencies.
     */
    override fun getContentView(): ContentView =
        cacheTabWebContentsController().contentView

    override fun getContentViewParent(): ContentViewParent =
        cacheTabWebContentsController().contentViewParent

    override fun getBrowserControlsManager(): WebContentsBrowserControlsManager {
            // Built on first access. The Search2BroAutohideManager created below is not stored
            // anywhere else, so only this controls manager holds it.
            val local = mWebContentsBrowserControlsManagerImplInstance
            if (local == null) {
                val tab = mSearchAppWebTabComponent.cacheChromiumTab()
                val lifecycle = cacheWebContentsLifecycleImpl()
                val sentryBrowserControlsController = mYazekaBrowserMainActivityComponent.cacheSentryBrowserControlsController()
                val uniRenderView = mYazekaBrowserMainActivityComponent.cacheUniRenderView()
                val renderDimensionsDelegate = mYazekaBrowserMainActivityComponent.cacheRenderDimensionsDelegateImpl()
                val browserControlsHolder = mYazekaBrowserMainActivityComponent.cacheBrowserControlsHolder()
                val search2BroAutohideManager = Search2BroAutohideManager(
                    mSearchAppWebTabComponent.cacheChromiumTab(),
                    mYazekaBrowserMainActivityComponent.cacheAutohideLockController(),
                    mYazekaBrowserMainActivityComponent.cacheCustoFindInPageController(),
                    mYazekaBrowserMainActivityComponent.cacheSearch2BroYellowskinController(),
                    mYazekaBrowserMainActivityComponent.cacheTitleHolder(),
                )
                // Looked up from mWebContents on every build instead of being kept in a field
                // here.
                val gestureListenerManager = GestureListenerManagerImpl.fromWebContents(mWebContents)
                val tabSwipeGestureObservable = mYazekaBrowserMainActivityComponent.cacheTabSwipeGestureObservable()
                val createdWebContentsBrowserControlsManagerImpl = WebContentsBrowserControlsManagerImpl(
                    tab, lifecycle, mWebContents, sentryBrowserControlsController, uniRenderView,
                    renderDimensionsDelegate, browserControlsHolder, search2BroAutohideManager,
                    gestureListenerManager, tabSwipeGestureObservable,
                )
                mWebContentsBrowserControlsManagerImplInstance = createdWebContentsBrowserControlsManagerImpl
                return createdWebContentsBrowserControlsManagerImpl
            }
            return local
        }

    /**
     * Same WebSearcher instance that every helper in this class is built with.
     */
    override fun getLifecycle(): WebSearcher =
        cacheWebContentsLifecycleImpl()

    override fun getRenderClient(): ActivityHolder {
            val local = mWebContentsRenderClientImplInstance
            if (local == null) {
                // Uses the shared lifecycle, so the render client follows the same WebContents
                // lifecycle as the other helpers.
                val createdActivityHolder = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
                mWebContentsRenderClientImplInstance = createdActivityHolder
                return createdActivityHolder
            }
            return local
        }

    override fun getTabViewAndroidDelegate(): TabViewAndroidDelegate =
        cacheTabWebContentsController().tabViewAndroidDelegate

    /**
     * Dispatches by index. Indexes 1, 3, 4, 5, 6 and 8 return cached objects. Indexes 2, 7 and 9
     * build a new object on every call. Index 0 returns a new list, but the objects in it are the
     * cached ones. Any other index throws AssertionError.
     */
    fun `switch$$access`(index: Int): Any? = when (index) {
        0 -> {
            val appComponent = mYazekaAppMainApplicationComponent
            val searchAppWebTabComponent = mSearchAppWebTabComponent
            // At most 23 items are added below: 17 that are always added, the Alice attacher,
            // image captioning, the section hint, slow video, article summarization, video
            // summarization and tap-to-search. A capacity of 24 therefore never has to grow. Items
            // are added in a fixed order, and that order is the order of the returned list.
            val list = ArrayList<Any>(24)
            val activityComponent = mYazekaBrowserMainActivityComponent
            // && binds tighter than ||, so this reads as (web chat error view on and web stubs
            // off) or tab capability on. Either branch alone attaches the Alice component.
            if (activityComponent.mFeaturesALICE_WEB_CHAT_ERROR_VIEW_isEnabled &&
                !activityComponent.mFeaturesCORAL_ALICE_getShowWebStubs ||
                activityComponent.featuresALICE_TAB_CAPABILITY_isEnabled()
            ) {
                var aliceTabComponentAttacher = mAliceTabComponentAttacherInstance
                if (aliceTabComponentAttacher == null) {
                    val lifecycle = cacheWebContentsLifecycleImpl()
                    // The builder is used only to carry the activity component, this component,
                    // the tab component and the app component into the attacher. The 3 and false
                    // are passed as they stand.
                    val builder = DatasetBuilder(3, false)
                    builder.mContext = activityComponent
                    builder.mPackageName = this
                    builder.mClientMetadata = searchAppWebTabComponent
                    builder.mClientConfigData = appComponent
                    val tab = searchAppWebTabComponent.cacheChromiumTab()
                    aliceTabComponentAttacher = AliceTabComponentAttacher(lifecycle, builder, mWebContents, tab)
                    mAliceTabComponentAttacherInstance = aliceTabComponentAttacher
                }
                list.add(aliceTabComponentAttacher)
            }
            // The long-tap selection part is added on every call. Its controller comes from the
            // tab component, so all WebContents of one tab share it.
            list.add(cacheLongTapSearchSelectionControllerContentPart())
            var chromiumTabHistogramsContentPart = mChromiumTabHistogramsContentPartInstance
            if (chromiumTabHistogramsContentPart == null) {
                val histograms = activityComponent.cacheChromiumTabHistograms()
                val lifecycle = cacheWebContentsLifecycleImpl()
                val tab = searchAppWebTabComponent.cacheChromiumTab()
                val gestureListenerManager = GestureListenerManagerImpl.fromWebContents(mWebContents)
                // Uses the four-argument constructor with histograms, lifecycle, tab and gesture
                // manager. This is a different instance from mAliceTabComponentAttacherInstance,
                // even though both fields have the same type.
                chromiumTabHistogramsContentPart = AliceTabComponentAttacher(histograms, lifecycle, tab, gestureListenerManager)
                mChromiumTabHistogramsContentPartInstance = chromiumTabHistogramsContentPart
            }
            list.add(chromiumTabHistogramsContentPart)
            if (activityComponent.mFeaturesIMAGE_CAPTIONING_isEnabled) {
                list.add(cacheImageCaptioningTabHelper())
            }
            list.add(cacheLongTapSearchControllerContentPart())
            list.add(cacheRenderViewAttachedObservable())
            list.add(cacheSelectionPopupControllerBootstrapper())
            list.add(cacheTabWebContentsController())
            // The section hint is considered only when SECTIONS or the zero-weather prerender
            // feature is on. Otherwise the showHintOnSections flag is never read.
            if (searchAppWebTabComponent.mFeaturesSECTIONS_isEnabled ||
                activityComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled
            ) {
                // Lazily read flag: 0 = not read yet, 1 = enabled, 2 = disabled.
                if (searchAppWebTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 0.toByte()) {
                    searchAppWebTabComponent.mFeaturesSECTIONS_getShowHintOnSections =
                        (if (Features.SECTIONS.showHintOnSections) 1 else 2).toByte()
                }
                // The meta-tag hint part is added only when the cached flag says enabled.
                if (searchAppWebTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 1.toByte()) {
                    var hintFromMetaTagObservableContentPart = mHintFromMetaTagObservableContentPartInstance
                    if (hintFromMetaTagObservableContentPart == null) {
                        // The observable is stored on the tab component, so every WebContents of
                        // the tab feeds the same observable. Only the ContentPart wrapping it is
                        // per WebContents.
                        var hintFromMetaTagObservable = searchAppWebTabComponent.mHintFromMetaTagObservableInstance
                        if (hintFromMetaTagObservable == null) {
                            hintFromMetaTagObservable = HintFromMetaTagObservable(ObservableDelegate())
                            searchAppWebTabComponent.mHintFromMetaTagObservableInstance = hintFromMetaTagObservable
                        }
                        hintFromMetaTagObservableContentPart = `HintFromMetaTagObservable$ContentPart`(mWebContents, hintFromMetaTagObservable)
                        mHintFromMetaTagObservableContentPartInstance = hintFromMetaTagObservableContentPart
                    }
                    list.add(hintFromMetaTagObservableContentPart)
                }
            }
            var cutoutsTabHelper = mCutoutsTabHelperInstance
            if (cutoutsTabHelper == null) {
                val displayCutoutsController = activityComponent.cacheDisplayCutoutsController()
                val fullscreenState = activityComponent.cacheFullscreenState()
                val fullscreenTransitionsState = activityComponent.cacheFullscreenTransitionsStateImpl()
                val fullscreenTransitions = activityComponent.cacheFullscreenTransitions()
                val lifecycle = cacheWebContentsLifecycleImpl()
                cutoutsTabHelper = CutoutsTabHelper(
                    displayCutoutsController, fullscreenState, fullscreenTransitionsState,
                    fullscreenTransitions, mWebContents, lifecycle,
                )
                mCutoutsTabHelperInstance = cutoutsTabHelper
            }
            list.add(cutoutsTabHelper)
            if (activityComponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                list.add(cacheSlowVideoDeterminerTabHelper())
            }
            if (appComponent.mFeaturesSUMMARIZATION_isEnabled) {
                list.add(cacheSummarizationArticleTabHelper())
            }
            // The preference is read only when the app-level flag is on, because && stops early.
            // The helper needs both the flag and the user preference.
            if (appComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled &&
                videoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled()
            ) {
                list.add(cacheSummarizationVideoTabHelper())
            }
            var webTabFindInPageContentPart = mWebTabFindInPageContentPartInstance
            if (webTabFindInPageContentPart == null) {
                // WebTabFindInPage is shared per tab like the hint observable. The ContentPart
                // that links it to this WebContents's lifecycle and delegate is per instance.
                var webTabFindInPage = searchAppWebTabComponent.mWebTabFindInPageInstance
                if (webTabFindInPage == null) {
                    webTabFindInPage = WebTabFindInPage()
                    searchAppWebTabComponent.mWebTabFindInPageInstance = webTabFindInPage
                }
                val lifecycle = cacheWebContentsLifecycleImpl()
                val findTabHelperProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 7, 29)
                // The same delegate instance is given to TabWebContentsController in
                // cacheTabWebContentsController.
                val webContentsDelegate = cacheTabWebContentsDelegateAndroid()
                webTabFindInPageContentPart = `WebTabFindInPage$ContentPart`(webTabFindInPage, lifecycle, findTabHelperProvider, webContentsDelegate)
                mWebTabFindInPageContentPartInstance = webTabFindInPageContentPart
            }
            list.add(webTabFindInPageContentPart)
            list.add(cacheOfflineNtpPageTabHelperBootstrapper())
            var swipeRefreshInitializer = mSwipeRefreshInitializerInstance
            if (swipeRefreshInitializer == null) {
                val pageReloadDispatcher = activityComponent.optOfPageReloadDispatcher()
                val tab = searchAppWebTabComponent.cacheChromiumTab()
                // Built fresh for this initializer and bound to mWebContents. It is not stored in
                // a field of this class.
                val histograms = PushTokenHistograms(mWebContents, 26)
                val swipeRefreshHandler = searchAppWebTabComponent.accessSwipeRefreshHandler()
                val lifecycle = cacheWebContentsLifecycleImpl()
                val vibrator = appComponent.cacheVibrator()
                swipeRefreshInitializer = SwipeRefreshInitializer(
                    pageReloadDispatcher, tab, mWebContents, histograms, swipeRefreshHandler, lifecycle, vibrator,
                )
                mSwipeRefreshInitializerInstance = swipeRefreshInitializer
            }
            list.add(swipeRefreshInitializer)
            list.add(cacheTabMediaBootstrapper())
            list.add(cacheWebContentsInsetsHelper())
            // Same type as the insets helper but built with 2 instead of 1. A separate field keeps
            // the two from ever sharing an instance.
            var webContentsOverlayModeManager = mWebContentsOverlayModeManagerInstance
            if (webContentsOverlayModeManager == null) {
                val tab = searchAppWebTabComponent.cacheChromiumTab()
                val uniRenderView = activityComponent.cacheUniRenderView()
                val lifecycle = cacheWebContentsLifecycleImpl()
                webContentsOverlayModeManager = SlowVideoDeterminerTabHelper(tab, uniRenderView, lifecycle, 2)
                mWebContentsOverlayModeManagerInstance = webContentsOverlayModeManager
            }
            list.add(webContentsOverlayModeManager)
            // The controller added here is the same instance that the tab promo controller below
            // receives, because the second call returns the cached one.
            list.add(cacheVideoTranslationController())
            var videoTranslateTabPromoController = mVideoTranslateTabPromoControllerInstance
            if (videoTranslateTabPromoController == null) {
                val lifecycle = cacheWebContentsLifecycleImpl()
                val reporter = appComponent.cacheVideoReporter()
                val popupWindowsTracker = activityComponent.cachePopupWindowsTracker()
                // These Optional values are always present on this path. Only their contents are
                // built lazily through the providers.
                val videoTranslationController = Optional(cacheVideoTranslationController())
                val statusMessagesProvider = Optional(PilotActivityProviderImpl(this, 3, 18))
                val bubbleProvider = Optional(PilotActivityProviderImpl(this, 5, 18))
                val streamBubbleProvider = Optional(PilotActivityProviderImpl(this, 6, 18))
                videoTranslateTabPromoController = VideoTranslateTabPromoController(
                    mWebContents, lifecycle, reporter, popupWindowsTracker, videoTranslationController,
                    statusMessagesProvider, bubbleProvider, streamBubbleProvider,
                )
                mVideoTranslateTabPromoControllerInstance = videoTranslateTabPromoController
            }
            list.add(videoTranslateTabPromoController)
            if (activityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                list.add(cacheTapToSearchTabHelper())
            }
            // Added last. It receives the shared lifecycle like the rest.
            var darkThemeWebContents = mDarkThemeWebContentsInstance
            if (darkThemeWebContents == null) {
                val darkTheme = activityComponent.accessDarkTheme()
                val preferencesManager = appComponent.cachePreferencesManager()
                val lifecycle = cacheWebContentsLifecycleImpl()
                darkThemeWebContents = DarkThemeWebContents(darkTheme, preferencesManager, mWebContents, lifecycle)
                mDarkThemeWebContentsInstance = darkThemeWebContents
            }
            list.add(darkThemeWebContents)
            list
        }
        // Returns the same controller that index 0 puts in the list.
        1 -> cacheTabWebContentsController()
        // Looked up from mWebContents on every call and never stored here.
        2 -> WebContentsAccessibility.fromWebContents(mWebContents)
        3 -> cacheVideoTranslateStatusMessagesSwitchController()
        4 -> cacheInternationalInfobarController()
        5 -> cacheVideoTranslateBubbleController()
        6 -> {
            val activityComponent = mYazekaBrowserMainActivityComponent
            var streamTranslateBubbleController = mStreamTranslateBubbleControllerInstance
            if (streamTranslateBubbleController == null) {
                val commonPopupFactory = activityComponent.cacheCommonPopupFactoryImpl()
                val restrictions = activityComponent.cacheWebContentPopupTriggerRestrictions()
                val appComponent = mYazekaAppMainApplicationComponent
                val videotranslatePopupEnabled = appComponent.mFeaturesVIDEOTRANSLATE_POPUP_isEnabled
                // Layout choice, with P = VIDEOTRANSLATE_POPUP and N = NEUROBROWSER_POPUP_DESIGN.
                // If P is on, the layout is 1 whatever N is. If P is off and N is on, there is no
                // layout. If both are off, the layout is 0.
                val layoutProvider = if (!videotranslatePopupEnabled &&
                    appComponent.mFeaturesNEUROBROWSER_POPUP_DESIGN_isEnabled
                ) {
                    Optional.empty()
                } else {
                    Optional(
                        if (videotranslatePopupEnabled) {
                            StreamTranslateBubbleLayoutDefault(1)
                        } else {
                            StreamTranslateBubbleLayoutDefault(0)
                        }
                    )
                }
                streamTranslateBubbleController = StreamTranslateBubbleController(commonPopupFactory, restrictions, layoutProvider)
                mStreamTranslateBubbleControllerInstance = streamTranslateBubbleController
            }
            streamTranslateBubbleController
        }
        // A new controller is made on every call. Callers that need the same instance twice must
        // keep the first one.
        7 -> FindTabHelperController(mWebContents)
        8 -> {
            var linkToTextCoordinator = mLinkToTextCoordinatorInstance
            if (linkToTextCoordinator == null) {
                val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                val clock = mYazekaAppMainApplicationComponent.cacheSystemClock()
                val window = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
                linkToTextCoordinator = LinkToTextCoordinator(mWebContents, selectionPopupController, clock, window)
                mLinkToTextCoordinatorInstance = linkToTextCoordinator
            }
            linkToTextCoordinator
        }
        // A new appearance is made on every call and never cached.
        9 -> FeedbackAppearanceImpl(
            mYazekaAppMainApplicationComponent.mApplication,
            zzf(25),
            mYazekaBrowserMainActivityComponent.optOfComYandexFeedbackDialogFeedbackAccountInfoProvider(),
        )
        else -> throw AssertionError()
    }

    fun cacheImageCaptioningTabHelper(): ImageCaptioningTabHelper {
        val local = mImageCaptioningTabHelperInstance
        if (local == null) {
            val searchAppWebTabComponent = mSearchAppWebTabComponent
            // The preference provider is stored on the tab component, so all WebContents of the
            // tab share one talkback preference wrapper. The helper itself is per WebContents.
            var preferenceProvider = searchAppWebTabComponent.mImageCaptioningScopedPreferenceProviderInstance
            if (preferenceProvider == null) {
                val talkbackEnabled = searchAppWebTabComponent.mYazekaBrowserMainActivityComponent
                    .mYazekaAppMainApplicationComponent.cachePreferencesManager().imageCaptioningTalkbackEnabled
                preferenceProvider = PassmanActiveTabProviderImpl(Optional(talkbackEnabled))
                searchAppWebTabComponent.mImageCaptioningScopedPreferenceProviderInstance = preferenceProvider
            }
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdImageCaptioningTabHelper = ImageCaptioningTabHelper(mWebContents, preferenceProvider, lifecycle)
            mImageCaptioningTabHelperInstance = createdImageCaptioningTabHelper
            return createdImageCaptioningTabHelper
        }
        return local
    }

    /**
     * A single callback is shared by the long-tap search content part and the selection popup
     * bootstrapper. Whichever of them is built first creates it.
     */
    fun cacheLongTapActionModeCallback(): LongTapActionModeCallback {
        val local = mLongTapActionModeCallbackInstance
        if (local == null) {
            val searchAppWebTabComponent = mSearchAppWebTabComponent
            val tabActivityComponent = searchAppWebTabComponent.mYazekaBrowserMainActivityComponent
            // The extension menu helper and the title mode resolver are cached on the tab
            // component, not here. A second WebContents in the same tab reuses them.
            var extensionMenuHelperWrapper = searchAppWebTabComponent.mExtensionMenuHelperWrapperInstance
            if (extensionMenuHelperWrapper == null) {
                val activity = tabActivityComponent.cacheYandexBrowserMainActivity()
                val tab = searchAppWebTabComponent.cacheChromiumTab()
                extensionMenuHelperWrapper = ExtensionMenuHelperWrapper(activity, tab)
                searchAppWebTabComponent.mExtensionMenuHelperWrapperInstance = extensionMenuHelperWrapper
            }
            val extensionMenuHelper = Optional(extensionMenuHelperWrapper)
            val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
            var longTapMenuTitleModeResolver = searchAppWebTabComponent.mLongTapMenuTitleModeResolverInstance
            if (longTapMenuTitleModeResolver == null) {
                val activity = searchAppWebTabComponent.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                val config = searchAppWebTabComponent.cacheLongTapSearchConfig()
                longTapMenuTitleModeResolver = TabSyncNewTabInfo(activity, config)
                searchAppWebTabComponent.mLongTapMenuTitleModeResolverInstance = longTapMenuTitleModeResolver
            }
            val longTapSearchModeResolver = searchAppWebTabComponent.cacheLongTapSearchModeResolver()
            val activityComponent = mYazekaBrowserMainActivityComponent
            val aliceReaderLongTapActionController = activityComponent.optOfAliceReaderLongTapActionController()
            // Decided by the flag captured at construction. When it is off, the callback gets
            // Optional.Empty and no link-to-text coordinator is requested through it.
            val linkToTextProvider = if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                Optional(PilotActivityProviderImpl(this, 8, 18))
            } else {
                Optional.Empty
            }
            val longTapActionModeDelegate = activityComponent.cacheLongTapActionModeDelegate()
            val createdLongTapActionModeCallback = LongTapActionModeCallback(
                extensionMenuHelper, selectionPopupController, longTapMenuTitleModeResolver,
                longTapSearchModeResolver, aliceReaderLongTapActionController, linkToTextProvider,
                longTapActionModeDelegate,
            )
            mLongTapActionModeCallbackInstance = createdLongTapActionModeCallback
            return createdLongTapActionModeCallback
        }
        return local
    }

    private fun cacheLongTapSearchControllerContentPart(): `WebTabFindInPage$ContentPart` {
        val local = mLongTapSearchControllerContentPartInstance
        if (local == null) {
            val longTapSearchController = mSearchAppWebTabComponent.cacheLongTapSearchController()
            val lifecycle = cacheWebContentsLifecycleImpl()
            val activity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val callback = cacheLongTapActionModeCallback()
            val createdContentPart = `WebTabFindInPage$ContentPart`(longTapSearchController, lifecycle, activity, callback)
            mLongTapSearchControllerContentPartInstance = createdContentPart
            return createdContentPart
        }
        return local
    }

    private fun cacheLongTapSearchSelectionControllerContentPart(): LongTapSearchSelectionController.ContentPart {
        val local = mLongTapSearchSelectionControllerContentPartInstance
        if (local == null) {
            val controller = mSearchAppWebTabComponent.cacheLongTapSearchSelectionController()
            // This provider is bound to the activity component rather than to this component.
            val provider = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 6, 12)
            val lifecycle = cacheWebContentsLifecycleImpl()
            val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
            val createdContentPart = LongTapSearchSelectionController.ContentPart(controller, provider as Lazy<ActiveWebContentsScrollTracker>, lifecycle, selectionPopupController)
            mLongTapSearchSelectionControllerContentPartInstance = createdContentPart
            return createdContentPart
        }
        return local
    }

    private fun cacheOfflineNtpPageTabHelperBootstrapper(): `WebTabFindInPage$ContentPart` {
        val local = mOfflineNtpPageTabHelperBootstrapperInstance
        if (local == null) {
            val tab = mSearchAppWebTabComponent.cacheChromiumTab()
            val delegateFactory = mYazekaBrowserMainActivityComponent.optOfOfflineNtpPageDelegateFactory()
            val createdContentPart = `WebTabFindInPage$ContentPart`(mWebContents, tab, delegateFactory)
            mOfflineNtpPageTabHelperBootstrapperInstance = createdContentPart
            return createdContentPart
        }
        return local
    }

    private fun cacheRenderViewAttachedObservable(): RenderViewAttachedObservable {
        val local = mRenderViewAttachedObservableInstance
        if (local == null) {
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdRenderViewAttachedObservable = RenderViewAttachedObservable(lifecycle)
            mRenderViewAttachedObservableInstance = createdRenderViewAttachedObservable
            return createdRenderViewAttachedObservable
        }
        return local
    }

    private fun cacheSelectionPopupControllerBootstrapper(): SelectionPopupControllerBootstrapper {
        val local = mSelectionPopupControllerBootstrapperInstance
        if (local == null) {
            val selectionPopupController = SelectionPopupControllerImpl.fromWebContents(mWebContents)
            val callback = cacheLongTapActionModeCallback()
            // The report manager depends on tap-to-search. It is the tap report holder when that
            // feature is on, and the long-tap report manager otherwise.
            val reportManager: TapReportManager = if (mYazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                mSearchAppWebTabComponent.cacheTapReportManagerHolder()
            } else {
                mSearchAppWebTabComponent.cacheLongTapReportManager()
            }
            // Shares mYandexBrowserSelectionClientInstance with cacheTapToSearchTabHelper.
            // Whichever runs first creates the SlidingMenuModeController, and the other reuses it.
            var selectionClient = mYandexBrowserSelectionClientInstance
            if (selectionClient == null) {
                val longTapSearchController = mSearchAppWebTabComponent.cacheLongTapSearchController()
                selectionClient = SlidingMenuModeController(mWebContents, longTapSearchController)
                mYandexBrowserSelectionClientInstance = selectionClient
            }
            val createdSelectionPopupControllerBootstrapper = SelectionPopupControllerBootstrapper(
                selectionPopupController, callback, reportManager, selectionClient,
            )
            mSelectionPopupControllerBootstrapperInstance = createdSelectionPopupControllerBootstrapper
            return createdSelectionPopupControllerBootstrapper
        }
        return local
    }

    /**
     * Called only when SLOW_VIDEO_DETERMINER is enabled.
     */
    private fun cacheSlowVideoDeterminerTabHelper(): SlowVideoDeterminerTabHelper {
        val local = mSlowVideoDeterminerTabHelperInstance
        if (local == null) {
            val tab = mSearchAppWebTabComponent.cacheChromiumTab()
            val componentProvider = mYazekaBrowserMainActivityComponent.optOfSlowVideoDeterminerComponentProvider()
            val preferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            // Always built with an empty second argument on this path.
            val controller = SlowVideoDeterminerViewController(componentProvider, Optional.empty(), preferencesManager)
            val createdSlowVideoDeterminerTabHelper = SlowVideoDeterminerTabHelper(tab, controller)
            mSlowVideoDeterminerTabHelperInstance = createdSlowVideoDeterminerTabHelper
            return createdSlowVideoDeterminerTabHelper
        }
        return local
    }

    fun cacheSummarizationArticleTabHelper(): SummarizationArticleTabHelper {
        val local = mSummarizationArticleTabHelperInstance
        if (local == null) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val appInfoProvider = PilotActivityProviderImpl(activityComponent, 63, 12)
            val sessionController = activityComponent.cacheSummarizationSessionControllerImpl()
            val appComponent = mYazekaAppMainApplicationComponent
            // The video data model is present only when VIDEO_SUMMARIZATION is on. Otherwise the
            // reporter gets Optional.Empty.
            val videoDataModel = if (appComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
                Optional(appComponent.cacheSummarizationVideoDataModelImpl())
            } else {
                Optional.Empty
            }
            val reporterProvider = PilotActivityProviderImpl(activityComponent, 64, 12)
            // Each summarization helper builds its own reporter. The article and video helpers
            // never share one.
            val reporter = SummarizationReporter(sessionController, videoDataModel, reporterProvider)
            val lifecycle = cacheWebContentsLifecycleImpl()
            var featureHelper = appComponent.mSummarizationFeatureHelperInstance
            // Double-checked creation of the application-wide feature helper.
            if (featureHelper is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                // Locks on the sentinel and checks again inside, so concurrent first calls from
                // different tabs create only one SummarizationFeatureHelper for the whole app.
                featureHelper = synchronized(featureHelper) {
                    var current = appComponent.mSummarizationFeatureHelperInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        current = SummarizationFeatureHelper(AliceModule(CommonPreferencesWrapperImpl()))
                        appComponent.mSummarizationFeatureHelperInstance = current
                    }
                    current
                }
            }
            val createdSummarizationArticleTabHelper = SummarizationArticleTabHelper(
                mWebContents, appInfoProvider, reporter, lifecycle, featureHelper as SummarizationFeatureHelper,
            )
            mSummarizationArticleTabHelperInstance = createdSummarizationArticleTabHelper
            return createdSummarizationArticleTabHelper
        }
        return local
    }

    /**
     * Called only from index 0, after VIDEO_SUMMARIZATION was checked. So the data model below is
     * always present when this builds.
     */
    private fun cacheSummarizationVideoTabHelper(): SummarizationVideoTabHelper {
        val local = mSummarizationVideoTabHelperInstance
        if (local == null) {
            // A fresh ObservableDelegate owned by this helper alone.
            val observableDelegate = ObservableDelegate()
            val activityComponent = mYazekaBrowserMainActivityComponent
            val sessionController = activityComponent.cacheSummarizationSessionControllerImpl()
            val appComponent = mYazekaAppMainApplicationComponent
            val videoDataModel = if (appComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
                Optional(appComponent.cacheSummarizationVideoDataModelImpl())
            } else {
                Optional.Empty
            }
            val reporterProvider = PilotActivityProviderImpl(activityComponent, 64, 12)
            val reporter = SummarizationReporter(sessionController, videoDataModel, reporterProvider)
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdSummarizationVideoTabHelper = SummarizationVideoTabHelper(observableDelegate, mWebContents, reporter, lifecycle)
            mSummarizationVideoTabHelperInstance = createdSummarizationVideoTabHelper
            return createdSummarizationVideoTabHelper
        }
        return local
    }

    private fun cacheTabMediaBootstrapper(): TabMediaBootstrapper {
        val local = mTabMediaBootstrapperInstance
        if (local == null) {
            val activity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val createdTabMediaBootstrapper = TabMediaBootstrapper(activity, mWebContents)
            mTabMediaBootstrapperInstance = createdTabMediaBootstrapper
            return createdTabMediaBootstrapper
        }
        return local
    }

    /**
     * Central controller behind contentView, contentViewParent and tabViewAndroidDelegate. It
     * receives this component so it can reach the other parts.
     */
    fun cacheTabWebContentsController(): TabWebContentsController {
        val local = mTabWebContentsControllerInstance
        if (local == null) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val window = activityComponent.cacheYandexWindow()
            val activity = activityComponent.cacheYandexBrowserMainActivity()
            val searchAppWebTabComponent = mSearchAppWebTabComponent
            val userAgentOverrideManager = searchAppWebTabComponent.cacheUserAgentOverrideManagerImpl()
            // Shared with the find-in-page content part, so both act on one delegate for the tab.
            val webContentsDelegate = cacheTabWebContentsDelegateAndroid()
            val tab = searchAppWebTabComponent.cacheChromiumTab()
            val tabProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(searchAppWebTabComponent, 3, 28)
            val accessibilityProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 29)
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdTabWebContentsController = TabWebContentsController(
                this, window, activity, mWebContents, userAgentOverrideManager, webContentsDelegate, tab,
                tabProvider, accessibilityProvider, lifecycle,
            )
            mTabWebContentsControllerInstance = createdTabWebContentsController
            return createdTabWebContentsController
        }
        return local
    }

    private fun cacheTabWebContentsDelegateAndroid(): ChromiumTabChromeWebContentsDelegateAndroid {
        val local = mTabWebContentsDelegateAndroidInstance
        if (local == null) {
            val tab = mSearchAppWebTabComponent.cacheChromiumTab()
            val createdChromiumTabChromeWebContentsDelegateAndroid = ChromiumTabChromeWebContentsDelegateAndroid(tab)
            mTabWebContentsDelegateAndroidInstance = createdChromiumTabChromeWebContentsDelegateAndroid
            return createdChromiumTabChromeWebContentsDelegateAndroid
        }
        return local
    }

    private fun cacheTapToSearchTabHelper(): TapToSearchTabHelper {
        val local = mTapToSearchTabHelperInstance
        if (local == null) {
            val activity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val selectionController = mSearchAppWebTabComponent.cacheLongTapSearchSelectionController()
            var selectionClient = mYandexBrowserSelectionClientInstance
            if (selectionClient == null) {
                val longTapSearchController = mSearchAppWebTabComponent.cacheLongTapSearchController()
                selectionClient = SlidingMenuModeController(mWebContents, longTapSearchController)
                mYandexBrowserSelectionClientInstance = selectionClient
            }
            val bottomSheetState = mYazekaBrowserMainActivityComponent.optOfContextSearchBottomSheetState()
            // A fresh default provider bound to mWebContents. It is not stored in a field.
            val defaultBottomSheetStateProvider = CallbackHolder(mWebContents)
            val createdTapToSearchTabHelper = TapToSearchTabHelper(
                activity, mWebContents, selectionController, selectionClient, bottomSheetState,
                defaultBottomSheetStateProvider,
            )
            mTapToSearchTabHelperInstance = createdTapToSearchTabHelper
            return createdTapToSearchTabHelper
        }
        return local
    }

    private fun cacheVideoTranslateBubbleController(): VideoTranslateBubbleController {
        val activityComponent = mYazekaBrowserMainActivityComponent
        val local = mVideoTranslateBubbleControllerInstance
        if (local == null) {
            val restrictions = activityComponent.cacheWebContentPopupTriggerRestrictions()
            val commonPopupFactory = activityComponent.cacheCommonPopupFactoryImpl()
            val appComponent = mYazekaAppMainApplicationComponent
            val alicePopupEnabled = appComponent.mFeaturesALICE_VIDEO_TRANSLATION_isAlicePopupEnabled
            val neurobrowserPopupDesignEnabled = appComponent.mFeaturesNEUROBROWSER_POPUP_DESIGN_isEnabled
            val videotranslatePopupEnabled = appComponent.mFeaturesVIDEOTRANSLATE_POPUP_isEnabled
            // The condition reduces to "P off and N on", with P = VIDEOTRANSLATE_POPUP, N =
            // NEUROBROWSER_POPUP_DESIGN and A = the Alice popup flag. In that case there is no
            // layout. Otherwise the layout is 1 if P is on, 2 if A is on with N off, and 0 if all
            // three are off.
            val layoutProvider = if (!videotranslatePopupEnabled &&
                (!alicePopupEnabled || neurobrowserPopupDesignEnabled) &&
                (neurobrowserPopupDesignEnabled || alicePopupEnabled && !neurobrowserPopupDesignEnabled)
            ) {
                Optional.empty()
            } else {
                Optional(
                    if (videotranslatePopupEnabled) {
                        VideoTranslateBubbleLayoutDefault(1)
                    } else if (alicePopupEnabled && !neurobrowserPopupDesignEnabled) {
                        VideoTranslateBubbleLayoutDefault(2)
                    } else {
                        VideoTranslateBubbleLayoutDefault(0)
                    }
                )
            }
            // The KZ layout follows the same rule without the Alice case. It is empty for P off
            // and N on, 1 for P on, and 0 otherwise.
            val kzLayoutProvider = if (!videotranslatePopupEnabled && neurobrowserPopupDesignEnabled) {
                Optional.empty()
            } else {
                Optional(
                    if (videotranslatePopupEnabled) {
                        VideoTranslateBubbleKzLayoutDefault(1)
                    } else {
                        VideoTranslateBubbleKzLayoutDefault(0)
                    }
                )
            }
            // The cloning resolver is added only when voice cloning is enabled, and only then is
            // the portal account facade requested.
            val voiceCloningResolver = if (appComponent.mFeaturesVIDEO_TRANSLATION_VOICE_CLONING_isEnabled) {
                val portalAccountFacade = appComponent.cachePortalAccountFacadeImpl()
                Optional(VideoTranslateCloningBubbleResolverImpl(portalAccountFacade))
            } else {
                Optional.empty()
            }
            val createdVideoTranslateBubbleController = VideoTranslateBubbleController(
                restrictions, commonPopupFactory, layoutProvider, kzLayoutProvider, voiceCloningResolver,
            )
            mVideoTranslateBubbleControllerInstance = createdVideoTranslateBubbleController
            return createdVideoTranslateBubbleController
        }
        return local
    }

    private fun cacheVideoTranslateStatusMessagesSwitchController(): VideoTranslateStatusMessagesSwitchController {
        val local = mVideoTranslateStatusMessagesSwitchControllerInstance
        if (local == null) {
            val activity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val activityComponent = mYazekaBrowserMainActivityComponent
            // Uses the same field as distributeVideoTranslateInfobarHolderImmediately. Whichever
            // runs first creates the holder, and the other reuses it.
            var infobarHolder = mVideoTranslateInfobarHolderInstance
            if (infobarHolder == null) {
                val activityHandler = activityComponent.cacheActivityHandlerImpl()
                val phoneNotificationsController = activityComponent.cachePhoneNotificationsController()
                infobarHolder = VideoTranslateInfoBarHolder(activityHandler, phoneNotificationsController)
                mVideoTranslateInfobarHolderInstance = infobarHolder
            }
            val notificationsActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            val notificationsHelper = NotificationsHelper(notificationsActivity)
            val mainController = VideoTranslateInfoBarController(activity, infobarHolder, notificationsHelper)
            // The Alice cloud controller is present only when ALICE_VIDEO_TRANSLATION was on at
            // construction and Features.ALICE_V2 reports disabled, cached as 1. In every other
            // case the switch controller gets Optional.Empty.
            val aliceCloudController = if (mFeaturesALICE_VIDEO_TRANSLATION_isEnabled) {
                if (mFeaturesALICE_V2_isDisabled == 0.toByte()) {
                    mFeaturesALICE_V2_isDisabled = (if (Features.ALICE_V2.isDisabled) 1 else 2).toByte()
                }
                if (mFeaturesALICE_V2_isDisabled == 1.toByte()) {
                    var cloudController = mVideoTranslateStatusMessagesAliceCloudControllerInstance
                    if (cloudController == null) {
                        val cloudDelegate = activityComponent.cacheVideoTranslateStatusMessagesAliceCloudDelegate()
                        val cloudActivity = activityComponent.cacheYandexBrowserMainActivity()
                        val cloudNotificationsActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                        val cloudNotificationsHelper = NotificationsHelper(cloudNotificationsActivity)
                        cloudController = VideoTranslateInfoBarController(cloudDelegate, cloudActivity, cloudNotificationsHelper)
                        mVideoTranslateStatusMessagesAliceCloudControllerInstance = cloudController
                    }
                    Optional<VideoTranslateStatusMessagesController>(cloudController)
                } else {
                    Optional.empty()
                }
            } else {
                Optional.empty()
            }
            val appComponent = mYazekaAppMainApplicationComponent
            var availability = appComponent.mSearchAppVideoTranslateAliceAvailabilityInstance
            // Double-checked creation of the application-wide availability checker.
            if (availability is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                // Same double-checked pattern as the summarization helper: one availability
                // instance for the whole app, created under the sentinel's lock.
                availability = synchronized(availability) {
                    var current = appComponent.mSearchAppVideoTranslateAliceAvailabilityInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        val provider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 64, 0)
                        current = SearchAppVideoTranslateAliceAvailability(provider)
                        appComponent.mSearchAppVideoTranslateAliceAvailabilityInstance = current
                    }
                    current
                }
            }
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdVideoTranslateStatusMessagesSwitchController = VideoTranslateStatusMessagesSwitchController(
                mainController, aliceCloudController, availability as SearchAppVideoTranslateAliceAvailability, lifecycle,
            )
            mVideoTranslateStatusMessagesSwitchControllerInstance = createdVideoTranslateStatusMessagesSwitchController
            return createdVideoTranslateStatusMessagesSwitchController
        }
        return local
    }

    private fun cacheInternationalInfobarController(): EmptyImageCache {
        val local = mInternationalInfobarControllerInstance
        if (local == null) {
            mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
            distributeVideoTranslateInfobarHolderImmediately()
            val createdInternationalInfobarController = EmptyImageCache(6)
            mInternationalInfobarControllerInstance = createdInternationalInfobarController
            return createdInternationalInfobarController
        }
        return local
    }

    /**
     * One controller per WebContents. It is added to the index-0 list and also given to the tab
     * promo controller.
     */
    fun cacheVideoTranslationController(): VideoTranslationController {
        val local = mVideoTranslationControllerInstance
        if (local == null) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val activity = activityComponent.cacheYandexBrowserMainActivity()
            val controllerDelegate = VideoTranslationControllerDelegateImpl()
            val imageCache = EmptyImageCache(11)
            val feedbackActivity = activityComponent.cacheYandexBrowserMainActivity()
            val feedbackComponentBuilder = activityComponent.optOfComYandexFeedbackDiFeedbackComponentBuilder()
            val feedbackProvider = PilotActivityProviderImpl(activityComponent, 13, 12)
            val appearanceProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 9, 29)
            val feedbackHelper = FeedbackHelperImpl(feedbackActivity, feedbackComponentBuilder, feedbackProvider, appearanceProvider as Lazy<Any>)
            val appComponent = mYazekaAppMainApplicationComponent
            val reporter = appComponent.cacheVideoReporter()
            // Combines the portal login flow controller and the account facade into one login
            // handler. The 28 is passed as it stands.
            val portalLoginHandler = CallbackHolder(
                28,
                activityComponent.cachePortalLoginFlowControllerImpl(),
                appComponent.cachePortalAccountFacadeImpl(),
            )
            val lifecycle = cacheWebContentsLifecycleImpl()
            val tabPageFacade = activityComponent.optOfSearchAppTabPageFacade()
            val createdVideoTranslationController = VideoTranslationController(
                activity, mWebContents, controllerDelegate, imageCache, feedbackHelper, reporter,
                portalLoginHandler, lifecycle, tabPageFacade,
            )
            mVideoTranslationControllerInstance = createdVideoTranslationController
            return createdVideoTranslationController
        }
        return local
    }

    private fun cacheWebContentsInsetsHelper(): SlowVideoDeterminerTabHelper {
        val local = mWebContentsInsetsHelperInstance
        if (local == null) {
            val tab = mSearchAppWebTabComponent.cacheChromiumTab()
            val uniRenderView = mYazekaBrowserMainActivityComponent.cacheUniRenderView()
            val lifecycle = cacheWebContentsLifecycleImpl()
            val createdSlowVideoDeterminerTabHelper = SlowVideoDeterminerTabHelper(tab, uniRenderView, lifecycle, 1)
            mWebContentsInsetsHelperInstance = createdSlowVideoDeterminerTabHelper
            return createdSlowVideoDeterminerTabHelper
        }
        return local
    }

    /**
     * Almost every builder here calls this first, so all helpers of this WebContents observe one
     * WebSearcher. That WebSearcher wraps the tab component's lifecycle.
     */
    fun cacheWebContentsLifecycleImpl(): WebSearcher {
        val local = mWebContentsLifecycleImplInstance
        if (local == null) {
            val createdWebContentsLifecycle = WebSearcher(
                PilotActivityProviderImpl(this, 0, 18),
                PilotActivityProviderImpl(this, 1, 18),
                mSearchAppWebTabComponent.cacheTabLifecycleImpl(),
            )
            mWebContentsLifecycleImplInstance = createdWebContentsLifecycle
            return createdWebContentsLifecycle
        }
        return local
    }

    /**
     * Creates the infobar holder only if it is missing. It never replaces a holder that already
     * exists.
     */
    private fun distributeVideoTranslateInfobarHolderImmediately() {
        val activityComponent = mYazekaBrowserMainActivityComponent
        if (mVideoTranslateInfobarHolderInstance == null) {
            val activityHandler = activityComponent.cacheActivityHandlerImpl()
            val phoneNotificationsController = activityComponent.cachePhoneNotificationsController()
            mVideoTranslateInfobarHolderInstance = VideoTranslateInfoBarHolder(activityHandler, phoneNotificationsController)
        }
    }

    /**
     * Reads the preference at most once per instance, caches it as 1 or 2, then answers from the
     * cache. If the holder does not return a Boolean, the cast throws on that first read.
     */
    fun videoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled(): Boolean {
        if (mVideoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled == 0.toByte()) {
            val searchAppWebTabComponent = mSearchAppWebTabComponent
            // The provider is cached on the tab component, while the resolved Boolean is cached
            // only on this instance.
            var preferenceProvider = searchAppWebTabComponent.mVideoSummarizationScopedPreferenceProviderInstance
            if (preferenceProvider == null) {
                preferenceProvider = ClidProviderHolder(
                    searchAppWebTabComponent.mYazekaAppMainApplicationComponent.cachePreferencesManager().videoSummarizationEnabled
                )
                searchAppWebTabComponent.mVideoSummarizationScopedPreferenceProviderInstance = preferenceProvider
            }
            val enabled = (preferenceProvider.clidProvider as PreferenceHolder).retrieve() as Boolean
            mVideoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled = (if (enabled) 1 else 2).toByte()
        }
        return mVideoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled == 1.toByte()
    }
}
