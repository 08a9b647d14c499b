/*
 * Builds, on demand, the object graph for one standalone tab inside a CustomTabActivity and
 * exposes it through the FullDaggerStandaloneTabComponent getters. Each cache or access method
 * checks a nullable field. If the field is empty, it builds the object from other cached parts of
 * this component, the activity subcomponent or the application component, stores it, and returns
 * that same instance on every later call. Parts that would otherwise need each other during
 * construction, above all the tab lifecycle and the ChromiumTab, receive numbered providers
 * instead, and switch$$access turns those numbers back into objects or lists of tab parts. Feature
 * flags are read either once at construction or lazily into byte fields, and their combinations
 * decide which optional parts are created.
 */
package com.yandex.browser


import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import android.app.Application

import androidx.work.impl.DefaultRunnableScheduler

import coil.ImageLoader

import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl` as CustomTabActivitySubcomponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isInfoBarsDarkThemeEnabled
import com.yandex.browser.contextsearch.CommonSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.ContextSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.contextsearch.NoNewLinesTextPreprocessorSelection
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabUrlLoader
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.CustomTabOpenPageRecorder
import com.yandex.browser.helpers.OverlayUiHelper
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
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.linklibrary.LinkLibraryViewInfo
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.notifications.StandaloneNotificationsController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.payment.PaymentKitFactory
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
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.singletab.StandaloneTabStripModel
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
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController
import com.yandex.browser.ui.EmptyStatusBarTabColorProvider
import com.yandex.browser.ui.StatusBarTabColorObserver
import com.yandex.browser.ui.StatusBarTabColorProvider
import com.yandex.browser.ui.StatusBarTabColorStateImpl
import com.yandex.browser.ui.WebContentsThemeColorProvider
import com.yandex.browser.ui.popup.menu.base.ContextMenuController
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.clid.MetricaClidProvider
import com.yandex.images.ImagesLogger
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
import org.chromium.chrome.browser.yandex.TabStripModel

import yads.Outlines

// Lazily computed feature flags are stored as bytes: 0 = not computed yet, 1 = enabled, 2 = disabled.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl`(
    @JvmField val mCustomTabActivitySubcomponent: CustomTabActivitySubcomponentImpl,
    @JvmField val mYazekaAppMainApplicationComponent: YazekaAppMainApplicationComponent,
) : FullDaggerStandaloneTabComponent {

    /**
     * Read once when this component is constructed, like the other Boolean flag fields below, so a
     * later change to the feature does not affect an existing tab component.
     */
    @JvmField
    val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled

    /**
     * Decides which report manager both long-tap search controllers receive. When true, they get
     * the ReportEventBuilder from cacheTapReportManagerHolder; when false, they get the
     * JustAdapterDelegate from cacheLongTapReportManager.
     */
    @JvmField
    val mFeaturesTAP_TO_SEARCH_isEnabled: Boolean = Features.TAP_TO_SEARCH.isEnabled

    /**
     * Lazy TAB_FOLDERS state shared by branch 7 of switch$$access and by getFolder; whichever runs
     * first reads Features.TAB_FOLDERS. Both places read it only after the grid tab manager flag
     * has been checked, so with that flag false this field stays 0 for good.
     */
    @JvmField
    var mFeaturesTAB_FOLDERS_isEnabled: Byte = 0

    /**
     * Outer gate for tab folders. When false, Features.TAB_FOLDERS is never read, branch 7 adds no
     * folder, and getFolder returns a TabSyncerReporter.
     */
    @JvmField
    val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean =
        ConfigCore.isGridTabManagerEnabled()

    /**
     * When true, branch 7 of switch$$access adds an AutoIncognitoDelegateImpl to its list of tab
     * parts; when false, none is built.
     */
    @JvmField
    val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled

    /**
     * When true, branch 8 of switch$$access builds an InfoBarThemeUpdater and adds it to the list.
     */
    @JvmField
    val mCompositeConditionsIsInfoBarsDarkThemeEnabled: Boolean =
        isInfoBarsDarkThemeEnabled

    /**
     * Picks the status bar color source in branch 8: a WebContentsThemeColorProvider when true, an
     * EmptyStatusBarTabColorProvider when false.
     */
    @JvmField
    val mLibBroCompositeConditionsIsColoredStatusBarOnTabEnabled: Boolean =
        ImagesLogger.isColoredStatusBarOnTabEnabled

    @JvmField
    var mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled: Byte = 0

    @JvmField
    var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    /**
     * Filled only when the Alice flag combination in branch 8 holds, so it stays null for the
     * component's whole life when that combination is false.
     */
    @JvmField
    var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

    @JvmField
    var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

    /**
     * Holds the object branch 7 builds from ChromiumTabHistograms and the tab lifecycle. It has
     * the same type as mUserAgentOverrideManagerImplInstance but is a separate instance, built by
     * a different path.
     */
    @JvmField
    var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    /**
     * Assigned only at the end of cacheChromiumTab, after every constructor argument exists. Any
     * dependency that needs the tab while it is being built must therefore take a provider rather
     * than call cacheChromiumTab.
     */
    @JvmField
    var mChromiumTabInstance: ChromiumTab? = null

    @JvmField
    var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    @JvmField
    var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    @JvmField
    var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

    @JvmField
    var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

    @JvmField
    var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    @JvmField
    var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

    @JvmField
    var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

    @JvmField
    var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    @JvmField
    var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    @JvmField
    var mLongTapSearchControllerInstance: LongTapSearchController? = null

    @JvmField
    var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

    @JvmField
    var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

    /**
     * PersistentTabInfoFactory built with argument 0. getPersistentInfo and branch 6 both read
     * this field, so they share one factory.
     */
    @JvmField
    var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    @JvmField
    var mStandaloneTabInstance: StandaloneTab? = null

    /**
     * PersistentTabInfoFactory built with argument 1. getController passes it to StandaloneTab and
     * branch 6 lists it, both through this field.
     */
    @JvmField
    var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    @JvmField
    var mStatusBarTabColorObserverInstance: StatusBarTabColorObserver? = null

    @JvmField
    var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    @JvmField
    var mTabLifecycleImplInstance: TabLifecycleImpl? = null

    @JvmField
    var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    @JvmField
    var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    @JvmField
    var mTabVisibilityControllerInstance: TabVisibilityController? = null

    /**
     * Filled only through cacheTapReportManagerHolder, which the long-tap controllers call only
     * when TAP_TO_SEARCH was enabled at construction.
     */
    @JvmField
    var mTapReportManagerHolderInstance: ReportEventBuilder? = null

    @JvmField
    var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

    @JvmField
    var mWebTabFindInPageInstance: WebTabFindInPage? = null

    @JvmField
    var mYandexTabImplInstance: YandexTabImpl? = null

    /**
     * Keeps the handler in the ChromiumTab's UserDataHost, keyed by the SwipeRefreshHandler class,
     * rather than in a field of this component. There is one handler per tab, and any other code
     * that reads the same key from that host gets this same object. Calling this also builds the
     * ChromiumTab if it does not exist yet.
     */
    fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
        val tab: ChromiumTab = cacheChromiumTab()
        val userDataHost: UserDataHost = tab.mUserDataHost
        val userData: SwipeRefreshHandler? = userDataHost.getUserData(SwipeRefreshHandler::class.java)
        // Null means no handler has been attached to this tab yet. setUserData attaches a new
        // handler bound to the tab, and that value is returned so the first caller gets the stored
        // instance.
        if (userData == null) {
            return userDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(tab))
        }
        return userData
    }

    /**
     * Caches the factory, not the info, and each call returns factory.info. The factory combines
     * the application-wide TabIdManager with this tab's lifecycle, so the first call also forces
     * cacheTabLifecycleImpl. Branch 6 of switch$$access fills the same field, so whichever runs
     * first creates the factory they share.
     */
    fun accessTabInvariantInfo(): TabInvariantInfo {
        var tabInvariantInfoFactory: TabInvariantInfoFactory? = mTabInvariantInfoFactoryInstance
        if (tabInvariantInfoFactory == null) {
            tabInvariantInfoFactory = TabInvariantInfoFactory(
                mYazekaAppMainApplicationComponent.cacheTabIdManager(),
                cacheTabLifecycleImpl()
            )
            mTabInvariantInfoFactoryInstance = tabInvariantInfoFactory
        }
        return tabInvariantInfoFactory.info
    }

    /**
     * Builds the tab's ChromiumTab once, from roughly thirty dependencies. Activity-wide helpers
     * are created on the activity subcomponent if missing, and tab-wide ones come from this
     * component. Dependencies that need the finished tab get providers, so their construction does
     * not call back into this method before mChromiumTabInstance is set.
     */
    fun cacheChromiumTab(): ChromiumTab {
        var chromiumTab: ChromiumTab? = mChromiumTabInstance
        if (chromiumTab == null) {
            val customTabActivitySubcomponent: CustomTabActivitySubcomponentImpl = mCustomTabActivitySubcomponent
            val activity: CustomTabActivity = customTabActivitySubcomponent.mActivity
            val subcomponentApplicationComponent: YazekaAppMainApplicationComponent =
                customTabActivitySubcomponent.mYazekaAppMainApplicationComponent
            var incognitoTabUrlValidator: IncognitoTabUrlValidator? =
                customTabActivitySubcomponent.mIncognitoTabUrlValidatorInstance
            // The validator lives on the activity subcomponent, so every tab component of the same
            // activity shares one IncognitoTabUrlValidator.
            if (incognitoTabUrlValidator == null) {
                incognitoTabUrlValidator = IncognitoTabUrlValidator()
                customTabActivitySubcomponent.mIncognitoTabUrlValidatorInstance = incognitoTabUrlValidator
            }
            val yandexWindow: YandexWindow = customTabActivitySubcomponent.cacheYandexWindow()
            // This indirectly calls cacheTabLifecycleImpl. That works during tab construction
            // because TabLifecycleImpl receives only providers and does not ask for the
            // ChromiumTab in its constructor.
            val tabInvariantInfo: TabInvariantInfo = accessTabInvariantInfo()
            // Creates the activity-wide BlinkTimersOnActivity the first time any tab of this
            // activity builds its ChromiumTab; the ChromiumTab constructor below does not receive
            // it. The numbers given to ProviderImpl select an application component binding.
            if (customTabActivitySubcomponent.mBlinkTimersOnActivityInstance == null) {
                val timersProvider = ProviderImpl(subcomponentApplicationComponent, 47, 0)
                val dispatcher: ActivityCallbackDispatcher = customTabActivitySubcomponent.cacheActivityCallbackDispatcher()
                customTabActivitySubcomponent.mBlinkTimersOnActivityInstance = BlinkTimersOnActivity(timersProvider, dispatcher)
            }
            val standaloneTabStripModel: StandaloneTabStripModel = customTabActivitySubcomponent.cacheStandaloneTabStripModel()
            // ChromiumTab takes the strip model as an optional TabStripModel, so the activity's
            // StandaloneTabStripModel is wrapped as a present value.
            val optOfStandaloneTabStripModel = Optional<TabStripModel>(standaloneTabStripModel)
            // cacheYandexTabImpl runs before mChromiumTabInstance is set. It receives the
            // ChromiumTab only through index-0 providers, so this call does not recurse into
            // cacheChromiumTab.
            val yandexTabImpl: YandexTabImpl = cacheYandexTabImpl()
            var overlayUiHelperDefault: `OverlayUiHelper$Default`? = customTabActivitySubcomponent.mOverlayUiHelperDefaultInstance
            if (overlayUiHelperDefault == null) {
                overlayUiHelperDefault = `OverlayUiHelper$Default`()
                customTabActivitySubcomponent.mOverlayUiHelperDefaultInstance = overlayUiHelperDefault
            }
            val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
            val userAgentOverrideManagerImpl: UserAgentOverrideManagerImpl = cacheUserAgentOverrideManagerImpl()
            val infoBarContainerHolder: InfoBarContainerHolder = cacheInfoBarContainerHolder()
            // Index 3 matches the branch of switch$$access that calls accessSwipeRefreshHandler,
            // hence the cast to Lazy<SwipeRefreshHandler> below. The handler is bound to the
            // finished tab, so building it here directly would re-enter this method while
            // mChromiumTabInstance is still null.
            val swipeRefreshHandlerProvider = CachingProviderImpl(this, 3, 6)
            var customTabOpenPageRecorder: CustomTabOpenPageRecorder? =
                customTabActivitySubcomponent.mCustomTabOpenPageRecorderInstance
            if (customTabOpenPageRecorder == null) {
                customTabOpenPageRecorder = CustomTabOpenPageRecorder(activity)
                customTabActivitySubcomponent.mCustomTabOpenPageRecorderInstance = customTabOpenPageRecorder
            }
            // The activity-wide CustomTabOpenPageRecorder is always present here, so ChromiumTab
            // receives a filled Optional.
            val optOfCustomTabOpenPageRecorder = Optional(customTabOpenPageRecorder)
            val applicationComponent: YazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
            val externalAppController: ExternalAppController = applicationComponent.cacheExternalAppController()
            val externalUSSDNavigationStorage = applicationComponent.optOfExternalUSSDNavigationStorage()
            // A new holder is created each time this branch builds a ChromiumTab and is not stored
            // in any field.
            val defaultTabGroupIdHolder = DefaultTabGroupIdHolder(1)
            val optOfTabGroupIdHolder = Optional(defaultTabGroupIdHolder)
            val customTabActivityApi = CachingProviderImpl(customTabActivitySubcomponent, 9, 5)
            val subcomponentProvider = CustomTabProviderImpl(customTabActivitySubcomponent, 10, 11)
            var appPickerIgnoreHelper: AppPickerIgnoreHelper? = customTabActivitySubcomponent.mAppPickerIgnoreHelperInstance
            if (appPickerIgnoreHelper == null) {
                appPickerIgnoreHelper = AppPickerIgnoreHelper(activity)
                customTabActivitySubcomponent.mAppPickerIgnoreHelperInstance = appPickerIgnoreHelper
            }
            val autotestsDelegate: AutotestsDelegateStub = applicationComponent.accessAutotestsDelegate()
            var yandexMediaSessionTabHelperFactory: YandexMediaSessionTabHelperFactory? =
                customTabActivitySubcomponent.mYandexMediaSessionTabHelperFactoryInstance
            if (yandexMediaSessionTabHelperFactory == null) {
                val mediaProvider = ProviderImpl(subcomponentApplicationComponent, 2, 0)
                // Uses the same indices as subcomponentProvider above but is a separate provider
                // object, created only when the media session factory is first built for the
                // activity.
                val mediaSubcomponentProvider = CustomTabProviderImpl(customTabActivitySubcomponent, 10, 11)
                yandexMediaSessionTabHelperFactory = YandexMediaSessionTabHelperFactory(activity, mediaProvider,
                    mediaSubcomponentProvider)
                customTabActivitySubcomponent.mYandexMediaSessionTabHelperFactoryInstance = yandexMediaSessionTabHelperFactory
            }
            // The scheduler and the QrActivityModule both receive the tab's single
            // TabLifecycleImpl; the repeated calls return the cached instance.
            val schedulerLifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
            val scheduler = DefaultRunnableScheduler(schedulerLifecycle)
            val moduleLifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
            val qrActivityModule = QrActivityModule(scheduler, moduleLifecycle)
            val appModeManager = ProviderImpl(applicationComponent, 36, 0)
            val darkThemeStub = DarkThemeStub()
            val incognitoGuard: IncognitoGuardImpl = applicationComponent.cacheIncognitoGuardImpl()
            val tabStatesFactory: TabStatesFactory = applicationComponent.accessTabStatesFactory()
            val rootLayoutProvider = CustomTabProviderImpl(customTabActivitySubcomponent, 11, 11)
            val optOfRootLayoutProvider = Optional(rootLayoutProvider)
            // A single Optional.Empty value is passed for several absent dependencies of
            // ChromiumTab, and the final argument uses Optional.empty().
            val empty = Optional.Empty
            chromiumTab = ChromiumTab(activity, incognitoTabUrlValidator, yandexWindow, this,
                tabInvariantInfo, optOfStandaloneTabStripModel, yandexTabImpl, overlayUiHelperDefault, tabLifecycleImpl,
                userAgentOverrideManagerImpl, infoBarContainerHolder, swipeRefreshHandlerProvider as Lazy<SwipeRefreshHandler>,
                optOfCustomTabOpenPageRecorder, externalAppController, externalUSSDNavigationStorage,
                optOfTabGroupIdHolder, customTabActivityApi, subcomponentProvider, appPickerIgnoreHelper,
                autotestsDelegate, yandexMediaSessionTabHelperFactory, qrActivityModule, appModeManager,
                darkThemeStub, empty, incognitoGuard, tabStatesFactory, optOfRootLayoutProvider, empty, empty, Optional.empty())
            // Stored only after the constructor returns, so every later caller, including the
            // providers handed out above, gets this same tab.
            mChromiumTabInstance = chromiumTab
        }
        return chromiumTab
    }

    /**
     * Builds the tab's InfoBarContainerHolder from the activity-wide
     * DefaultInfoBarContextProvider, the tab invariant info and the tab lifecycle. Branch 8 of
     * switch$$access, the accessibility controller, the long-tap info bar controller and the theme
     * updater all share this one holder through this method.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        var infoBarContainerHolder: InfoBarContainerHolder? = mInfoBarContainerHolderInstance
        if (infoBarContainerHolder == null) {
            val customTabActivitySubcomponent: CustomTabActivitySubcomponentImpl = mCustomTabActivitySubcomponent
            var defaultInfoBarContextProvider: DefaultInfoBarContextProvider? =
                customTabActivitySubcomponent.mDefaultInfoBarContextProviderInstance
            if (defaultInfoBarContextProvider == null) {
                val activity: CustomTabActivity = customTabActivitySubcomponent.mActivity
                defaultInfoBarContextProvider = DefaultInfoBarContextProvider(activity)
                customTabActivitySubcomponent.mDefaultInfoBarContextProviderInstance = defaultInfoBarContextProvider
            }
            val tabInvariantInfo: TabInvariantInfo = accessTabInvariantInfo()
            val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
            infoBarContainerHolder = InfoBarContainerHolder(defaultInfoBarContextProvider, tabInvariantInfo, tabLifecycleImpl)
            mInfoBarContainerHolderInstance = infoBarContainerHolder
        }
        return infoBarContainerHolder
    }

    /**
     * Builds the JustAdapterDelegate that serves as the long-tap report manager, from the "main"
     * reporter, the tab info, the mode resolver and the ChromiumTab. Because it calls
     * cacheChromiumTab, creating it forces the tab to exist. cacheTapReportManagerHolder also
     * builds one, so it is created whichever way TAP_TO_SEARCH is set.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        var longTapReportManager: JustAdapterDelegate? = mLongTapReportManagerInstance
        if (longTapReportManager == null) {
            longTapReportManager = JustAdapterDelegate(ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab())
            mLongTapReportManagerInstance = longTapReportManager
        }
        return longTapReportManager
    }

    /**
     * One LongTapSearchConfig per tab, built from the activity and the application's search
     * engines wrapper with an empty optional. It is returned directly here and through branch 9 of
     * switch$$access.
     */
    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        var longTapSearchConfig: LongTapSearchConfig? = mLongTapSearchConfigInstance
        if (longTapSearchConfig == null) {
            longTapSearchConfig = LongTapSearchConfig(
                mCustomTabActivitySubcomponent.mActivity,
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                Optional.Empty)
            mLongTapSearchConfigInstance = longTapSearchConfig
        }
        return longTapSearchConfig
    }

    /**
     * Builds the long-tap search controller. It gets a WebSearcher that loads results through the
     * activity's CustomTabUrlLoader and reports through the clid and search report managers.
     */
    fun cacheLongTapSearchController(): LongTapSearchController {
        var longTapSearchController: LongTapSearchController? = mLongTapSearchControllerInstance
        if (longTapSearchController == null) {
            val lifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
            val config: LongTapSearchConfig = cacheLongTapSearchConfig()
            // Example: with TAP_TO_SEARCH enabled at construction, the controller gets the
            // ReportEventBuilder, which itself holds a JustAdapterDelegate; with it disabled, it
            // gets only the JustAdapterDelegate.
            val tapReportManager: TapReportManager = if (mFeaturesTAP_TO_SEARCH_isEnabled) {
                cacheTapReportManagerHolder()
            } else {
                cacheLongTapReportManager()
            }
            val loader: CustomTabUrlLoader = mCustomTabActivitySubcomponent.cacheCustomTabUrlLoader()
            val cacheSearchEnginesManagerWrapper: SearchEnginesManagerWrapper = mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper()
            val cacheMetricaClidProvider: MetricaClidProvider = mYazekaAppMainApplicationComponent.cacheMetricaClidProvider()
            val cacheSearchReportManager: SearchReportManager = mYazekaAppMainApplicationComponent.cacheSearchReportManager()
            // This fills the same field as getGroup and branch 7, so the WebSearcher, the tab part
            // list and getGroup all see one TabScopedGroupImpl.
            var tabScopedGroupImpl: TabScopedGroupImpl? = mTabScopedGroupImplInstance
            if (tabScopedGroupImpl == null) {
                tabScopedGroupImpl = TabScopedGroupImpl()
                mTabScopedGroupImplInstance = tabScopedGroupImpl
            }
            val webSearcher = WebSearcher(loader, cacheSearchEnginesManagerWrapper, cacheMetricaClidProvider, cacheSearchReportManager, tabScopedGroupImpl)
            val longTapSearchModeResolver: LongTapSearchModeResolver = cacheLongTapSearchModeResolver()
            // This is fetched again from the application component, where it is cached, so it is
            // the same wrapper the WebSearcher received.
            val cacheSearchEnginesManagerWrapper2: SearchEnginesManagerWrapper = mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper()
            val absent = Optional.Empty
            longTapSearchController = LongTapSearchController(lifecycle, config, tapReportManager, webSearcher, longTapSearchModeResolver, cacheSearchEnginesManagerWrapper2, absent)
            mLongTapSearchControllerInstance = longTapSearchController
        }
        return longTapSearchController
    }

    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        var resolver: LongTapSearchModeResolver? = mLongTapSearchModeResolverInstance
        if (resolver == null) {
            resolver = LongTapSearchModeResolver()
            mLongTapSearchModeResolverInstance = resolver
        }
        return resolver
    }

    /**
     * Builds the selection controller on top of cacheLongTapSearchController. Its config, mode
     * resolver, text preprocessors, orientation source and coroutine scope arrive as providers
     * rather than built values.
     */
    fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
        var controller: LongTapSearchSelectionController? = mLongTapSearchSelectionControllerInstance
        if (controller == null) {
            val longTapSearchController: LongTapSearchController = cacheLongTapSearchController()
            // Indices 9 and 5 match the switch$$access branches that return
            // cacheLongTapSearchConfig and cacheLongTapSearchModeResolver, so these resolve to the
            // same cached instances the search controller uses.
            val longTapSearchConfigProvider = FullDaggerCustomTabProviderImpl(this, 9, 9)
            val longTapSearchModeResolverProvider = FullDaggerCustomTabProviderImpl(this, 5, 9)
            // Index 10 matches the branch that builds a new preprocessor list, and index 11
            // further down matches the branch that builds a TabCoroutineScope on the tab
            // lifecycle.
            val textPreprocessorsProvider = CachingProviderImpl(this, 10, 6)
            val rootLayoutProvider = CustomTabProviderImpl(mCustomTabActivitySubcomponent, 12, 11)
            // The same TAP_TO_SEARCH choice as in cacheLongTapSearchController, and both methods
            // cache their results, so the two controllers share one report manager.
            val longTapReportManager: TapReportManager = if (mFeaturesTAP_TO_SEARCH_isEnabled) {
                cacheTapReportManagerHolder()
            } else {
                cacheLongTapReportManager()
            }
            val tabCoroutineScopeProvider = CachingProviderImpl(this, 11, 6)
            val empty = Optional.empty<LongTapOpenAliceController>()
            controller = LongTapSearchSelectionController(
                longTapSearchController, longTapSearchConfigProvider as Lazy<LongTapSearchConfig>,
                longTapSearchModeResolverProvider as Lazy<LongTapSearchModeResolver>, textPreprocessorsProvider as Lazy<List<SelectionSearchTextPreprocessor>>,
                rootLayoutProvider as Lazy<OrientationController>, empty,
                longTapReportManager, tabCoroutineScopeProvider as Lazy<CoroutineScope>
            )
            mLongTapSearchSelectionControllerInstance = controller
        }
        return controller
    }

    /**
     * Builds the tab lifecycle, which nearly every other tab part depends on. It receives four
     * providers instead of instances because the objects behind them, the ChromiumTab and the
     * lists of tab parts, themselves call cacheTabLifecycleImpl while being built. Passing
     * instances would recurse here before mTabLifecycleImplInstance is set.
     */
    fun cacheTabLifecycleImpl(): TabLifecycleImpl {
        var tabLifecycleImpl: TabLifecycleImpl? = mTabLifecycleImplInstance
        if (tabLifecycleImpl == null) {
            // Index 0 matches the ChromiumTab branch, and indices 6, 7 and 8 match the three
            // branches that return lists of tab parts.
            tabLifecycleImpl = TabLifecycleImpl(
                FullDaggerCustomTabProviderImpl(this, 0, 9),
                FullDaggerCustomTabProviderImpl(this, 6, 9),
                FullDaggerCustomTabProviderImpl(this, 7, 9),
                FullDaggerCustomTabProviderImpl(this, 8, 9))
            mTabLifecycleImplInstance = tabLifecycleImpl
        }
        return tabLifecycleImpl
    }

    /**
     * Builds the ReportEventBuilder used as the tap report manager. It combines the activity's
     * active web contents, a QrActivityModule made from the tab, its info and the "main" reporter,
     * and the JustAdapterDelegate from cacheLongTapReportManager.
     */
    fun cacheTapReportManagerHolder(): ReportEventBuilder {
        var reportEventBuilder: ReportEventBuilder? = mTapReportManagerHolderInstance
        if (reportEventBuilder == null) {
            reportEventBuilder = ReportEventBuilder(mCustomTabActivitySubcomponent.cacheActiveWebContents(),
                QrActivityModule(cacheChromiumTab(), accessTabInvariantInfo(),
                    ReportManager.getReporter("main")), cacheLongTapReportManager())
            mTapReportManagerHolderInstance = reportEventBuilder
        }
        return reportEventBuilder
    }

    /**
     * One UserAgentOverrideManagerImpl per tab, built over an InfoFactory fed by the application's
     * search app UA override product provider. ChromiumTab and branch 7 both use this instance.
     */
    fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
        var userAgentOverrideManagerImpl: UserAgentOverrideManagerImpl? = mUserAgentOverrideManagerImplInstance
        if (userAgentOverrideManagerImpl == null) {
            userAgentOverrideManagerImpl = UserAgentOverrideManagerImpl(`UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()))
            mUserAgentOverrideManagerImplInstance = userAgentOverrideManagerImpl
        }
        return userAgentOverrideManagerImpl
    }

    /**
     * Builds the YandexTabImpl that getActiveWebContents returns. cacheChromiumTab calls this
     * before its own tab exists, so the ChromiumTab is handed over only as providers.
     */
    fun cacheYandexTabImpl(): YandexTabImpl {
        var yandexTabImpl: YandexTabImpl? = mYandexTabImplInstance
        if (yandexTabImpl == null) {
            // An ImageLoader.Builder is used as a carrier object. Its three fields are set to this
            // component, the activity subcomponent and the application component before it is
            // passed to YandexTabImpl.
            val builder: ImageLoader.Builder = ImageLoader.Builder()
            builder.applicationContext = this
            builder.defaults = mCustomTabActivitySubcomponent
            builder.componentRegistry = mYazekaAppMainApplicationComponent
            // These are two separate provider objects with index 0, and both resolve to the one
            // cached ChromiumTab.
            val chromiumTabProvider = FullDaggerCustomTabProviderImpl(this, 0, 9)
            val nativeTabProvider = FullDaggerCustomTabProviderImpl(this, 0, 9)
            val tabInvariantInfo: TabInvariantInfo = accessTabInvariantInfo()
            val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
            val fabPopupLayout = FabPopupLayout()
            yandexTabImpl = YandexTabImpl(builder, chromiumTabProvider, nativeTabProvider, tabInvariantInfo, tabLifecycleImpl, fabPopupLayout)
            mYandexTabImplInstance = yandexTabImpl
        }
        return yandexTabImpl
    }

    /**
     * Resolves the numbered providers handed out by this component. Indices 0 to 5 and 9 return
     * single cached objects. Indices 6, 7 and 8 return new lists of tab parts, whose entries are
     * cached. Index 10 returns a new list of new text preprocessors, and index 11 returns a new
     * TabCoroutineScope. Any other index goes to the else branch.
     */
    fun `switch$$access`(i: Int): Any? {
        // The "disabled" value written into the lazy byte flags below; 1 is written for enabled.
        val disabledState: Byte = 2
        when (i) {
            0 -> return cacheChromiumTab()
            1 -> return cacheTabLifecycleImpl()
            2 -> {
                val tab: ChromiumTab = cacheChromiumTab()
                // TabFavicon, like the swipe refresh handler, is kept in the tab's UserDataHost.
                // When TabFavicon.get finds none, a new one bound to the tab is attached and
                // returned.
                val favicon: TabFavicon? = TabFavicon.get(tab)
                if (favicon == null) {
                    return tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
                }
                return favicon
            }
            3 -> return accessSwipeRefreshHandler()
            4 -> {
                var findInPageBar: WebTabFindInPage? = mWebTabFindInPageInstance
                if (findInPageBar == null) {
                    findInPageBar = WebTabFindInPage()
                    mWebTabFindInPageInstance = findInPageBar
                }
                return findInPageBar
            }
            5 -> return cacheLongTapSearchModeResolver()
            6 -> {
                // Always returns exactly three entries in this order: the
                // PersistentTabInfoFactory(0), the PersistentTabInfoFactory(1) and the
                // TabInvariantInfoFactory. Each is taken from or stored into the same field its
                // other users read.
                val listC = ArrayList<Any>(3)
                var persistentTabInfoFactory: PersistentTabInfoFactory? = mPersistentTabInfoFactoryInstance
                if (persistentTabInfoFactory == null) {
                    persistentTabInfoFactory = PersistentTabInfoFactory(0)
                    mPersistentTabInfoFactoryInstance = persistentTabInfoFactory
                }
                listC.add(persistentTabInfoFactory)
                var startupParamsProvider: PersistentTabInfoFactory? = mStartupParamsOneshotProviderInstance
                if (startupParamsProvider == null) {
                    startupParamsProvider = PersistentTabInfoFactory(1)
                    mStartupParamsOneshotProviderInstance = startupParamsProvider
                }
                listC.add(startupParamsProvider)
                var tabInvariantInfoFactory: TabInvariantInfoFactory? = mTabInvariantInfoFactoryInstance
                if (tabInvariantInfoFactory == null) {
                    val tabIdManager: TabIdManager = mYazekaAppMainApplicationComponent.cacheTabIdManager()
                    val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                    tabInvariantInfoFactory = TabInvariantInfoFactory(tabIdManager, tabLifecycleImpl)
                    mTabInvariantInfoFactoryInstance = tabInvariantInfoFactory
                }
                listC.add(tabInvariantInfoFactory)
                return listC
            }
            7 -> {
                // The list holds four to six entries. The histograms part, the group, the UA
                // override manager and the ChromiumTab are always added. The auto-incognito
                // delegate and the folder are added only when their flags allow. Example:
                // AUTO_INCOGNITO on and grid off gives five entries.
                val listC = ArrayList<Any>(6)
                var histogramsTabPart: UserAgentOverrideManagerImpl? = mChromiumTabHistogramsTabPartInstance
                if (histogramsTabPart == null) {
                    val subcomponentApplicationComponent: YazekaAppMainApplicationComponent =
                        mCustomTabActivitySubcomponent.mYazekaAppMainApplicationComponent
                    var chromiumTabHistograms: ChromiumTabHistograms? = mCustomTabActivitySubcomponent.mChromiumTabHistogramsInstance
                    if (chromiumTabHistograms == null) {
                        val recordHistogramProxy: RecordHistogramProxyImpl = subcomponentApplicationComponent.cacheRecordHistogramProxyImpl()
                        val tabCountHistogram: InMemoryTabCountHistogram = subcomponentApplicationComponent.cacheInMemoryTabCountHistogram()
                        chromiumTabHistograms = ChromiumTabHistograms(recordHistogramProxy, tabCountHistogram)
                        mCustomTabActivitySubcomponent.mChromiumTabHistogramsInstance = chromiumTabHistograms
                    }
                    val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                    histogramsTabPart = UserAgentOverrideManagerImpl(chromiumTabHistograms, tabLifecycleImpl)
                    mChromiumTabHistogramsTabPartInstance = histogramsTabPart
                }
                listC.add(histogramsTabPart)
                if (mFeaturesAUTO_INCOGNITO_isEnabled) {
                    // The delegate uses the activity's CustomTabUrlLoader and the tab lifecycle.
                    // It is built only the first time this branch runs with the flag on.
                    var autoIncognitoDelegate: AutoIncognitoDelegateImpl? = mAutoIncognitoDelegateImplInstance
                    if (autoIncognitoDelegate == null) {
                        val loader: CustomTabUrlLoader = mCustomTabActivitySubcomponent.cacheCustomTabUrlLoader()
                        val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                        autoIncognitoDelegate = AutoIncognitoDelegateImpl(loader, tabLifecycleImpl)
                        mAutoIncognitoDelegateImplInstance = autoIncognitoDelegate
                    }
                    listC.add(autoIncognitoDelegate)
                }
                if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                    // The first caller reads Features.TAB_FOLDERS. If it is enabled, the field
                    // becomes 1, otherwise 2, and later calls skip the read.
                    if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 0) {
                        mFeaturesTAB_FOLDERS_isEnabled = (
                                if (Features.TAB_FOLDERS.isEnabled) 1.toByte() else disabledState
                                )
                    }
                    // Example: grid enabled, TAB_FOLDERS stored as 1 and TAB_GROUPS on in the
                    // application component adds the folder. If any of the three is false, no
                    // folder is added here, and getFolder falls back in the same cases.
                    if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 1 && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
                        var folderImpl: TabScopedFolderImpl? = mTabScopedFolderImplInstance
                        if (folderImpl == null) {
                            folderImpl = TabScopedFolderImpl()
                            mTabScopedFolderImplInstance = folderImpl
                        }
                        listC.add(folderImpl)
                    }
                }
                var tabScopedGroupImpl: TabScopedGroupImpl? = mTabScopedGroupImplInstance
                if (tabScopedGroupImpl == null) {
                    tabScopedGroupImpl = TabScopedGroupImpl()
                    mTabScopedGroupImplInstance = tabScopedGroupImpl
                }
                listC.add(tabScopedGroupImpl)
                listC.add(cacheUserAgentOverrideManagerImpl())
                // The ChromiumTab is listed last, after the parts that were built without it.
                listC.add(cacheChromiumTab())
                return listC
            }
            8 -> {
                // The list always ends with the info bar container holder, the selection
                // controller and the status bar color observer, in that order. The Alice
                // controller, the accessibility controller, the long-tap info bar controller and
                // the theme updater are added only when their conditions hold, so the list has
                // three to seven entries.
                val listC = ArrayList<Any>(11)
                val optional = Optional.Empty
                var flag = false
                // The first route to the Alice controller needs OMNIBOX_ATTACHMENTS in the
                // application component, then COMPLEX_QUERIES_BROWSER, its enable_modes parameter
                // and CORAL_ALICE webAlice, each evaluated at most once into the activity
                // subcomponent's byte fields. Those cached states are shared by every tab
                // component of the activity.
                if (mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled) {
                    if (mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled.toInt() == 0) {
                        mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled = (
                                if (Features.COMPLEX_QUERIES_BROWSER.isEnabled) 1.toByte() else disabledState
                                )
                    }
                    if (mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled.toInt() == 1) {
                        if (mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled.toInt() == 0) {
                            val feature: FabTabFeature = Features.COMPLEX_QUERIES_BROWSER
                            mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled = (
                                    if (ConfigCore.getParam_gJ3kvFI(feature, "enable_modes", false)) 1.toByte() else disabledState
                                    )
                        }
                        if (mCustomTabActivitySubcomponent.mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled.toInt() == 1) {
                            if (mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 0) {
                                mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice = (
                                        if (Features.CORAL_ALICE.webAlice) 1.toByte() else disabledState
                                        )
                            }
                            if (mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 1) {
                                flag = true
                            }
                        }
                    }
                }
                // The fallback route needs webAlice and SHARE_FILE_TO_ALICE_CHAT. Example:
                // OMNIBOX_ATTACHMENTS off, webAlice 1 and SHARE_FILE_TO_ALICE_CHAT 1 sets flag to
                // true. With webAlice 2, flag stays false and no Alice controller is built.
                if (!flag) {
                    // webAlice may already have been computed on the first route, so it is read
                    // again only if it is still 0.
                    if (mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 0) {
                        mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice = (
                                if (Features.CORAL_ALICE.webAlice) 1.toByte() else disabledState
                                )
                    }
                    if (mCustomTabActivitySubcomponent.mFeaturesCORAL_ALICE_getWebAlice.toInt() == 1) {
                        if (mCustomTabActivitySubcomponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled.toInt() == 0) {
                            mCustomTabActivitySubcomponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled = (
                                    if (Features.SHARE_FILE_TO_ALICE_CHAT.isEnabled) 1.toByte() else disabledState
                                    )
                        }
                        flag = mCustomTabActivitySubcomponent.mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled == 1.toByte()
                    }
                }
                if (flag) {
                    var aliceFileAttachmentsController: AliceFileAttachmentsController? = mAliceFileAttachmentsControllerInstance
                    if (aliceFileAttachmentsController == null) {
                        var aliceFileAttachmentRequestInfoHolder: AliceFileAttachmentRequestInfoHolder? =
                            mCustomTabActivitySubcomponent.mAliceFileAttachmentRequestInfoHolderInstance
                        if (aliceFileAttachmentRequestInfoHolder == null) {
                            aliceFileAttachmentRequestInfoHolder = AliceFileAttachmentRequestInfoHolder()
                            mCustomTabActivitySubcomponent.mAliceFileAttachmentRequestInfoHolderInstance = aliceFileAttachmentRequestInfoHolder
                        }
                        // Index 1 matches the branch that returns cacheTabLifecycleImpl.
                        val provider = FullDaggerCustomTabProviderImpl(this, 1, 9)
                        // When ALICE_PRERENDER is on, the activity-wide AlicePrerenderMatcher is
                        // created if needed and passed as a present Optional; otherwise the shared
                        // empty value is passed.
                        val alicePrerenderMatcher = if (mCustomTabActivitySubcomponent.mFeaturesALICE_PRERENDER_isEnabled) {
                            var matcher: AlicePrerenderMatcher? = mCustomTabActivitySubcomponent.mAlicePrerenderMatcherInstance
                            if (matcher == null) {
                                val registry1 = `Registry$1`()
                                matcher = AlicePrerenderMatcher(registry1)
                                mCustomTabActivitySubcomponent.mAlicePrerenderMatcherInstance = matcher
                            }
                            Optional(matcher)
                        } else {
                            optional
                        }
                        val application: Application = mYazekaAppMainApplicationComponent.mApplication
                        aliceFileAttachmentsController = AliceFileAttachmentsController(
                            aliceFileAttachmentRequestInfoHolder,
                            provider,
                            alicePrerenderMatcher,
                            application
                        )
                        mAliceFileAttachmentsControllerInstance = aliceFileAttachmentsController
                    }
                    listC.add(aliceFileAttachmentsController)
                }
                listC.add(cacheInfoBarContainerHolder())
                listC.add(cacheLongTapSearchSelectionController())
                // The accessibility controller needs both the application's accessibility
                // condition and the activity subcomponent's ACCESSIBILITY second-stage check, and
                // it observes the same info bar container holder as the rest of this list.
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled && mCustomTabActivitySubcomponent.featuresACCESSIBILITY_getSecondStage()) {
                    var infoBarAccessibilityController: InfoBarAccessibilityController? = mInfoBarAccessibilityControllerInstance
                    if (infoBarAccessibilityController == null) {
                        val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                        val accessibilityManagerController: AccessibilityManagerController =
                            mCustomTabActivitySubcomponent.accessAccessibilityManagerController()
                        val infoBarContainerHolder: InfoBarContainerHolder = cacheInfoBarContainerHolder()
                        infoBarAccessibilityController = InfoBarAccessibilityController(
                            tabLifecycleImpl,
                            accessibilityManagerController,
                            infoBarContainerHolder
                        )
                        mInfoBarAccessibilityControllerInstance = infoBarAccessibilityController
                    }
                    listC.add(infoBarAccessibilityController)
                }
                // The long-tap info bar controller is built only when the application is not
                // configured as the Yazeka app. It links the selection controller and config to
                // the shared info bar container and the activity's notifications controller.
                if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    var longTapInfoBarController: LongTapInfoBarController? = mLongTapInfoBarControllerInstance
                    if (longTapInfoBarController == null) {
                        val activity: CustomTabActivity = mCustomTabActivitySubcomponent.mActivity
                        val selectionController: LongTapSearchSelectionController = cacheLongTapSearchSelectionController()
                        val config: LongTapSearchConfig = cacheLongTapSearchConfig()
                        val infoBarContainerHolder: InfoBarContainerHolder = cacheInfoBarContainerHolder()
                        val infoBarReporter: InfoBarReporter = mYazekaAppMainApplicationComponent.cacheInfoBarReporter()
                        val tabInvariantInfo: TabInvariantInfo = accessTabInvariantInfo()
                        val notificationsController: StandaloneNotificationsController =
                            mCustomTabActivitySubcomponent.cacheStandaloneNotificationsController()
                        val optOfNotificationsController = Optional(notificationsController)
                        val preferencesManager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
                        longTapInfoBarController = LongTapInfoBarController(
                            activity,
                            selectionController,
                            config,
                            infoBarContainerHolder,
                            infoBarReporter,
                            tabInvariantInfo,
                            optOfNotificationsController,
                            preferencesManager,
                            optional,
                            optional
                        )
                        mLongTapInfoBarControllerInstance = longTapInfoBarController
                    }
                    listC.add(longTapInfoBarController)
                }
                // Controlled by the flag captured at construction; the updater gets an empty
                // optional and the shared info bar holder and lifecycle.
                if (mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
                    var infoBarThemeUpdater: InfoBarThemeUpdater? = mInfoBarThemeUpdaterInstance
                    if (infoBarThemeUpdater == null) {
                        val infoBarContainerHolder: InfoBarContainerHolder = cacheInfoBarContainerHolder()
                        val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                        infoBarThemeUpdater = InfoBarThemeUpdater(
                            infoBarContainerHolder,
                            Optional.empty(),
                            tabLifecycleImpl
                        )
                        mInfoBarThemeUpdaterInstance = infoBarThemeUpdater
                    }
                    listC.add(infoBarThemeUpdater)
                }
                // The color observer is always present in this list. It combines the tab, the
                // chosen color provider, the activity-wide StatusBarTabColorStateImpl, the
                // activator and the activity-wide ActivationAnimationController.
                var statusBarTabColorObserver: StatusBarTabColorObserver? = mStatusBarTabColorObserverInstance
                if (statusBarTabColorObserver == null) {
                    val tab: ChromiumTab = cacheChromiumTab()
                    val colorProvider: StatusBarTabColorProvider = if (mLibBroCompositeConditionsIsColoredStatusBarOnTabEnabled) {
                        val themeTab: ChromiumTab = cacheChromiumTab()
                        val themeLifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
                        // Inside the colored status bar case, the activity's
                        // ForceDarkModeOnSitesController is passed only when
                        // FORCE_DARK_MODE_ON_SITES is enabled on the activity subcomponent.
                        val optOfForceDarkModeController = if (mCustomTabActivitySubcomponent.mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled) {
                            val forceDarkModeController: ForceDarkModeOnSitesController =
                                mCustomTabActivitySubcomponent.cacheForceDarkModeOnSitesController()
                            Optional(forceDarkModeController)
                        } else {
                            Optional.empty()
                        }
                        WebContentsThemeColorProvider(themeTab, themeLifecycle, optOfForceDarkModeController, Optional.empty())
                    } else {
                        EmptyStatusBarTabColorProvider()
                    }
                    var statusBarTabColorState: StatusBarTabColorStateImpl? =
                        mCustomTabActivitySubcomponent.mStatusBarTabColorStateImplInstance
                    if (statusBarTabColorState == null) {
                        statusBarTabColorState = StatusBarTabColorStateImpl()
                        mCustomTabActivitySubcomponent.mStatusBarTabColorStateImplInstance = statusBarTabColorState
                    }
                    val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
                    val activator: Activator = mCustomTabActivitySubcomponent.cacheActivator()
                    var activationAnimationController: ActivationAnimationController? =
                        mCustomTabActivitySubcomponent.mActivationAnimationControllerInstance
                    if (activationAnimationController == null) {
                        val activityHandler: ActivityHandlerImpl = mCustomTabActivitySubcomponent.cacheActivityHandlerImpl()
                        val progressDispatcher = ActivationProgressDispatcher()
                        val callbackDispatcher: ActivityCallbackDispatcher = mCustomTabActivitySubcomponent.cacheActivityCallbackDispatcher()
                        activationAnimationController = ActivationAnimationController(activityHandler,
                            progressDispatcher, callbackDispatcher)
                        mCustomTabActivitySubcomponent.mActivationAnimationControllerInstance = activationAnimationController
                    }
                    statusBarTabColorObserver = StatusBarTabColorObserver(
                        tab,
                        colorProvider,
                        statusBarTabColorState,
                        tabLifecycleImpl,
                        activator,
                        activationAnimationController
                    )
                    mStatusBarTabColorObserverInstance = statusBarTabColorObserver
                }
                listC.add(statusBarTabColorObserver)
                return listC
            }
            9 -> return cacheLongTapSearchConfig()
            10 -> {
                // Each call builds new preprocessors: the common one first, the context search one
                // only when CONTEXT_SEARCH_SERP is on, and the no-new-lines one last. That gives
                // two or three entries in this order.
                val listC = ArrayList<Any>(4)
                listC.add(CommonSelectionSearchTextPreprocessor())
                if (mCustomTabActivitySubcomponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) listC.add(
                    ContextSelectionSearchTextPreprocessor(
                        mYazekaAppMainApplicationComponent.cachePreferencesManager()
                    )
                )
                listC.add(NoNewLinesTextPreprocessorSelection())
                return listC
            }
            11 -> {
                // The application's coroutine dispatchers are created if needed; the scope itself
                // is built only from the tab lifecycle and is new on each call.
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
                return TabCoroutineScope(cacheTabLifecycleImpl())
            }
            else -> {
                // Reached for any index other than 0 to 11; Outlines.unreachable is called and
                // null is returned after it.
                Outlines.unreachable()
                return null
            }
        }
    }

    /**
     * The active web contents of this tab component is its YandexTabImpl, not the ChromiumTab.
     */
    override fun getActiveWebContents(): YandexTabImpl {
        return cacheYandexTabImpl()
    }

    /**
     * Builds the StandaloneTab controller from the ChromiumTab and a set of activity-wide helpers.
     * These include the fullscreen controller, the title factory, the context menu controller, the
     * shortcut factories and the share delegate, each created on the activity subcomponent only if
     * missing, so later tabs of the same activity reuse them.
     */
    override fun getController(): StandaloneTab {
        var standaloneTab: StandaloneTab? = mStandaloneTabInstance
        if (standaloneTab == null) {
            val customTabActivitySubcomponent: CustomTabActivitySubcomponentImpl = mCustomTabActivitySubcomponent
            val activity: CustomTabActivity = customTabActivitySubcomponent.mActivity
            val subcomponentApplicationComponent: YazekaAppMainApplicationComponent =
                customTabActivitySubcomponent.mYazekaAppMainApplicationComponent
            val tab: ChromiumTab = cacheChromiumTab()
            // Index 4 matches the branch that lazily creates the tab's WebTabFindInPage.
            val webTabFindInPageProvider = FullDaggerCustomTabProviderImpl(this, 4, 9)
            // This is the same PersistentTabInfoFactory(1) that branch 6 lists, through the shared
            // field.
            var startupParams: PersistentTabInfoFactory? = mStartupParamsOneshotProviderInstance
            if (startupParams == null) {
                startupParams = PersistentTabInfoFactory(1)
                mStartupParamsOneshotProviderInstance = startupParams
            }
            var fullscreenController: FullscreenController? = customTabActivitySubcomponent.mFullscreenControllerInstance
            // One empty Optional serves both as the missing argument of SystemUiVisibilityHelper
            // and as the missing argument of FullscreenController.
            val empty = Optional.Empty
            if (fullscreenController == null) {
                var fullscreenState: FullscreenState? = customTabActivitySubcomponent.mFullscreenStateInstance
                if (fullscreenState == null) {
                    fullscreenState = FullscreenState()
                    customTabActivitySubcomponent.mFullscreenStateInstance = fullscreenState
                }
                val notificationsController: StandaloneNotificationsController =
                    customTabActivitySubcomponent.cacheStandaloneNotificationsController()
                var hardwareKeyDetector: HardwareKeyDetector? = customTabActivitySubcomponent.mHardwareKeyDetectorInstance
                if (hardwareKeyDetector == null) {
                    hardwareKeyDetector = HardwareKeyDetector(activity)
                    customTabActivitySubcomponent.mHardwareKeyDetectorInstance = hardwareKeyDetector
                }
                val callbackDispatcher: ActivityCallbackDispatcher = customTabActivitySubcomponent.cacheActivityCallbackDispatcher()
                var systemUiVisibilityHelper: SystemUiVisibilityHelper? =
                    customTabActivitySubcomponent.mSystemUiVisibilityHelperInstance
                if (systemUiVisibilityHelper == null) {
                    val rootLayout: PhoneRootLayout = customTabActivitySubcomponent.cachePhoneRootLayout()
                    val windowHelper: WindowHelper = customTabActivitySubcomponent.cacheWindowHelper()
                    systemUiVisibilityHelper = SystemUiVisibilityHelper(rootLayout, windowHelper, empty)
                    customTabActivitySubcomponent.mSystemUiVisibilityHelperInstance = systemUiVisibilityHelper
                }
                val activator: Activator = customTabActivitySubcomponent.cacheActivator()
                val optOfActivator = Optional(activator)
                // The fullscreen controller, with its FullscreenState, hardware key detector and
                // system UI helper, is stored on the activity subcomponent. It is therefore
                // created once per activity, not once per tab.
                fullscreenController = FullscreenController(activity, fullscreenState,
                    notificationsController, hardwareKeyDetector, callbackDispatcher, systemUiVisibilityHelper,
                    empty, optOfActivator)
                customTabActivitySubcomponent.mFullscreenControllerInstance = fullscreenController
            }
            val optOfFullscreenController = Optional(fullscreenController)
            var webTabTitleFactory: WebTabTitleFactory? = customTabActivitySubcomponent.mWebTabTitleFactoryInstance
            if (webTabTitleFactory == null) {
                val titleProvider = ProviderImpl(subcomponentApplicationComponent, 6, 0)
                val titleProvider2 = ProviderImpl(subcomponentApplicationComponent, 48, 0)
                webTabTitleFactory = WebTabTitleFactory(titleProvider, titleProvider2)
                customTabActivitySubcomponent.mWebTabTitleFactoryInstance = webTabTitleFactory
            }
            val desktopModeByDefaultHelper: DesktopModeByDefaultHelper =
                mYazekaAppMainApplicationComponent.cacheDesktopModeByDefaultHelper()
            var menuController: CustomTabWebPageContextMenuController? =
                customTabActivitySubcomponent.mCustomTabWebPageContextMenuControllerInstance
            if (menuController == null) {
                var contextMenuReporter: ContextMenuReporter? = customTabActivitySubcomponent.mContextMenuReporterInstance
                if (contextMenuReporter == null) {
                    contextMenuReporter = ContextMenuReporter()
                    customTabActivitySubcomponent.mContextMenuReporterInstance = contextMenuReporter
                }
                val videoReporter: VideoReporter = subcomponentApplicationComponent.cacheVideoReporter()
                val callbackDispatcher: ActivityCallbackDispatcher = customTabActivitySubcomponent.cacheActivityCallbackDispatcher()
                val contextMenuController = ContextMenuController()
                // The new ContextMenuController is registered with the activity callback
                // dispatcher only here. Because the menu controller is cached on the activity
                // subcomponent, this registration happens once per activity.
                callbackDispatcher.addListener(contextMenuController)
                val displayInfo: DisplayInfo = customTabActivitySubcomponent.cacheDisplayInfo()
                val menuBuilderFactory = PhoneContextMenuBuilderFactory(contextMenuController, displayInfo)
                val searchEnginesManagerWrapper: SearchEnginesManagerWrapper =
                    subcomponentApplicationComponent.cacheSearchEnginesManagerWrapper()
                val finishOnClose = FinishOnClose(activity, searchEnginesManagerWrapper)
                // The share delegate is cached on the activity subcomponent. The menu controller
                // here and the StandaloneTab below therefore receive the same
                // DefaultAndroidShareDelegate.
                var shareDelegate: DefaultAndroidShareDelegate? = customTabActivitySubcomponent.mDefaultAndroidShareDelegateInstance
                if (shareDelegate == null) {
                    shareDelegate = DefaultAndroidShareDelegate()
                    customTabActivitySubcomponent.mDefaultAndroidShareDelegateInstance = shareDelegate
                }
                val contextMenuStrategy = ContextMenuStrategy(activity)
                var urlIconHelperFactory: UrlIconHelperFactory? = customTabActivitySubcomponent.mUrlIconHelperFactoryInstance
                if (urlIconHelperFactory == null) {
                    val browserLoadingController: BrowserLoadingController =
                        subcomponentApplicationComponent.cacheBrowserLoadingController()
                    urlIconHelperFactory = UrlIconHelperFactory(browserLoadingController)
                    customTabActivitySubcomponent.mUrlIconHelperFactoryInstance = urlIconHelperFactory
                }
                var tabIconHelper: TabIconHelper? = customTabActivitySubcomponent.mTabIconHelperInstance
                if (tabIconHelper == null) {
                    val activeTabProvider: ActiveTabProvider = customTabActivitySubcomponent.cacheActiveTabProvider()
                    val faviconImageLoader: FaviconImageLoader = customTabActivitySubcomponent.cacheFaviconImageLoader()
                    tabIconHelper = TabIconHelper(activity, activeTabProvider, faviconImageLoader)
                    customTabActivitySubcomponent.mTabIconHelperInstance = tabIconHelper
                }
                val optOfTabIconHelper = Optional(tabIconHelper)
                menuController = CustomTabWebPageContextMenuController(
                    activity,
                    contextMenuReporter,
                    videoReporter,
                    menuBuilderFactory,
                    finishOnClose,
                    shareDelegate,
                    contextMenuStrategy,
                    urlIconHelperFactory,
                    optOfTabIconHelper
                )
                customTabActivitySubcomponent.mCustomTabWebPageContextMenuControllerInstance = menuController
            }
            val shortcutInfoBarControllerFactory: ShortcutInfoBarControllerFactory =
                customTabActivitySubcomponent.cacheShortcutInfoBarControllerFactory()
            // Stays empty unless A2HS is enabled on the activity subcomponent. In that case the
            // activity-wide AddToHomescreenControllerFactory is created if needed and wrapped.
            var optOfAddToHomescreenControllerFactory: Optional<AddToHomescreenControllerFactory> = Optional.empty()
            if (customTabActivitySubcomponent.mFeaturesA2HS_isEnabled) {
                var addToHomescreenControllerFactory: AddToHomescreenControllerFactory? =
                    customTabActivitySubcomponent.mAddToHomescreenControllerFactoryInstance
                if (addToHomescreenControllerFactory == null) {
                    val combinedConditions = CustomTabProviderImpl(customTabActivitySubcomponent, 14, 11)
                    addToHomescreenControllerFactory = AddToHomescreenControllerFactory(combinedConditions)
                    customTabActivitySubcomponent.mAddToHomescreenControllerFactoryInstance = addToHomescreenControllerFactory
                }
                optOfAddToHomescreenControllerFactory = Optional(addToHomescreenControllerFactory)
            }
            // Usually already filled by the menu controller branch above. It is created here only
            // when the menu controller was cached earlier but the delegate field is still empty.
            var defaultAndroidShareDelegate: DefaultAndroidShareDelegate? =
                customTabActivitySubcomponent.mDefaultAndroidShareDelegateInstance
            if (defaultAndroidShareDelegate == null) {
                defaultAndroidShareDelegate = DefaultAndroidShareDelegate()
                customTabActivitySubcomponent.mDefaultAndroidShareDelegateInstance = defaultAndroidShareDelegate
            }
            standaloneTab = StandaloneTab(activity, tab, this, webTabFindInPageProvider,
                startupParams, optOfFullscreenController, webTabTitleFactory, desktopModeByDefaultHelper,
                menuController, shortcutInfoBarControllerFactory, optOfAddToHomescreenControllerFactory,
                defaultAndroidShareDelegate)
            mStandaloneTabInstance = standaloneTab
        }
        return standaloneTab
    }

    /**
     * Returns the cached TabScopedFolderImpl only when the grid flag is true, TAB_FOLDERS resolves
     * to 1 and the application's TAB_GROUPS flag is on. Otherwise a new TabSyncerReporter is
     * returned on every call. Example: grid true and TAB_FOLDERS disabled stores 2, and every
     * later call returns a new TabSyncerReporter without reading the feature again.
     */
    override fun getFolder(): TabScopedFolder {
        if (mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
            if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 0) {
                mFeaturesTAB_FOLDERS_isEnabled = (
                        if (Features.TAB_FOLDERS.isEnabled) 1.toByte() else 2.toByte()
                        )
            }
            if (mFeaturesTAB_FOLDERS_isEnabled.toInt() == 1 && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
                var folderImpl: TabScopedFolderImpl? = mTabScopedFolderImplInstance

                if (folderImpl == null) {
                    folderImpl = TabScopedFolderImpl()
                    mTabScopedFolderImplInstance = folderImpl
                }

                return folderImpl
            }
        }
        return TabSyncerReporter()
    }

    /**
     * Shares its field with cacheLongTapSearchController and branch 7, so all three hand out one
     * TabScopedGroupImpl per tab.
     */
    override fun getGroup(): TabScopedGroupImpl {
        var tabScopedGroupImpl: TabScopedGroupImpl? = mTabScopedGroupImplInstance
        if (tabScopedGroupImpl == null) {
            tabScopedGroupImpl = TabScopedGroupImpl()
            mTabScopedGroupImplInstance = tabScopedGroupImpl
        }
        return tabScopedGroupImpl
    }

    override fun getInfo(): TabInvariantInfo {
        return accessTabInvariantInfo()
    }

    /**
     * getLifecycle and getObservable return the same TabLifecycleImpl instance.
     */
    override fun getLifecycle(): TabLifecycleImpl {
        return cacheTabLifecycleImpl()
    }

    override fun getNativeTab(): ChromiumTab {
        return cacheChromiumTab()
    }

    override fun getObservable(): TabLifecycleImpl {
        return cacheTabLifecycleImpl()
    }

    /**
     * No payment sticky button backend is provided for this tab; every call returns the empty
     * Optional.
     */
    override fun getPayStickyButtonBackend(): Optional<*> {
        return Optional.Empty
    }

    /**
     * This is the same PersistentTabInfoFactory(0) listed first by branch 6. Its persistentTabInfo
     * is cast to TabArguments, so the cast fails at run time if that value is of another type.
     */
    override fun getPersistentInfo(): TabArguments {
        var persistentInfoFactory: PersistentTabInfoFactory? = mPersistentTabInfoFactoryInstance

        if (persistentInfoFactory == null) {
            persistentInfoFactory = PersistentTabInfoFactory(0)
            mPersistentTabInfoFactoryInstance = persistentInfoFactory
        }

        return persistentInfoFactory.persistentTabInfo as TabArguments
    }

    /**
     * Builds the tab's TabVisibilityController once, from the activator, the tab, the
     * accessibility manager controller, a stub PaymentKitFactory and an empty optional. The tab
     * lifecycle is passed twice, and both calls return the same instance.
     */
    override fun getRenderClient(): TabVisibilityController {
        var tabVisibilityController: TabVisibilityController? = mTabVisibilityControllerInstance

        if (tabVisibilityController == null) {
            val customTabActivitySubcomponent: CustomTabActivitySubcomponentImpl = mCustomTabActivitySubcomponent
            val activator: Activator = customTabActivitySubcomponent.cacheActivator()
            val optOfActivator = Optional(activator)
            val tab: ChromiumTab = cacheChromiumTab()
            val tabLifecycleImpl: TabLifecycleImpl = cacheTabLifecycleImpl()
            val accessibilityManagerController: AccessibilityManagerController =
                customTabActivitySubcomponent.accessAccessibilityManagerController()
            val empty = Optional.Empty
            val observableLifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
            val paymentKitFactory: PaymentKitFactory = LinkLibraryViewInfo.STUB
            tabVisibilityController = TabVisibilityController(
                optOfActivator,
                tab,
                tabLifecycleImpl,
                accessibilityManagerController,
                paymentKitFactory,
                empty,
                observableLifecycle
            )
            mTabVisibilityControllerInstance = tabVisibilityController
        }

        return tabVisibilityController
    }

    /**
     * Delegates to accessSwipeRefreshHandler, so this returns the handler stored in the tab's
     * UserDataHost and creates it on first use.
     */
    override fun getSwipeRefreshHandler(): SwipeRefreshHandler {
        return accessSwipeRefreshHandler()
    }
}
