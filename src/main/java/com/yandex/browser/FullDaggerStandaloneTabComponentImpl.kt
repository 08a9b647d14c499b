/*
 * Builds and caches every tab-scoped object for one standalone tab: the native ChromiumTab, its
 * lifecycle, info bars, long-tap search, fullscreen and context-menu wiring. Each object is built
 * on first request from its own dependencies and kept in a nullable field, so later requests get
 * the same instance. Objects that belong to the whole activity or the whole app are read from, or
 * stored into, the two parent components, which lets other tabs of the same activity reuse them.
 * switch$$access turns an integer into one dependency or into a list of tab parts. Feature flags
 * are read either once at construction or lazily through tri-state bytes.
 */
package com.yandex.browser

import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
import android.app.Application

import androidx.datastore.core.SimpleActor
import androidx.work.impl.DefaultRunnableScheduler

import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isInfoBarsDarkThemeEnabled
import com.yandex.browser.contextsearch.CommonSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.ContextSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.contextsearch.NoNewLinesTextPreprocessorSelection
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.histogram.chromiumtab.InMemoryTabCountHistogram
import com.yandex.browser.incognito.AutoIncognitoDelegateImpl
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.infobars.theme.DefaultInfoBarContextProvider
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabIdManager
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.linklibrary.LinkLibraryViewInfo
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.navigation.urlloader.UrlLoader
import com.yandex.browser.notifications.StandaloneNotificationsController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.report.SearchReportManager
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.report.reporter.InfoBarReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.singletab.SingleActiveTabController
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.AutotestsDelegateStub
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.DesktopModeByDefaultHelper
import com.yandex.browser.tabs.FinishOnClose
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent
import com.yandex.browser.tabs.content.WebTabTitleFactory
import com.yandex.browser.tabs.navigation.BlinkTimersOnActivity
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.popup.menu.base.ContextMenuController
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.clid.MetricaClidProvider
import com.yandex.ioc.ActivityCallbackDispatcher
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
 * Per-tab component that answers the FullDaggerStandaloneTabComponent getters by delegating to its
 * cache methods. The activity component supplies the activity and the activity-wide caches. The
 * application component supplies app-wide singletons such as the search engines wrapper, the tab
 * ID manager and the preferences manager.
 */
