package com.yandex.browser

import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
import android.app.Application

import androidx.work.impl.DefaultRunnableScheduler

import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.autofill.service.data.DatasetBuilder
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
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.MainActivityForegroundController
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.books.tab.BooksTabController
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.ui.EmptyStatusBarTabColorProvider
import com.yandex.browser.ui.StatusBarTabColorObserver
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

import com.yandex.browser.infobars.longtap.LongTapSearchController

import java.util.ArrayList

import just.adapter.JustAdapterDelegate

import org.chromium.base.UserDataHost
import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.chrome.browser.tab.TabFavicon

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Per-tab component. Almost every binding is built on first access and kept in a field for the
 * component's lifetime. The caches use plain null checks with no locking.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppBooksTabComponentImpl` constructor(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`) : BaseTabComponent {
    /**
     * Read once when the component is built; a later change of the flag does not reach this tab.
     */
    @JvmField val mFeaturesSECTIONS_isEnabled = Features.SECTIONS.isEnabled

    @JvmField val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled =
        Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled

    @JvmField var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null

    @JvmField var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    @JvmField var mChromiumTabInstance: ChromiumTab? = null

    @JvmField var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    @JvmField var mTabLifecycleImplInstance: TabLifecycleImpl? = null

    @JvmField var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

    @JvmField var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

    @JvmField var mLongTapSearchControllerInstance: LongTapSearchController? = null

    @JvmField var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    @JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    @JvmField var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

    @JvmField var mYandexTabImplInstance: YandexTabImpl? = null

    @JvmField var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

    @JvmField var mBooksTabControllerInstance: BooksTabController? = null

    @JvmField var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    @JvmField var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    @JvmField var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    @JvmField var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

    @JvmField var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    @JvmField var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

    @JvmField var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

    @JvmField var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

    @JvmField var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    @JvmField var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

    @JvmField var mIslandBottomBarTooltipCloseControllerInstance: IslandBottomBarTooltipCloseController? =
        null

    @JvmField var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? =
        null

    @JvmField var mStatusBarTabColorObserverInstance: StatusBarTabColorObserver? = null

    @JvmField var mTabVisibilityControllerInstance: TabVisibilityController? = null

    @JvmField var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    @JvmField var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

    @JvmField var mTapReportManagerHolderInstance: ReportEventBuilder? = null

    @JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null

    @JvmField val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup =
        Features.YANDEX_PAY_STICKY_BUTTON.showPopup

    @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled = Features.AUTO_INCOGNITO.isEnabled

    // Lazily resolved flags: 0 = not read yet, 1 = true, 2 = false.
    @JvmField var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    @JvmField var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    /**
     * Same 0/1/2 encoding as above. The value comes from the "pay_sticky_button_popup_shown"
     * preference and is read at most once per component.
     */
    @JvmField var mPayStickyButtonPopupIsShown: Byte = 0

    @JvmField val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable =
        Features.ISLAND_BOTTOM_BAR.tooltipClosable

    /**
     * Same 0/1/2 encoding; filled from Features.CONTEXT_SEARCH_SERP on first use in case 17.
     */
    @JvmField var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

    /**
     * Same 0/1/2 encoding; filled on first use in getSerpBottomSheetOnTabController.
     */
    @JvmField var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

    @JvmField var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

    @JvmField var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

    override fun getGroup(): TabScopedGroupImpl = cacheTabScopedGroupImpl()

    /**
     * The factory built with 0 is kept apart from the one built with 1 in
     * mStartupParamsOneshotProviderInstance. The same lazy setup is repeated in case 7, so
     * constructor changes must be made in both places.
     */
    override fun getPersistentInfo(): TabArguments {
        var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
        if (persistentTabInfoFactory == null) {
            persistentTabInfoFactory = PersistentTabInfoFactory(0)
            mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
        }
        return persistentTabInfoFactory.persistentTabInfo
    }

    override fun getInfo(): TabInvariantInfo = accessTabInvariantInfo()

    override fun getLifecycle(): TabLifecycleImpl = cacheTabLifecycleImpl()

    /**
     * Returns the same instance as getLifecycle.
     */
    override fun getObservable(): TabLifecycleImpl {
        return cacheTabLifecycleImpl()
    }

    override fun getActiveWebContents(): YandexTabImpl = cacheYandexTabImpl()

    override fun getController(): BooksTabController {
            var instance = mBooksTabControllerInstance
            if (instance == null) {
                instance = BooksTabController(
                    mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                    mYazekaAppMainApplicationComponent.cacheBooksLibBridge(),
                    mYazekaBrowserMainActivityComponent.cacheOrientationController(),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                        this.mYazekaAppMainApplicationComponent, 35, 0) as Lazy<ExternalAppController>,
                    PilotActivityProviderImpl(
                        this.mYazekaBrowserMainActivityComponent, 19, 12) as Lazy<IntentHandler>,
                    mYazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher(),
                    mYazekaBrowserMainActivityComponent.cacheFragmentManager(),
                    getPersistentInfo(),
                    cacheChromiumTab(),
                    run {
                        // Shares its field with case 7, so the controller and the info factories
                        // list see the same instance.
                        var startupParamsOneshotProvider = mStartupParamsOneshotProviderInstance
                        if (startupParamsOneshotProvider == null) {
                            startupParamsOneshotProvider = PersistentTabInfoFactory(1)
                            mStartupParamsOneshotProviderInstance = startupParamsOneshotProvider
                        }
                        startupParamsOneshotProvider
                    },
                    mYazekaBrowserMainActivityComponent.cacheBrowserTabModel(),
                    mYazekaBrowserMainActivityComponent.accessTabBackgroundColorProvider(),
                    Optional(mYazekaBrowserMainActivityComponent.cacheAliceCloudVisibilityControllerCommonDelegate()),
                    mYazekaBrowserMainActivityComponent.cacheDownloadsActivityStarter(),
                    mYazekaAppMainApplicationComponent.accessTabStatesFactory()).also {
                    mBooksTabControllerInstance = it
                }
            }
        return instance
    }

    override fun getFolder(): TabScopedFolder {
        val mYazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        // This condition is repeated in case 8. If the two differ, a folder would be registered as
        // a tab part but not returned here, or the reverse.
        if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
            && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
            && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
            var instance = mTabScopedFolderImplInstance
            if (instance == null) {
                instance = TabScopedFolderImpl()
                mTabScopedFolderImplInstance = instance
            }
            return instance
        }
        // When folders are off, each call returns a new object; nothing is cached on this path.
        return TabSyncerReporter()
    }

    override fun getNativeTab(): ChromiumTab = cacheChromiumTab()

    /**
     * The same lifecycle instance fills both lifecycle parameters.
     */
    override fun getRenderClient(): TabVisibilityController {
            var instance = mTabVisibilityControllerInstance
            if (instance == null) {
                val yandexBrowserMainActivityComponentImpl = mYazekaBrowserMainActivityComponent
                instance = TabVisibilityController(
                    yandexBrowserMainActivityComponentImpl.optOfActivator(), cacheChromiumTab(),
                    cacheTabLifecycleImpl(),
                    yandexBrowserMainActivityComponentImpl.accessAccessibilityManagerController(),
                    yandexBrowserMainActivityComponentImpl.cacheLinkLibraryViewController(),
                    yandexBrowserMainActivityComponentImpl.optOfAliceCloudViewVisibilityController(),
                    cacheTabLifecycleImpl()).also { mTabVisibilityControllerInstance = it }
            }
        return instance
    }

    /**
     * Case 5 builds a new PayStickyButtonBackendImpl on every call and does not cache it.
     */
    override fun getPayStickyButtonBackend(): Optional<*> {
        var optional: Optional<*> = EMPTY_OPTIONAL
        if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled) {
            optional = Optional(
                PilotActivityProviderImpl(this, 5, 13)
            )
        }
        return optional
    }

    override fun getSwipeRefreshHandler(): SwipeRefreshHandler = accessSwipeRefreshHandler()

    // Creates the binding with the given index on behalf of the generated providers.
    fun `switch$$access`(id: Int): Any? = run {
        // Each id matches the first number passed with this to ProviderImpl(..., 13) or
        // CachingProviderImpl(..., 24) elsewhere in this class, e.g. 0 for the tab and 9 for the
        // controllers list. Renumbering a case breaks those providers.
        when (id) {

            9 -> {
                val arrayList = ArrayList<Any>(11)
                // && binds tighter than ||, so this reads (attachments && complex queries && modes
                // && web Alice) || (web Alice && share file). For example, with web Alice and
                // share file on and attachments off, the controller is still added.
                if (mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                    && mYazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled()
                    && mYazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled()
                    && mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice
                    || mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice
                    && mYazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled()) {
                    arrayList.add(getAliceFileAttachmentsController())
                }
                // The list keeps insertion order. The holder and the selection controller are
                // always present, and the status bar observer is always last.
                arrayList.add(cacheInfoBarContainerHolder())
                arrayList.add(cacheLongTapSearchSelectionController())
                if (mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    arrayList.add(getSerpBottomSheetOnTabController())
                }
                // Needs both the app-wide accessibility condition and the second-stage flag.
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled && mYazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
                    arrayList.add(getInfoBarAccessibilityController())
                }
                // Left out when the config marks the app as the Yazeka app.
                if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    arrayList.add(getLongTapInfoBarController())
                }
                if (mYazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
                    arrayList.add(getInfoBarThemeUpdater())
                }
                if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable && mYazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
                    arrayList.add(getIslandBottomBarTooltipCloseController())
                }
                if (mYazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
                    arrayList.add(getWordTranslationSelectionChangesController())
                }
                arrayList.add(getStatusBarTabColorObserver())
                arrayList
            }

            8 -> {
                val arrayList2 = ArrayList<Any>(6)
                // A different instance from cacheUserAgentOverrideManagerImpl's, though of the
                // same class; both end up in this list.
                var histogramsTabPart = mChromiumTabHistogramsTabPartInstance
                if (histogramsTabPart == null) {
                    histogramsTabPart = UserAgentOverrideManagerImpl(
                        mYazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(),
                        cacheTabLifecycleImpl()
                    )
                    mChromiumTabHistogramsTabPartInstance = histogramsTabPart
                }
                arrayList2.add(histogramsTabPart)
                if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                    var autoIncognitoDelegate = mAutoIncognitoDelegateImplInstance
                    if (autoIncognitoDelegate == null) {
                        autoIncognitoDelegate = AutoIncognitoDelegateImpl(
                            mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                            cacheTabLifecycleImpl()
                        )
                        mAutoIncognitoDelegateImplInstance = autoIncognitoDelegate
                    }
                    arrayList2.add(autoIncognitoDelegate)
                }
                if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
                    var tabScopedFolder = mTabScopedFolderImplInstance
                    if (tabScopedFolder == null) {
                        tabScopedFolder = TabScopedFolderImpl()
                        mTabScopedFolderImplInstance = tabScopedFolder
                    }
                    arrayList2.add(tabScopedFolder)
                }
                // The group, the user agent manager and the tab are the same instances returned by
                // the matching accessors.
                arrayList2.add(cacheTabScopedGroupImpl())
                arrayList2.add(cacheUserAgentOverrideManagerImpl())
                arrayList2.add(cacheChromiumTab())
                arrayList2
            }

            7 -> {
                val arrayList3 = ArrayList<Any>(3)
                // The three factories share their fields with getPersistentInfo, getController and
                // accessTabInvariantInfo, so this list holds those same instances.
                var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                if (persistentTabInfoFactory == null) {
                    persistentTabInfoFactory = PersistentTabInfoFactory(0)
                    mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
                }
                arrayList3.add(persistentTabInfoFactory)
                var startupParamsOneshotProvider = mStartupParamsOneshotProviderInstance
                if (startupParamsOneshotProvider == null) {
                    startupParamsOneshotProvider = PersistentTabInfoFactory(1)
                    mStartupParamsOneshotProviderInstance = startupParamsOneshotProvider
                }
                arrayList3.add(startupParamsOneshotProvider)
                var tabInvariantInfoFactory = mTabInvariantInfoFactoryInstance
                if (tabInvariantInfoFactory == null) {
                    tabInvariantInfoFactory = TabInvariantInfoFactory(
                        mYazekaAppMainApplicationComponent.cacheTabIdManager(),
                        cacheTabLifecycleImpl()
                    )
                    mTabInvariantInfoFactoryInstance = tabInvariantInfoFactory
                }
                arrayList3.add(tabInvariantInfoFactory)
                arrayList3
            }

            6 -> {
                val activator = mYazekaBrowserMainActivityComponent.cacheActivator()
                val tabManager = mYazekaBrowserMainActivityComponent.cacheTabManager()
                val optWrapperTabGroupManager =
                    PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 48, 12)
                // A new controller on every call.
                MainActivityForegroundController(
                    activator,
                    tabManager,
                    optWrapperTabGroupManager,
                    mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                    mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
                )
            }

            5 -> {
                var showPopup: Optional<*> = EMPTY_OPTIONAL
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                    // Example: if the preference is false, the byte becomes 2 and the popup
                    // provider is passed. If it is true, the byte becomes 1 and the backend gets
                    // an empty Optional. A later write to the preference is not seen by this
                    // component.
                    if (mPayStickyButtonPopupIsShown.toInt() == 0) {
                        mPayStickyButtonPopupIsShown =
                            (if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown",
                                    false
                                )
                            ) 1 else 2).toByte()
                    }
                    if (mPayStickyButtonPopupIsShown.toInt() != 1) {
                        showPopup = Optional(PilotActivityProviderImpl(this, 13, 13))
                    }
                }
                PayStickyButtonBackendImpl(
                    showPopup,
                    PilotActivityProviderImpl(
                        this.mYazekaBrowserMainActivityComponent, 45, 12
                    ), PayStickyButtonReporter(0), `Registry$1`(),
                    mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                    cacheYandexTabImpl(), getPersistentInfo(),
                    cacheTabLifecycleImpl(),
                    mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
                )
            }

            4 -> cacheLongTapSearchModeResolver()

            3 -> accessSwipeRefreshHandler()

            2 -> {
                val chromiumTab = cacheChromiumTab()
                // The favicon lives in the tab's user data, not in a field here, so there is at
                // most one per tab. It is created and attached only when missing.
                val favicon = TabFavicon.get(chromiumTab)
                favicon ?: chromiumTab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(chromiumTab))
            }

            1 -> cacheTabLifecycleImpl()

            0 -> cacheChromiumTab()

            10 -> cacheLongTapSearchConfig()

            11 -> {
                val arrayList4 = ArrayList<Any>(4)
                // The list order is fixed. The common step comes first, the SERP step is added
                // only with CONTEXT_SEARCH_SERP, and the no-new-lines step is always last.
                arrayList4.add(CommonSelectionSearchTextPreprocessor())
                if (mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    arrayList4.add(ContextSelectionSearchTextPreprocessor(mYazekaAppMainApplicationComponent.cachePreferencesManager()))
                }
                arrayList4.add(NoNewLinesTextPreprocessorSelection())
                arrayList4
            }

            // Case 12 builds a new scope on each call; only the lifecycle is shared.
            12 -> cacheTabCoroutineScope()

            13 -> getPayStickyButtonPopup()

            14 -> BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())

            15 -> {
                var instance = mLongTapMenuOverlapControllerInstance
                if (instance == null) {
                    // The activity fills the first two parameters.
                    instance = LongTapMenuOverlapController(
                        mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                        mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                        mYazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
                        mYazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
                        PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 61, 12),
                        cacheTabLifecycleImpl()
                    )
                    mLongTapMenuOverlapControllerInstance = instance
                }
                instance
            }

            // A new tracker on every call.
            16 -> HostContextMenuTracker(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                cacheChromiumTab(),
                mYazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState()
            )

            17 -> {
                var delegate: CollectorDelegate? = null
                if (mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    // Example: with SERP on and useSurroundingContext false, the byte becomes 2,
                    // the delegate stays null and the `Registry$1` fallback is used. With SERP
                    // off, the flag is never read.
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext.toInt() == 0) {
                        mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                            (if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) 1 else 2).toByte()
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext.toInt() == 1) {
                        delegate = ContextCollector(
                            cacheChromiumTab(),
                            mYazekaBrowserMainActivityComponent.cacheContextSearchReporter()
                        )
                    }
                }
                BottomSheetDataCollector(delegate ?: `Registry$1`())
            }

            18 -> {
                var instance = mCrutchResetOnTabInstance
                if (instance == null) {
                    instance = CrutchResetOnTab(
                        cacheChromiumTab(),
                        mYazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()
                    )
                    mCrutchResetOnTabInstance = instance
                }
                instance
            }

            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }

    /**
     * The handler is stored in the tab's user data, so every caller gets the one attached to this
     * tab. When it is missing, the value returned by setUserData is the result.
     */
    fun accessSwipeRefreshHandler(): SwipeRefreshHandler = run {
        val chromiumTab = cacheChromiumTab()
        val userDataHost: UserDataHost = chromiumTab.mUserDataHost
        val userData: SwipeRefreshHandler? = userDataHost.getUserData(SwipeRefreshHandler::class.java)
        if (userData == null) {
            userDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(chromiumTab))
        } else {
            userData
        }
    }

    /**
     * The controller is built only when both the long-tap-to-Alice and web Alice flags hold. After
     * that, each call wraps the same instance, so LongTapSearchConfig and the selection controller
     * share it.
     */
    fun optOfLongTapOpenAliceController(): Optional<LongTapOpenAliceController> {
        val optional: Optional<LongTapOpenAliceController>
        if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled) {
            val mYazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
            if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) {
                if (mLongTapOpenAliceControllerInstance == null) {
                    mLongTapOpenAliceControllerInstance = LongTapOpenAliceController(
                        AliceWebUriHelper(
                            mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()
                        ),
                        mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener()
                    )
                }
                optional = Optional(mLongTapOpenAliceControllerInstance!!)
                return optional
            }
        }
        optional = Optional.empty()
        return optional
    }

    /**
     * The search controller is built first. It creates the config, the report manager and the mode
     * resolver that providers 10 and 4 later return, so all of them share the same cached
     * instances.
     */
    fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
        if (mLongTapSearchSelectionControllerInstance == null) {
            val longTapSearchController = cacheLongTapSearchController()
            val searchConfigProvider = PilotActivityProviderImpl(this, 10, 13)
            val searchModeResolverProvider = PilotActivityProviderImpl(this, 4, 13)
            val textPreprocessorsProvider =
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                    this, 11, 24)
            val activityScopedProvider =
                PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 24, 12)
            this.mLongTapSearchSelectionControllerInstance =
                LongTapSearchSelectionController(
                    longTapSearchController, searchConfigProvider as Lazy<LongTapSearchConfig>,
                    searchModeResolverProvider as Lazy<LongTapSearchModeResolver>, textPreprocessorsProvider as Lazy<List<SelectionSearchTextPreprocessor>>, activityScopedProvider as Lazy<OrientationController>,
                    optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        this, 12, 24) as Lazy<CoroutineScope>)
        }
        return mLongTapSearchSelectionControllerInstance!!
    }

    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        if (mLongTapSearchModeResolverInstance == null) {
            mLongTapSearchModeResolverInstance = LongTapSearchModeResolver()
        }
        return mLongTapSearchModeResolverInstance!!
    }

    /**
     * The field is set only after the ChromiumTab constructor returns, so no argument evaluated
     * here may call cacheChromiumTab directly or a second tab would be built. Bindings built
     * during this call that need the tab (YandexTabImpl, TabLifecycleImpl) get it through
     * providers with id 0, which resolve later.
     */
    fun cacheChromiumTab(): ChromiumTab {
            var instance = mChromiumTabInstance
            if (instance == null) {
                instance = ChromiumTab(
                    mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                    mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator(),
                    mYazekaBrowserMainActivityComponent.cacheYandexWindow(), this,
                    accessTabInvariantInfo().also {
                        // Called only for its effect. Kotlin evaluates arguments left to right, so
                        // this runs after the invariant info is read and before the remaining
                        // arguments.
                        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
                    },
                    mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel(),
                    cacheYandexTabImpl(),
                    mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain(),
                    cacheTabLifecycleImpl(),
                    cacheUserAgentOverrideManagerImpl(),
                    cacheInfoBarContainerHolder(),
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        this, 3, 24) as Lazy<SwipeRefreshHandler>,
                    mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder(),
                    mYazekaAppMainApplicationComponent.cacheExternalAppController(),
                    mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage(),
                    mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController(),
                    PilotActivityProviderImpl(
                        this.mYazekaBrowserMainActivityComponent, 19, 12), `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        this, 6, 24),
                    mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper(),
                    mYazekaAppMainApplicationComponent.accessAutotestsDelegate(),
                    mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory(),
                    QrActivityModule(DefaultRunnableScheduler(cacheTabLifecycleImpl()),
                        cacheTabLifecycleImpl()),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                        mYazekaAppMainApplicationComponent, 36, 0),
                        mYazekaBrowserMainActivityComponent.accessDarkTheme(),
                    mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler(),
                    mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl(),
                    mYazekaAppMainApplicationComponent.accessTabStatesFactory(),
                    mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper(),
                    mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler(),
                    mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler(),
                    Optional.empty()
                ).also {
                    mChromiumTabInstance = it
                }
            }

        return instance
    }

    /**
     * The WebSearcher is created only here, once, together with the controller that owns it.
     */
    fun cacheLongTapSearchController(): LongTapSearchController {
        if (mLongTapSearchControllerInstance == null) {
            val webTabHolder = cacheTabLifecycleImpl()
            val searchConfig = cacheLongTapSearchConfig()
            val reportManager = cacheLongTapReportManager()
            val mYazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
            val urlLoader = mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader()
            val mYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
            val searcher = WebSearcher(
                urlLoader, mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                cacheTabScopedGroupImpl()
            )
            this.mLongTapSearchControllerInstance = LongTapSearchController(
                webTabHolder,
                searchConfig,
                reportManager,
                searcher,
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            )
        }
        return mLongTapSearchControllerInstance!!
    }

    /**
     * The report manager takes the tab, so building it inside ChromiumTab's constructor would hit
     * the rule noted on cacheChromiumTab.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        if (mLongTapReportManagerInstance == null) {
            val appReporter = ReportManager.getReporter("main")
            val tabInvariantInfo = accessTabInvariantInfo()
            val mode = cacheLongTapSearchModeResolver()
            val chromiumTab = cacheChromiumTab()
            this.mLongTapReportManagerInstance = JustAdapterDelegate(
                appReporter, tabInvariantInfo, mode,
                chromiumTab
            )
        }
        return mLongTapReportManagerInstance!!
    }

    /**
     * The builder carries this component and both parent components. The tab is passed through two
     * providers with id 0 because this runs while ChromiumTab is still being constructed.
     */
    fun cacheYandexTabImpl(): YandexTabImpl {
            var instance = mYandexTabImplInstance
            if (instance == null) {
                val builder = DatasetBuilder(2, false)
                builder.mContext = this
                builder.mPackageName = mYazekaBrowserMainActivityComponent
                builder.mClientMetadata = mYazekaAppMainApplicationComponent
                instance = YandexTabImpl(
                    builder, PilotActivityProviderImpl(this, 0, 13),
                    PilotActivityProviderImpl(this, 0, 13),
                    accessTabInvariantInfo(), cacheTabLifecycleImpl(), FabPopupLayout()
                ).also {
                    mYandexTabImplInstance = it
                }
            }
        return instance
    }

    fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
            var instance = mUserAgentOverrideManagerImplInstance
            if (instance == null) {
                instance = UserAgentOverrideManagerImpl(`UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()))
                mUserAgentOverrideManagerImplInstance = instance
            }
        return instance
    }

    /**
     * Construction only stores four providers (ids 0, 7, 8 and 9 of switch$$access: the tab, info
     * factories, tab parts and tab controllers), so it builds nothing else. That is why every
     * other binding, including ChromiumTab's own arguments, can call this early without a cycle.
     */
    fun cacheTabLifecycleImpl(): TabLifecycleImpl = run {
        if (mTabLifecycleImplInstance == null) {
            val chromiumTabProvider = PilotActivityProviderImpl(this, 0, 13)
            val infoFactoriesProvider = PilotActivityProviderImpl(this, 7, 13)
            val tabPartsProvider = PilotActivityProviderImpl(this, 8, 13)
            val tabControllersProvider = PilotActivityProviderImpl(this, 9, 13)

            this.mTabLifecycleImplInstance = TabLifecycleImpl(chromiumTabProvider, infoFactoriesProvider, tabPartsProvider, tabControllersProvider)
        }
        mTabLifecycleImplInstance!!
    }

    private fun cacheTabScopedGroupImpl(): TabScopedGroupImpl {
        if (mTabScopedGroupImplInstance == null) {
            mTabScopedGroupImplInstance = TabScopedGroupImpl()
        }
        return mTabScopedGroupImplInstance!!
    }

    /**
     * The dispatchers call's result is not used here.
     */
    private fun cacheTabCoroutineScope(): TabCoroutineScope {
        mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
        return TabCoroutineScope(cacheTabLifecycleImpl())
    }

    /**
     * The factory is cached, but getInfo is asked again on every call.
     */
    fun accessTabInvariantInfo(): TabInvariantInfo {
        if (mTabInvariantInfoFactoryInstance == null) {
            mTabInvariantInfoFactoryInstance =
                TabInvariantInfoFactory(
                    this.mYazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl())
        }
        return mTabInvariantInfoFactoryInstance!!.getInfo()
    }

    private fun getAliceFileAttachmentsController(): AliceFileAttachmentsController {
        if (mAliceFileAttachmentsControllerInstance == null) {
            val requestInfoHolder = mYazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder()
            val lifecycleProvider = PilotActivityProviderImpl(this, 1, 13)
            val alicePrerenderMatcher = mYazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher()
            val application: Application = mYazekaAppMainApplicationComponent.mApplication
            this.mAliceFileAttachmentsControllerInstance = AliceFileAttachmentsController(requestInfoHolder, lifecycleProvider, alicePrerenderMatcher, application)
        }
        return mAliceFileAttachmentsControllerInstance!!
    }

    /**
     * One holder is shared by the tab, the controllers list and the accessibility, long-tap and
     * theme info bar controllers.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        if (mInfoBarContainerHolderInstance == null) {
            val themeContextProvider = mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider()
            val tabInvariantInfo = accessTabInvariantInfo()
            val shutdownLifecycle = cacheTabLifecycleImpl()
            this.mInfoBarContainerHolderInstance = InfoBarContainerHolder(themeContextProvider, tabInvariantInfo, shutdownLifecycle)
        }

        return mInfoBarContainerHolderInstance!!
    }

    private fun getInfoBarAccessibilityController(): InfoBarAccessibilityController {
        if (mInfoBarAccessibilityControllerInstance == null) {
            this.mInfoBarAccessibilityControllerInstance = InfoBarAccessibilityController(cacheTabLifecycleImpl(), mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(), cacheInfoBarContainerHolder())
        }
        return mInfoBarAccessibilityControllerInstance!!
    }

    private fun getLongTapInfoBarController(): LongTapInfoBarController {
        if (mLongTapInfoBarControllerInstance == null) {
            mLongTapInfoBarControllerInstance = LongTapInfoBarController(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                cacheLongTapSearchSelectionController(),
                cacheLongTapSearchConfig(),
                cacheInfoBarContainerHolder(),
                mYazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                accessTabInvariantInfo(),
                mYazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                mYazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                mYazekaBrowserMainActivityComponent.optOfActiveTabHolder())
        }
        return mLongTapInfoBarControllerInstance!!
    }

    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        if (mLongTapSearchConfigInstance == null) {
            mLongTapSearchConfigInstance = LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController())
        }
        return mLongTapSearchConfigInstance!!
    }

    private fun getInfoBarThemeUpdater(): InfoBarThemeUpdater {
        if (mInfoBarThemeUpdaterInstance == null) {
            val container = cacheInfoBarContainerHolder()
            val themeController = mYazekaBrowserMainActivityComponent.optOfInfoBarThemeController()
            val tabLifecycleImpl = cacheTabLifecycleImpl()
            this.mInfoBarThemeUpdaterInstance = InfoBarThemeUpdater(container, themeController, tabLifecycleImpl)
        }
        return mInfoBarThemeUpdaterInstance!!
    }

    private fun getIslandBottomBarTooltipCloseController(): IslandBottomBarTooltipCloseController {
        if (this.mIslandBottomBarTooltipCloseControllerInstance == null) {
            this.mIslandBottomBarTooltipCloseControllerInstance = IslandBottomBarTooltipCloseController(cacheLongTapSearchController(), mYazekaBrowserMainActivityComponent.cacheTabManager(), mYazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(), mYazekaBrowserMainActivityComponent.cacheActivator(), mYazekaBrowserMainActivityComponent.optOfSerpWebTabHolder())
        }
        return this.mIslandBottomBarTooltipCloseControllerInstance!!
    }

    /**
     * A separate instance from getInfoBarAccessibilityController's, built from the selection
     * controller and the word translation logic.
     */
    private fun getWordTranslationSelectionChangesController(): InfoBarAccessibilityController {
        if (this.mWordTranslationSelectionChangesControllerInstance == null) {
            this.mWordTranslationSelectionChangesControllerInstance = InfoBarAccessibilityController(cacheLongTapSearchSelectionController(), mYazekaBrowserMainActivityComponent.cacheWordTranslationLogic())
        }
        return this.mWordTranslationSelectionChangesControllerInstance!!
    }

    /**
     * The return type is nullable, but after the block the field always holds an instance.
     */
    private fun getStatusBarTabColorObserver(): StatusBarTabColorObserver? {
        if (mStatusBarTabColorObserverInstance == null) {
            mStatusBarTabColorObserverInstance = StatusBarTabColorObserver(
                cacheChromiumTab(), EmptyStatusBarTabColorProvider(),
                mYazekaBrowserMainActivityComponent.cacheStatusBarTabColorStateImpl(),
                cacheTabLifecycleImpl(), mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheActivationAnimationController())
        }
        return mStatusBarTabColorObserverInstance
    }

    /**
     * Not cached; each call builds a new popup.
     */
    private fun getPayStickyButtonPopup(): PayStickyButtonPopup {
        return PayStickyButtonPopup(
            mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
            mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0)
        )
    }

    private fun getSerpBottomSheetOnTabController(): SerpBottomSheetOnTabController {
        if (mSerpBottomSheetOnTabControllerInstance == null) {
            // Read once for this construction. It gates both the menu overlap provider and the
            // crutch provider below.
            val serpEnabled = mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            val selectionController = cacheLongTapSearchSelectionController()
            val visibilityProvider =
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 14, 24)
            var menuOverlapController: Optional<*> = EMPTY_OPTIONAL
            if (serpEnabled) {
                // Example: with SERP on and the fix flag on, the byte becomes 1 and provider 15
                // (the cached LongTapMenuOverlapController) is passed. Otherwise an empty Optional
                // is passed.
                if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled.toInt() == 0) {
                    mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled =
                        (if (Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled) 1 else 2).toByte()
                }
                if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled.toInt() == 1) {
                    menuOverlapController = Optional(PilotActivityProviderImpl(this, 15, 13))
                }
            }
            this.mSerpBottomSheetOnTabControllerInstance = SerpBottomSheetOnTabController(
                selectionController, visibilityProvider as Lazy<BottomSheetVisibilityProvider>, menuOverlapController,
                PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 58, 12),
                PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 16, 24) as Lazy<HostContextMenuTracker>,
                cacheChromiumTab(), mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 17, 24) as Lazy<BottomSheetDataCollector>,
                if (serpEnabled && mYazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) Optional(PilotActivityProviderImpl(this, 18, 13)) as Optional<CrutchResetOnTab> else Optional.empty(),
                mYazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                PilotActivityProviderImpl(this.mYazekaBrowserMainActivityComponent, 61, 12),
                cacheTabLifecycleImpl())
        }
        return mSerpBottomSheetOnTabControllerInstance!!
    }

    companion object {
        /**
         * The one empty value returned wherever a conditional binding is off.
         */
        private val EMPTY_OPTIONAL: Optional<Nothing> = Optional.empty()
    }
}
