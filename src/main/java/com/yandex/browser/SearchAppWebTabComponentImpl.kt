/*
 * Builds and caches the object graph of one web tab: the native ChromiumTab, its lifecycle, the
 * WebTabController and parts for long-tap search, info bars, the status bar color and the pay
 * sticky button. Each cache method checks a nullable field, builds the instance on first use from
 * the activity and application components plus other cache methods, and stores it, so repeated
 * calls return one shared object per component. Feature flags decide which optional parts exist;
 * some are read into vals at construction, others lazily into three-state byte fields.
 * switch$$access maps integer indexes to bindings and returns cached objects, fresh objects or
 * lists of tab parts. Objects shared across the activity are created under double-checked locking,
 * using placeholder lock objects stored in the activity component's fields.
 */
package com.yandex.browser

import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
import androidx.lifecycle.FlowExtAppKt
import androidx.lifecycle.MediatorLiveData
import androidx.work.impl.DefaultRunnableScheduler
import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.BottomSheetDataCollector
import com.yandex.browser.contextsearch.CollectorDelegate
import com.yandex.browser.contextsearch.CommonSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.ContextCollector
import com.yandex.browser.contextsearch.ContextSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.HostContextMenuTracker
import com.yandex.browser.contextsearch.LongTapMenuOverlapController
import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.contextsearch.NoNewLinesTextPreprocessorSelection
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.contextsearch.crutch.CrutchResetOnTab
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.incognito.AutoIncognitoDelegateImpl
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetVisibilityProvider
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonBackendImpl
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonPopup
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonReporter
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.content.OmniboxHelperBridgeFactory
import com.yandex.browser.lib.tab.content.OmniboxHelperBridgeTabHostTitleOverrider
import com.yandex.browser.lib.tab.content.TabHostTitleOverrider
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.neuroeditor.tab.NeuroEditorTabHostTitleOverrider
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarComposite
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.push.inapp.ui.InAppPushNtpStateListenerHolder
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.sync.`SyncManagerImpl$1`
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.MainActivityForegroundController
import com.yandex.browser.tabs.TabRedirectHandler
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.alice.ContextAliceStateHolderImpl
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.interceptors.WebTabNewTabInterceptor
import com.yandex.browser.tabs.navigation.WebTabLoadUriParamsModifier
import com.yandex.browser.tabs.navigation.WebTabNavigationOverrider
import com.yandex.browser.tabs.turboapps.TurboAppTabNavigationOverrider
import com.yandex.browser.ui.`SearchAppTabStatusBarColorProvider$$ExternalSyntheticLambda0`
import com.yandex.browser.ui.StatusBarTabColorObserver
import com.yandex.browser.ui.WebContentsThemeColorProvider
import com.yandex.browser.ui.YellowSkinColorProvider
import com.yandex.browser.webverticals.WebVerticalUrlChangeObserver
import com.yandex.images.ImagesLogger
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.browser.infobars.longtap.LongTapSearchController
import just.adapter.JustAdapterDelegate
import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.chrome.browser.tab.TabFavicon
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Per-tab component built on the activity component and application component given to the
 * constructor; it only reads them through their fields and cache methods and never reassigns them.
 * The BaseTabComponent getters delegate to the cache methods here, so getController, getNativeTab,
 * getLifecycle, getObservable and getActiveWebContents return the same instance on every call once
 * it is built.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) : BaseTabComponent {
    /**
     * Each nullable Instance field in this class is a cache, filled the first time its cache or
     * access method or switch$$access branch needs it. Nothing in this class sets it back to null,
     * so the first object built lives as long as the component.
     */
    @JvmField var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

    @JvmField var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

    /**
     * Same type as mUserAgentOverrideManagerImplInstance but a separate instance, built from the
     * tab histograms and the lifecycle rather than from a user-agent info factory.
     */
    @JvmField var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    @JvmField var mChromiumTabInstance: ChromiumTab? = null

    @JvmField var mContextAliceStateHolderImplInstance: ContextAliceStateHolderImpl? = null

    @JvmField var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

    @JvmField var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    /**
     * Shares its type with mInfoBarContainerHolderInstance but is a distinct object, built only in
     * switch$$access branch 11 from a lifecycle provider and the activity-wide
     * InAppPushNtpStateListenerHolder, and only when IN_APP_METRICA_PUSHES is enabled.
     */
    @JvmField var mFavsPageShownObserverInstance: InfoBarContainerHolder? = null

    // Lazily read feature flags: 0 = not read yet, 1 = true, 2 = false.
    @JvmField var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

    /**
     * Uses the same three-state encoding as the field above and is read the first time
     * cacheSerpBottomSheetOnTabController runs with CONTEXT_SEARCH_SERP enabled. With that feature
     * off it stays 0 and Features is never asked.
     */
    @JvmField var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

    /**
     * Read in cacheWebTabController, but only when SECTIONS or ZERO_WEATHER_PRERENDER_AND_ANIMATE
     * is enabled. With both off it stays 0.
     */
    @JvmField var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    @JvmField var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    @JvmField var mImageCaptioningScopedPreferenceProviderInstance: PassmanActiveTabProviderImpl? = null

    @JvmField var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

    @JvmField var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

    @JvmField var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

    @JvmField var mIslandBottomBarTooltipCloseControllerInstance: IslandBottomBarTooltipCloseController? = null

    @JvmField var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    @JvmField var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

    @JvmField var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

    @JvmField var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null

    @JvmField var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    @JvmField var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    @JvmField var mLongTapSearchControllerInstance: LongTapSearchController? = null

    @JvmField var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

    @JvmField var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

    @JvmField var mOfflineSnackInfoBarCompositeInstance: OfflineSnackInfoBarComposite? = null

    @JvmField var mOmniboxHelperBridgeHolderInstance: `SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder`? = null

    // Lazily read preference: 0 = not read yet, 1 = true, 2 = false.
    @JvmField var mPayStickyButtonPopupIsShown: Byte = 0

    /**
     * PersistentTabInfoFactory built with argument 0. Its persistentTabInfo backs
     * getPersistentInfo, the WebTabController and the pay sticky button backend, and each of these
     * throws UninitializedPropertyAccessException while that value is null.
     */
    @JvmField var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    @JvmField var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

    /**
     * A second PersistentTabInfoFactory, built with argument 1 and separate from
     * mPersistentTabInfoFactoryInstance. It is passed to WebTabController as the factory itself,
     * not its info, and it is listed in switch$$access branch 9.
     */
    @JvmField var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    /**
     * Built once in branch 11 together with its color sources. Later calls of that branch return
     * this same observer, so the MediatorLiveData sources are wired a single time.
     */
    @JvmField var mStatusBarTabColorObserverInstance: StatusBarTabColorObserver? = null

    @JvmField var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    @JvmField var mTabLifecycleImplInstance: TabLifecycleImpl? = null

    @JvmField var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    @JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    @JvmField var mTabVisibilityControllerInstance: TabVisibilityController? = null

    @JvmField var mTapReportManagerHolderInstance: `SyncManagerImpl$1`? = null

    /**
     * The instance handed to ChromiumTab and listed in branch 10, built from an InfoFactory over
     * the application's UA override product provider.
     */
    @JvmField var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

    @JvmField var mVideoSummarizationScopedPreferenceProviderInstance: ClidProviderHolder? = null

    @JvmField var mWebContentsThemeColorProviderInstance: WebContentsThemeColorProvider? = null

    @JvmField var mWebTabControllerInstance: WebTabController? = null

    @JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null

    @JvmField var mWebVerticalUrlChangeObserverInstance: WebVerticalUrlChangeObserver? = null

    /**
     * Shares its type with mInfoBarAccessibilityControllerInstance but is a separate object, built
     * in branch 11 from the long-tap selection controller and the activity's word translation
     * logic when WORD_TRANSLATION is enabled.
     */
    @JvmField var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? = null

    @JvmField var mYandexTabImplInstance: YandexTabImpl? = null

    @JvmField var mYellowSkinColorProviderInstance: YellowSkinColorProvider? = null

    /**
     * These flag fields are read once, when the component is constructed. A feature that changes
     * afterwards is not seen through them, so the parts they gate stay as decided at construction
     * for this tab.
     */
    @JvmField val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled()

    @JvmField val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean = Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled()

    @JvmField val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean = Features.YANDEX_PAY_STICKY_BUTTON.getShowPopup()

    @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled()

    @JvmField val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean = Features.ISLAND_BOTTOM_BAR.getTooltipClosable()

    /**
     * Read once at construction. It decides whether the status bar color observer built in branch
     * 11 gets a page theme color source.
     */
    @JvmField val mLibBroCompositeConditionsIsColoredStatusBarOnTabEnabled: Boolean = ImagesLogger.isColoredStatusBarOnTabEnabled()

    /**
     * Building the controller on first call also builds the ChromiumTab, lifecycle, info factories
     * and most other tab parts, because cacheWebTabController requests them before it constructs
     * the controller.
     */
    override fun getController(): BaseTabController {
        return this.cacheWebTabController()
    }

    /**
     * The handler is stored as user data on the tab, keyed by its class. The first call creates
     * and registers it, later calls return the registered object, and any other code that looks it
     * up by the same key gets the same handler. Calling this also forces the ChromiumTab to exist.
     */
    fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
        val tab = this.cacheChromiumTab()
        val userDataHost = tab.mUserDataHost
        return userDataHost.getUserData(SwipeRefreshHandler::class.java) ?: userDataHost.setUserData(
            SwipeRefreshHandler::class.java,
            SwipeRefreshHandler(tab)
        )
    }

    /**
     * The factory is cached, not the info. Each call reads .info from the same factory, which is
     * built from the application-wide tab id manager and this tab's lifecycle, and branch 9 lists
     * that same factory.
     */
    fun accessTabInvariantInfo(): TabInvariantInfo {
        return (this.mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
            mYazekaAppMainApplicationComponent.cacheTabIdManager(),
            cacheTabLifecycleImpl(),
        ).also {
            mTabInvariantInfoFactoryInstance = it
        }).info
    }

    override fun getInfo(): TabInvariantInfo {
        return this.accessTabInvariantInfo()
    }

    /**
     * May return a fresh placeholder object on each call; see accessTabScopedFolder.
     */
    override fun getFolder(): TabScopedFolder {
        return this.accessTabScopedFolder()
    }

    override fun getGroup(): TabScopedGroupImpl {
        return this.cacheTabScopedGroupImpl()
    }

    fun accessTabScopedFolder(): TabScopedFolder {
        // A real folder exists only when the grid tab manager, TAB_FOLDERS and TAB_GROUPS are all
        // enabled. If any is off, each call returns a new TabSyncerReporter and nothing is cached.
        // Branch 10 uses the same three-way condition for its TabScopedFolderImpl entry, so both
        // places agree on which object, if any, is the folder.
        if (!(this.mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled && this.mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() && this.mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled)) {
            return TabSyncerReporter()
        }
        return this.mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
            mTabScopedFolderImplInstance = it
        }
    }

    override fun getLifecycle(): TabLifecycleImpl {
        return this.cacheTabLifecycleImpl()
    }

    /**
     * Builds the native tab once. Before the constructor runs, the invariant info, the tab impl
     * from cacheYandexTabImpl, the lifecycle, the user agent override manager and the info bar
     * holder are created if needed, and this component itself is passed as the fourth argument.
     */
    fun cacheChromiumTab(): ChromiumTab {
        var chromiumTab = this.mChromiumTabInstance
        if (chromiumTab == null) {
            val browserComponent = mYazekaBrowserMainActivityComponent
            val appComponent = mYazekaAppMainApplicationComponent
            val activity = browserComponent.cacheYandexBrowserMainActivity()
            val urlValidator = browserComponent.cacheIncognitoTabUrlValidator()
            val window = browserComponent.cacheYandexWindow()
            val invariantInfo = accessTabInvariantInfo()
            // Runs for its effect only. Its return value is dropped, and the call happens before
            // the tab is constructed.
            browserComponent.cacheBlinkTimersOnActivity()
            // Arguments are positional and must keep the constructor's order. Several are Lazy
            // providers or Optionals instead of built objects, and the last parameter gets
            // Optional.empty().
            chromiumTab = ChromiumTab(
                activity,
                urlValidator,
                window,
                this,
                invariantInfo,
                browserComponent.optOfDefaultTabStripModel(),
                cacheYandexTabImpl(),
                browserComponent.cacheOverlayUiHelperMain(),
                cacheTabLifecycleImpl(),
                cacheUserAgentOverrideManagerImpl(),
                cacheInfoBarContainerHolder(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 28) as Lazy<SwipeRefreshHandler>,
                browserComponent.optOfMainOpenPageRecorder(),
                appComponent.cacheExternalAppController(),
                appComponent.optOfExternalUSSDNavigationStorage(),
                browserComponent.optOfActiveTabGroupController(),
                PilotActivityProviderImpl(browserComponent, 19, 12),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 8, 28),
                browserComponent.cacheAppPickerIgnoreHelper(),
                appComponent.accessAutotestsDelegate(),
                browserComponent.cacheYandexMediaSessionTabHelperFactory(),
                QrActivityModule(DefaultRunnableScheduler(cacheTabLifecycleImpl()), cacheTabLifecycleImpl()),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 36, 0),
                browserComponent.accessDarkTheme(),
                browserComponent.optOfWebPagePreloadScheduler(),
                appComponent.cacheIncognitoGuardImpl(),
                appComponent.accessTabStatesFactory(),
                browserComponent.optOfComYandexBrowserPipPipVideoPermissionHelper(),
                browserComponent.optOfMessengerWebSdkNavigationHandler(),
                browserComponent.optOfViewportDeeplinkHandler(),
                Optional.empty(),
            )
            // The field is set only after the constructor returns, so later calls from any cache
            // method get this object.
            mChromiumTabInstance = chromiumTab
        }
        return chromiumTab
    }

    /**
     * Index 0 is the switch$$access branch that returns cacheWebTabController(), and
     * cacheWebTabController calls this method while it is building. The holder therefore gets a
     * Lazy typed as BaseTabController, and this method never builds the controller itself.
     */
    fun cacheContextAliceStateHolderImpl(): ContextAliceStateHolderImpl {
        return mContextAliceStateHolderImplInstance ?: ContextAliceStateHolderImpl(
            PilotActivityProviderImpl(this, 0, 17) as Lazy<BaseTabController>, mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        ).also {
            mContextAliceStateHolderImplInstance = it
        }
    }

    /**
     * Built from the activity's info bar theme context provider, the invariant info and the
     * lifecycle. The accessibility, long-tap, theme and offline info bar parts in branch 11 all
     * receive this same holder, and the ChromiumTab receives it too.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        return this.mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
            mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
            accessTabInvariantInfo(),
            cacheTabLifecycleImpl()
        ).also {
            mInfoBarContainerHolderInstance = it
        }
    }

    /**
     * Takes the reporter registered under "main", plus the invariant info, the mode resolver and
     * the tab. cacheTapReportManagerHolder wraps this same instance, so it is created whichever
     * reporter the long-tap controllers choose.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        return mLongTapReportManagerInstance ?: JustAdapterDelegate(
            ReportManager.getReporter("main"),
            accessTabInvariantInfo(),
            cacheLongTapSearchModeResolver(),
            cacheChromiumTab()
        ).also {
            mLongTapReportManagerInstance = it
        }
    }

    /**
     * If the long-tap-to-assistant flags are off, the config gets an empty Optional in place of
     * the open controller; see optOfLongTapOpenAliceController.
     */
    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        return this.mLongTapSearchConfigInstance ?: LongTapSearchConfig(
            mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
            mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
            optOfLongTapOpenAliceController(),
        ).also {
            mLongTapSearchConfigInstance = it
        }
    }

    fun cacheLongTapSearchController(): LongTapSearchController {
        // The reporter argument depends on TAP_TO_SEARCH. Enabled, it is the tap report holder,
        // which also builds the long-tap report manager. Disabled, it is the long-tap report
        // manager directly. The choice is made only on first build, and later calls return the
        // cached controller. WebSearcher is built inline and has no field of its own.
        return this.mLongTapSearchControllerInstance ?: LongTapSearchController(
            cacheTabLifecycleImpl(),
            cacheLongTapSearchConfig(),
            if (mYazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) cacheTapReportManagerHolder() else cacheLongTapReportManager(),
            WebSearcher(
                mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                cacheTabScopedGroupImpl()
            ),
            cacheLongTapSearchModeResolver(),
            mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
            mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController(),
        ).also {
            mLongTapSearchControllerInstance = it
        }
    }

    /**
     * One resolver per tab, shared by the report manager and the search controller. Branch 6 of
     * switch$$access returns this same instance.
     */
    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        return mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver().also {
            mLongTapSearchModeResolverInstance = it
        }
    }

    fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
        // The Lazy casts line up with switch$$access branches: 12 returns the config, 6 the mode
        // resolver, 13 the preprocessor list and 14 a new TabCoroutineScope. The reporter is
        // chosen by TAP_TO_SEARCH in the same way as in cacheLongTapSearchController, so both
        // controllers get the same reporter object.
        return this.mLongTapSearchSelectionControllerInstance ?: LongTapSearchSelectionController(
            cacheLongTapSearchController(),
            PilotActivityProviderImpl(this, 12, 17) as Lazy<LongTapSearchConfig>,
            PilotActivityProviderImpl(this, 6, 17) as Lazy<LongTapSearchModeResolver>,
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 13, 28) as Lazy<List<SelectionSearchTextPreprocessor>>,
            PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 24, 12) as Lazy<OrientationController>,
            optOfLongTapOpenAliceController(),
            if (mYazekaBrowserMainActivityComponent.mFeaturesTAP_TO_SEARCH_isEnabled) cacheTapReportManagerHolder() else cacheLongTapReportManager(),
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 14, 28) as Lazy<CoroutineScope>,
        ).also {
            mLongTapSearchSelectionControllerInstance = it
        }
    }

    /**
     * The holder is per tab, but the OmniboxHelperBridgeFactory it wraps lives in the activity
     * component, so every tab of that activity shares one factory.
     */
    fun cacheOmniboxHelperBridgeHolder(): `SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder` {
        var omniboxHelperBridgeHolder = mOmniboxHelperBridgeHolderInstance
        if (omniboxHelperBridgeHolder == null) {
            val browserComponent = mYazekaBrowserMainActivityComponent
            var bridgeFactory = browserComponent.mOmniboxHelperBridgeFactoryInstance
            // The shared instance is created once under the lock placeholder stored in the field.
            if (bridgeFactory is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                // The second check inside synchronized stops two threads that both saw the
                // placeholder from each creating a factory. The first thread to enter replaces the
                // placeholder, and the other thread returns that stored instance.
                bridgeFactory = synchronized(bridgeFactory) {
                    var current = browserComponent.mOmniboxHelperBridgeFactoryInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        current = OmniboxHelperBridgeFactory()
                        browserComponent.mOmniboxHelperBridgeFactoryInstance = current
                    }
                    current
                }
            }
            // The cast holds because the value is now a real factory, either read directly because
            // it was already set or created above.
            omniboxHelperBridgeHolder = `SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder`(bridgeFactory as OmniboxHelperBridgeFactory)
            mOmniboxHelperBridgeHolderInstance = omniboxHelperBridgeHolder
        }
        return omniboxHelperBridgeHolder
    }

    fun cacheSerpBottomSheetOnTabController(): SerpBottomSheetOnTabController {
        // Branch 11 requests this only when CONTEXT_SEARCH_SERP is enabled. The method still
        // checks that flag itself when choosing its optional arguments, and it pulls in the
        // selection controller and the ChromiumTab before construction.
        return this.mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
            cacheLongTapSearchSelectionController(),
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 15, 28) as Lazy<BottomSheetVisibilityProvider>,
            if (mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                // Example: with serp on and isFixLongTapMenuPositionEnabled() true, the field
                // becomes 1 and an Optional of the provider for index 16, the
                // LongTapMenuOverlapController branch, is passed. With the result false, the field
                // becomes 2, Empty is passed, and later reads skip the Features call.
                if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == 0.toByte()) {
                    mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled()) 1.toByte() else 2.toByte()
                }
                if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == 1.toByte()) {
                    Optional(PilotActivityProviderImpl(this, 16, 17))
                } else Optional.Empty
            } else Optional.Empty,
            PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 58, 12),
            PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 17, 28) as Lazy<HostContextMenuTracker>,
            cacheChromiumTab(),
            mYazekaAppMainApplicationComponent.cachePreferencesManager(),
            PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 18, 28) as Lazy<BottomSheetDataCollector>,
            if (mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled && mYazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                // Index 19 is the CrutchResetOnTab branch. It is offered only when both
                // CONTEXT_SEARCH_SERP and the crutch back navigation flag are on; otherwise the
                // parameter gets Empty.
                Optional(PilotActivityProviderImpl(this, 19, 17)) as Optional<CrutchResetOnTab>
            } else {
                Optional.Empty
            },
            mYazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
            PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 61, 12),
            cacheTabLifecycleImpl(),
        ).also {
            mSerpBottomSheetOnTabControllerInstance = it
        }
    }

    fun cacheTabLifecycleImpl(): TabLifecycleImpl {
        // Takes providers for indexes 1, 9, 10 and 11. In switch$$access these are the
        // ChromiumTab, the list of three info factories, the list of base tab parts and the list
        // of info bar and UI parts. Nearly every part here takes this lifecycle, and this method
        // builds none of those parts itself.
        return this.mTabLifecycleImplInstance ?: TabLifecycleImpl(
            PilotActivityProviderImpl(this, 1, 17),
            PilotActivityProviderImpl(this, 9, 17),
            PilotActivityProviderImpl(this, 10, 17),
            PilotActivityProviderImpl(this, 11, 17)
        ).also {
            this.mTabLifecycleImplInstance = it
        }
    }

    fun cacheTabScopedGroupImpl(): TabScopedGroupImpl {
        return this.mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also {
            this.mTabScopedGroupImplInstance = it
        }
    }

    /**
     * Wraps the activity's active web contents, a new QrActivityModule over the tab, the invariant
     * info and the "main" reporter, and the cached long-tap report manager. Building it therefore
     * forces the ChromiumTab and the report manager to exist.
     */
    fun cacheTapReportManagerHolder(): `SyncManagerImpl$1` {
        return this.mTapReportManagerHolderInstance ?: `SyncManagerImpl$1`(
            mYazekaBrowserMainActivityComponent.cacheActiveWebContents(),
            QrActivityModule(
                cacheChromiumTab(),
                accessTabInvariantInfo(),
                ReportManager.getReporter("main")
            ),
            cacheLongTapReportManager()
        ).also {
            mTapReportManagerHolderInstance = it
        }
    }

    /**
     * Separate from mChromiumTabHistogramsTabPartInstance even though both share a type.
     */
    fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
        return this.mUserAgentOverrideManagerImplInstance ?: UserAgentOverrideManagerImpl(
            `UserAgentOverrideManagerImpl$InfoFactory`(
                mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()
            )
        ).also {
            mUserAgentOverrideManagerImplInstance = it
        }
    }

    /**
     * Gathers thirty-nine constructor arguments in a fixed order, creating each per-tab or
     * activity-wide dependency if it is missing, and caches the controller only after construction
     * succeeds.
     */
    fun cacheWebTabController(): WebTabController {
        var webTabController = this.mWebTabControllerInstance
        if (webTabController == null) {
            val browserComponent = mYazekaBrowserMainActivityComponent
            val appComponent = mYazekaAppMainApplicationComponent
            val activity = browserComponent.cacheYandexBrowserMainActivity()
            // The startup params factory is cached in its own field and is not the persistent info
            // factory used further down.
            val startupParamsOneshotProvider = this.mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
                mStartupParamsOneshotProviderInstance = it
            }
            // Index 5 is the switch$$access branch that returns the cached WebTabFindInPage.
            val findInPageProvider = PilotActivityProviderImpl(this, 5, 17)
            val webTabControllerFactory = browserComponent.cacheWebTabControllerFactory()
            val turboAppTabControllerFactory = browserComponent.optOfComYandexBrowserTabsTurboappsTurboAppTabControllerFactory()
            val abroHistograms = browserComponent.cacheAbroHistograms()

            // The next three activity-wide objects use the same placeholder-and-lock scheme as the
            // omnibox bridge factory. The first tab that needs one creates it, and later tabs read
            // the stored instance without taking the lock.
            var newTabInterceptor = browserComponent.mWebTabNewTabInterceptorInstance
            if (newTabInterceptor is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                newTabInterceptor = synchronized(newTabInterceptor) {
                    var current = browserComponent.mWebTabNewTabInterceptorInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        current = WebTabNewTabInterceptor(YazekaBrowserMainActivityDoubleCheck(browserComponent, 268))
                        browserComponent.mWebTabNewTabInterceptorInstance = current
                    }
                    current
                }
            }

            var tabNavigationOverrider = browserComponent.mWebTabNavigationOverriderInstance
            if (tabNavigationOverrider is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                tabNavigationOverrider = synchronized(tabNavigationOverrider) {
                    var current = browserComponent.mWebTabNavigationOverriderInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        current = WebTabNavigationOverrider(YazekaBrowserMainActivityDoubleCheck(browserComponent, 269))
                        browserComponent.mWebTabNavigationOverriderInstance = current
                    }
                    current
                }
            }

            var loadUriParamsModifier = browserComponent.mWebTabLoadUriParamsModifierInstance
            if (loadUriParamsModifier is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                loadUriParamsModifier = synchronized(loadUriParamsModifier) {
                    var current = browserComponent.mWebTabLoadUriParamsModifierInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        current = WebTabLoadUriParamsModifier(YazekaBrowserMainActivityDoubleCheck(browserComponent, 270))
                        browserComponent.mWebTabLoadUriParamsModifierInstance = current
                    }
                    current
                }
            }

            // With TURBO_APPS off, no overrider is created and Empty is passed. With it on, the
            // activity-wide overrider is created or reused under the same locking scheme.
            val turboAppTabNavigationOverrider = if (browserComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled) {
                var overrider = browserComponent.mTurboAppTabNavigationOverriderInstance
                if (overrider is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                    overrider = synchronized(overrider) {
                        var current = browserComponent.mTurboAppTabNavigationOverriderInstance
                        if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                            current = TurboAppTabNavigationOverrider(PilotActivityProviderImpl(browserComponent, 30, 12))
                            browserComponent.mTurboAppTabNavigationOverriderInstance = current
                        }
                        current
                    }
                }
                Optional(overrider as TurboAppTabNavigationOverrider)
            } else {
                Optional.Empty
            }

            val fullVersionReporter = browserComponent.cacheFullVersionReporter()
            val tabOpenReportManager = browserComponent.cacheTabOpenReportManager()
            val brandPackageBridge = appComponent.cacheAppBrandPackageBridge()
            val tabScopedFolder = accessTabScopedFolder()
            val browserTabModel = browserComponent.cacheBrowserTabModel()
            val dashboardElementsManagerOld = appComponent.cacheDashboardElementsManagerOld()
            val findController = browserComponent.cacheCustoFindInPageController()
            val fullscreenController = browserComponent.cacheFullscreenController()
            val readabilityControllerFactory = browserComponent.cacheTabReadabilityControllerFactory()
            val searchEnginesManagerWrapper = appComponent.cacheSearchEnginesManagerWrapper()
            val contextAliceStateHolder = cacheContextAliceStateHolderImpl()
            val shortcutInfoBarControllerFactory = browserComponent.cacheShortcutInfoBarControllerFactory()
            val addToHomescreenControllerFactory = browserComponent.optOfAddToHomescreenControllerFactory()
            val webContextMenuControllerFactory = browserComponent.cacheWebContextMenuControllerFactory()
            val tab = cacheChromiumTab()
            val webTabTitleFactory = browserComponent.cacheWebTabTitleFactory()
            val accessibilityManagerController = browserComponent.accessAccessibilityManagerController()
            val desktopModeByDefaultHelper = appComponent.cacheDesktopModeByDefaultHelper()
            val turboAppEventsMonitorsFactory = if (browserComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled) {
                Optional(browserComponent.cacheTurboAppEventsMonitorsFactory())
            } else {
                Optional.Empty
            }
            val defaultAndroidShareDelegate = browserComponent.cacheDefaultAndroidShareDelegate()
            val persistentTabInfoFactory = this.mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                mPersistentTabInfoFactoryInstance = it
            }
            // Throws when the factory holds no persistent info yet. Because this happens before
            // mWebTabControllerInstance is set, a failed build leaves the field null and a later
            // call tries again; parts created earlier in this method stay cached.
            val persistentTabInfo = persistentTabInfoFactory.persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
            val webVerticalUrlChangeObserver = this.mWebVerticalUrlChangeObserverInstance ?: WebVerticalUrlChangeObserver(
                cacheTabLifecycleImpl()
            ).also {
                mWebVerticalUrlChangeObserverInstance = it
            }
            val webVerticalUrlChangeObserverOptional = Optional(webVerticalUrlChangeObserver)
            // Example: SECTIONS off but ZERO_WEATHER_PRERENDER_AND_ANIMATE on still reads
            // SECTIONS.getShowHintOnSections(). A true result stores 1 and passes the cached
            // HintFromMetaTagObservable, while false stores 2 and passes Empty. With both features
            // off, Empty is passed and the flag is never read.
            val hintFromMetaTagOptional = if (!mFeaturesSECTIONS_isEnabled && !browserComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled) {
                Optional.Empty
            } else {
                if (mFeaturesSECTIONS_getShowHintOnSections == 0.toByte()) {
                    mFeaturesSECTIONS_getShowHintOnSections = if (Features.SECTIONS.getShowHintOnSections()) 1.toByte() else 2.toByte()
                }
                if (mFeaturesSECTIONS_getShowHintOnSections == 1.toByte()) {
                    Optional(mHintFromMetaTagObservableInstance ?: HintFromMetaTagObservable(
                        ObservableDelegate()
                    ).also {
                        mHintFromMetaTagObservableInstance = it
                    })
                } else {
                    Optional.Empty
                }
            }
            val tabTypeControllerOptional = Optional(browserComponent.cacheTabTypeController())
            val tabScopedGroup = cacheTabScopedGroupImpl()
            val omniboxHelperBridgeHolder = cacheOmniboxHelperBridgeHolder()
            // cacheOmniboxHelperBridgeHolder was already called on the line above, so this call
            // returns that same holder. The title overrider and the controller therefore share one
            // holder.
            val titleOverrider = OmniboxHelperBridgeTabHostTitleOverrider(cacheOmniboxHelperBridgeHolder())
            val application = appComponent.mApplication
            // The title overriders are passed in this fixed order, with the omnibox bridge one
            // first and then the three NeuroEditor overriders with arguments 0, 1 and 2.
            val redirectHandler = TabRedirectHandler(
                listOf<TabHostTitleOverrider>(
                    titleOverrider,
                    NeuroEditorTabHostTitleOverrider(application, 0),
                    NeuroEditorTabHostTitleOverrider(application, 1),
                    NeuroEditorTabHostTitleOverrider(application, 2),
                )
            )
            // With STANDALONE_NEURO_EDITOR off, Empty is passed and no provider is created.
            val standaloneNeuroEditorOptional = if (browserComponent.mFeaturesSTANDALONE_NEURO_EDITOR_isEnabled) {
                Optional(PilotActivityProviderImpl(browserComponent, 68, 12))
            } else {
                Optional.Empty
            }
            val tabStatesFactory = appComponent.accessTabStatesFactory()
            webTabController = WebTabController(
                activity,
                startupParamsOneshotProvider,
                findInPageProvider,
                webTabControllerFactory,
                turboAppTabControllerFactory,
                abroHistograms,
                newTabInterceptor as WebTabNewTabInterceptor,
                tabNavigationOverrider as WebTabNavigationOverrider,
                loadUriParamsModifier as WebTabLoadUriParamsModifier,
                turboAppTabNavigationOverrider,
                fullVersionReporter,
                tabOpenReportManager,
                brandPackageBridge,
                tabScopedFolder,
                browserTabModel,
                dashboardElementsManagerOld,
                findController,
                fullscreenController,
                readabilityControllerFactory,
                searchEnginesManagerWrapper,
                contextAliceStateHolder,
                shortcutInfoBarControllerFactory,
                addToHomescreenControllerFactory,
                webContextMenuControllerFactory,
                tab,
                webTabTitleFactory,
                accessibilityManagerController,
                desktopModeByDefaultHelper,
                turboAppEventsMonitorsFactory,
                defaultAndroidShareDelegate,
                persistentTabInfo,
                webVerticalUrlChangeObserverOptional,
                hintFromMetaTagOptional,
                tabTypeControllerOptional,
                tabScopedGroup,
                omniboxHelperBridgeHolder,
                redirectHandler,
                standaloneNeuroEditorOptional,
                tabStatesFactory
            )
            mWebTabControllerInstance = webTabController
        }
        return webTabController
    }

    fun cacheYandexTabImpl(): YandexTabImpl {
        var yandexTab = this.mYandexTabImplInstance
        if (yandexTab == null) {
            // The client is configured through three properties before the tab impl takes it: the
            // activity component, this component and the application component.
            val mapiClient = MapiClientImpl(3)
            mapiClient.baseClient = mYazekaBrowserMainActivityComponent
            mapiClient.requestModifier = this
            mapiClient.mapiResponseMapper = mYazekaAppMainApplicationComponent
            // The tab impl takes the invariant info and the lifecycle, so both are built before it
            // if needed.
            yandexTab = YandexTabImpl(
                mapiClient,
                PilotActivityProviderImpl(this, 1, 17),
                PilotActivityProviderImpl(this, 1, 17),
                accessTabInvariantInfo(),
                cacheTabLifecycleImpl(),
                FabPopupLayout(),
            )
            mYandexTabImplInstance = yandexTab
        }
        return yandexTab
    }

    override fun getActiveWebContents(): YandexTabImpl {
        return this.cacheYandexTabImpl()
    }

    override fun getNativeTab(): ChromiumTab {
        return this.cacheChromiumTab()
    }

    /**
     * Returns the same object as getLifecycle.
     */
    override fun getObservable(): TabLifecycleImpl {
        return this.cacheTabLifecycleImpl()
    }

    /**
     * With the sticky button feature on, each call returns a new Optional holding a new provider
     * with index 7. Branch 7 of switch$$access builds a new PayStickyButtonBackendImpl every time
     * it runs.
     */
    override fun getPayStickyButtonBackend(): Optional<*> {
        if (!mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled) return Optional.Empty
        return Optional(PilotActivityProviderImpl(this, 7, 17))
    }

    /**
     * Creates the factory if it is missing, then requires its persistentTabInfo to be set. A null
     * value throws UninitializedPropertyAccessException, and a value of another type fails the
     * cast.
     */
    override fun getPersistentInfo(): TabArguments {
        return (this.mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
            mPersistentTabInfoFactoryInstance = it
        }).persistentTabInfo as TabArguments?
            ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
    }

    override fun getRenderClient(): TabVisibilityController {
        // Cached on first call. It is built from the activity's activator, accessibility
        // controller, link library view controller and optional cloud view visibility controller,
        // plus this tab and its lifecycle.
        return this.mTabVisibilityControllerInstance ?: TabVisibilityController(
            mYazekaBrowserMainActivityComponent.optOfActivator(),
            cacheChromiumTab(),
            cacheTabLifecycleImpl(),
            mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
            mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
            mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
            cacheTabLifecycleImpl()
        ).also {
            mTabVisibilityControllerInstance = it
        }
    }

    override fun getSwipeRefreshHandler(): SwipeRefreshHandler {
        return this.accessSwipeRefreshHandler()
    }

    fun optOfLongTapOpenAliceController(): Optional<LongTapOpenAliceController> {
        // Both LONG_TAP_SELECTION_TO_ALICE and mFeaturesCORAL_ALICE_getWebAlice must be true.
        // Otherwise every call returns an empty Optional and no controller is built. When both are
        // true, each call wraps the same cached controller in a new Optional.
        if (!(mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled && mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)) return Optional.empty()
        return Optional(this.mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
            AliceWebUriHelper(
                mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()
            ), mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener()
        ).also {
            mLongTapOpenAliceControllerInstance = it
        })
    }

    /**
     * Returns the binding with the given index.
     */
    fun `switch$$access`(index: Int): Any? {
        // Branches differ in lifetime. 0, 1, 2, 5, 6, 12, 16 and 19 return cached instances. 3 and
        // 4 store their object on the tab's user data. 7, 8, 14, 15, 17, 18 and 20 build a new
        // object on every call. Lists 9, 10 and 11 are new each time but hold cached entries,
        // while 13 also builds new preprocessors.
        val browserComponent = mYazekaBrowserMainActivityComponent
        val appComponent = mYazekaAppMainApplicationComponent
        return when (index) {
            0 -> cacheWebTabController()
            1 -> cacheChromiumTab()
            2 -> cacheTabLifecycleImpl()
            3 -> {
                // Same lookup-or-register pattern as accessSwipeRefreshHandler, using
                // TabFavicon.get for the lookup.
                val tab = cacheChromiumTab()
                TabFavicon.get(tab) ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            }
            4 -> accessSwipeRefreshHandler()
            5 -> mWebTabFindInPageInstance ?: WebTabFindInPage().also {
                mWebTabFindInPageInstance = it
            }
            6 -> cacheLongTapSearchModeResolver()
            7 -> {
                // Example: with showPopup on and the "pay_sticky_button_popup_shown" preference
                // false, the field becomes 2. Since 2 is not 1, a provider for index 20, the
                // PayStickyButtonPopup branch, is passed. A true preference stores 1 and passes
                // Empty. The preference is read once per component, so a later change is not seen
                // by backends this component builds afterwards.
                val popupOptional = if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                    if (mPayStickyButtonPopupIsShown == 0.toByte()) {
                        mPayStickyButtonPopupIsShown = if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) 1.toByte() else 2.toByte()
                    }
                    if (mPayStickyButtonPopupIsShown != 1.toByte()) {
                        Optional(PilotActivityProviderImpl(this, 20, 17))
                    } else {
                        Optional.Empty
                    }
                } else {
                    Optional.Empty
                }
                // Each call builds a new backend tied to the cached tab impl, the persistent info
                // and the lifecycle. It throws in the same way as getPersistentInfo when no
                // persistent info is set.
                PayStickyButtonBackendImpl(
                    popupOptional,
                    PilotActivityProviderImpl(browserComponent, 45, 12),
                    PayStickyButtonReporter(0),
                    `Registry$1`(),
                    appComponent.optOfPayStickyButtonServerConfig(),
                    cacheYandexTabImpl(),
                    (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                        mPersistentTabInfoFactoryInstance = it
                    }).persistentTabInfo as TabArguments?
                        ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized"),
                    cacheTabLifecycleImpl(),
                    browserComponent.cacheActivityCoroutineScope()
                )
            }
            // A new controller on every call, built entirely from activity-level objects.
            8 -> MainActivityForegroundController(
                browserComponent.cacheActivator(),
                browserComponent.cacheTabManager(),
                PilotActivityProviderImpl(browserComponent, 48, 12),
                browserComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                browserComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            9 -> {
                // Holds the two PersistentTabInfoFactory instances, argument 0 first and then 1,
                // followed by the TabInvariantInfoFactory. Any that are missing are created and
                // cached, so these are the same objects the other methods use.
                val list = ArrayList<Any>(3)
                list.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                    mPersistentTabInfoFactoryInstance = it
                })
                list.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
                    mStartupParamsOneshotProviderInstance = it
                })
                list.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                    appComponent.cacheTabIdManager(),
                    cacheTabLifecycleImpl()
                ).also {
                    mTabInvariantInfoFactoryInstance = it
                })
                list
            }
            10 -> {
                // Five entries are always present: the histograms part, the group, the user agent
                // manager, the tab and the context state holder. AUTO_INCOGNITO adds the incognito
                // delegate, and the folder condition adds TabScopedFolderImpl, for at most seven.
                // Example: both conditions off gives five entries in the order written.
                val list = ArrayList<Any>(7)
                list.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                    browserComponent.cacheChromiumTabHistograms(),
                    cacheTabLifecycleImpl()
                ).also {
                    mChromiumTabHistogramsTabPartInstance = it
                })
                if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                    list.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                        browserComponent.cacheSimpleUrlLoader(),
                        cacheTabLifecycleImpl()
                    ).also {
                        mAutoIncognitoDelegateImplInstance = it
                    })
                }
                if (browserComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled && browserComponent.featuresTAB_FOLDERS_isEnabled() && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                    list.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                        mTabScopedFolderImplInstance = it
                    })
                }
                list.add(cacheTabScopedGroupImpl())
                list.add(cacheUserAgentOverrideManagerImpl())
                list.add(cacheChromiumTab())
                list.add(cacheContextAliceStateHolderImpl())
                list
            }
            11 -> {
                // At most twelve entries, added in the order written. The info bar holder, the
                // selection controller and the status bar color observer are always present, and
                // each other entry depends on its own flag or condition.
                val list = ArrayList<Any>(13)
                // Included when omnibox attachments, both complex-query flags and
                // mFeaturesCORAL_ALICE_getWebAlice are on, or when that web flag and
                // share-file-to-chat are on, so the web flag is required in either case.
                if ((appComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled && browserComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() && browserComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() && browserComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    || (browserComponent.mFeaturesCORAL_ALICE_getWebAlice && browserComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
                    list.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                        browserComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                        PilotActivityProviderImpl(this, 2, 17),
                        browserComponent.optOfAlicePrerenderMatcher(),
                        appComponent.mApplication
                    ).also {
                        mAliceFileAttachmentsControllerInstance = it
                    })
                }
                list.add(cacheInfoBarContainerHolder())
                list.add(cacheLongTapSearchSelectionController())
                if (browserComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    list.add(cacheSerpBottomSheetOnTabController())
                }
                if (appComponent.mCompositeConditionsIsAccessibilityEnabled && browserComponent.featuresACCESSIBILITY_getSecondStage()) {
                    list.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                        cacheTabLifecycleImpl(),
                        browserComponent.accessAccessibilityManagerController(),
                        cacheInfoBarContainerHolder()
                    ).also {
                        mInfoBarAccessibilityControllerInstance = it
                    })
                }
                // The long-tap info bar controller is added only when mConfigIsYazekaApp is false.
                if (!appComponent.mConfigIsYazekaApp) {
                    list.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                        browserComponent.cacheYandexBrowserMainActivity(),
                        cacheLongTapSearchSelectionController(),
                        cacheLongTapSearchConfig(),
                        cacheInfoBarContainerHolder(),
                        appComponent.cacheInfoBarReporter(),
                        accessTabInvariantInfo(),
                        browserComponent.optOfPhoneNotificationsController(),
                        appComponent.cachePreferencesManager(),
                        browserComponent.optOfLongTapInfoBarBottomOffsetController(),
                        browserComponent.optOfActiveTabHolder()
                    ).also {
                        mLongTapInfoBarControllerInstance = it
                    })
                }
                if (browserComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
                    list.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(
                        cacheInfoBarContainerHolder(),
                        browserComponent.optOfInfoBarThemeController(),
                        cacheTabLifecycleImpl()
                    ).also {
                        mInfoBarThemeUpdaterInstance = it
                    })
                }
                if (browserComponent.mCompositeConditionsIsCacheRecentPagesEnable) {
                    list.add(mOfflineSnackInfoBarCompositeInstance ?: OfflineSnackInfoBarComposite(
                        browserComponent.cacheYandexBrowserMainActivity(),
                        cacheChromiumTab(),
                        cacheTabLifecycleImpl(),
                        browserComponent.cacheOfflineModeHolder(),
                        browserComponent.cacheOfflineReportManager(),
                        cacheInfoBarContainerHolder(),
                        browserComponent.optOfPhoneNotificationsController(),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 96, 0)
                    ).also {
                        mOfflineSnackInfoBarCompositeInstance = it
                    })
                }
                if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable && appComponent.mFeaturesFLEX_NTP_isEnabled) {
                    list.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                        cacheLongTapSearchController(),
                        browserComponent.cacheTabManager(),
                        browserComponent.cacheOmniboxCollapseController(),
                        browserComponent.cacheActivator(),
                        browserComponent.optOfSerpWebTabHolder()
                    ).also {
                        mIslandBottomBarTooltipCloseControllerInstance = it
                    })
                }
                if (appComponent.mFeaturesIN_APP_METRICA_PUSHES_isEnabled) {
                    var favsPageShownObserver = mFavsPageShownObserverInstance
                    // Built without the ?: pattern because it first has to obtain the
                    // activity-wide InAppPushNtpStateListenerHolder under that field's placeholder
                    // lock.
                    if (favsPageShownObserver == null) {
                        val lifecycleProvider = PilotActivityProviderImpl(this, 2, 17)
                        var ntpStateListenerHolder = browserComponent.mInAppPushNtpStateListenerHolderInstance
                        if (ntpStateListenerHolder is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                            ntpStateListenerHolder = synchronized(ntpStateListenerHolder) {
                                var current = browserComponent.mInAppPushNtpStateListenerHolderInstance
                                if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                                    current = InAppPushNtpStateListenerHolder(
                                        browserComponent.cacheSearchAppTabPageFacade(),
                                        CommonInitPreferences(),
                                        browserComponent.cacheActivityCallbackDispatcher()
                                    )
                                    browserComponent.mInAppPushNtpStateListenerHolderInstance = current
                                }
                                current
                            }
                        }
                        favsPageShownObserver = InfoBarContainerHolder(lifecycleProvider, ntpStateListenerHolder as InAppPushNtpStateListenerHolder)
                        mFavsPageShownObserverInstance = favsPageShownObserver
                    }
                    list.add(favsPageShownObserver)
                }
                if (browserComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
                    list.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                        cacheLongTapSearchSelectionController(),
                        browserComponent.cacheWordTranslationLogic()
                    ).also {
                        mWordTranslationSelectionChangesControllerInstance = it
                    })
                }
                var statusBarTabColorObserver = mStatusBarTabColorObserverInstance
                // Built once; on later calls the cached observer is added and none of the color
                // source wiring below runs again.
                if (statusBarTabColorObserver == null) {
                    val tab = cacheChromiumTab()
                    // The page theme color source exists only when the colored status bar
                    // condition read at construction is true. Its force-dark Optional is filled
                    // only when FORCE_DARK_MODE_ON_SITES is enabled.
                    val themeColorOptional = if (mLibBroCompositeConditionsIsColoredStatusBarOnTabEnabled) {
                        var themeColorProvider = mWebContentsThemeColorProviderInstance
                        if (themeColorProvider == null) {
                            val providerTab = cacheChromiumTab()
                            val lifecycle = cacheTabLifecycleImpl()
                            val forceDarkModeOptional = if (browserComponent.mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled) {
                                Optional(browserComponent.cacheForceDarkModeOnSitesController())
                            } else {
                                Optional.empty()
                            }
                            val tabTypeControllerOptional = Optional(browserComponent.cacheTabTypeController())
                            // Called for its effect only; the result is not used.
                            browserComponent.accessDarkTheme()
                            themeColorProvider = WebContentsThemeColorProvider(providerTab, lifecycle, forceDarkModeOptional, tabTypeControllerOptional)
                            mWebContentsThemeColorProviderInstance = themeColorProvider
                        }
                        Optional(themeColorProvider)
                    } else {
                        Optional.Empty
                    }
                    // The yellow skin source exists only when the search-app bottom controls
                    // condition is false.
                    val yellowSkinOptional = if (!browserComponent.mCompositeConditionsSearchAppBottomControlsEnabled) {
                        Optional(mYellowSkinColorProviderInstance ?: YellowSkinColorProvider(
                            PilotActivityProviderImpl(this, 0, 17),
                            cacheChromiumTab(),
                            browserComponent.accessDarkTheme(),
                            cacheTabLifecycleImpl(),
                            Features.DARK_THEME
                        ).also {
                            mYellowSkinColorProviderInstance = it
                        })
                    } else {
                        Optional.Empty
                    }
                    // Merges the page theme color and the yellow skin color into one status bar color source.
                    val colorProvider = QrActivityModule(0)
                    colorProvider.qrActivity = themeColorOptional
                    colorProvider.insetsWrapper = yellowSkinOptional
                    val colorData = MediatorLiveData(0)
                    colorProvider.qrData = colorData
                    // Only the sources that are present feed colorData, each through
                    // distinctUntilChanged so repeated equal colors are dropped. Example: the
                    // theme condition on and bottom controls on adds one source. With both sources
                    // absent, the MediatorLiveData gets no source at all.
                    val themeColorValue = themeColorOptional.value
                    if (themeColorValue != null) {
                        colorData.addSource(
                            FlowExtAppKt.distinctUntilChanged((themeColorValue as WebContentsThemeColorProvider).colorData),
                            `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(`SearchAppTabStatusBarColorProvider$$ExternalSyntheticLambda0`(colorProvider, 0), 24)
                        )
                    }
                    val yellowSkinValue = yellowSkinOptional.value
                    if (yellowSkinValue != null) {
                        colorData.addSource(
                            FlowExtAppKt.distinctUntilChanged((yellowSkinValue as YellowSkinColorProvider).colorData),
                            `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(`SearchAppTabStatusBarColorProvider$$ExternalSyntheticLambda0`(colorProvider, 1), 24)
                        )
                    }
                    // The observer gets the merged color provider, the activity's status bar color
                    // state, the lifecycle, the activator and the activation animation controller.
                    statusBarTabColorObserver = StatusBarTabColorObserver(
                        tab,
                        colorProvider,
                        browserComponent.cacheStatusBarTabColorStateImpl(),
                        cacheTabLifecycleImpl(),
                        browserComponent.cacheActivator(),
                        browserComponent.cacheActivationAnimationController()
                    )
                    mStatusBarTabColorObserverInstance = statusBarTabColorObserver
                }
                list.add(statusBarTabColorObserver)
                list
            }
            12 -> cacheLongTapSearchConfig()
            13 -> {
                // The order is fixed: the common preprocessor first, then the context one only
                // when CONTEXT_SEARCH_SERP is on, then the no-new-lines one last. Example: serp
                // off gives a list of two.
                val list = ArrayList<Any>(4)
                list.add(CommonSelectionSearchTextPreprocessor())
                if (browserComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    list.add(ContextSelectionSearchTextPreprocessor(appComponent.cachePreferencesManager()))
                }
                list.add(NoNewLinesTextPreprocessorSelection())
                list
            }
            14 -> {
                // Called for its effect only; the result is not used, and each call returns a new
                // TabCoroutineScope over the lifecycle.
                appComponent.cacheApplicationCoroutineDispatchersImpl()
                TabCoroutineScope(cacheTabLifecycleImpl())
            }
            15 -> BottomSheetVisibilityProvider(browserComponent.cacheContextSearchViewProvider())
            // Cached. cacheSerpBottomSheetOnTabController passes index 16 only when the long-tap
            // menu position fix is enabled.
            16 -> mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
                browserComponent.cacheYandexBrowserMainActivity(),
                browserComponent.cacheYandexBrowserMainActivity(),
                browserComponent.cacheLongTapActionModeDelegate(),
                browserComponent.cacheContextSearchBottomSheetState(),
                PilotActivityProviderImpl(browserComponent, 61, 12),
                cacheTabLifecycleImpl()
            ).also {
                mLongTapMenuOverlapControllerInstance = it
            }
            // A new tracker on every call, built from the activity, the tab and the bottom sheet
            // state.
            17 -> HostContextMenuTracker(
                browserComponent.cacheYandexBrowserMainActivity(),
                cacheChromiumTab(),
                browserComponent.cacheContextSearchBottomSheetState()
            )
            18 -> {
                // Example: with serp on and getUseSurroundingContext() true, the field becomes 1
                // and the delegate is a ContextCollector over the tab and the context search
                // reporter. In every other case the delegate stays null and `Registry$1`() is
                // used, so the collector always receives a delegate.
                var delegate: CollectorDelegate? = null
                if (browserComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == 0.toByte()) {
                        mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext = if (Features.CONTEXT_SEARCH_SERP.getUseSurroundingContext()) 1.toByte() else 2.toByte()
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == 1.toByte()) {
                        delegate = ContextCollector(cacheChromiumTab(), browserComponent.cacheContextSearchReporter())
                    }
                }
                BottomSheetDataCollector(delegate ?: `Registry$1`())
            }
            // Cached. cacheSerpBottomSheetOnTabController passes index 19 only when both the serp
            // and crutch back navigation flags are on.
            19 -> mCrutchResetOnTabInstance ?: CrutchResetOnTab(
                cacheChromiumTab(),
                browserComponent.cacheBottomSheetAccessor()
            ).also {
                mCrutchResetOnTabInstance = it
            }
            // A new popup on every call. Branch 7 passes index 20 only while the popup-shown
            // preference read by this component is not true.
            20 -> PayStickyButtonPopup(
                browserComponent.cachePopupViewControllerFactory(),
                browserComponent.cacheActivator(),
                PayStickyButtonReporter(0)
            )
            else -> {
                // Any index outside 0 to 20 runs this call and then yields null, so callers must
                // pass only the listed indexes.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
