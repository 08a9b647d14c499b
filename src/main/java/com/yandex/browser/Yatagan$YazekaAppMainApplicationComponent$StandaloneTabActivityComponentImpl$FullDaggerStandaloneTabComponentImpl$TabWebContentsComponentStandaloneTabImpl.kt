package com.yandex.browser

import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.yatagan.Lazy
import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid

import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController
import com.yandex.browser.tabs.alicereader.AliceReaderPreferenceController
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl
import com.yandex.divpro.di.NetworkModule
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.images.EmptyImageCache
import com.yandex.yatagan.Optional

import java.lang.ref.WeakReference
import java.util.LinkedList

import org.chromium.chrome.browser.tab.TabViewAndroidDelegate
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsAccessibility

import ru.yandex.chromium.kit.FindTabHelperController

class `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`(
    @JvmField val mFullDaggerStandaloneTabComponent: `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl`,
    @JvmField val mStandaloneTabActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {

    @JvmField var mTabWebContentsControllerInstance: TabWebContentsController? = null
    @JvmField var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? = null

    @JvmField var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    @JvmField var mInternationalInfobarControllerInstance: EmptyImageCache? = null
    @JvmField var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? = null
    @JvmField var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? = null
    @JvmField var mTabMediaBootstrapperInstance: TabMediaBootstrapper? = null
    @JvmField var mTapToSearchTabHelperInstance: TapToSearchTabHelper? = null
    @JvmField var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? = null
    @JvmField var mVideoTranslationControllerInstance: VideoTranslationController? = null

    @JvmField var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? = null
    @JvmField var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? = null
    @JvmField var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? = null
    @JvmField var mLongTapSearchSelectionControllerContentPartInstance: LongTapSearchSelectionController.ContentPart? =
        null
    @JvmField var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? = null
    @JvmField var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? = null
    @JvmField var mSelectionPopupControllerBootstrapperInstance: SelectionPopupControllerBootstrapper? = null
    @JvmField var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? = null
    @JvmField var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? = null
    @JvmField var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? = null
    @JvmField var mWebContentsLifecycleImplInstance: WebSearcher? = null
    @JvmField var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? = null

    @JvmField var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null
    @JvmField var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? = null

    @JvmField var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null

    /**
     * Read once when the component is constructed. Later changes to the flag do not change which
     * parts this component adds.
     */
    @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean = Features.SLOW_VIDEO_DETERMINER.isEnabled

    /**
     * Read once at construction, like the flag above. When it is false, the long-tap callback gets
     * an empty description provider.
     */
    @JvmField val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean = Features.LINK_TO_TEXT_COPY_ACTION.isEnabled

    /**
     * Built on first call and cached in mLongTapActionModeCallbackInstance. Later calls return
     * that same instance, which is shared by every part that asks for it.
     */
    fun cacheLongTapActionModeCallback(): LongTapActionModeCallback {
        mLongTapActionModeCallbackInstance?.also { return it }

        // The wrapper is cached on the tab component, not here, so it outlives this web-contents
        // component and is reused by the next one.
        val mExtensionMenuHelperWrapper = mFullDaggerStandaloneTabComponent.mExtensionMenuHelperWrapperInstance
            ?: ExtensionMenuHelperWrapper(
                mFullDaggerStandaloneTabComponent.mStandaloneTabActivityComponent.mActivity,
                mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
            ).also { mFullDaggerStandaloneTabComponent.mExtensionMenuHelperWrapperInstance = it }
        val mExtensionMenuHelperProviderOptional = Optional(mExtensionMenuHelperWrapper)
        val mSelectionPopupControllerProvider = SelectionPopupControllerImpl.fromWebContents(mWebContents)
        val mLongTapSearchConfigProvider = mFullDaggerStandaloneTabComponent.mLongTapMenuTitleModeResolverInstance
            ?: TabSyncNewTabInfo(
                mFullDaggerStandaloneTabComponent.mStandaloneTabActivityComponent.mActivity,
                mFullDaggerStandaloneTabComponent.cacheLongTapSearchConfig(),
            ).also { mFullDaggerStandaloneTabComponent.mLongTapMenuTitleModeResolverInstance = it }
        val mLongTapSearchModeResolverProvider = mFullDaggerStandaloneTabComponent.cacheLongTapSearchModeResolver()
        val applicationComponent = mStandaloneTabActivityComponent.mYazekaAppMainApplicationComponent
        // When ALICE_READER is disabled, the callback gets an empty Optional and no reader
        // controller is built.
        val metrikaControllerProvider = if (applicationComponent.mFeaturesALICE_READER_isEnabled) {
            val aliceReaderLongTapActionController =
                mStandaloneTabActivityComponent.mAliceReaderLongTapActionControllerInstance ?: run {
                    val mAliceProviderProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 41, 0)
                    val mNetworkConfigurationHolderProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 42, 0)
                    val mSendErrorPipeComponentProvider =
                        PilotActivityProviderImpl(mStandaloneTabActivityComponent, 10, 1)
                    val preferencesManager = applicationComponent.cachePreferencesManager()
                    val activityCallbackDispatcher = mStandaloneTabActivityComponent.cacheActivityCallbackDispatcher()
                    val mAliceManagerProvider =
                        AliceReaderPreferenceController(preferencesManager, activityCallbackDispatcher)
                    val mOkHttpClientFactoryProvider = NetworkModule()
                    AliceReaderLongTapActionController(
                        mAliceProviderProvider,
                        mNetworkConfigurationHolderProvider,
                        mSendErrorPipeComponentProvider,
                        mAliceManagerProvider,
                        mOkHttpClientFactoryProvider,
                    ).also { mStandaloneTabActivityComponent.mAliceReaderLongTapActionControllerInstance = it }
                }
            Optional(aliceReaderLongTapActionController)
        } else {
            Optional.Empty
        }
        val descriptionProvider = when {
            !mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled -> {
                Optional.Empty
            }

            else -> {
                Optional(StandaloneTabWebContentsProviderImpl(this, 5, 29))
            }
        }
        // The delegate is also cached on the activity component and shared in the same way.
        val longTapActionModeDelegate = mStandaloneTabActivityComponent.mLongTapActionModeDelegateInstance
            ?: LongTapActionModeDelegate().also {
                mStandaloneTabActivityComponent.mLongTapActionModeDelegateInstance = it
            }

        return LongTapActionModeCallback(
            mExtensionMenuHelperProviderOptional,
            mSelectionPopupControllerProvider,
            mLongTapSearchConfigProvider,
            mLongTapSearchModeResolverProvider,
            metrikaControllerProvider,
            descriptionProvider,
            longTapActionModeDelegate,
        ).also { mLongTapActionModeCallbackInstance = it }
    }

    /**
     * Every read after the first returns the same delegate, created lazily from the tab's
     * ChromiumTab.
     */
    private val _fieldTabWebContentsDelegateAndroid: ChromiumTabChromeWebContentsDelegateAndroid
        get() = mTabWebContentsDelegateAndroidInstance
            ?: ChromiumTabChromeWebContentsDelegateAndroid(
                mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
            ).also { mTabWebContentsDelegateAndroidInstance = it }

    /**
     * Not cached here; each read goes through the activity component's cacheYandexWindow.
     */
    private val _fieldYandexWindow get() = mStandaloneTabActivityComponent.cacheYandexWindow()

    /**
     * Built on first call and cached. getContentView, getContentViewParent and
     * getTabViewAndroidDelegate all force this construction.
     */
    fun cacheTabWebContentsController(): TabWebContentsController {
        mTabWebContentsControllerInstance?.also { return it }

        val mYandexWindowProvider = _fieldYandexWindow

        val mActivityProvider = mStandaloneTabActivityComponent.mActivity

        val mUserAgentOverrideManagerImplProvider = mFullDaggerStandaloneTabComponent.cacheUserAgentOverrideManagerImpl()

        val _fieldTabWebContentsDelegateAndroid = _fieldTabWebContentsDelegateAndroid
        val mFullDaggerStandaloneTabComponent1 = mFullDaggerStandaloneTabComponent.cacheChromiumTab()
        val mCallbackHolderProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                mFullDaggerStandaloneTabComponent,
                2,
                15,
            )
        val mCallbackHolderProvider1 =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                this,
                2,
                16,
            )
        // The controller shares the single lifecycle instance used by the other content parts of
        // this component.
        val mWebContentsLifecycleImplProvider = cacheWebContentsLifecycleImpl()
        val mWebContentsProvider = mWebContents
        return TabWebContentsController(
            this,
            mYandexWindowProvider,
            mActivityProvider,
            mWebContentsProvider,
            mUserAgentOverrideManagerImplProvider,
            _fieldTabWebContentsDelegateAndroid,
            mFullDaggerStandaloneTabComponent1,
            mCallbackHolderProvider,
            mCallbackHolderProvider1,
            mWebContentsLifecycleImplProvider,
        ).also { mTabWebContentsControllerInstance = it }
    }

    /**
     * Built once and cached. The same instance goes into the content-part list and into
     * VideoTranslateTabPromoController.
     */
    fun cacheVideoTranslationController(): VideoTranslationController {
        mVideoTranslationControllerInstance?.also { return it }

        val mActivityProvider = mStandaloneTabActivityComponent.mActivity
        val mVideoTranslationControllerDelegateImplProvider = VideoTranslationControllerDelegateImpl()
        val mPreferencesHelperProvider = EmptyImageCache(11)
        val mCallbackHolderProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                mStandaloneTabActivityComponent,
                2,
                14,
            )
        val mPortalLoginFlowControllerProvider = Optional(mCallbackHolderProvider)
        val mUserStateFacadeProvider = PilotActivityProviderImpl(
            mStandaloneTabActivityComponent,
            3,
            1,
        )
        val mCallbackHolderProvider1 =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                this,
                6,
                16,
            )
        val mFeedbackControllerProvider = FeedbackHelperImpl(
            mActivityProvider,
            mPortalLoginFlowControllerProvider,
            mUserStateFacadeProvider,
            mCallbackHolderProvider1 as Lazy<Any>,
        )
        val mVideoReporterProvider = mYazekaAppMainApplicationComponent.cacheVideoReporter()
        val mCallbackHolderProvider2 = CallbackHolder(
            28,
            mStandaloneTabActivityComponent.cachePortalLoginFlowControllerImpl(),
            mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl(),
        )
        val mWebContentsLifecycleImplProvider = cacheWebContentsLifecycleImpl()
        // The account manager is always passed as empty here.
        val mYandexAccountManagerProvider = Optional.Empty
        val mWebContentsProvider = mWebContents
        return VideoTranslationController(
            mActivityProvider,
            mWebContentsProvider,
            mVideoTranslationControllerDelegateImplProvider,
            mPreferencesHelperProvider,
            mFeedbackControllerProvider,
            mVideoReporterProvider,
            mCallbackHolderProvider2,
            mWebContentsLifecycleImplProvider,
            mYandexAccountManagerProvider,
        ).also { mVideoTranslationControllerInstance = it }
    }

    /**
     * Many parts of this component receive this one lifecycle object, so it must stay a single
     * cached instance per component.
     */
    fun cacheWebContentsLifecycleImpl(): WebSearcher {
        mWebContentsLifecycleImplInstance?.also { return it }

        val _fieldWebContentsDelegate = StandaloneTabWebContentsProviderImpl(
            this,
            1,
            29,
        )
        val _fieldWebContentsObserver = StandaloneTabWebContentsProviderImpl(
            this,
            0,
            29,
        )
        val mTabLifecycleImplProvider = mFullDaggerStandaloneTabComponent.cacheTabLifecycleImpl()
        return WebSearcher(
            _fieldWebContentsDelegate,
            _fieldWebContentsObserver,
            mTabLifecycleImplProvider,
        ).also { mWebContentsLifecycleImplInstance = it }
    }

    /**
     * Always throws, so callers must not ask this component for a browser controls manager.
     */
    override fun getBrowserControlsManager(): WebContentsBrowserControlsManager {
        throw UnsupportedOperationException("Doesn't work with UniRenderView yet")
    }

    override fun getContentView(): ContentView {
        return cacheTabWebContentsController()
            .contentView
    }

    override fun getContentViewParent(): ContentViewParent {
        return cacheTabWebContentsController()
            .contentViewParent
    }

    override fun getLifecycle(): WebSearcher = cacheWebContentsLifecycleImpl()

    /**
     * Cached after the first call and built on top of the shared lifecycle instance.
     */
    override fun getRenderClient(): ActivityHolder {
        mWebContentsRenderClientImplInstance?.also { return it }
        return ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
            .also { mWebContentsRenderClientImplInstance = it }
    }

    override fun getTabViewAndroidDelegate(): TabViewAndroidDelegate {
        return cacheTabWebContentsController().tabViewAndroidDelegate
    }

    /**
     * Returns the WebContents given at construction; this component never replaces it.
     */
    override fun getWebContents(): WebContents = mWebContents

    // Returns the binding for the given index, creating and caching it when needed.
    fun `switch$$access`(index: Int): Any? = when (index) {
        0 -> cacheTabWebContentsController()
        // Each call builds a new list, but every entry comes from a cached field or a cache*
        // method. Repeated calls therefore return the same instances in the same order.
        1 -> {
            // The capacity of 20 is only a starting size. The list always holds 15 entries, plus
            // up to 3 more when the hint, SLOW_VIDEO_DETERMINER and TAP_TO_SEARCH parts are
            // enabled, so 15 to 18 entries fit without growing.
            val list = ArrayList<Any>(20)
            list.add(
                mLongTapSearchSelectionControllerContentPartInstance
                    ?: LongTapSearchSelectionController.ContentPart(
                        mFullDaggerStandaloneTabComponent.cacheLongTapSearchSelectionController(),
                        PilotActivityProviderImpl(mStandaloneTabActivityComponent, 1, 1) as Lazy<ActiveWebContentsScrollTracker>,
                        cacheWebContentsLifecycleImpl(),
                        SelectionPopupControllerImpl.fromWebContents(mWebContents),
                    ).also { mLongTapSearchSelectionControllerContentPartInstance = it },
            )
            // ChromiumTabHistograms is cached on the activity component and shared. Only the
            // attacher that wraps it is specific to this web contents.
            list.add(
                mChromiumTabHistogramsContentPartInstance ?: run {
                    val chromiumTabHistograms = mStandaloneTabActivityComponent.mChromiumTabHistogramsInstance
                        ?: run {
                            val applicationComponent = mStandaloneTabActivityComponent.mYazekaAppMainApplicationComponent
                            ChromiumTabHistograms(
                                applicationComponent.cacheRecordHistogramProxyImpl(),
                                applicationComponent.cacheInMemoryTabCountHistogram(),
                            ).also { mStandaloneTabActivityComponent.mChromiumTabHistogramsInstance = it }
                        }
                    AliceTabComponentAttacher(
                        chromiumTabHistograms,
                        cacheWebContentsLifecycleImpl(),
                        mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
                        GestureListenerManagerImpl.fromWebContents(mWebContents),
                    ).also { mChromiumTabHistogramsContentPartInstance = it }
                },
            )
            // Receives the cached long-tap callback, the same instance the selection popup
            // bootstrapper gets.
            list.add(
                mLongTapSearchControllerContentPartInstance
                    ?: `WebTabFindInPage$ContentPart`(
                        mFullDaggerStandaloneTabComponent.cacheLongTapSearchController(),
                        cacheWebContentsLifecycleImpl(),
                        mStandaloneTabActivityComponent.mActivity,
                        cacheLongTapActionModeCallback(),
                    ).also { mLongTapSearchControllerContentPartInstance = it },
            )
            list.add(
                mRenderViewAttachedObservableInstance
                    ?: RenderViewAttachedObservable(
                        cacheWebContentsLifecycleImpl(),
                    ).also { mRenderViewAttachedObservableInstance = it },
            )
            list.add(
                mSelectionPopupControllerBootstrapperInstance ?: run {
                    val mSelectionPopupControllerProvider = SelectionPopupControllerImpl.fromWebContents(mWebContents)
                    // This is the same LongTapActionModeCallback instance passed to the long-tap
                    // search content part, because cacheLongTapActionModeCallback returns the
                    // cached one after the first call.
                    val mLongTapActionModeCallbackProvider = cacheLongTapActionModeCallback()
                    // TAP_TO_SEARCH decides which report manager the bootstrapper gets. When
                    // enabled it gets the tap holder, otherwise the long-tap report manager.
                    val mTapToSearchTapReportManagerProvider: TapReportManager =
                        if (mFullDaggerStandaloneTabComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                            mFullDaggerStandaloneTabComponent.cacheTapReportManagerHolder()
                        } else {
                            mFullDaggerStandaloneTabComponent.cacheLongTapReportManager()
                        }
                    // This SlidingMenuModeController instance is shared with TapToSearchTabHelper
                    // through mYandexBrowserSelectionClientInstance. Whichever of the two is built
                    // first creates it, and the other reuses it.
                    val mYandexBrowserSelectionClientProvider = mYandexBrowserSelectionClientInstance
                        ?: SlidingMenuModeController(
                            mWebContents,
                            mFullDaggerStandaloneTabComponent.cacheLongTapSearchController(),
                        ).also { mYandexBrowserSelectionClientInstance = it }
                    SelectionPopupControllerBootstrapper(
                        mSelectionPopupControllerProvider,
                        mLongTapActionModeCallbackProvider,
                        mTapToSearchTapReportManagerProvider,
                        mYandexBrowserSelectionClientProvider,
                    ).also { mSelectionPopupControllerBootstrapperInstance = it }
                },
            )
            // The controller instance added here is the cached one that the getters above also
            // return.
            list.add(cacheTabWebContentsController())
            // Cached feature flags: 0 = not read yet, 1 = enabled, 2 = disabled.
            val sectionsHintAllowed = if (!mFullDaggerStandaloneTabComponent.mFeaturesSECTIONS_isEnabled) {
                // The ZERO_WEATHER_PRERENDER_AND_ANIMATE flag is read only when SECTIONS is
                // disabled, and only the first time, because the byte stays at 1 or 2 after that.
                // For example, with SECTIONS off and that flag on, the stored byte goes from 0 to
                // 1 and later calls skip the flag lookup.
                if (mFullDaggerStandaloneTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled == 0.toByte()) {
                    mFullDaggerStandaloneTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled =
                        (if (Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE.isEnabled) 1 else 2).toByte()
                }
                mFullDaggerStandaloneTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled == 1.toByte()
            } else {
                true
            }
            if (sectionsHintAllowed) {
                // showHintOnSections uses the same 0/1/2 byte cache on the tab component, so it is
                // read at most once for that component.
                if (mFullDaggerStandaloneTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 0.toByte()) {
                    mFullDaggerStandaloneTabComponent.mFeaturesSECTIONS_getShowHintOnSections =
                        (if (Features.SECTIONS.showHintOnSections) 1 else 2).toByte()
                }
                if (mFullDaggerStandaloneTabComponent.mFeaturesSECTIONS_getShowHintOnSections == 1.toByte()) {
                    list.add(
                        mHintFromMetaTagObservableContentPartInstance
                            ?: `HintFromMetaTagObservable$ContentPart`(
                                mWebContents,
                                mFullDaggerStandaloneTabComponent.mHintFromMetaTagObservableInstance
                                    ?: HintFromMetaTagObservable(
                                        ObservableDelegate(),
                                    ).also { mFullDaggerStandaloneTabComponent.mHintFromMetaTagObservableInstance = it },
                            ).also { mHintFromMetaTagObservableContentPartInstance = it },
                    )
                }
            }
            // Uses the flag value captured at construction, so the part's presence stays fixed for
            // this component.
            if (mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                list.add(
                    mSlowVideoDeterminerTabHelperInstance ?: run {
                        val mChromiumTabProvider = mFullDaggerStandaloneTabComponent.cacheChromiumTab()
                        SlowVideoDeterminerTabHelper(
                            mChromiumTabProvider,
                            SlowVideoDeterminerViewController(
                                Optional.empty(),
                                Optional.empty(),
                                mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                            ),
                        ).also { mSlowVideoDeterminerTabHelperInstance = it }
                    },
                )
            }
            list.add(
                mWebTabFindInPageContentPartInstance ?: run {
                    // WebTabFindInPage is cached on the tab component and shared. Only its content
                    // part is created here.
                    val webTabFindInPage = mFullDaggerStandaloneTabComponent.mWebTabFindInPageInstance
                        ?: WebTabFindInPage().also { mFullDaggerStandaloneTabComponent.mWebTabFindInPageInstance = it }
                    `WebTabFindInPage$ContentPart`(
                        webTabFindInPage,
                        cacheWebContentsLifecycleImpl(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                            this,
                            4,
                            16,
                        ),
                        _fieldTabWebContentsDelegateAndroid,
                    ).also { mWebTabFindInPageContentPartInstance = it }
                },
            )
            list.add(
                mOfflineNtpPageTabHelperBootstrapperInstance ?: run {
                    val mChromiumTabProvider = mFullDaggerStandaloneTabComponent.cacheChromiumTab()
                    // When OFFLINE_NTP is disabled, the content part gets an empty Optional and no
                    // factory is built.
                    val mOfflineNtpPageDelegateFactoryProvider = if (mStandaloneTabActivityComponent.mFeaturesOFFLINE_NTP_isEnabled) {
                        val offlineNtpPageDelegateFactory =
                            mStandaloneTabActivityComponent.mOfflineNtpPageDelegateFactoryInstance ?: run {
                                val mNetworkObserverProvider =
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                        mStandaloneTabActivityComponent,
                                        13,
                                        14,
                                    )
                                val mNetworkRequestExecutorProvider =
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                        mStandaloneTabActivityComponent,
                                        14,
                                        14,
                                    )
                                OfflineNtpPageDelegateFactory(
                                    mNetworkObserverProvider,
                                    mNetworkRequestExecutorProvider,
                                    mStandaloneTabActivityComponent.mActivity.resources,
                                ).also { mStandaloneTabActivityComponent.mOfflineNtpPageDelegateFactoryInstance = it }
                            }
                        Optional(offlineNtpPageDelegateFactory)
                    } else {
                        Optional.empty()
                    }
                    `WebTabFindInPage$ContentPart`(
                        mWebContents,
                        mChromiumTabProvider,
                        mOfflineNtpPageDelegateFactoryProvider,
                    ).also { mOfflineNtpPageTabHelperBootstrapperInstance = it }
                },
            )
            list.add(
                mSwipeRefreshInitializerInstance
                    ?: SwipeRefreshInitializer(
                        Optional.empty(),
                        mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
                        mWebContents,
                        PushTokenHistograms(mWebContents, 26),
                        mFullDaggerStandaloneTabComponent.accessSwipeRefreshHandler(),
                        cacheWebContentsLifecycleImpl(),
                        mYazekaAppMainApplicationComponent.cacheVibrator(),
                    ).also { mSwipeRefreshInitializerInstance = it },
            )
            list.add(
                mTabMediaBootstrapperInstance
                    ?: TabMediaBootstrapper(
                        mStandaloneTabActivityComponent.mActivity,
                        mWebContents,
                    ).also { mTabMediaBootstrapperInstance = it },
            )
            // This part and the next one are separate instances of the same class, built with
            // different final arguments and stored in different fields.
            list.add(
                mWebContentsInsetsHelperInstance
                    ?: SlowVideoDeterminerTabHelper(
                        mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
                        mStandaloneTabActivityComponent.cacheSingleTabLayoutView(),
                        cacheWebContentsLifecycleImpl(),
                        1,
                    ).also { mWebContentsInsetsHelperInstance = it },
            )
            list.add(
                mWebContentsOverlayModeManagerInstance
                    ?: SlowVideoDeterminerTabHelper(
                        mFullDaggerStandaloneTabComponent.cacheChromiumTab(),
                        mStandaloneTabActivityComponent.cacheSingleTabLayoutView(),
                        cacheWebContentsLifecycleImpl(),
                        2,
                    ).also { mWebContentsOverlayModeManagerInstance = it },
            )
            list.add(cacheVideoTranslationController())
            list.add(
                mVideoTranslateTabPromoControllerInstance ?: run {
                    val mWebContentsLifecycleImplProvider = cacheWebContentsLifecycleImpl()
                    val mVideoReporterProvider = mYazekaAppMainApplicationComponent.cacheVideoReporter()
                    // The popup tracker is cached on the activity component, so all tabs built
                    // from it share one tracker.
                    val popupWindowsTracker = mStandaloneTabActivityComponent.mPopupWindowsTrackerInstance
                        ?: PopupWindowsTracker().also { mStandaloneTabActivityComponent.mPopupWindowsTrackerInstance = it }
                    VideoTranslateTabPromoController(
                        mWebContents,
                        mWebContentsLifecycleImplProvider,
                        mVideoReporterProvider,
                        popupWindowsTracker,
                        Optional(cacheVideoTranslationController()),
                        Optional.Empty,
                        Optional.Empty,
                        Optional.Empty,
                    ).also { mVideoTranslateTabPromoControllerInstance = it }
                },
            )
            // Added only when TAP_TO_SEARCH is enabled. The same flag also chooses the report
            // manager given to SelectionPopupControllerBootstrapper.
            if (mFullDaggerStandaloneTabComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                list.add(
                    mTapToSearchTabHelperInstance ?: run {
                        val mTapToSearchTabHelperOverridesProvider = mStandaloneTabActivityComponent.mActivity
                        val mLongTapSearchSelectionControllerProvider =
                            mFullDaggerStandaloneTabComponent.cacheLongTapSearchSelectionController()
                        // Reuses the selection client built for
                        // SelectionPopupControllerBootstrapper if that exists, so both helpers see
                        // the same instance.
                        val mYandexBrowserSelectionClientProvider = mYandexBrowserSelectionClientInstance
                            ?: SlidingMenuModeController(
                                mWebContents,
                                mFullDaggerStandaloneTabComponent.cacheLongTapSearchController(),
                            ).also { mYandexBrowserSelectionClientInstance = it }
                        // The bottom sheet state is created only when CONTEXT_SEARCH_SERP is
                        // enabled. It is cached on the activity component, so it is shared across
                        // tabs.
                        val bottomSheetStateProvider = if (mStandaloneTabActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                            val contextSearchBottomSheetState =
                                mStandaloneTabActivityComponent.mContextSearchBottomSheetStateInstance
                                    ?: ContextSearchBottomSheetState().also {
                                        mStandaloneTabActivityComponent.mContextSearchBottomSheetStateInstance = it
                                    }
                            Optional(contextSearchBottomSheetState)
                        } else {
                            Optional.Empty
                        }
                        TapToSearchTabHelper(
                            mTapToSearchTabHelperOverridesProvider,
                            mWebContents,
                            mLongTapSearchSelectionControllerProvider,
                            mYandexBrowserSelectionClientProvider,
                            bottomSheetStateProvider,
                            CallbackHolder(mWebContents),
                        ).also { mTapToSearchTabHelperInstance = it }
                    },
                )
            }
            list.add(
                mDarkThemeWebContentsInstance
                    ?: DarkThemeWebContents(
                        mStandaloneTabActivityComponent.accessDarkTheme(),
                        mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                        mWebContents,
                        cacheWebContentsLifecycleImpl(),
                    ).also { mDarkThemeWebContentsInstance = it },
            )
            list
        }

        // The result is cached in mInternationalInfobarControllerInstance, so this block runs at
        // most once per component.
        3 -> mInternationalInfobarControllerInstance ?: run {
            // This makes sure the activity component has an ActivityHandlerImpl before anything
            // else is built here. An existing one is left as it is.
            if (mStandaloneTabActivityComponent.mActivityHandlerImplInstance == null) {
                mStandaloneTabActivityComponent.mActivityHandlerImplInstance =
                    ActivityHandlerImpl(mStandaloneTabActivityComponent.cacheActivityCallbackDispatcher())
            }
            // Called for its caching effect on the activity component; its return value is not
            // used here.
            mStandaloneTabActivityComponent.cacheStandaloneNotificationsController()
            WeakReference<Any?>(null)
            LinkedList<Any>()
            EmptyImageCache(6).also { mInternationalInfobarControllerInstance = it }
        }

        // Not cached in this component; each call asks WebContentsAccessibility again.
        2 -> WebContentsAccessibility.fromWebContents(mWebContents)
        // A new FindTabHelperController is created on every call with this index.
        4 -> FindTabHelperController(mWebContents)
        5 -> mLinkToTextCoordinatorInstance
            ?: LinkToTextCoordinator(
                mWebContents,
                SelectionPopupControllerImpl.fromWebContents(mWebContents),
                mYazekaAppMainApplicationComponent.cacheSystemClock(),
                _fieldYandexWindow,
            ).also { mLinkToTextCoordinatorInstance = it }

        // A new FeedbackAppearanceImpl is created on every call with this index.
        6 -> FeedbackAppearanceImpl(
            mYazekaAppMainApplicationComponent.mApplication,
            zzf(25),
            mStandaloneTabActivityComponent.optOfComYandexFeedbackDialogFeedbackAccountInfoProvider(),
        )

        else -> throw AssertionError()
    }
}
