package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.google.mlkit.common.internal.zzf
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.dfm.SplitInstallUserConfirmationObserver
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarPreferences
import com.yandex.browser.inside.view.`InsideView$2`
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.popup.TextBubbleManager
import com.yandex.browser.preconnect.DnsPrefetcher
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.browser.shortcuts.TopVisitedSitesProvider
import com.yandex.browser.singletab.SingleActiveTabController
import com.yandex.browser.singletab.SingleTabLayoutView
import com.yandex.browser.singletab.SingleTabNavigationController
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.yatagan.Optional
import yads.nt1

// This file shows part of the class CustomTabActivitySubcomponentImpl of Yatagan$YazekaAppMainApplicationComponent.
// This part holds the lazily created dependencies of the custom tab activity: it caches each one
// and builds it from the parent component and the activity. The members it uses from other parts are:
//   fun accessLazyPassportResultLauncherRegistry(): LazyPassportResultLauncherRegistry
//   fun accessOmnibarLayout(): SingleRowOmnibar
//   fun cacheActiveWebContents(): ActiveWebContents
//   fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher
//   fun cacheBrowserKeyboardController(): BrowserKeyboardController
//   fun cacheMenuControllerEvents(): MenuControllerEvents
//   fun cachePhoneRootLayout(): PhoneRootLayout
//   fun cacheStandaloneNotificationsController(): StandaloneNotificationsController
//   fun cacheStandaloneTabStripModel(): StandaloneTabStripModel
//   fun cacheYandexWindow(): YandexWindow
class CustomTabActivitySubcomponentImpl(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {

    /**
     * Each field caches one object for the life of this subcomponent, which holds a single
     * activity. A field stays null until its cache method first runs, and these methods never
     * reset it, so every later call returns the same object.
     */
    @JvmField
    var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null

    @JvmField
    var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null

    @JvmField
    var mSafeBrowsingLevelHolderInstance: SafeBrowsingLevelHolder? = null

    @JvmField
    var mSafeBrowsingResourceManagerInstance: SafeBrowsingResourceManager? = null

    @JvmField
    var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null

    @JvmField
    var mShortcutInfoBarControllerFactoryInstance: ShortcutInfoBarControllerFactory? = null

    @JvmField
    var mShortcutInfoBarPreferencesInstance: ShortcutInfoBarPreferences? = null

    @JvmField
    var mSingleActiveTabControllerInstance: SingleActiveTabController? = null

    @JvmField
    var mSingleTabLayoutViewInstance: SingleTabLayoutView? = null

    @JvmField
    var mSingleTabNavigationControllerInstance: SingleTabNavigationController? = null

    @JvmField
    var mSlidePanelErrorReporterInstance: SlidePanelErrorReporter? = null

    @JvmField
    var mSovetnikDetailsViewProviderInstance: SovetnikDetailsViewProvider? = null

    @JvmField
    var mSplitInstallUserConfirmationObserverInstance: SplitInstallUserConfirmationObserver? =
        null

    @JvmField
    var mDnsPrefetcherInstance: DnsPrefetcher? = null

    @JvmField
    var mRenderViewLifecycleDispatcherInstance: RenderViewLifecycleDispatcher? = null

    @JvmField
    var mTextBubbleManagerInstance: TextBubbleManager? = null

    @JvmField
    var mTopVisitedSitesProviderInstance: TopVisitedSitesProvider? = null

    @JvmField
    var mUrlIconHelperFactoryInstance: UrlIconHelperFactory? = null

    /**
     * Every cache method here follows the same steps with no locking between the null check and
     * the store. One object per field holds only while first calls do not overlap.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var instance = mResetMasterPasswordAuthenticatorInstance
        if (instance == null) {
            instance = ResetMasterPasswordAuthenticator(
                /* activity = */ mActivity,
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 59, 11),
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(mYazekaAppMainApplicationComponent, 9, 0),
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(mYazekaAppMainApplicationComponent, 23, 0),
                /* lazyPassportResultRegistrarFactory = */ mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                /* lazyPassportResultLauncherRegistry = */ accessLazyPassportResultLauncherRegistry(),
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(mYazekaAppMainApplicationComponent, 10, 0),
                /* openUrlAppHandler = */ mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            )
            // The field is written only after the constructor returns. If building the
            // authenticator led back into this method, the null check would pass again and a
            // second instance would be made.
            mResetMasterPasswordAuthenticatorInstance = instance
        }
        return instance
    }

    fun cacheRootLayoutDimensions(): RootLayoutDimensions {
        var instance = mRootLayoutDimensionsInstance
        if (instance == null) {
            // The constructor takes no arguments, so a first call needs no other cached object to
            // exist.
            instance = RootLayoutDimensions()
            mRootLayoutDimensionsInstance = instance
        }
        return instance
    }

    fun cacheSafeBrowsingLevelHolder(): SafeBrowsingLevelHolder {
        var instance = mSafeBrowsingLevelHolderInstance
        if (instance == null) {
            // Both arguments are caches scoped to this subcomponent, so each custom tab activity
            // gets its own holder built on its own web contents and callback dispatcher.
            instance = SafeBrowsingLevelHolder(
                /* activeWebContents = */ cacheActiveWebContents(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            )
            mSafeBrowsingLevelHolderInstance = instance
        }
        return instance
    }

    fun cacheSafeBrowsingResourceManager(): SafeBrowsingResourceManager {
        var instance = mSafeBrowsingResourceManagerInstance
        if (instance == null) {
            // The manager takes the activity and its omnibar layout. Its lifetime is tied to this
            // subcomponent, not to the parent component.
            instance = SafeBrowsingResourceManager(
                /* activity = */ mActivity,
                /* omnibarLayout = */ accessOmnibarLayout()
            )
            mSafeBrowsingResourceManagerInstance = instance
        }
        return instance
    }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance {
        var instance = mSearchappFeedbackFormAppearanceInstance
        if (instance == null) {
            instance = SearchappFeedbackFormAppearance()
            mSearchappFeedbackFormAppearanceInstance = instance
        }
        return instance
    }

    fun cacheShortcutInfoBarControllerFactory(): ShortcutInfoBarControllerFactory {
        var instance = mShortcutInfoBarControllerFactoryInstance
        if (instance == null) {
            // The default controller is only read here; its value is not passed on.
            ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER
            // ShortcutControllerModern is built fresh inside this call and never stored in a
            // field, so only this factory holds it.
            instance = ShortcutInfoBarControllerFactory(
                /* activity = */ mActivity,
                `InsideView$2`(cacheStandaloneNotificationsController(), 10),
                /* dashboardServiceOld = */ mYazekaAppMainApplicationComponent.cacheDashboardServiceOld(),
                /* keyboardController = */ cacheBrowserKeyboardController(),
                /* shortcutController = */ ShortcutControllerModern(
                    /* activity = */ mActivity,
                    /* reporter = */ mYazekaAppMainApplicationComponent.cacheShortcutReporter(),
                    /* linkOverrideDelegate = */ mYazekaAppMainApplicationComponent.optOfSearchAppShortcutLinkOverrideDelegate()
                ),
                /* preferences = */ run {
                    // The preferences are cached in their own field rather than built inline. Any
                    // other reader of mShortcutInfoBarPreferencesInstance in this subcomponent
                    // therefore shares the object the factory got.
                    var instance = this.mShortcutInfoBarPreferencesInstance
                    if (instance == null) {
                        instance = ShortcutInfoBarPreferences(
                            /* context = */ mActivity,
                            /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
                        )
                        this.mShortcutInfoBarPreferencesInstance = instance
                    }
                    instance
                },
                /* topSitesProvider = */ run {
                    // The same sharing rule applies to the top sites provider here and to the icon
                    // helper factory below.
                    var instance = this.mTopVisitedSitesProviderInstance
                    if (instance == null) {
                        instance = TopVisitedSitesProvider(
                            /* topSites = */ mYazekaAppMainApplicationComponent.cacheTopSites(),
                            /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mTopVisitedSitesProviderInstance = instance
                    }
                    instance
                },
                /* shortcutIconDrawer = */ mYazekaAppMainApplicationComponent.cacheShortcutIconDrawer(),
                /* urlIconHelperFactory = */ run {
                    var instance = this.mUrlIconHelperFactoryInstance
                    if (instance == null) {
                        instance = UrlIconHelperFactory(
                            /* loadingController = */ mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
                        )
                        this.mUrlIconHelperFactoryInstance = instance
                    }
                    instance
                },
                /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider(),
                zzf(23)
            )
            mShortcutInfoBarControllerFactoryInstance = instance
        }
        return instance
    }

    fun cacheSingleActiveTabController(): SingleActiveTabController {
        var instance = mSingleActiveTabControllerInstance
        if (instance == null) {
            // cacheSingleTabLayoutView runs first among these arguments. Asking for the controller
            // therefore also builds the layout view, its render view dispatcher and its text
            // bubble manager when they do not exist yet.
            instance = SingleActiveTabController(
                /* layout = */ cacheSingleTabLayoutView(),
                /* notificationsController = */ cacheStandaloneNotificationsController(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            )
            mSingleActiveTabControllerInstance = instance
        }
        return instance
    }

    fun cacheSingleTabLayoutView(): SingleTabLayoutView {
        var instance = mSingleTabLayoutViewInstance
        if (instance == null) {
            instance = SingleTabLayoutView(
                /* activity = */ mActivity,
                /* activeWebContents = */ cacheActiveWebContents(),
                nt1(mActivity.getResources(), 8),
                cacheYandexWindow(),
                /* renderViewLifecycleDispatcher = */ run {
                    // The dispatcher is kept in its own field, so any later reader of
                    // mRenderViewLifecycleDispatcherInstance sees the same object the layout view
                    // got.
                    var instance = this.mRenderViewLifecycleDispatcherInstance
                    if (instance == null) {
                        instance = RenderViewLifecycleDispatcher()
                        this.mRenderViewLifecycleDispatcherInstance = instance
                    }
                    instance
                },
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                Optional(run {
                    // The bubble manager is always created here, so the Optional handed to the
                    // layout view is never empty.
                    var instance = this.mTextBubbleManagerInstance
                    if (instance == null) {
                        instance = TextBubbleManager(
                            /* menuControllerEvents = */ cacheMenuControllerEvents()
                        )
                        this.mTextBubbleManagerInstance = instance
                    }
                    instance
                })
            )
            mSingleTabLayoutViewInstance = instance
        }
        return instance
    }

    fun cacheSingleTabNavigationController(): SingleTabNavigationController {
        var instance = mSingleTabNavigationControllerInstance
        if (instance == null) {
            // Creates the tab strip model up front; the result itself is not needed here.
            cacheStandaloneTabStripModel()
            // Through cacheSingleActiveTabController, this call can build the whole single-tab
            // layout chain before the navigation controller itself exists.
            instance = SingleTabNavigationController(
                /* activity = */ mActivity,
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 27, 11),
                /* sessionConnections = */ mYazekaAppMainApplicationComponent.cacheCustomTabConnections(),
                /* singleActiveTabController = */ cacheSingleActiveTabController(),
                /* preconnectUrlManager = */ PreconnectUrlManagerWrapper(
                /* loadingController = */ mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                /* dnsPrefetcher = */ run {
                    // Kotlin evaluates arguments left to right, so on a first call this block
                    // creates the DnsPrefetcher. The later dnsPrefetcher argument then finds the
                    // field already set.
                    var instance = this.mDnsPrefetcherInstance
                    if (instance == null) {
                        instance = DnsPrefetcher(
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mDnsPrefetcherInstance = instance
                    }
                    instance
                },
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            ),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                /* dnsPrefetcher = */ run {
                    // This block reads the same field the preconnect wrapper's block has just
                    // filled, so the controller and the wrapper always get one shared
                    // DnsPrefetcher. Giving this argument its own field would split them into two
                    // prefetchers.
                    var instance = this.mDnsPrefetcherInstance
                    if (instance == null) {
                        instance = DnsPrefetcher(
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mDnsPrefetcherInstance = instance
                    }
                    instance
                },
                /* tabStatesFactory = */ mYazekaAppMainApplicationComponent.accessTabStatesFactory()
            )
            mSingleTabNavigationControllerInstance = instance
        }
        return instance
    }

    fun cacheSlidePanelErrorReporter(): SlidePanelErrorReporter {
        var instance = mSlidePanelErrorReporterInstance
        if (instance == null) {
            // The reporter wraps the parent component's cached wrapper, so every subcomponent's
            // reporter sends through the same wrapper object.
            instance = SlidePanelErrorReporter(
                /* redirLogReporterWrapper = */ mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()
            )
            mSlidePanelErrorReporterInstance = instance
        }
        return instance
    }

    fun cacheSovetnikDetailsViewProvider(): SovetnikDetailsViewProvider {
        var instance = mSovetnikDetailsViewProviderInstance
        if (instance == null) {
            // The provider depends only on the phone root layout. A first call builds that layout
            // through cachePhoneRootLayout if it is not there yet.
            instance = SovetnikDetailsViewProvider(
                /* phoneRootLayout = */ cachePhoneRootLayout()
            )
            mSovetnikDetailsViewProviderInstance = instance
        }
        return instance
    }

    fun cacheSplitInstallUserConfirmationObserver(): SplitInstallUserConfirmationObserver {
        var instance = mSplitInstallUserConfirmationObserverInstance
        if (instance == null) {
            // The reporter is created inline and not cached, so it belongs to this observer alone.
            // The observer itself is still built only once per subcomponent.
            instance = SplitInstallUserConfirmationObserver(
                /* activity = */ mActivity,
                /* splitInstallManager = */ mYazekaAppMainApplicationComponent.cacheSplitInstallManagerWrapper(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                /* reporter = */ SplitInstallReporter(0)
            )
            mSplitInstallUserConfirmationObserverInstance = instance
        }
        return instance
    }
}