class `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl$FullDaggerStandaloneTabComponentImpl`(
	@JvmField val mStandaloneTabActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`,
	@JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) : FullDaggerStandaloneTabComponent {

	/**
	 * Per-tab caches. Null means the object has not been built yet. Once a field is set, every
	 * later request returns that same instance, and no method here ever clears it.
	 */
	@JvmField var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null
	@JvmField var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null
	/**
	 * Holds the object that case 7 of switch$$access builds from ChromiumTabHistograms and the tab
	 * lifecycle, so that repeated list requests reuse it.
	 */
	@JvmField var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null
	@JvmField var mChromiumTabInstance: ChromiumTab? = null
	@JvmField var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

	// Lazily evaluated feature flags: 0 = not computed yet, 1 = enabled, 2 = disabled.
	@JvmField var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0
	/**
	 * Filled by whichever of getFolder or case 7 runs first. After that, both read the stored 1 or
	 * 2 and never query Features.TAB_FOLDERS again.
	 */
	@JvmField var mFeaturesTAB_FOLDERS_isEnabled: Byte = 0
	@JvmField var mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled: Byte = 0

	@JvmField var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null
	@JvmField var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null
	@JvmField var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null
	@JvmField var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null
	@JvmField var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null
	@JvmField var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null
	@JvmField var mLongTapReportManagerInstance: JustAdapterDelegate? = null
	@JvmField var mLongTapSearchConfigInstance: LongTapSearchConfig? = null
	@JvmField var mLongTapSearchControllerInstance: LongTapSearchController? = null
	@JvmField var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null
	@JvmField var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null
	/**
	 * Built with argument 0 and shared by getPersistentInfo and case 6.
	 */
	@JvmField var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null
	@JvmField var mStandaloneTabInstance: StandaloneTab? = null
	/**
	 * Built with argument 1 and shared by getController and case 6. Both sites check this field,
	 * so only one instance exists per tab.
	 */
	@JvmField var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null
	@JvmField var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null
	@JvmField var mTabLifecycleImplInstance: TabLifecycleImpl? = null
	/**
	 * Shared by getFolder and case 7. When folders are active, both hand out the same folder
	 * object.
	 */
	@JvmField var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null
	/**
	 * Shared by getGroup, cacheLongTapSearchController and case 7, so the group passed to
	 * WebSearcher is the same one exposed through getGroup.
	 */
	@JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null
	@JvmField var mTabVisibilityControllerInstance: TabVisibilityController? = null
	@JvmField var mTapReportManagerHolderInstance: ReportEventBuilder? = null
	@JvmField var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null
	@JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null
	@JvmField var mYandexTabImplInstance: YandexTabImpl? = null

	/**
	 * These flags are evaluated once, when the component is constructed. A flag that changes later
	 * does not alter how this tab is wired.
	 */
	@JvmField val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled()
	@JvmField val mFeaturesTAP_TO_SEARCH_isEnabled: Boolean = Features.TAP_TO_SEARCH.isEnabled()
	@JvmField val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean = ConfigCore.isGridTabManagerEnabled()
	@JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled()
	@JvmField val mCompositeConditionsIsInfoBarsDarkThemeEnabled: Boolean = isInfoBarsDarkThemeEnabled

	/**
	 * Keeps one handler per tab in the tab's UserDataHost, keyed by the SwipeRefreshHandler class,
	 * instead of in a field here. The first call creates the handler around the cached ChromiumTab
	 * and stores it. Later calls find it through getUserData. Because of this, it is also the same
	 * handler that any other code reading that key from the tab sees.
	 */
	fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
		val tab = cacheChromiumTab()
		val userDataHost: UserDataHost = tab.mUserDataHost
		val userData = userDataHost.getUserData(SwipeRefreshHandler::class.java)
		if (userData == null) {
			return userDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(tab))
		}
		return userData
	}

	/**
	 * Only the factory is cached; its info is read on every call. Building the factory first
	 * forces the tab lifecycle into existence, because the factory needs it along with the
	 * app-wide tab ID manager.
	 */
	fun accessTabInvariantInfo(): TabInvariantInfo {
		val infoFactory = mTabInvariantInfoFactoryInstance ?: run {
			TabInvariantInfoFactory(
				mYazekaAppMainApplicationComponent.cacheTabIdManager(),
				cacheTabLifecycleImpl(),
			).also { mTabInvariantInfoFactoryInstance = it }
		}
		return infoFactory.info
	}

	/**
	 * Assembles the native tab from about thirty dependencies. Most come from the caches here or
	 * from the activity and app components; the rest are empty Optionals. The result is stored
	 * only after the constructor returns, so every call after the first returns the cached tab at
	 * once.
	 */
	fun cacheChromiumTab(): ChromiumTab {
		mChromiumTabInstance?.let { return it }
		val activityComponent = mStandaloneTabActivityComponent
		val activity: StandaloneTabActivity = activityComponent.mActivity
		val activityAppComponent = activityComponent.mYazekaAppMainApplicationComponent
		// Activity-wide objects use a check-then-store pattern on the activity component. The
		// first tab built in an activity creates them, and later tabs in that activity reuse the
		// stored instances.
		val urlValidator = activityComponent.mIncognitoTabUrlValidatorInstance ?: run {
			IncognitoTabUrlValidator().also { activityComponent.mIncognitoTabUrlValidatorInstance = it }
		}
		val window: YandexWindow = activityComponent.cacheYandexWindow()
		val info = accessTabInvariantInfo()
		// Only makes sure the activity-wide BlinkTimersOnActivity exists and is registered on the
		// activity component. The instance itself is not passed to ChromiumTab.
		if (activityComponent.mBlinkTimersOnActivityInstance == null) {
			val timersProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(activityAppComponent, 47, 0)
			val dispatcher: ActivityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
			activityComponent.mBlinkTimersOnActivityInstance = BlinkTimersOnActivity(timersProvider, dispatcher)
		}
		val tabStripModel = activityComponent.optOfStandaloneTabStripModel()
		// Built before the tab itself. cacheYandexTabImpl does not call cacheChromiumTab, so this
		// order does not recurse.
		val yandexTab = cacheYandexTabImpl()
		val overlayUiHelper = activityComponent.mOverlayUiHelperDefaultInstance ?: run {
			`OverlayUiHelper$Default`().also { activityComponent.mOverlayUiHelperDefaultInstance = it }
		}
		val lifecycle = cacheTabLifecycleImpl()
		val userAgentOverrideManager = cacheUserAgentOverrideManagerImpl()
		val infoBarContainerHolder = cacheInfoBarContainerHolder()
		// Handed to the tab as a Lazy handle rather than a built handler. Its integer 3 has a
		// matching case in switch$$access, which returns accessSwipeRefreshHandler().
		val swipeRefreshProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 3, 15)
		val appComponent = mYazekaAppMainApplicationComponent
		val externalAppController: ExternalAppController = appComponent.cacheExternalAppController()
		val ussdNavigationStorage = appComponent.optOfExternalUSSDNavigationStorage()
		val pilotProvider = PilotActivityProviderImpl(activityComponent, 7, 1)
		val secondPilotProvider = PilotActivityProviderImpl(activityComponent, 8, 1)
		val appPickerIgnoreHelper = activityComponent.mAppPickerIgnoreHelperInstance ?: run {
			AppPickerIgnoreHelper(activity).also { activityComponent.mAppPickerIgnoreHelperInstance = it }
		}
		val autotestsDelegate: AutotestsDelegateStub = appComponent.accessAutotestsDelegate()
		// Built only when the activity has no stored factory yet. The new factory is saved on the
		// activity component so other tabs reuse it.
		var mediaSessionFactory: YandexMediaSessionTabHelperFactory? = activityComponent.mYandexMediaSessionTabHelperFactoryInstance
		if (mediaSessionFactory == null) {
			val appProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(activityAppComponent, 2, 0)
			val mediaPilotProvider = PilotActivityProviderImpl(activityComponent, 8, 1)
			mediaSessionFactory = YandexMediaSessionTabHelperFactory(activity, appProvider, mediaPilotProvider)
			activityComponent.mYandexMediaSessionTabHelperFactoryInstance = mediaSessionFactory
		}
		// A new scheduler and QrActivityModule are made here. Because this method runs its body
		// only once per component, each tab still gets just one of each.
		val scheduler = DefaultRunnableScheduler(cacheTabLifecycleImpl())
		val qrModule = QrActivityModule(scheduler, cacheTabLifecycleImpl())
		val themeProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 36, 0)
		val darkTheme: DarkTheme = activityComponent.accessDarkTheme()
		val incognitoGuard: IncognitoGuardImpl = appComponent.cacheIncognitoGuardImpl()
		val tabStatesFactory: TabStatesFactory = appComponent.accessTabStatesFactory()
		// A single shared empty Optional is passed for every optional dependency this tab does not
		// supply.
		val empty = Optional.Empty
		val _result = ChromiumTab(
			activity,
			urlValidator,
			window,
			this,
			info,
			tabStripModel,
			yandexTab,
			overlayUiHelper,
			lifecycle,
			userAgentOverrideManager,
			infoBarContainerHolder,
			swipeRefreshProvider as Lazy<SwipeRefreshHandler>,
			empty,
			externalAppController,
			ussdNavigationStorage,
			empty,
			pilotProvider,
			secondPilotProvider,
			appPickerIgnoreHelper,
			autotestsDelegate,
			mediaSessionFactory,
			qrModule,
			themeProvider,
			darkTheme,
			empty,
			incognitoGuard,
			tabStatesFactory,
			empty,
			empty,
			empty,
			Optional.empty(),
		)
		mChromiumTabInstance = _result
		return _result
	}

	/**
	 * Builds the holder from the activity-wide DefaultInfoBarContextProvider, the invariant tab
	 * info and the lifecycle. Case 8 and the info-bar controllers built there all receive this
	 * same holder.
	 */
	fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
		return mInfoBarContainerHolderInstance ?: run {
			val activityComponent = mStandaloneTabActivityComponent
			val contextProvider = activityComponent.mDefaultInfoBarContextProviderInstance ?: run {
				DefaultInfoBarContextProvider(activityComponent.mActivity).also { activityComponent.mDefaultInfoBarContextProviderInstance = it }
			}
			InfoBarContainerHolder(
				contextProvider,
				accessTabInvariantInfo(),
				cacheTabLifecycleImpl(),
			).also { mInfoBarContainerHolderInstance = it }
		}
	}

	/**
	 * Wraps the "main" reporter together with tab info, the mode resolver and the native tab.
	 * Calling this builds the ChromiumTab if it is not cached yet.
	 */
	fun cacheLongTapReportManager(): JustAdapterDelegate {
		return mLongTapReportManagerInstance ?: run {
			JustAdapterDelegate(
				ReportManager.getReporter("main"),
				accessTabInvariantInfo(),
				cacheLongTapSearchModeResolver(),
				cacheChromiumTab(),
			).also { mLongTapReportManagerInstance = it }
		}
	}

	fun cacheLongTapSearchConfig(): LongTapSearchConfig {
		return mLongTapSearchConfigInstance ?: run {
			LongTapSearchConfig(
				mStandaloneTabActivityComponent.mActivity,
				mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
				Optional.Empty,
			).also { mLongTapSearchConfigInstance = it }
		}
	}

	/**
	 * The report manager depends on TAP_TO_SEARCH, which was read at construction. With the flag
	 * on, it is the ReportEventBuilder, which itself wraps the long-tap report manager; with it
	 * off, it is the long-tap report manager used directly.
	 */
	fun cacheLongTapSearchController(): LongTapSearchController {
		mLongTapSearchControllerInstance?.let { return it }
		val lifecycle = cacheTabLifecycleImpl()
		val config = cacheLongTapSearchConfig()
		val reportManager: TapReportManager = if (mFeaturesTAP_TO_SEARCH_isEnabled) cacheTapReportManagerHolder() else cacheLongTapReportManager()
		val urlLoader: UrlLoader = mStandaloneTabActivityComponent.cacheUrlLoader()
		val appComponent = mYazekaAppMainApplicationComponent
		val searchEngines: SearchEnginesManagerWrapper = appComponent.cacheSearchEnginesManagerWrapper()
		val clidProvider: MetricaClidProvider = appComponent.cacheMetricaClidProvider()
		val searchReportManager: SearchReportManager = appComponent.cacheSearchReportManager()
		// Same lazily created group as getGroup and case 7. Whichever runs first creates it.
		val group = mTabScopedGroupImplInstance ?: run {
			TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
		}
		val searcher = WebSearcher(urlLoader, searchEngines, clidProvider, searchReportManager, group)
		val modeResolver = cacheLongTapSearchModeResolver()
		// A second lookup of the app's cached wrapper, passed as a separate constructor argument.
		val resultSearchEngines: SearchEnginesManagerWrapper = appComponent.cacheSearchEnginesManagerWrapper()
		return LongTapSearchController(
			lifecycle,
			config,
			reportManager,
			searcher,
			modeResolver,
			resultSearchEngines,
			Optional.Empty,
		).also { mLongTapSearchControllerInstance = it }
	}

	fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
		val _result = mLongTapSearchModeResolverInstance ?: run {
			LongTapSearchModeResolver().also { mLongTapSearchModeResolverInstance = it }
		}
		return _result
	}

	/**
	 * Builds the search controller eagerly. Config, mode resolver, preprocessors and coroutine
	 * scope are passed as Lazy handles whose integers 9, 5, 10 and 11 have matching cases in
	 * switch$$access. The integer 28 or 15 given with each one is not one of those cases.
	 */
	fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
		mLongTapSearchSelectionControllerInstance?.let { return it }
		val searchController = cacheLongTapSearchController()
		val configProvider = FullDaggerStandaloneTabProviderImpl(this, 9, 28)
		val modeResolverProvider = FullDaggerStandaloneTabProviderImpl(this, 5, 28)
		val preprocessorsProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 10, 15)
		val pilotProvider = PilotActivityProviderImpl(mStandaloneTabActivityComponent, 9, 1)
		// The same TAP_TO_SEARCH choice as in cacheLongTapSearchController. With the flag on, both
		// controllers share the cached ReportEventBuilder; with it off, both share the cached
		// JustAdapterDelegate.
		val reportManager: TapReportManager = if (mFeaturesTAP_TO_SEARCH_isEnabled) cacheTapReportManagerHolder() else cacheLongTapReportManager()
		val coroutineScopeProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 11, 15)
		return LongTapSearchSelectionController(
			searchController,
			configProvider as Lazy<LongTapSearchConfig>,
			modeResolverProvider as Lazy<LongTapSearchModeResolver>,
			preprocessorsProvider as Lazy<List<SelectionSearchTextPreprocessor>>,
			pilotProvider as Lazy<OrientationController>,
			Optional.empty(),
			reportManager,
			coroutineScopeProvider as Lazy<CoroutineScope>,
		).also { mLongTapSearchSelectionControllerInstance = it }
	}

	/**
	 * The lifecycle receives four handles instead of built objects, so constructing it builds
	 * nothing else. Their integers 0, 6, 7 and 8 have matching cases in switch$$access: the native
	 * tab and three lists of tab parts.
	 */
	fun cacheTabLifecycleImpl(): TabLifecycleImpl {
		return mTabLifecycleImplInstance ?: run {
			TabLifecycleImpl(
				FullDaggerStandaloneTabProviderImpl(this, 0, 28),
				FullDaggerStandaloneTabProviderImpl(this, 6, 28),
				FullDaggerStandaloneTabProviderImpl(this, 7, 28),
				FullDaggerStandaloneTabProviderImpl(this, 8, 28),
			).also { mTabLifecycleImplInstance = it }
		}
	}

	/**
	 * Building this pulls in the active web contents from the activity component, the ChromiumTab
	 * and the long-tap report manager. It therefore assumes those can be built before the first
	 * report manager is needed.
	 */
	fun cacheTapReportManagerHolder(): ReportEventBuilder {
		val _result = mTapReportManagerHolderInstance ?: run {
			ReportEventBuilder(
				mStandaloneTabActivityComponent.cacheActiveWebContents(),
				QrActivityModule(cacheChromiumTab(), accessTabInvariantInfo(), ReportManager.getReporter("main")),
				cacheLongTapReportManager(),
			).also { mTapReportManagerHolderInstance = it }
		}
		return _result
	}

	/**
	 * Wraps the app-wide product provider in an info factory. The same instance is passed to
	 * ChromiumTab and added to the case 7 list.
	 */
	fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
		return mUserAgentOverrideManagerImplInstance ?: run {
			UserAgentOverrideManagerImpl(
				`UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()),
			).also { mUserAgentOverrideManagerImplInstance = it }
		}
	}

	/**
	 * Before the actor is handed over, its fields are set to this component, the activity
	 * component and the app component. Two separate handles with index 0 are passed, and integer 0
	 * has a matching case in switch$$access that returns the native tab.
	 */
	fun cacheYandexTabImpl(): YandexTabImpl {
		mYandexTabImplInstance?.let { return it }
		val actor = SimpleActor()
		actor.scope = this
		actor.consumeMessage = mStandaloneTabActivityComponent
		actor.messageQueue = mYazekaAppMainApplicationComponent
		val tabProvider = FullDaggerStandaloneTabProviderImpl(this, 0, 28)
		val secondTabProvider = FullDaggerStandaloneTabProviderImpl(this, 0, 28)
		val info = accessTabInvariantInfo()
		val lifecycle = cacheTabLifecycleImpl()
		val popupLayout = FabPopupLayout()
		return YandexTabImpl(actor, tabProvider, secondTabProvider, info, lifecycle, popupLayout).also { mYandexTabImplInstance = it }
	}

	override fun getActiveWebContents(): YandexTabImpl =
		cacheYandexTabImpl()

	/**
	 * Builds the controller that StandaloneTabActivity drives. Most of its collaborators are
	 * activity-wide: the fullscreen controller, title factory, context-menu controller and share
	 * delegate are stored on the activity component, so a second tab in the same activity reuses
	 * them. Only the find-in-page handle and the startup-params factory are tab-level.
	 */
	override fun getController(): StandaloneTab {
			mStandaloneTabInstance?.let { return it }
			val activityComponent = mStandaloneTabActivityComponent
			val activity: StandaloneTabActivity = activityComponent.mActivity
			val activityAppComponent = activityComponent.mYazekaAppMainApplicationComponent
			val tab = cacheChromiumTab()
			// Index 4 has a matching case in switch$$access that lazily creates the tab's
			// WebTabFindInPage.
			val findInPageProvider = FullDaggerStandaloneTabProviderImpl(this, 4, 28)
			val startupParamsProvider = mStartupParamsOneshotProviderInstance ?: run {
				PersistentTabInfoFactory(1).also { mStartupParamsOneshotProviderInstance = it }
			}
			var fullscreenController: FullscreenController? = activityComponent.mFullscreenControllerInstance
			val empty = Optional.Empty
			// The fullscreen controller is created once per activity, together with its
			// SystemUiVisibilityHelper. The helper is itself created only if no other path has
			// stored one yet.
			if (fullscreenController == null) {
				val state = FullscreenState()
				val notificationsController: StandaloneNotificationsController = activityComponent.cacheStandaloneNotificationsController()
				val keyDetector = HardwareKeyDetector(activity)
				val dispatcher: ActivityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
				var systemUiHelper: SystemUiVisibilityHelper? = activityComponent.mSystemUiVisibilityHelperInstance
				if (systemUiHelper == null) {
					val rootLayout: PhoneRootLayout = activityComponent.cachePhoneRootLayout()
					val windowHelper = activityComponent.mWindowHelperInstance ?: run {
						WindowHelper(activity).also { activityComponent.mWindowHelperInstance = it }
					}
					systemUiHelper = SystemUiVisibilityHelper(rootLayout, windowHelper, empty)
					activityComponent.mSystemUiVisibilityHelperInstance = systemUiHelper
				}
				fullscreenController = FullscreenController(activity, state, notificationsController, keyDetector, dispatcher, systemUiHelper, empty, empty)
				activityComponent.mFullscreenControllerInstance = fullscreenController
			}
			val fullscreenOptional = Optional(fullscreenController)
			val titleFactory = activityComponent.mWebTabTitleFactoryInstance ?: run {
				WebTabTitleFactory(
					`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(activityAppComponent, 6, 0),
					`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(activityAppComponent, 48, 0),
				).also { activityComponent.mWebTabTitleFactoryInstance = it }
			}
			val desktopModeHelper: DesktopModeByDefaultHelper = mYazekaAppMainApplicationComponent.cacheDesktopModeByDefaultHelper()
			var contextMenuController: CustomTabWebPageContextMenuController? = activityComponent.mCustomTabWebPageContextMenuControllerInstance
			// On first creation, the new ContextMenuController is registered as a listener on the
			// activity callback dispatcher. This happens once per activity, because the
			// surrounding controller is then stored and this branch is skipped.
			if (contextMenuController == null) {
				val contextMenuReporter = ContextMenuReporter()
				val videoReporter: VideoReporter = activityAppComponent.cacheVideoReporter()
				val dispatcher: ActivityCallbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
				val menuController = ContextMenuController()
				dispatcher.addListener(menuController)
				val displayInfo = activityComponent.mDisplayInfoInstance ?: run {
					DisplayInfo(activity, activityComponent.cacheActivityCallbackDispatcher()).also { activityComponent.mDisplayInfoInstance = it }
				}
				val menuBuilderFactory = PhoneContextMenuBuilderFactory(menuController, displayInfo)
				val searchEngines: SearchEnginesManagerWrapper = activityAppComponent.cacheSearchEnginesManagerWrapper()
				val finishOnClose = FinishOnClose(activity, searchEngines)
				val shareDelegate = activityComponent.mDefaultAndroidShareDelegateInstance ?: run {
					DefaultAndroidShareDelegate().also { activityComponent.mDefaultAndroidShareDelegateInstance = it }
				}
				val menuStrategy = ContextMenuStrategy(activity)
				val urlIconHelperFactory = activityComponent.mUrlIconHelperFactoryInstance ?: run {
					val loadingController: BrowserLoadingController = activityAppComponent.cacheBrowserLoadingController()
					UrlIconHelperFactory(loadingController).also { activityComponent.mUrlIconHelperFactoryInstance = it }
				}
				var tabIconHelper: TabIconHelper? = activityComponent.mTabIconHelperInstance
				if (tabIconHelper == null) {
					val activeTabProvider = activityComponent.mActiveTabProviderInstance ?: run {
						val singleTabController: SingleActiveTabController = activityComponent.cacheSingleActiveTabController()
						ActiveTabProvider(Optional(singleTabController), empty).also { activityComponent.mActiveTabProviderInstance = it }
					}
					val faviconLoader: FaviconImageLoader = activityComponent.cacheFaviconImageLoader()
					tabIconHelper = TabIconHelper(activity, activeTabProvider, faviconLoader)
					activityComponent.mTabIconHelperInstance = tabIconHelper
				}
				contextMenuController = CustomTabWebPageContextMenuController(
					activity,
					contextMenuReporter,
					videoReporter,
					menuBuilderFactory,
					finishOnClose,
					shareDelegate,
					menuStrategy,
					urlIconHelperFactory,
					Optional(tabIconHelper),
				)
				activityComponent.mCustomTabWebPageContextMenuControllerInstance = contextMenuController
			}
			val shortcutFactory: ShortcutInfoBarControllerFactory = activityComponent.cacheShortcutInfoBarControllerFactory()
			// A2HS is a flag on the activity component. When it is off, the StandaloneTab gets an
			// empty Optional and no AddToHomescreenControllerFactory is built.
			val addToHomescreenFactory = if (activityComponent.mFeaturesA2HS_isEnabled) {
				val factory = activityComponent.mAddToHomescreenControllerFactoryInstance ?: run {
					AddToHomescreenControllerFactory(
						PilotActivityProviderImpl(activityComponent, 11, 1),
					).also { activityComponent.mAddToHomescreenControllerFactoryInstance = it }
				}
				Optional(factory)
			} else {
				empty
			}
			// Looked up again because the context-menu branch above may have been skipped. If that
			// branch ran, this returns the delegate it stored.
			val shareDelegate = activityComponent.mDefaultAndroidShareDelegateInstance ?: run {
				DefaultAndroidShareDelegate().also { activityComponent.mDefaultAndroidShareDelegateInstance = it }
			}
			val _result = StandaloneTab(
				activity,
				tab,
				this,
				findInPageProvider,
				startupParamsProvider,
				fullscreenOptional,
				titleFactory,
				desktopModeHelper,
				contextMenuController,
				shortcutFactory,
				addToHomescreenFactory,
				shareDelegate,
			)
			mStandaloneTabInstance = _result
			return _result
		}

	/**
	 * Example: grid tab manager on, TAB_FOLDERS byte 0 and the flag enabled, so the byte becomes
	 * 1. With the app's TAB_GROUPS also on, the shared TabScopedFolderImpl is returned. If the
	 * grid is off, or either flag is off, control falls through to the fallback below.
	 */
	override fun getFolder(): TabScopedFolder {
			if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
				if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 0) {
					mFeaturesTAB_FOLDERS_isEnabled = (if (Features.TAB_FOLDERS.isEnabled()) 1 else 2).toByte()
				}
				if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 1 && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
					return mTabScopedFolderImplInstance ?: run {
						TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
					}
				}
			}
			// The fallback is not cached, so each call that reaches it gets a new
			// TabSyncerReporter.
			return TabSyncerReporter()
		}

	override fun getGroup(): TabScopedGroupImpl =
		mTabScopedGroupImplInstance ?: run {
			TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
		}

	override fun getInfo(): TabInvariantInfo =
		accessTabInvariantInfo()

	override fun getLifecycle(): TabLifecycleImpl =
		cacheTabLifecycleImpl()

	override fun getNativeTab(): ChromiumTab =
		cacheChromiumTab()

	override fun getObservable(): TabLifecycleImpl =
		cacheTabLifecycleImpl()

	/**
	 * Always an empty Optional for this tab type.
	 */
	override fun getPayStickyButtonBackend(): Optional<*> =
		Optional.Empty

	/**
	 * Uses the factory built with argument 0, the same one case 6 puts first in its list, and
	 * casts its persistentTabInfo to TabArguments.
	 */
	override fun getPersistentInfo(): TabArguments {
			val infoFactory = mPersistentTabInfoFactoryInstance ?: run {
				PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }
			}
			return infoFactory.persistentTabInfo as TabArguments
		}

	/**
	 * The cached lifecycle is passed in two constructor positions, so both receive the same
	 * TabLifecycleImpl. The payment kit factory is the fixed LinkLibraryViewInfo.STUB value.
	 */
	override fun getRenderClient(): TabVisibilityController {
			mTabVisibilityControllerInstance?.let { return it }
			val tab = cacheChromiumTab()
			val lifecycle = cacheTabLifecycleImpl()
			val accessibilityController: AccessibilityManagerController = mStandaloneTabActivityComponent.accessAccessibilityManagerController()
			val paymentKitFactory: PaymentKitFactory = LinkLibraryViewInfo.STUB
			val secondLifecycle = cacheTabLifecycleImpl()
			val empty = Optional.Empty
			val _result = TabVisibilityController(
				empty,
				tab,
				lifecycle,
				accessibilityController,
				paymentKitFactory,
				empty,
				secondLifecycle,
			)
			mTabVisibilityControllerInstance = _result
			return _result
		}

	override fun getSwipeRefreshHandler(): SwipeRefreshHandler =
		accessSwipeRefreshHandler()

	// Resolves a provider index to the dependency it stands for.
	fun `switch$$access`(i: Int): Any? {
		val activityComponent = mStandaloneTabActivityComponent
		val appComponent = mYazekaAppMainApplicationComponent
		// Every case except 2 reuses the cache methods or fields above, so asking for the same
		// index twice returns the same object. List-returning cases build a new list on each call
		// but fill it with cached members.
		when (i) {
			0 -> return cacheChromiumTab()
			1 -> return cacheTabLifecycleImpl()
			// Like the swipe handler, the favicon lives in the tab's UserDataHost. TabFavicon.get
			// is tried first, and a new TabFavicon is stored only when none is found.
			2 -> {
				val tab = cacheChromiumTab()
				val favicon = TabFavicon.get(tab)
				if (favicon == null) {
					return tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
				}
				return favicon
			}
			3 -> return accessSwipeRefreshHandler()
			4 -> return mWebTabFindInPageInstance ?: run {
				WebTabFindInPage().also { mWebTabFindInPageInstance = it }
			}
			5 -> return cacheLongTapSearchModeResolver()
			6 -> {
				// Always three entries, in this order: the persistent-info factory (argument 0),
				// the startup-params factory (argument 1) and the invariant-info factory.
				val list = ArrayList<Any>(3)
				list.add(mPersistentTabInfoFactoryInstance ?: run {
					PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }
				})
				list.add(mStartupParamsOneshotProviderInstance ?: run {
					PersistentTabInfoFactory(1).also { mStartupParamsOneshotProviderInstance = it }
				})
				val infoFactory = mTabInvariantInfoFactoryInstance ?: run {
					val tabIdManager: TabIdManager = appComponent.cacheTabIdManager()
					val lifecycle = cacheTabLifecycleImpl()
					TabInvariantInfoFactory(tabIdManager, lifecycle).also { mTabInvariantInfoFactoryInstance = it }
				}
				list.add(infoFactory)
				return list
			}
			7 -> {
				// Has between three and six entries. Example: AUTO_INCOGNITO off, grid on,
				// TAB_FOLDERS byte 2. The list is then the histograms tab part, the group, the
				// user-agent manager and the native tab, which is four entries.
				val list = ArrayList<Any>(6)
				var histogramsTabPart: UserAgentOverrideManagerImpl? = mChromiumTabHistogramsTabPartInstance
				if (histogramsTabPart == null) {
					val activityAppComponent = activityComponent.mYazekaAppMainApplicationComponent
					// ChromiumTabHistograms is stored on the activity component, so every tab of
					// the activity shares it. Only the wrapper combining it with this tab's
					// lifecycle is per tab.
					var histograms: ChromiumTabHistograms? = activityComponent.mChromiumTabHistogramsInstance
					if (histograms == null) {
						val histogramProxy: RecordHistogramProxyImpl = activityAppComponent.cacheRecordHistogramProxyImpl()
						val tabCountHistogram: InMemoryTabCountHistogram = activityAppComponent.cacheInMemoryTabCountHistogram()
						histograms = ChromiumTabHistograms(histogramProxy, tabCountHistogram)
						activityComponent.mChromiumTabHistogramsInstance = histograms
					}
					histogramsTabPart = UserAgentOverrideManagerImpl(histograms, cacheTabLifecycleImpl())
					mChromiumTabHistogramsTabPartInstance = histogramsTabPart
				}
				list.add(histogramsTabPart)
				// Uses the flag read at construction. When it is on, the delegate is built once
				// from the activity's UrlLoader and this tab's lifecycle.
				if (mFeaturesAUTO_INCOGNITO_isEnabled) {
					val autoIncognitoDelegate = mAutoIncognitoDelegateImplInstance ?: run {
						val urlLoader: UrlLoader = activityComponent.cacheUrlLoader()
						AutoIncognitoDelegateImpl(urlLoader, cacheTabLifecycleImpl()).also { mAutoIncognitoDelegateImplInstance = it }
					}
					list.add(autoIncognitoDelegate)
				}
				// The same folder rule as getFolder, sharing the TAB_FOLDERS byte and the folder
				// field, but adding nothing when folders are off.
				if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
					if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 0) {
						mFeaturesTAB_FOLDERS_isEnabled = (if (Features.TAB_FOLDERS.isEnabled()) 1 else 2).toByte()
					}
					if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 1 && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
						list.add(mTabScopedFolderImplInstance ?: run {
							TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
						})
					}
				}
				list.add(mTabScopedGroupImplInstance ?: run {
					TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
				})
				list.add(cacheUserAgentOverrideManagerImpl())
				list.add(cacheChromiumTab())
				return list
			}
			8 -> {
				// Always contains the info-bar holder and the long-tap selection controller; up to
				// four other entries depend on flags. Example: no file attachments, accessibility
				// off, a non-Yazeka app and dark info bars off. The list is then the holder, the
				// selection controller and the LongTapInfoBarController.
				val list = ArrayList<Any>(10)
				val empty = Optional.Empty
				// File attachments are on either with omnibox attachments in complex-query modes
				// of the web Alice, or with sharing files to the Alice chat of the web Alice.
				var attachFiles = false
				// Each tri-state byte on the activity component is computed only when this path
				// needs it. Because the bytes are stored there, the result is shared with the rest
				// of the activity.
				if (appComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled) {
					if (activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled.toInt() == 0) {
						activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled = (if (Features.COMPLEX_QUERIES_BROWSER.isEnabled()) 1 else 2).toByte()
					}
					if (activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled.toInt() == 1) {
						if (activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled.toInt() == 0) {
							val feature: FabTabFeature = Features.COMPLEX_QUERIES_BROWSER
							activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled = (if (ConfigCore.getParam(feature, "enable_modes", false)) 1 else 2).toByte()
						}
						if (activityComponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled.toInt() == 1) {
							if (activityComponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 0) {
								activityComponent.mFeaturesCORAL_ALICE_getWebAlice = (if (Features.CORAL_ALICE.getWebAlice()) 1 else 2).toByte()
							}
							attachFiles = activityComponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 1
						}
					}
				}
				// Second route. Example: OMNIBOX_ATTACHMENTS off skips the first block, the web
				// Alice byte becomes 1 and the SHARE_FILE_TO_ALICE_CHAT byte becomes 1, so
				// attachFiles ends up true.
				if (!attachFiles) {
					if (activityComponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 0) {
						activityComponent.mFeaturesCORAL_ALICE_getWebAlice = (if (Features.CORAL_ALICE.getWebAlice()) 1 else 2).toByte()
					}
					if (activityComponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 1) {
						if (activityComponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled.toInt() == 0) {
							activityComponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled = (if (Features.SHARE_FILE_TO_ALICE_CHAT.isEnabled()) 1 else 2).toByte()
						}
						attachFiles = activityComponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled.toInt() == 1
					}
				}
				if (attachFiles) {
					// The controller is built at most once per tab. Its lifecycle handle uses
					// index 1, which has a matching case in switch$$access returning the cached
					// TabLifecycleImpl.
					val attachmentsController = mAliceFileAttachmentsControllerInstance ?: run {
						val requestInfoHolder = activityComponent.mAliceFileAttachmentRequestInfoHolderInstance ?: run {
							AliceFileAttachmentRequestInfoHolder().also { activityComponent.mAliceFileAttachmentRequestInfoHolderInstance = it }
						}
						val lifecycleProvider = FullDaggerStandaloneTabProviderImpl(this, 1, 28)
						// The prerender matcher is activity-wide and included only when
						// ALICE_PRERENDER is on; otherwise the controller gets an empty Optional.
						val prerenderMatcher = if (activityComponent.mFeaturesALICE_PRERENDER_isEnabled) {
							val matcher = activityComponent.mAlicePrerenderMatcherInstance ?: run {
								AlicePrerenderMatcher(`Registry$1`()).also { activityComponent.mAlicePrerenderMatcherInstance = it }
							}
							Optional(matcher)
						} else {
							empty
						}
						val application: Application = appComponent.mApplication
						AliceFileAttachmentsController(requestInfoHolder, lifecycleProvider, prerenderMatcher, application).also { mAliceFileAttachmentsControllerInstance = it }
					}
					list.add(attachmentsController)
				}
				list.add(cacheInfoBarContainerHolder())
				list.add(cacheLongTapSearchSelectionController())
				// Requires both the app-level accessibility condition and the activity's
				// second-stage check. The controller then shares the tab's info-bar holder.
				if (appComponent.mCompositeConditionsIsAccessibilityEnabled && activityComponent.featuresACCESSIBILITY_getSecondStage()) {
					val accessibilityController = mInfoBarAccessibilityControllerInstance ?: run {
						val lifecycle = cacheTabLifecycleImpl()
						val managerController: AccessibilityManagerController = activityComponent.accessAccessibilityManagerController()
						val holder = cacheInfoBarContainerHolder()
						InfoBarAccessibilityController(lifecycle, managerController, holder).also { mInfoBarAccessibilityControllerInstance = it }
					}
					list.add(accessibilityController)
				}
				// Added only when the app component's mConfigIsYazekaApp is false. Building it
				// also builds the selection controller, config and holder if they are not cached
				// yet.
				if (!appComponent.mConfigIsYazekaApp) {
					val longTapInfoBarController = mLongTapInfoBarControllerInstance ?: run {
						val activity: StandaloneTabActivity = activityComponent.mActivity
						val selectionController = cacheLongTapSearchSelectionController()
						val config = cacheLongTapSearchConfig()
						val holder = cacheInfoBarContainerHolder()
						val infoBarReporter: InfoBarReporter = appComponent.cacheInfoBarReporter()
						val info = accessTabInvariantInfo()
						val notificationsController: StandaloneNotificationsController = activityComponent.cacheStandaloneNotificationsController()
						val notifications = Optional(notificationsController)
						val preferencesManager: PreferencesManager = appComponent.cachePreferencesManager()
						LongTapInfoBarController(activity, selectionController, config, holder, infoBarReporter, info, notifications, preferencesManager, empty, empty).also { mLongTapInfoBarControllerInstance = it }
					}
					list.add(longTapInfoBarController)
				}
				// Uses the dark-theme condition read at construction. The updater shares the
				// holder and lifecycle with the other info-bar parts.
				if (mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
					val themeUpdater = mInfoBarThemeUpdaterInstance ?: run {
						val holder = cacheInfoBarContainerHolder()
						val lifecycle = cacheTabLifecycleImpl()
						InfoBarThemeUpdater(holder, Optional.empty(), lifecycle).also { mInfoBarThemeUpdaterInstance = it }
					}
					list.add(themeUpdater)
				}
				return list
			}
			9 -> return cacheLongTapSearchConfig()
			10 -> {
				// Preprocessor order is fixed: the common one first, then the SERP one when
				// CONTEXT_SEARCH_SERP is on, then NoNewLines. Example: with the flag off, the list
				// has two entries.
				val list = ArrayList<Any>(4)
				list.add(CommonSelectionSearchTextPreprocessor())
				if (activityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
					val preferencesManager: PreferencesManager = appComponent.cachePreferencesManager()
					list.add(ContextSelectionSearchTextPreprocessor(preferencesManager))
				}
				list.add(NoNewLinesTextPreprocessorSelection())
				return list
			}
			11 -> {
				// The app's dispatcher cache is touched first, so it exists before the scope is
				// made. Each call then returns a new TabCoroutineScope over the cached lifecycle.
				appComponent.cacheApplicationCoroutineDispatchersImpl()
				return TabCoroutineScope(cacheTabLifecycleImpl())
			}
			else -> {
				// Any index outside 0 to 11 makes this call and then yields null.
				`vc$$ExternalSyntheticLambda0`.`m$1`()
				return null
			}
		}
	}
}
