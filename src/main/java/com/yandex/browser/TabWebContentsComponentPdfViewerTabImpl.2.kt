package com.yandex.browser

import com.google.mlkit.common.internal.zzf
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.`LongTapSearchSelectionController$ContentPart`
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.render.cutouts.CutoutsTabHelper
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.`ChromiumTab$ChromiumTabChromeWebContentsDelegateAndroid`
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.images.EmptyImageCache
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsAccessibility
import ru.yandex.chromium.kit.FindTabHelperController
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * This is a per-web-contents component inside a tab component. It holds the objects tied to one
 * WebContents and builds them on request through pageAt, using dependencies from the tab, activity
 * and application components passed to the constructor.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
    @JvmField val mPdfViewerTabComponent: BaseTabComponent,
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {
    /**
     * Each nullable field stays null until pageAt first needs its object. From then on the field
     * holds that object for the life of this component, and no code path clears it.
     */
    @JvmField
    var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? = null

    @JvmField
    var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? = null

    @JvmField
    var mTabWebContentsDelegateAndroidInstance: `ChromiumTab$ChromiumTabChromeWebContentsDelegateAndroid`? = null

    @JvmField
    var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField
    var mInternationalInfobarControllerInstance: EmptyImageCache? = null

    @JvmField
    var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? = null

    @JvmField
    var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? = null

    @JvmField
    var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null

    @JvmField
    var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? = null

    /**
     * This field and the next one share a type but always hold different objects. Each is filled
     * by its own branch in pageAt.
     */
    @JvmField
    var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField
    var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField
    var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField
    var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? = null

    @JvmField
    var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? = null

    @JvmField
    var mTapToSearchTabHelperInstance: TapToSearchTabHelper? = null

    @JvmField
    var mCutoutsTabHelperInstance: CutoutsTabHelper? = null

    /**
     * This field is shared by the selection popup bootstrapper and TapToSearchTabHelper. Whichever
     * of them builds it first, the other reuses it.
     */
    @JvmField
    var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? = null

    @JvmField
    var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? = null

    @JvmField
    var mLongTapSearchSelectionControllerContentPartInstance: `LongTapSearchSelectionController$ContentPart`? = null

    @JvmField
    var mSelectionPopupControllerBootstrapperInstance: SelectionPopupControllerBootstrapper? = null

    @JvmField
    var mTabMediaBootstrapperInstance: TabMediaBootstrapper? = null

    /** Returns the binding for the given index, creating and caching it on first use. */
    private fun pageAt(index: Int): Any? {
        // Every call, including unknown indices, first casts the tab component to
        // PdfViewerTabComponentImpl. Any other BaseTabComponent throws ClassCastException before
        // the index is examined.
        val pdfViewerTabComponent =
            mPdfViewerTabComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val webContents = mWebContents
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        when (index) {
            // This is also added as an element of the index 1 list, so both paths hand out one
            // instance.
            0 -> return cacheTabWebContentsController()
            1 -> {
                // A new list is built on every call, but each element comes from a field, so
                // repeated calls return equal contents in the same order. There are 16
                // unconditional entries and up to 3 flag-dependent ones, for 19 at most, which
                // fits within the initial capacity of 20.
                val list = ArrayList<Any?>(20)
                // Each entry follows the same rule: return the stored instance if there is one,
                // otherwise build it, store it and add it. The order of these adds sets the order
                // of the returned list.
                list.add(mLongTapSearchSelectionControllerContentPartInstance ?: run {
                        val LongTapSearchSelectionController = pdfViewerTabComponent.cacheLongTapSearchSelectionController()
                        val ProviderImpl = `Yatagan$PilotServiceComponent$ProviderImpl`(yazekaBrowserMainActivityComponent, 6, 12)
                        // cacheWebContentsLifecycleImpl() is called again by many entries below.
                        // Each of those calls goes through the cache method rather than reusing a
                        // value held here.
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val SelectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents)
                        `LongTapSearchSelectionController$ContentPart`(
                            LongTapSearchSelectionController,
                            ProviderImpl,
                            WebSearcher,
                            SelectionPopupControllerImpl,
                        )
                    }.also { mLongTapSearchSelectionControllerContentPartInstance = it })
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
                list.add(mSelectionPopupControllerBootstrapperInstance ?: run {
                        val SelectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents)
                        val LongTapActionModeCallback = cacheLongTapActionModeCallback()
                        // The report manager depends on TAP_TO_SEARCH. When it is on, a
                        // ReportEventBuilder wrapping cacheLongTapReportManager() is built and
                        // stored on the tab component, so every caller sharing that component gets
                        // the same builder. When it is off, the long-tap report manager is passed
                        // in directly.
                        val cacheTapReportManager: TapReportManager = if (yazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                            pdfViewerTabComponent.mTapReportManagerHolderInstance ?: run {
                                val ActiveWebContents = pdfViewerTabComponent.mYazekaBrowserMainActivityComponent.cacheActiveWebContents()
                                val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                                val TabInvariantInfo = pdfViewerTabComponent.accessTabInvariantInfo()
                                val AbstractReporter = ReportManager.getReporter("main")
                                val QrActivityModule = QrActivityModule(
                                    ChromiumTab,
                                    TabInvariantInfo,
                                    AbstractReporter,
                                )
                                // With TAP_TO_SEARCH on, the long-tap report manager is passed
                                // into ReportEventBuilder instead of being used directly.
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
                        // This selection client is stored in a field that the TAP_TO_SEARCH branch
                        // below also reads. Whichever path builds it first, the bootstrapper and
                        // TapToSearchTabHelper end up holding the same instance.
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
                // This is the same object pageAt returns for index 0, so index 0 and the list in
                // index 1 share it.
                list.add(cacheTabWebContentsController())
                // The hint entry is added only when SECTIONS or ZERO_WEATHER_PRERENDER_AND_ANIMATE
                // is enabled and the show-hint setting also reads as enabled. If neither flag is
                // on, the setting is never read.
                if (pdfViewerTabComponent.mFeaturesSECTIONS_isEnabled || yazekaBrowserMainActivityComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled) {
                    // Cached flag: 0 = not read yet, 1 = enabled, 2 = disabled
                    if (pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 0.toByte()) {
                        // The setting is read at most once per tab component. After the byte
                        // becomes 1 or 2 it is never 0 again, so later changes to
                        // Features.SECTIONS do not reach this tab component.
                        pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections =
                            (if (Features.SECTIONS.getShowHintOnSections()) 1 else 2).toByte()
                    }
                    if (pdfViewerTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 1.toByte()) {
                        list.add(mHintFromMetaTagObservableContentPartInstance ?: run {
                                // HintFromMetaTagObservable is cached on the tab component rather
                                // than here. Only the ContentPart that binds it to this web
                                // contents is per-instance.
                                val HintFromMetaTagObservable = pdfViewerTabComponent.mHintFromMetaTagObservableInstance ?: run {
                                        val ObservableDelegate = ObservableDelegate()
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
                // When SLOW_VIDEO_DETERMINER is off, nothing is added and
                // mSlowVideoDeterminerTabHelperInstance stays null. The list is then one entry
                // shorter.
                if (yazekaBrowserMainActivityComponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                    list.add(mSlowVideoDeterminerTabHelperInstance ?: run {
                            val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                            val OfSlowVideoDeterminerComponentProvider =
                                yazekaBrowserMainActivityComponent.optOfSlowVideoDeterminerComponentProvider()
                            val PreferencesManager = yazekaAppMainApplicationComponent.cachePreferencesManager()
                            // The view controller is created only while the helper is first being
                            // built, and it is not stored separately. After that, it is reachable
                            // only through the cached helper.
                            val SlowVideoDeterminerViewController: SlowVideoDeterminerViewController =
                                SlowVideoDeterminerViewController(
                                    OfSlowVideoDeterminerComponentProvider,
                                    Optional.Empty,
                                    PreferencesManager,
                                )
                            SlowVideoDeterminerTabHelper(
                                ChromiumTab,
                                SlowVideoDeterminerViewController,
                            ).also { mSlowVideoDeterminerTabHelperInstance = it }
                        })
                }
                list.add(mWebTabFindInPageContentPartInstance ?: run {
                        // WebTabFindInPage is held by the tab component, so all of its
                        // ContentParts share one find state. The delegate passed alongside it is
                        // cached in this class.
                        val WebTabFindInPage = pdfViewerTabComponent.mWebTabFindInPageInstance ?: run {
                                val WebTabFindInPage = WebTabFindInPage()
                                // The new WebTabFindInPage is stored on the tab component before
                                // the ContentPart is built, so later ContentParts for the same tab
                                // reuse it.
                                pdfViewerTabComponent.mWebTabFindInPageInstance = WebTabFindInPage
                                WebTabFindInPage
                            }
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val CachingProviderImpl =
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 27)
                        val ChromiumTabChromeWebContentsDelegateAndroid =
                            mTabWebContentsDelegateAndroidInstance ?: run {
                                    val ChromiumTab = pdfViewerTabComponent.cacheChromiumTab()
                                    `ChromiumTab$ChromiumTabChromeWebContentsDelegateAndroid`(ChromiumTab)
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
                // This is the same class as the next entry, built from the same three dependencies
                // and differing only in the last argument. The two are distinct objects kept in
                // separate fields.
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
                // This is a separate instance from mWebContentsInsetsHelperInstance, even though
                // the type and dependencies match. Only the trailing argument (2 instead of 1)
                // differs.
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
                // The list holds the video translation controller itself, and the promo controller
                // below receives it wrapped in Optional.
                list.add(cacheVideoTranslationController())
                list.add(mVideoTranslateTabPromoControllerInstance ?: run {
                        val WebSearcher = cacheWebContentsLifecycleImpl()
                        val VideoReporter = yazekaAppMainApplicationComponent.cacheVideoReporter()
                        val PopupWindowsTracker = yazekaBrowserMainActivityComponent.cachePopupWindowsTracker()
                        val VideoTranslationController = cacheVideoTranslationController()
                        // The promo controller is given a present Optional for the translation
                        // controller. Its three remaining optional inputs are Optional.Empty.
                        val OfVideoTranslationController = Optional(VideoTranslationController)
                        val WebContents = mWebContents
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
                // When TAP_TO_SEARCH is off, the tap-to-search helper is neither built nor listed.
                // The selection client may still exist through the bootstrapper.
                if (yazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                    list.add(mTapToSearchTabHelperInstance ?: run {
                            val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                            val LongTapSearchSelectionController = pdfViewerTabComponent.cacheLongTapSearchSelectionController()
                            // This reuses the selection client that the selection popup
                            // bootstrapper may already have built, so both always see one instance
                            // for this web contents.
                            val YandexBrowserSelectionClient =
                                mYandexBrowserSelectionClientInstance ?: run {
                                        val LongTapSearchController = pdfViewerTabComponent.cacheLongTapSearchController()
                                        SlidingMenuModeController(
                                            webContents,
                                            LongTapSearchController,
                                        )
                                    }.also { mYandexBrowserSelectionClientInstance = it }
                            val OfContextSearchBottomSheetState = yazekaBrowserMainActivityComponent.optOfContextSearchBottomSheetState()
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
                // Callers get their own list, so changing it does not affect the cache. The
                // elements themselves are shared with every other caller.
                return list
            }
            // This result is not kept in a field; every request for index 2 goes through
            // fromWebContents again.
            2 -> return WebContentsAccessibility.fromWebContents(webContents)
            // The first object produced here is stored in mInternationalInfobarControllerInstance.
            // Every later request for index 3 returns that same object.
            3 -> return mInternationalInfobarControllerInstance ?: run {
                    val YandexBrowserMainActivity = yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                    val ActivityHandlerImpl = yazekaBrowserMainActivityComponent.cacheActivityHandlerImpl()
                    val PhoneNotificationsController =
                        yazekaBrowserMainActivityComponent.cachePhoneNotificationsController()
                    WeakReference<Any?>(null)
                    val LinkedList = LinkedList<Any?>()
                    EmptyImageCache(6)
                }.also { mInternationalInfobarControllerInstance = it }
            // A new FindTabHelperController is created on every request for index 4. Nothing here
            // caches it.
            4 -> return FindTabHelperController(webContents)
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
            // A new FeedbackAppearanceImpl is built on every request for index 6, with no field
            // holding it.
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
                // Any index outside 0 to 6, negative ones included, lands here and yields null
                // after this call.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }
}
