/*
 * Builds and holds the per-tab objects of one book-viewer tab behind the BaseTabComponent
 * contract. These include the ChromiumTab, its lifecycle, its invariant and persistent info, the
 * BookViewerTabController, and the long-tap and context-search helpers. Most objects are made on
 * first request by a method that checks a nullable field, builds the object from this component
 * plus the activity and application components, stores it, and returns that same instance on later
 * calls. Objects that need each other, such as the tab and its lifecycle, receive provider objects
 * instead of instances. Each provider carries an index that matches a case of switch$$access, and
 * that case turns the index back into an object. Feature flags decide which optional parts exist:
 * some are read at construction into final fields, others on first use into byte fields.
 */
package com.yandex.browser

import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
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
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.BookViewerTabControllerStub
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.MainActivityForegroundController
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.bookviewer.BookViewerTabFragmentFactory
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

import com.yandex.browser.infobars.longtap.LongTapSearchController

import just.adapter.JustAdapterDelegate

import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.chrome.browser.tab.TabFavicon

import yads.`IndexFallback$$ExternalSyntheticLambda0`

/**
 * Shared objects are requested from the two outer components, which are kept as public fields.
 * Per-tab objects are requested from this component itself, so one tab's helpers never leak into
 * another tab's component.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BookViewerTabComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) : BaseTabComponent {

    /**
     * The nullable fields below are caches. Each is written only while it is still null, by its
     * cache or access method or by a switch$$access case, and then keeps that instance for the
     * life of this component.
     */
    @JvmField
    var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

    @JvmField
    var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

    @JvmField
    var mBookViewerTabControllerInstance: BookViewerTabController? = null

    /**
     * This is a separate UserAgentOverrideManagerImpl from mUserAgentOverrideManagerImplInstance.
     * Case 9 builds it from the activity's tab histograms and the tab lifecycle, and that case's
     * list holds both instances.
     */
    @JvmField
    var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    /**
     * cacheChromiumTab fills this field. The visibility controller, report manager, SERP
     * bottom-sheet controller, context collector, crutch reset and favicon lookup all take this
     * one instance, so they observe the same native tab.
     */
    @JvmField
    var mChromiumTabInstance: ChromiumTab? = null

    @JvmField
    var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

    @JvmField
    var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    // Lazily read feature flags: 0 = not read yet, 1 = true, 2 = false.
    @JvmField
    var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

    /**
     * Read only inside case 10, and only when the activity's CONTEXT_SEARCH_SERP flag is on. When
     * the cached value is 1, the SERP controller gets a provider for the overlap controller of
     * case 16; otherwise it gets an empty Optional.
     */
    @JvmField
    var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

    @JvmField
    var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    @JvmField
    var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    /**
     * Holds the accessibility controller that case 10 builds from the lifecycle, the accessibility
     * manager controller and the infobar holder. It is a different object from
     * mWordTranslationSelectionChangesControllerInstance, even though both share a type.
     */
    @JvmField
    var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

    @JvmField
    var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

    @JvmField
    var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

    @JvmField
    var mIslandBottomBarTooltipCloseControllerInstance: IslandBottomBarTooltipCloseController? = null

    @JvmField
    var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    @JvmField
    var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

    @JvmField
    var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

    @JvmField
    var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null

    @JvmField
    var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    @JvmField
    var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    @JvmField
    var mLongTapSearchControllerInstance: LongTapSearchController? = null

    /**
     * One resolver is shared by the report manager, the long-tap search controller and the
     * selection controller, which reaches it through the provider with index 4. All three
     * therefore see the same mode.
     */
    @JvmField
    var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

    @JvmField
    var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

    // Cached preference: 0 = not read yet, 1 = shown, 2 = not shown.
    @JvmField
    var mPayStickyButtonPopupIsShown: Byte = 0

    /**
     * Built with argument 0 and cached apart from mStartupParamsOneshotProviderInstance.
     * getPersistentInfo, cacheBookViewerTabController, case 6 and case 8 all repeat the same null
     * check on this field, so whichever runs first creates the one shared instance.
     */
    @JvmField
    var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    @JvmField
    var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

    /**
     * Built with argument 1 and also typed PersistentTabInfoFactory, but kept as a separate
     * instance. Only the BookViewerTabController constructor and the case 8 list receive it.
     */
    @JvmField
    var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    @JvmField
    var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    @JvmField
    var mTabLifecycleImplInstance: TabLifecycleImpl? = null

    /**
     * Filled only when the grid tab manager, tab folders and tab groups flags all hold. That is
     * the same test used by getFolder and case 9.
     */
    @JvmField
    var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    /**
     * getGroup, the WebSearcher inside cacheLongTapSearchController, and the case 9 list all share
     * this one group, so search results and the tab's group state refer to the same object.
     */
    @JvmField
    var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    @JvmField
    var mTabVisibilityControllerInstance: TabVisibilityController? = null

    @JvmField
    var mTapReportManagerHolderInstance: ReportEventBuilder? = null

    @JvmField
    var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

    @JvmField
    var mWebTabFindInPageInstance: WebTabFindInPage? = null

    @JvmField
    var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? = null

    @JvmField
    var mYandexTabImplInstance: YandexTabImpl? = null

    /**
     * These finals are read once when the component is constructed. A later change to one of these
     * flags is not seen by this component. The byte fields above are different: they are read on
     * first use.
     */
    @JvmField
    val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled

    @JvmField
    val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean =
        Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled

    @JvmField
    val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean =
        Features.YANDEX_PAY_STICKY_BUTTON.showPopup

    @JvmField
    val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled

    @JvmField
    val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean =
        Features.ISLAND_BOTTOM_BAR.tooltipClosable

    /**
     * The BaseTabComponent controller is the book-viewer controller, so creating it pulls in the
     * ChromiumTab and both persistent-info factories through cacheBookViewerTabController.
     */
    override fun getController(): BaseTabController =
        cacheBookViewerTabController()

    /**
     * This is a get-or-create in the tab's user-data host, keyed by the SwipeRefreshHandler class,
     * so the handler lives with the tab and not in a field here. A second call finds the stored
     * handler. The first call stores a new SwipeRefreshHandler built around the tab and returns
     * whatever setUserData hands back.
     */
    fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
        val tab = cacheChromiumTab()
        val userDataHost = tab.mUserDataHost
        val userData = userDataHost.getUserData(SwipeRefreshHandler::class.java)
        if (userData == null) {
            return userDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(tab))
        }
        return userData
    }

    /**
     * The factory is cached, but the info is read from it on every call. The factory needs the
     * app-wide tab id manager and this tab's lifecycle, so calling this also creates the lifecycle
     * if it does not exist yet.
     */
    fun accessTabInvariantInfo(): TabInvariantInfo {
        var result = mTabInvariantInfoFactoryInstance
        if (result == null) {
            result = TabInvariantInfoFactory(
                mYazekaAppMainApplicationComponent.cacheTabIdManager(),
                cacheTabLifecycleImpl()
            )
            mTabInvariantInfoFactoryInstance = result
        }
        return result.info
    }

    /**
     * This builds the book-viewer controller once, from activity-level UI objects, this tab's
     * ChromiumTab, both persistent-info factories and a series of app-level services. Several
     * dependencies are passed as lazy providers instead, so they are resolved by the outer
     * components only when the controller asks for them.
     */
    fun cacheBookViewerTabController(): BookViewerTabController {
        var result = mBookViewerTabControllerInstance
        if (result == null) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val activity = activityComponent.cacheYandexBrowserMainActivity()
            val orientationController = activityComponent.cacheOrientationController()
            val activityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
            val fragmentManager = activityComponent.cacheFragmentManager()
            var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
            if (persistentTabInfoFactory == null) {
                persistentTabInfoFactory = PersistentTabInfoFactory(0)
                mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
            }
            // The cast throws ClassCastException if the factory's persistentTabInfo is not a
            // TabArguments. The same cast appears in getPersistentInfo and case 6.
            val tabArguments = persistentTabInfoFactory.persistentTabInfo as TabArguments
            val tab = cacheChromiumTab()
            var startupParamsOneshotProvider = mStartupParamsOneshotProviderInstance
            if (startupParamsOneshotProvider == null) {
                startupParamsOneshotProvider = PersistentTabInfoFactory(1)
                mStartupParamsOneshotProviderInstance = startupParamsOneshotProvider
            }
            val appComponent = mYazekaAppMainApplicationComponent
            result = BookViewerTabController(
                activity,
                orientationController,
                activityCallbackDispatcher,
                fragmentManager,
                tabArguments,
                tab,
                startupParamsOneshotProvider,
                activityComponent.cacheBrowserTabModel(),
                activityComponent.accessTabBackgroundColorProvider(),
                Optional(activityComponent.cacheAliceCloudVisibilityControllerCommonDelegate()),
                appComponent.cacheBooksLibBridge(),
                BookViewerTabFragmentFactory(
                    PilotActivityProviderImpl(this, 5, 5),
                    appComponent.cacheBooksLibBridge()
                ),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 35, 0) as Lazy<ExternalAppController>,
                PilotActivityProviderImpl(activityComponent, 19, 12) as Lazy<IntentHandler>,
                activityComponent.cacheDownloadsActivityStarter(),
                activityComponent.cacheActivityCoroutineScope(),
                appComponent.cacheApplicationCoroutineDispatchersImpl(),
                activityComponent.cacheActivator(),
                if (appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                    // With tab groups enabled, the controller receives the app's session model in
                    // this parameter. With tab groups disabled, it receives the browser session
                    // backend in the same position.
                    appComponent.cacheSessionModel2Impl()
                } else {
                    appComponent.cacheBrowserSessionBackend()
                },
                appComponent.accessTabStatesFactory(),
            )
            // The field is set only after the whole constructor call has returned. If anything
            // re-enters this method during construction, it still sees null.
            mBookViewerTabControllerInstance = result
        }
        return result
    }

    /**
     * Creates the native tab from activity services, this component (passed as this), the
     * invariant info, the YandexTabImpl, the lifecycle, the user-agent manager and the infobar
     * holder. These are resolved eagerly here, in that order, before the constructor runs.
     */
    fun cacheChromiumTab(): ChromiumTab {
        var result = mChromiumTabInstance
        if (result == null) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val activity = activityComponent.cacheYandexBrowserMainActivity()
            val incognitoTabUrlValidator = activityComponent.cacheIncognitoTabUrlValidator()
            val window = activityComponent.cacheYandexWindow()
            // Resolving the invariant info first also creates the tab lifecycle. The later
            // cacheTabLifecycleImpl calls therefore return the same lifecycle object.
            val tabInvariantInfo = accessTabInvariantInfo()
            activityComponent.cacheBlinkTimersOnActivity()
            val appComponent = mYazekaAppMainApplicationComponent
            // The SwipeRefreshHandler goes in as a provider whose index matches case 3. Resolving
            // it here would call accessSwipeRefreshHandler, which calls cacheChromiumTab while
            // mChromiumTabInstance is still null and would start building a second tab. The case 7
            // provider similarly defers MainActivityForegroundController, and QrActivityModule is
            // built from the lifecycle twice.
            result = ChromiumTab(
                activity,
                incognitoTabUrlValidator,
                window,
                this,
                tabInvariantInfo,
                activityComponent.optOfDefaultTabStripModel(),
                cacheYandexTabImpl(),
                activityComponent.cacheOverlayUiHelperMain(),
                cacheTabLifecycleImpl(),
                cacheUserAgentOverrideManagerImpl(),
                cacheInfoBarContainerHolder(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 3, 18) as Lazy<SwipeRefreshHandler>,
                activityComponent.optOfMainOpenPageRecorder(),
                appComponent.cacheExternalAppController(),
                appComponent.optOfExternalUSSDNavigationStorage(),
                activityComponent.optOfActiveTabGroupController(),
                PilotActivityProviderImpl(activityComponent, 19, 12),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 7, 18),
                activityComponent.cacheAppPickerIgnoreHelper(),
                appComponent.accessAutotestsDelegate(),
                activityComponent.cacheYandexMediaSessionTabHelperFactory(),
                QrActivityModule(
                    DefaultRunnableScheduler(
                        cacheTabLifecycleImpl(),
                    ),
                    cacheTabLifecycleImpl(),
                ),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 36, 0),
                activityComponent.accessDarkTheme(),
                activityComponent.optOfWebPagePreloadScheduler(),
                appComponent.cacheIncognitoGuardImpl(),
                appComponent.accessTabStatesFactory(),
                activityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper(),
                activityComponent.optOfMessengerWebSdkNavigationHandler(),
                activityComponent.optOfViewportDeeplinkHandler(),
                Optional.empty(),
            )
            // Only from this point on do cacheChromiumTab and case 0 return the shared instance.
            // Providers handed to the constructor must not be resolved before this assignment.
            mChromiumTabInstance = result
        }
        return result
    }

    /**
     * The holder combines the activity's infobar theme context provider with this tab's invariant
     * info and lifecycle. Case 10 adds it to its list, and several infobar controllers receive the
     * same holder.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        var result = mInfoBarContainerHolderInstance
        if (result == null) {
            result = InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(),
                cacheTabLifecycleImpl()
            )
            mInfoBarContainerHolderInstance = result
        }
        return result
    }

    /**
     * Reports go through the reporter named "main". The manager is cached and shared by the search
     * controller, the selection controller and nothing else shown here.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        var result = mLongTapReportManagerInstance
        if (result == null) {
            result = JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(),
                cacheLongTapSearchModeResolver(),
                cacheChromiumTab(),
            )
            mLongTapReportManagerInstance = result
        }
        return result
    }

    /**
     * The search config reads optOfLongTapOpenAliceController, so it gets an empty Optional unless
     * both Alice-related flags are on. The config is fixed once it is built, even if those flags
     * change later.
     */
    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        var result = mLongTapSearchConfigInstance
        if (result == null) {
            result = LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController(),
            )
            mLongTapSearchConfigInstance = result
        }
        return result
    }

    /**
     * The long-tap search controller is built once, from the lifecycle, search config and report
     * manager. A new WebSearcher is made inside it and is not cached separately.
     */
    fun cacheLongTapSearchController(): LongTapSearchController {
        var result = mLongTapSearchControllerInstance
        if (result == null) {
            val tabLifecycle = cacheTabLifecycleImpl()
            val longTapSearchConfig = cacheLongTapSearchConfig()
            val longTapReportManager = cacheLongTapReportManager()
            val activityComponent = mYazekaBrowserMainActivityComponent
            val simpleUrlLoader = activityComponent.cacheSimpleUrlLoader()
            val appComponent = mYazekaAppMainApplicationComponent
            val searchEnginesManager = appComponent.cacheSearchEnginesManagerWrapper()
            val metricaClidProvider = appComponent.cacheMetricaClidProvider()
            val searchReportManager = appComponent.cacheSearchReportManager()
            // This is the same lazy init that getGroup and case 9 use on
            // mTabScopedGroupImplInstance, so the WebSearcher's group is the tab's group.
            var tabScopedGroup = mTabScopedGroupImplInstance
            if (tabScopedGroup == null) {
                tabScopedGroup = TabScopedGroupImpl()
                mTabScopedGroupImplInstance = tabScopedGroup
            }
            // The search engines manager wrapper is requested a second time from the app component
            // for this argument. The word translation view controller is optional and comes from
            // the activity component.
            result = LongTapSearchController(
                tabLifecycle,
                longTapSearchConfig,
                longTapReportManager,
                WebSearcher(
                    simpleUrlLoader,
                    searchEnginesManager,
                    metricaClidProvider,
                    searchReportManager,
                    tabScopedGroup
                ),
                cacheLongTapSearchModeResolver(),
                appComponent.cacheSearchEnginesManagerWrapper(),
                activityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController(),
            )
            mLongTapSearchControllerInstance = result
        }
        return result
    }

    /**
     * Takes no arguments; caching it here makes every consumer in this component share one
     * resolver.
     */
    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        var result = mLongTapSearchModeResolverInstance
        if (result == null) {
            result = LongTapSearchModeResolver()
            mLongTapSearchModeResolverInstance = result
        }
        return result
    }

    /**
     * Most collaborators reach the selection controller through providers, so it does not force
     * them to exist at construction. Their indices match switch$$access cases: 11 gives the search
     * config, 4 the mode resolver, 12 the text preprocessor list and 13 a tab coroutine scope. The
     * orientation controller provider belongs to the activity component.
     */
    fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
        var result = mLongTapSearchSelectionControllerInstance
        if (result == null) {
            result = LongTapSearchSelectionController(
                cacheLongTapSearchController(),
                PilotActivityProviderImpl(this, 11, 5) as Lazy<LongTapSearchConfig>,
                PilotActivityProviderImpl(this, 4, 5) as Lazy<LongTapSearchModeResolver>,
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 12, 18) as Lazy<List<SelectionSearchTextPreprocessor>>,
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 24, 12) as Lazy<OrientationController>,
                optOfLongTapOpenAliceController(),
                cacheLongTapReportManager(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 13, 18) as Lazy<CoroutineScope>,
            )
            mLongTapSearchSelectionControllerInstance = result
        }
        return result
    }

    /**
     * The lifecycle receives four providers instead of objects. Index 0 gives the ChromiumTab, and
     * indices 8, 9 and 10 give the lists of tab parts built in switch$$access. Many of those parts
     * are themselves built from cacheTabLifecycleImpl, so passing them eagerly would recurse
     * before this field is set.
     */
    fun cacheTabLifecycleImpl(): TabLifecycleImpl {
        var result = mTabLifecycleImplInstance
        if (result == null) {
            result = TabLifecycleImpl(
                PilotActivityProviderImpl(this, 0, 5),
                PilotActivityProviderImpl(this, 8, 5),
                PilotActivityProviderImpl(this, 9, 5),
                PilotActivityProviderImpl(this, 10, 5),
            )
            mTabLifecycleImplInstance = result
        }
        return result
    }

    /**
     * Wraps the app's search-app user-agent product provider in an InfoFactory. This is the
     * instance returned for the user-agent role, and case 9 lists it too.
     */
    fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
        var result = mUserAgentOverrideManagerImplInstance
        if (result == null) {
            result = UserAgentOverrideManagerImpl(
                `UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()),
            )
            mUserAgentOverrideManagerImplInstance = result
        }
        return result
    }

    /**
     * The YandexTabImpl gets a builder populated with this component and both outer components,
     * two providers for case 0 (the ChromiumTab), the invariant info, the lifecycle and a new
     * FabPopupLayout.
     */
    fun cacheYandexTabImpl(): YandexTabImpl {
        var result = mYandexTabImplInstance
        if (result == null) {
            val builder = DatasetBuilder(1, false)
            builder.mContext = this
            builder.mPackageName = mYazekaBrowserMainActivityComponent
            builder.mClientMetadata = mYazekaAppMainApplicationComponent
            result = YandexTabImpl(
                builder,
                PilotActivityProviderImpl(this, 0, 5),
                PilotActivityProviderImpl(this, 0, 5),
                accessTabInvariantInfo(),
                cacheTabLifecycleImpl(),
                FabPopupLayout(),
            )
            mYandexTabImplInstance = result
        }
        return result
    }

    /**
     * The active web contents of this component is the cached YandexTabImpl, and cacheChromiumTab
     * takes the same instance.
     */
    override fun getActiveWebContents(): YandexTabImpl =
        cacheYandexTabImpl()

    /**
     * A folder object comes back only when the grid tab manager, tab folders and tab groups flags
     * are all on, and that one object is cached. In any other case, each call returns a new
     * TabSyncerReporter that is not stored.
     */
    override fun getFolder(): TabScopedFolder {
            val activityComponent = mYazekaBrowserMainActivityComponent
            if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                activityComponent.featuresTAB_FOLDERS_isEnabled() &&
                mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled
            ) {
                var result = mTabScopedFolderImplInstance
                if (result == null) {
                    result = TabScopedFolderImpl()
                    mTabScopedFolderImplInstance = result
                }
                return result
            }
            return TabSyncerReporter()
        }

    /**
     * Shares mTabScopedGroupImplInstance with cacheLongTapSearchController and case 9, so
     * whichever runs first creates the group they all use.
     */
    override fun getGroup(): TabScopedGroupImpl {
            var result = mTabScopedGroupImplInstance
            if (result == null) {
                result = TabScopedGroupImpl()
                mTabScopedGroupImplInstance = result
            }
            return result
        }

    override fun getInfo(): TabInvariantInfo =
        accessTabInvariantInfo()

    override fun getLifecycle(): TabLifecycleImpl =
        cacheTabLifecycleImpl()

    override fun getNativeTab(): ChromiumTab =
        cacheChromiumTab()

    /**
     * Returns the same lifecycle object as getLifecycle, so observers and lifecycle users see one
     * state.
     */
    override fun getObservable(): TabLifecycleImpl =
        cacheTabLifecycleImpl()

    /**
     * When the activity's pay sticky button flag is on, the caller gets a provider for case 6,
     * which builds the backend on demand. With the flag off, the result is empty and case 6 is not
     * reached through this path.
     */
    override fun getPayStickyButtonBackend(): Optional<*> =
        if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled) {
            Optional(PilotActivityProviderImpl(this, 6, 5))
        } else {
            Optional.Empty
        }

    /**
     * This repeats the shared lazy creation of the argument-0 factory and casts its
     * persistentTabInfo to TabArguments, so the result matches what the book-viewer controller
     * received.
     */
    override fun getPersistentInfo(): TabArguments {
            var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
            if (persistentTabInfoFactory == null) {
                persistentTabInfoFactory = PersistentTabInfoFactory(0)
                mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
            }
            return persistentTabInfoFactory.persistentTabInfo as TabArguments
        }

    /**
     * The render client is a TabVisibilityController, built once from the optional activator, the
     * ChromiumTab, the lifecycle, the accessibility manager controller, the link library view
     * controller and the optional Alice cloud view visibility controller.
     */
    override fun getRenderClient(): TabVisibilityController {
            var result = mTabVisibilityControllerInstance
            if (result == null) {
                val activityComponent = mYazekaBrowserMainActivityComponent
                result = TabVisibilityController(
                    activityComponent.optOfActivator(),
                    cacheChromiumTab(),
                    cacheTabLifecycleImpl(),
                    activityComponent.accessAccessibilityManagerController(),
                    activityComponent.cacheLinkLibraryViewController(),
                    activityComponent.optOfAliceCloudViewVisibilityController(),
                    cacheTabLifecycleImpl()
                )
                mTabVisibilityControllerInstance = result
            }
            return result
        }

    override fun getSwipeRefreshHandler(): SwipeRefreshHandler =
        accessSwipeRefreshHandler()

    /**
     * Both LONG_TAP_SELECTION_TO_ALICE (read at construction) and the activity's web Alice flag
     * must be on. If either is off, an empty Optional comes back and no controller is created.
     */
    fun optOfLongTapOpenAliceController(): Optional<LongTapOpenAliceController> {
        if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled) {
            val activityComponent = mYazekaBrowserMainActivityComponent
            if (activityComponent.mFeaturesCORAL_ALICE_getWebAlice) {
                var result = mLongTapOpenAliceControllerInstance
                if (result == null) {
                    result = LongTapOpenAliceController(
                        AliceWebUriHelper(
                            mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()
                        ),
                        activityComponent.cacheAliceFullChatInTabOpener(),
                    )
                    mLongTapOpenAliceControllerInstance = result
                }
                // The controller is cached, but each call wraps it in a new Optional. The search
                // config and the selection controller therefore hold the same controller.
                return Optional(result)
            }
        }
        return Optional.empty()
    }

    // Resolves the dependency with the given index for the generated providers.
    fun `switch$$access`(i: Int): Any? {
        // Starts empty, and only case 6 may replace it. Case 10 reuses this variable unchanged as
        // its empty fallback for the overlap controller.
        var optional: Optional<*> = Optional.Empty
        val appComponent = mYazekaAppMainApplicationComponent
        val activityComponent = mYazekaBrowserMainActivityComponent
        // Each index gives back an object or list that a provider with the same index was created
        // for in this component, for example 0 for the ChromiumTab from the lifecycle and
        // YandexTabImpl providers.
        return when (i) {
            0 -> {
                cacheChromiumTab()
            }

            1 -> {
                cacheTabLifecycleImpl()
            }

            // The favicon is stored in the tab's user-data host. An existing one is returned, and
            // otherwise a new TabFavicon for this tab is stored and returned, so repeated calls
            // yield the same favicon.
            2 -> {
                val tab = cacheChromiumTab()
                val favicon = TabFavicon.get(tab)
                if (favicon == null) {
                    tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
                } else {
                    favicon
                }
            }

            3 -> {
                accessSwipeRefreshHandler()
            }

            4 -> {
                cacheLongTapSearchModeResolver()
            }

            5 -> {
                cacheBookViewerTabController()
            }

            // Makes a new PayStickyButtonBackendImpl each time this case runs; nothing in this
            // component caches it.
            6 -> {
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                    // The preference is read on the first call and then held in the byte field for
                    // the life of this component. A preference of false stores 2, and true stores
                    // 1.
                    if (mPayStickyButtonPopupIsShown.toInt() == 0) {
                        mPayStickyButtonPopupIsShown = (if (CommonPreferences.getBoolean(
                                "pay_sticky_button_popup_shown",
                                false
                            )
                        ) 1 else 2).toByte()
                    }
                    // Example: the preference is false, so the byte is 2 and the backend gets a
                    // provider for case 14, the popup. If the preference is true, the byte is 1
                    // and the backend gets the empty Optional. With the show-popup flag off, the
                    // preference is never read.
                    if (mPayStickyButtonPopupIsShown.toInt() != 1) {
                        optional = Optional(PilotActivityProviderImpl(this, 14, 5))
                    }
                }
                val interactorProvider = PilotActivityProviderImpl(activityComponent, 45, 12)
                val reporter = PayStickyButtonReporter(0)
                val paymentSdkLoader = `Registry$1`()
                val payStickyButtonServerConfig = appComponent.optOfPayStickyButtonServerConfig()
                val yandexTab = cacheYandexTabImpl()
                // This is the same shared argument-0 factory used by getPersistentInfo, so the
                // backend's TabArguments match the tab's persistent info.
                var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                if (persistentTabInfoFactory == null) {
                    persistentTabInfoFactory = PersistentTabInfoFactory(0)
                    mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
                }
                val tabArguments = persistentTabInfoFactory.persistentTabInfo as TabArguments
                PayStickyButtonBackendImpl(
                    optional,
                    interactorProvider,
                    reporter,
                    paymentSdkLoader,
                    payStickyButtonServerConfig,
                    yandexTab,
                    tabArguments,
                    cacheTabLifecycleImpl(),
                    activityComponent.cacheActivityCoroutineScope()
                )
            }

            // Builds a new MainActivityForegroundController on each call from activity-level
            // services. The tab receives it through the provider with index 7.
            7 -> {
                MainActivityForegroundController(
                    activityComponent.cacheActivator(),
                    activityComponent.cacheTabManager(),
                    PilotActivityProviderImpl(activityComponent, 48, 12),
                    activityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                    activityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController(),
                )
            }

            // The first lifecycle list holds the two persistent-info factories (argument 0, then
            // 1) followed by the invariant-info factory. Each comes from its shared field, so
            // these are the same objects the other methods use.
            8 -> {
                val list = ArrayList<Any>(3)
                var persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                if (persistentTabInfoFactory == null) {
                    persistentTabInfoFactory = PersistentTabInfoFactory(0)
                    mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
                }
                list.add(persistentTabInfoFactory)
                var startupParamsOneshotProvider = mStartupParamsOneshotProviderInstance
                if (startupParamsOneshotProvider == null) {
                    startupParamsOneshotProvider = PersistentTabInfoFactory(1)
                    mStartupParamsOneshotProviderInstance = startupParamsOneshotProvider
                }
                list.add(startupParamsOneshotProvider)
                var tabInvariantInfoFactory = mTabInvariantInfoFactoryInstance
                if (tabInvariantInfoFactory == null) {
                    tabInvariantInfoFactory = TabInvariantInfoFactory(
                        appComponent.cacheTabIdManager(),
                        cacheTabLifecycleImpl()
                    )
                    mTabInvariantInfoFactoryInstance = tabInvariantInfoFactory
                }
                list.add(tabInvariantInfoFactory)
                list
            }

            // The second lifecycle list starts with the histograms part and ends with the group,
            // the user-agent manager and the ChromiumTab. Auto-incognito and the folder sit in
            // between, and only when their flags hold, so the list has between four and six
            // entries.
            9 -> {
                val list = ArrayList<Any>(6)
                var chromiumTabHistogramsTabPart = mChromiumTabHistogramsTabPartInstance
                if (chromiumTabHistogramsTabPart == null) {
                    chromiumTabHistogramsTabPart = UserAgentOverrideManagerImpl(
                        activityComponent.cacheChromiumTabHistograms(),
                        cacheTabLifecycleImpl(),
                    )
                    mChromiumTabHistogramsTabPartInstance = chromiumTabHistogramsTabPart
                }
                list.add(chromiumTabHistogramsTabPart)
                // AUTO_INCOGNITO was read at construction. When it is on, the delegate is built
                // once from the activity's simple URL loader and the lifecycle.
                if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                    var autoIncognitoDelegate = mAutoIncognitoDelegateImplInstance
                    if (autoIncognitoDelegate == null) {
                        autoIncognitoDelegate = AutoIncognitoDelegateImpl(
                            activityComponent.cacheSimpleUrlLoader(),
                            cacheTabLifecycleImpl(),
                        )
                        mAutoIncognitoDelegateImplInstance = autoIncognitoDelegate
                    }
                    list.add(autoIncognitoDelegate)
                }
                // This is the same three-flag test as getFolder, so the folder appears in this
                // list exactly when getFolder returns it.
                if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                    activityComponent.featuresTAB_FOLDERS_isEnabled() &&
                    appComponent.mFeaturesTAB_GROUPS_isEnabled
                ) {
                    var tabScopedFolder = mTabScopedFolderImplInstance
                    if (tabScopedFolder == null) {
                        tabScopedFolder = TabScopedFolderImpl()
                        mTabScopedFolderImplInstance = tabScopedFolder
                    }
                    list.add(tabScopedFolder)
                }
                var tabScopedGroup = mTabScopedGroupImplInstance
                if (tabScopedGroup == null) {
                    tabScopedGroup = TabScopedGroupImpl()
                    mTabScopedGroupImplInstance = tabScopedGroup
                }
                list.add(tabScopedGroup)
                list.add(cacheUserAgentOverrideManagerImpl())
                list.add(cacheChromiumTab())
                list
            }

            // The third lifecycle list always includes the infobar holder and the selection
            // controller, in that order after the optional Alice attachments controller. Every
            // other entry depends on its own feature or condition check.
            10 -> {
                val list = ArrayList<Any>(10)
                // && binds tighter than ||. Example: web Alice and share-file-to-Alice are on but
                // omnibox attachments are off. The first group is false, the second is true, and
                // the attachments controller is added.
                if (appComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                    activityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                    activityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                    activityComponent.mFeaturesCORAL_ALICE_getWebAlice ||
                    activityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                    activityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled()
                ) {
                    var aliceFileAttachmentsController = mAliceFileAttachmentsControllerInstance
                    if (aliceFileAttachmentsController == null) {
                        aliceFileAttachmentsController = AliceFileAttachmentsController(
                            activityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                            PilotActivityProviderImpl(this, 1, 5),
                            activityComponent.optOfAlicePrerenderMatcher(),
                            appComponent.mApplication
                        )
                        mAliceFileAttachmentsControllerInstance = aliceFileAttachmentsController
                    }
                    list.add(aliceFileAttachmentsController)
                }
                list.add(cacheInfoBarContainerHolder())
                list.add(cacheLongTapSearchSelectionController())
                // The SERP flag is read once into a local here and reused for every nested check
                // in this case.
                val contextSearchSerpEnabled = activityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
                if (contextSearchSerpEnabled) {
                    var serpBottomSheetOnTabController = mSerpBottomSheetOnTabControllerInstance
                    if (serpBottomSheetOnTabController == null) {
                        val longTapSearchSelectionController = cacheLongTapSearchSelectionController()
                        val visibilityProvider =
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 15, 18)
                        // The overlap controller is passed as a provider (case 16) only when the
                        // fix-menu-position value read below is 1. Otherwise this argument is the
                        // empty Optional from the top of the method.
                        val longTapMenuOverlapController = if (contextSearchSerpEnabled) {
                            // The flag is read from Features only on the first pass through here,
                            // and the byte field keeps it for later calls.
                            if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled.toInt() == 0) {
                                mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled =
                                    (if (Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled) 1 else 2).toByte()
                            }
                            if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled.toInt() == 1) {
                                Optional(PilotActivityProviderImpl(this, 16, 5))
                            } else {
                                optional
                            }
                        } else {
                            optional
                        }
                        // The SERP bottom-sheet controller is built once and reuses the cached
                        // selection controller and ChromiumTab. Most other collaborators are
                        // deferred behind providers, whose indices 15, 17 and 18 match this
                        // method's cases for the visibility provider, the context menu tracker and
                        // the data collector.
                        serpBottomSheetOnTabController = SerpBottomSheetOnTabController(
                            longTapSearchSelectionController,
                            visibilityProvider as Lazy<BottomSheetVisibilityProvider>,
                            longTapMenuOverlapController,
                            PilotActivityProviderImpl(activityComponent, 58, 12),
                            PilotActivityProviderImpl(activityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 17, 18) as Lazy<HostContextMenuTracker>,
                            cacheChromiumTab(),
                            appComponent.cachePreferencesManager(),
                            PilotActivityProviderImpl(activityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 18, 18) as Lazy<BottomSheetDataCollector>,
                            if (contextSearchSerpEnabled &&
                                activityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()
                            ) {
                                // The crutch reset is included, through the provider for case 19,
                                // only when the activity's crutch-back-navigation setting is on.
                                // Otherwise the controller gets an empty Optional.
                                Optional(PilotActivityProviderImpl(this, 19, 5)) as Optional<CrutchResetOnTab>
                            } else {
                                Optional.empty()
                            },
                            activityComponent.cacheTabNavigationEvents(),
                            PilotActivityProviderImpl(activityComponent, 61, 12),
                            cacheTabLifecycleImpl()
                        )
                        mSerpBottomSheetOnTabControllerInstance = serpBottomSheetOnTabController
                    }
                    list.add(serpBottomSheetOnTabController)
                }
                // The accessibility controller is added only when the app's accessibility
                // condition and the activity's second-stage accessibility flag both hold.
                if (appComponent.mCompositeConditionsIsAccessibilityEnabled &&
                    activityComponent.featuresACCESSIBILITY_getSecondStage()
                ) {
                    var infoBarAccessibilityController = mInfoBarAccessibilityControllerInstance
                    if (infoBarAccessibilityController == null) {
                        infoBarAccessibilityController = InfoBarAccessibilityController(
                            cacheTabLifecycleImpl(),
                            activityComponent.accessAccessibilityManagerController(),
                            cacheInfoBarContainerHolder(),
                        )
                        mInfoBarAccessibilityControllerInstance = infoBarAccessibilityController
                    }
                    list.add(infoBarAccessibilityController)
                }
                // The long-tap infobar controller is skipped when the app config marks this as the
                // Yazeka app. In any other configuration it is built once and added.
                if (!appComponent.mConfigIsYazekaApp) {
                    var longTapInfoBarController = mLongTapInfoBarControllerInstance
                    if (longTapInfoBarController == null) {
                        longTapInfoBarController = LongTapInfoBarController(
                            activityComponent.cacheYandexBrowserMainActivity(),
                            cacheLongTapSearchSelectionController(),
                            cacheLongTapSearchConfig(),
                            cacheInfoBarContainerHolder(),
                            appComponent.cacheInfoBarReporter(),
                            accessTabInvariantInfo(),
                            activityComponent.optOfPhoneNotificationsController(),
                            appComponent.cachePreferencesManager(),
                            activityComponent.optOfLongTapInfoBarBottomOffsetController(),
                            activityComponent.optOfActiveTabHolder(),
                        )
                        mLongTapInfoBarControllerInstance = longTapInfoBarController
                    }
                    list.add(longTapInfoBarController)
                }
                // The infobar theme updater needs the infobar-dark-theme condition. It shares the
                // infobar holder and lifecycle used by the other infobar parts.
                if (activityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
                    var infoBarThemeUpdater = mInfoBarThemeUpdaterInstance
                    if (infoBarThemeUpdater == null) {
                        infoBarThemeUpdater = InfoBarThemeUpdater(
                            cacheInfoBarContainerHolder(),
                            activityComponent.optOfInfoBarThemeController(),
                            cacheTabLifecycleImpl()
                        )
                        mInfoBarThemeUpdaterInstance = infoBarThemeUpdater
                    }
                    list.add(infoBarThemeUpdater)
                }
                // The tooltip-close controller needs both the closable-tooltip flag read at
                // construction and the app's FLEX_NTP flag. It listens through the cached long-tap
                // search controller.
                if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                    appComponent.mFeaturesFLEX_NTP_isEnabled
                ) {
                    var islandBottomBarTooltipCloseController = mIslandBottomBarTooltipCloseControllerInstance
                    if (islandBottomBarTooltipCloseController == null) {
                        islandBottomBarTooltipCloseController = IslandBottomBarTooltipCloseController(
                            cacheLongTapSearchController(),
                            activityComponent.cacheTabManager(),
                            activityComponent.cacheOmniboxCollapseController(),
                            activityComponent.cacheActivator(),
                            activityComponent.optOfSerpWebTabHolder()
                        )
                        mIslandBottomBarTooltipCloseControllerInstance = islandBottomBarTooltipCloseController
                    }
                    list.add(islandBottomBarTooltipCloseController)
                }
                // Word translation builds a second InfoBarAccessibilityController-typed object
                // from the selection controller and the activity's word translation logic, and
                // caches it in its own field.
                if (activityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
                    var wordTranslationSelectionChangesController = mWordTranslationSelectionChangesControllerInstance
                    if (wordTranslationSelectionChangesController == null) {
                        wordTranslationSelectionChangesController = InfoBarAccessibilityController(
                            cacheLongTapSearchSelectionController(),
                            activityComponent.cacheWordTranslationLogic(),
                        )
                        mWordTranslationSelectionChangesControllerInstance = wordTranslationSelectionChangesController
                    }
                    list.add(wordTranslationSelectionChangesController)
                }
                list
            }

            11 -> {
                cacheLongTapSearchConfig()
            }

            // A new list is made each call. The common preprocessor comes first and
            // NoNewLinesTextPreprocessorSelection last; the context preprocessor sits between them
            // only with CONTEXT_SEARCH_SERP on. The selection controller receives this list
            // through provider index 12.
            12 -> {
                val list = ArrayList<Any>(4)
                list.add(CommonSelectionSearchTextPreprocessor())
                if (activityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    list.add(ContextSelectionSearchTextPreprocessor(appComponent.cachePreferencesManager()))
                }
                list.add(NoNewLinesTextPreprocessorSelection())
                list
            }

            // Each run builds a new TabCoroutineScope on the tab lifecycle. The dispatchers are
            // requested from the app component first, but the result of that call is not used
            // here.
            13 -> {
                appComponent.cacheApplicationCoroutineDispatchersImpl()
                TabCoroutineScope(cacheTabLifecycleImpl())
            }

            // Builds a new popup for each call from the activity's popup view controller factory
            // and activator. The popup has its own reporter instance, separate from the one case 6
            // passes to the backend.
            14 -> {
                PayStickyButtonPopup(
                    activityComponent.cachePopupViewControllerFactory(),
                    activityComponent.cacheActivator(),
                    PayStickyButtonReporter(0),
                )
            }

            // Builds a new visibility provider over the activity's context-search view provider;
            // the SERP controller receives it through provider index 15.
            15 -> {
                BottomSheetVisibilityProvider(
                    activityComponent.cacheContextSearchViewProvider(),
                )
            }

            // Unlike the neighbouring cases, the overlap controller is cached in a field. Every
            // resolution of provider index 16 therefore yields one controller tied to this tab's
            // lifecycle.
            16 -> {
                var longTapMenuOverlapController = mLongTapMenuOverlapControllerInstance
                if (longTapMenuOverlapController == null) {
                    longTapMenuOverlapController = LongTapMenuOverlapController(
                        activityComponent.cacheYandexBrowserMainActivity(),
                        activityComponent.cacheYandexBrowserMainActivity(),
                        activityComponent.cacheLongTapActionModeDelegate(),
                        activityComponent.cacheContextSearchBottomSheetState(),
                        PilotActivityProviderImpl(activityComponent, 61, 12),
                        cacheTabLifecycleImpl()
                    )
                    mLongTapMenuOverlapControllerInstance = longTapMenuOverlapController
                }
                longTapMenuOverlapController
            }

            // Builds a new tracker on each call, from the main activity, this tab's ChromiumTab
            // and the activity's bottom-sheet state.
            17 -> {
                HostContextMenuTracker(
                    activityComponent.cacheYandexBrowserMainActivity(),
                    cacheChromiumTab(),
                    activityComponent.cacheContextSearchBottomSheetState()
                )
            }

            // The collector delegate stays null unless the SERP flag is on and the cached
            // surrounding-context value is 1. The first check reads Features once and stores 1 or
            // 2 in the byte field.
            18 -> {
                var collectorDelegate: CollectorDelegate? = null
                if (activityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext.toInt() == 0) {
                        mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                            (if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) 1 else 2).toByte()
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext.toInt() == 1) {
                        collectorDelegate = ContextCollector(
                            cacheChromiumTab(),
                            activityComponent.cacheContextSearchReporter()
                        )
                    }
                }
                // When no ContextCollector was made, a new `Registry$1` instance stands in as the
                // delegate, so BottomSheetDataCollector never receives null.
                BottomSheetDataCollector(collectorDelegate ?: `Registry$1`())
            }

            // The crutch reset object is cached, and it pairs the ChromiumTab with the activity's
            // bottom-sheet accessor.
            19 -> {
                var crutchResetOnTab = mCrutchResetOnTabInstance
                if (crutchResetOnTab == null) {
                    crutchResetOnTab = CrutchResetOnTab(
                        cacheChromiumTab(),
                        activityComponent.cacheBottomSheetAccessor()
                    )
                    mCrutchResetOnTabInstance = crutchResetOnTab
                }
                crutchResetOnTab
            }

            else -> {
                // Indices outside 0 to 19 go to onUnknownIndex. If that call returns, the method
                // yields null.
                `IndexFallback$$ExternalSyntheticLambda0`.onUnknownIndex()
                null
            }
        }
    }
}
