/*
 * Builds on demand the Alice web UI objects tied to one tab, and keeps each one after it is first
 * built, using the activity and application components passed in for shared parts. Each cache
 * method reads its field, builds the object from other cached parts only when the field is null,
 * and stores it, so later calls and the other methods get the same instance. Feature flags read
 * from the activity component decide which objects exist; every helper except the accessibility
 * controller needs both ALICE_NG and CORAL_ALICE web Alice on. `switch$$access` with index 0
 * collects the helpers into a list, and along the way reaches cacheAliceWebViewController and
 * cacheWebBottomSheetCapability. Those two share the three directive managers, and the controller
 * shares the lifecycle observable and coroutine scope with that list. The stubs controller alone
 * lives on the activity component and is built under a lock.
 */
package com.yandex.browser

import com.yandex.browser.alice.webui.AliceWebUiCoroutineScope
import com.yandex.android.webview.view.`YandexWebClient$OnUrlChangeListener`
import com.yandex.browser.alice.webui.LastShownAliceUrlProviderImpl
import com.yandex.browser.alice.webui.auth.AliceWebUiBackgroundLoginMonitor
import com.yandex.browser.alice.webui.infobars.AliceWebUiInfoBarDemonstrator
import com.yandex.browser.alice.webui.pagechat.AliceWebUiPageChatTabHelper
import com.yandex.browser.alice.webui.quark.bottomsheet.BottomSheetUiDirectiveManager
import com.yandex.browser.alice.webui.quark.bottomsheet.HideWebViewDirectiveManager
import com.yandex.browser.alice.webui.quark.bottomsheet.ShowErrorStubsDirectiveManager
import com.yandex.browser.alice.webui.quark.bottomsheet.WebBottomSheetCapability
import com.yandex.browser.alice.webui.state.AliceWebUiOpenStatePersistence
import com.yandex.browser.alice.webui.tab.AliceWebUiTabObserver
import com.yandex.browser.alice.webui.view.AliceWebUiContainerBottomPaddingController
import com.yandex.browser.alice.webui.view.AliceWebUiSystemBarsController
import com.yandex.browser.alice.webui.webview.AliceWebViewAccessibilityController
import com.yandex.browser.alice.webui.webview.AliceWebViewClient
import com.yandex.browser.alice.webui.webview.AliceWebViewController
import com.yandex.browser.alice.webui.webview.AliceWebViewHelperAttacher
import com.yandex.browser.alice.webui.webview.AliceWebViewLifecycleObservable
import com.yandex.browser.alice.webui.webview.AliceWebViewSafeAreaInsetsApplier
import com.yandex.browser.alice.webui.webview.AliceWebViewStubsController
import com.yandex.browser.alice.webui.webview.AliceWebViewVirtualKeyboardInsetsApplier
import com.yandex.browser.alice.webui.webview.ContextAliceUrlChangeListenerImpl
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.pilot.impl.PilotProxyApiImpl
import com.yandex.yatagan.Optional
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`
import org.chromium.base.ObserverList

/**
 * Holds the per-tab cache; the activity and application components supply shared parts, while
 * mTabComponent and mStateProvider are handed straight into the objects built here.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mTabComponent: TabComponent,
    @JvmField val mStateProvider: DataUsageStorage
) {
    /**
     * Every *Instance field starts null and is set by the first method that needs the object;
     * nothing in this class clears them, so the first instance built is the one every later caller
     * receives. These fields are read and written without any lock.
     */
    @JvmField var mAliceWebUiBackgroundLoginMonitorInstance: AliceWebUiBackgroundLoginMonitor? = null
    @JvmField var mAliceWebUiCallbackDispatcherInstance: AliceWebUiCallbackDispatcher? = null
    @JvmField var mAliceWebUiContainerBottomPaddingControllerInstance:
    AliceWebUiContainerBottomPaddingController? = null
    @JvmField var mAliceWebUiCoroutineScopeInstance: AliceWebUiCoroutineScope? = null
    @JvmField var mAliceWebUiOpenStatePersistenceInstance: AliceWebUiOpenStatePersistence? = null
    @JvmField var mAliceWebUiPageChatTabHelperInstance: AliceWebUiPageChatTabHelper? = null
    @JvmField var mAliceWebUiSystemBarsControllerInstance: AliceWebUiSystemBarsController? = null
    @JvmField var mAliceWebUiTabObserverInstance: AliceWebUiTabObserver? = null
    @JvmField var mAliceWebViewAccessibilityControllerInstance:
    AliceWebViewAccessibilityController? = null
    @JvmField var mAliceWebViewControllerInstance: AliceWebViewController? = null
    @JvmField var mAliceWebViewHelperAttacherInstance: AliceWebViewHelperAttacher? = null
    @JvmField var mAliceWebViewLifecycleObservableInstance: AliceWebViewLifecycleObservable? = null
    @JvmField var mAliceWebViewSafeAreaInsetsApplierInstance: AliceWebViewSafeAreaInsetsApplier? = null
    @JvmField var mAliceWebViewVirtualKeyboardInsetsApplierInstance:
    AliceWebViewVirtualKeyboardInsetsApplier? = null

    // 0 = not read yet, 1 = enabled, 2 = disabled
    @JvmField var mFeaturesALICE_NG_getSaveLastAliceUrlInTab: Byte = 0
    /**
     * Built with argument 0 wherever it is first needed, either in cacheAliceWebViewController or
     * in cacheWebBottomSheetCapability, so both receive the same object.
     */
    @JvmField var mShowErrorStubsDirectiveManagerInstance: ShowErrorStubsDirectiveManager? = null
    /**
     * Built with argument 1 and shared in the same way as the field above.
     */
    @JvmField var mShowLoadingStubsDirectiveManagerInstance: ShowErrorStubsDirectiveManager? = null
    @JvmField var mWebBottomSheetCapabilityInstance: WebBottomSheetCapability? = null
    /**
     * Built with argument 2 and shared in the same way; cacheAliceWebViewController keeps it in a
     * local named click.
     */
    @JvmField var mWebContentLoadedDirectiveManagerInstance: ShowErrorStubsDirectiveManager? = null

    /**
     * Returns the single dispatcher passed to nearly every object in this class, so every caller
     * after the first gets the stored object back.
     */
    fun cacheAliceWebUiCallbackDispatcher(): AliceWebUiCallbackDispatcher {
        var instance = mAliceWebUiCallbackDispatcherInstance
        if (instance == null) {
            // The listener source is created before the dispatcher and attached to it before the
            // dispatcher is stored. It is given this component and the value 1.
            val providerImpl = `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(this, 1)
            instance = AliceWebUiCallbackDispatcher()
            instance.mCreateListeners = providerImpl
            mAliceWebUiCallbackDispatcherInstance = instance
        }
        return instance
    }

    /**
     * Builds the web view controller once from about two dozen parts, filling any shared cached
     * fields it needs along the way, and returns the stored controller on every later call. It
     * returns from inside the null branch, so the final return only runs when the controller
     * already exists.
     */
    fun cacheAliceWebViewController(): AliceWebViewController {
        val instance = mAliceWebViewControllerInstance
        if (instance == null) {
            // Repeated calls to cacheAliceWebUiCallbackDispatcher inside this method all return
            // this same dispatcher, since the first call stores it.
            val dispatcher = cacheAliceWebUiCallbackDispatcher()
            val factory = mYazekaBrowserMainActivityComponent.cacheWebViewPageApiFactoryInActivityImpl()
            val helper = mYazekaBrowserMainActivityComponent.cacheIncognitoStateHelperImpl()
            // The three directive managers are checked and filled in the same way as in
            // cacheWebBottomSheetCapability. Whichever method runs first creates them, and the
            // other reuses them.
            var click = mWebContentLoadedDirectiveManagerInstance
            if (click == null) {
                val taskFactory = BrowserBackgroundTaskFactory()
                click = ShowErrorStubsDirectiveManager(taskFactory, 2)
                mWebContentLoadedDirectiveManagerInstance = click
            }
            var loading = mShowLoadingStubsDirectiveManagerInstance
            if (loading == null) {
                val taskFactory = BrowserBackgroundTaskFactory()
                loading = ShowErrorStubsDirectiveManager(taskFactory, 1)
                mShowLoadingStubsDirectiveManagerInstance = loading
            }
            var manager = mShowErrorStubsDirectiveManagerInstance
            if (manager == null) {
                val taskFactory = BrowserBackgroundTaskFactory()
                manager = ShowErrorStubsDirectiveManager(taskFactory, 0)
                mShowErrorStubsDirectiveManagerInstance = manager
            }
            val controller = mYazekaBrowserMainActivityComponent.cacheAliceWebUiController()
            val visibilityObservable = mYazekaBrowserMainActivityComponent.cacheAliceWebUiVisibilityObservable()
            // Shared with the index-0 list in `switch$$access`, so the controller and that list
            // hold the same lifecycle observable.
            var lifecycleObservable = mAliceWebViewLifecycleObservableInstance
            if (lifecycleObservable == null) {
                val callbackDispatcher = cacheAliceWebUiCallbackDispatcher()
                val lifecycleVisibilityObservable =
                    mYazekaBrowserMainActivityComponent.cacheAliceWebUiVisibilityObservable()
                val activityCallbackDispatcher =
                    mYazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher()
                lifecycleObservable = AliceWebViewLifecycleObservable(
                    callbackDispatcher,
                    lifecycleVisibilityObservable,
                    activityCallbackDispatcher
                )
                mAliceWebViewLifecycleObservableInstance = lifecycleObservable
            }
            val stateObservable = mYazekaBrowserMainActivityComponent.cacheAliceWebViewStateObservable()
            // The same DataUsageStorage object is passed to the controller, to the web view client
            // and to the tab factory below.
            val stateProvider = mStateProvider
            val viewProvider = mYazekaBrowserMainActivityComponent.cacheAliceWebUiViewProvider()
            // The coroutine scope is shared with the page chat helper built in `switch$$access`.
            // Whichever path runs first wraps the activity scope together with the dispatcher.
            var coroutineScope = mAliceWebUiCoroutineScopeInstance
            if (coroutineScope == null) {
                val activityCoroutineScope = mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
                val callbackDispatcher = cacheAliceWebUiCallbackDispatcher()
                coroutineScope = AliceWebUiCoroutineScope(
                    activityCoroutineScope,
                    callbackDispatcher
                )
                mAliceWebUiCoroutineScopeInstance = coroutineScope
            }
            val simpleUrlLoader = mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader()
            val urlComponent = mYazekaBrowserMainActivityComponent
            // The URL-change listener is present only when ALICE_NG, web Alice and the
            // save_last_alice_url_in_tab parameter are all on; otherwise the client gets an empty
            // Optional.
            val url: Optional<`YandexWebClient$OnUrlChangeListener`> = if (urlComponent.mFeaturesALICE_NG_isEnabled
                && urlComponent.mFeaturesCORAL_ALICE_getWebAlice
                && featuresALICE_NG_getSaveLastAliceUrlInTab()
            ) {
                Optional(ContextAliceUrlChangeListenerImpl(mTabComponent))
            } else {
                Optional.empty()
            }
            val lastShownComponent = mYazekaBrowserMainActivityComponent
            // Uses the same three-way condition as the listener above, so the listener and the
            // last-shown URL provider are either both present or both empty. Only the first check
            // of the parameter reads the config.
            val lastShownUrlProvider = if (lastShownComponent.mFeaturesALICE_NG_isEnabled
                && lastShownComponent.mFeaturesCORAL_ALICE_getWebAlice
                && featuresALICE_NG_getSaveLastAliceUrlInTab()
            ) {
                Optional(LastShownAliceUrlProviderImpl(mTabComponent))
            } else {
                Optional.empty()
            }
            val client = AliceWebViewClient(
                simpleUrlLoader,
                url,
                lastShownUrlProvider,
                mStateProvider
            )
            val provider = mYazekaBrowserMainActivityComponent.cacheAliceWebUiWebContentsProvider()
            val component = mYazekaBrowserMainActivityComponent
            // The stubs controller lives in the activity component and is created under its lock
            var mAliceWebViewStubsControllerInstance1 =
                component.mAliceWebViewStubsControllerInstance
            // The activity component's field holds an UninitializedLock until the stubs controller
            // is built. When the field already holds the controller, this block is skipped and no
            // lock is taken.
            if (mAliceWebViewStubsControllerInstance1 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                // The lock is the sentinel object itself. The field is read again inside the lock,
                // so a caller that waited here while another built the controller sees the result
                // and does not build a second one.
                synchronized(lock = mAliceWebViewStubsControllerInstance1) {
                    var mAliceWebViewStubsControllerInstance2 =
                        component.mAliceWebViewStubsControllerInstance
                    if (mAliceWebViewStubsControllerInstance2 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        val webUiVisibility = component.cacheAliceWebUiVisibilityObservable()
                        val mainActivity = component.cacheYandexBrowserMainActivity()
                        val webUiController = component.cacheAliceWebUiController()
                        val webUiViewProvider = component.cacheAliceWebUiViewProvider()
                        val stubsVisibility = component.cacheAliceWebUiStubsVisibilityObservable()
                        val webStateObservable = component.cacheAliceWebViewStateObservable()
                        val login = component.cacheAliceWebUiForegroundLoginMonitor()
                        val topOffsetController = component.cacheAliceWebUiTopOffsetController()
                        val screenOrientationController = component.cacheOrientationController()
                        val darkTheme = component.accessDarkTheme()
                        // Every argument comes from the activity component's own cached parts;
                        // nothing from this tab-level component goes into the stubs controller.
                        mAliceWebViewStubsControllerInstance2 = AliceWebViewStubsController(
                            webUiVisibility,
                            mainActivity,
                            webUiController,
                            webUiViewProvider,
                            stubsVisibility,
                            webStateObservable,
                            login,
                            topOffsetController,
                            screenOrientationController,
                            darkTheme
                        )
                        // Replacing the sentinel with the controller is what makes later readers
                        // skip the lock.
                        component.mAliceWebViewStubsControllerInstance =
                            mAliceWebViewStubsControllerInstance2
                    }
                    // The local is updated on both paths inside the lock, so the cast below sees
                    // the controller and not the sentinel.
                    mAliceWebViewStubsControllerInstance1 = mAliceWebViewStubsControllerInstance2
                }
            }
            // The cast holds because the code above leaves the local as the sentinel only when the
            // field was already a controller before the first check.
            val stubsController = mAliceWebViewStubsControllerInstance1 as AliceWebViewStubsController
            val stubsVisibilityObservable =
                mYazekaBrowserMainActivityComponent.cacheAliceWebUiStubsVisibilityObservable()
            val infoBarFactory = mYazekaBrowserMainActivityComponent.cacheMessageUiInfoBarFactory()
            val infoBarController = mYazekaBrowserMainActivityComponent.cacheAliceWebUiInfoBarController()
            // The info bar demonstrator and dispatcher are not cached in fields; they are built
            // only while the controller is being built, so the cached controller keeps the only
            // pair.
            val demonstrator = AliceWebUiInfoBarDemonstrator(infoBarController)
            val infoBarDispatcher = MessageUiInfoBarDispatcher(
                infoBarFactory,
                demonstrator
            )
            val networkStateProvider =
                mYazekaAppMainApplicationComponent.cacheNetworkStateProvider()
            val incognitoHelper = mYazekaBrowserMainActivityComponent.cacheIncognitoStateHelperImpl()
            // A new tab factory is built for the controller from the tab, the incognito helper and
            // the storage object.
            val newTabsLoader = UpdatedTabFactory(
                mTabComponent,
                incognitoHelper,
                mStateProvider
            )
            val redirLogReporter = mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()
            // This reporter is a separate object from the one given to
            // BottomSheetUiDirectiveManager, although both wrap the same cached redir log
            // reporter.
            val mordaModesReporter = MordaModesReporter(redirLogReporter)
            val prerenderComponent = mYazekaBrowserMainActivityComponent
            // The prerender object is looked up only when ALICE_PRERENDER is on; otherwise the
            // controller receives an empty Optional.
            val prerender = if (prerenderComponent.mFeaturesALICE_PRERENDER_isEnabled) {
                Optional(prerenderComponent.cacheAlicePrerender())
            } else {
                Optional.Empty
            }
            // The three directive managers go in the order content-loaded (2), loading (1), error
            // (0), matching the locals click, loading and manager.
            val newInstance = AliceWebViewController(
                dispatcher,
                factory,
                helper,
                click,
                loading,
                manager,
                mTabComponent,
                controller,
                visibilityObservable,
                lifecycleObservable,
                stateObservable,
                stateProvider,
                viewProvider,
                coroutineScope,
                client,
                provider,
                stubsController,
                stubsVisibilityObservable,
                infoBarDispatcher,
                networkStateProvider,
                newTabsLoader,
                mordaModesReporter,
                prerender
            )
            mAliceWebViewControllerInstance = newInstance
            return newInstance
        }
        return instance
    }

    /**
     * Builds the bottom sheet capability once, from the dispatcher, the activity, a list of
     * directive managers and the top offset controller, and returns the stored object afterwards.
     */
    fun cacheWebBottomSheetCapability(): WebBottomSheetCapability {
        var instance = mWebBottomSheetCapabilityInstance
        if (instance == null) {
            val dispatcher = cacheAliceWebUiCallbackDispatcher()
            val component = mYazekaBrowserMainActivityComponent
            val activity = component.cacheYandexBrowserMainActivity()
            // The list has room for five managers, and each is added only under ALICE_NG and web
            // Alice. With both flags on it holds, in order, the bottom sheet UI manager, the hide
            // web view manager, then the managers built with 0, 1 and 2. With either flag off it
            // stays empty, but the capability is still built.
            val capabilities = ArrayList<Any>(5)
            val aliceNgEnabled = component.mFeaturesALICE_NG_isEnabled
            val webAliceEnabled = component.mFeaturesCORAL_ALICE_getWebAlice
            // A new MordaModesReporter is made for this manager, wrapping the application
            // component's cached redir log reporter.
            if (aliceNgEnabled && webAliceEnabled) {
                val controller = component.cacheAliceWebUiTopOffsetController()
                val redirLogReporter =
                    mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()
                val mordaModesReporter = MordaModesReporter(redirLogReporter)
                capabilities.add(BottomSheetUiDirectiveManager(controller, mordaModesReporter))
            }
            if (aliceNgEnabled && webAliceEnabled) {
                val manager = component.cacheAliceWebUiController()
                capabilities.add(
                    HideWebViewDirectiveManager(manager)
                )
            }
            if (aliceNgEnabled && webAliceEnabled) {
                // These three managers reuse the instances that cacheAliceWebViewController may
                // already have stored, or store new ones for it to reuse.
                var errorManager = mShowErrorStubsDirectiveManagerInstance
                if (errorManager == null) {
                    val factory = BrowserBackgroundTaskFactory()
                    errorManager = ShowErrorStubsDirectiveManager(factory, 0)
                    mShowErrorStubsDirectiveManagerInstance = errorManager
                }
                capabilities.add(errorManager)
            }
            if (aliceNgEnabled && webAliceEnabled) {
                var loadingManager = mShowLoadingStubsDirectiveManagerInstance
                if (loadingManager == null) {
                    val factory = BrowserBackgroundTaskFactory()
                    loadingManager = ShowErrorStubsDirectiveManager(factory, 1)
                    mShowLoadingStubsDirectiveManagerInstance = loadingManager
                }
                capabilities.add(loadingManager)
            }
            if (aliceNgEnabled && webAliceEnabled) {
                var contentLoadedManager = mWebContentLoadedDirectiveManagerInstance
                if (contentLoadedManager == null) {
                    val factory = BrowserBackgroundTaskFactory()
                    contentLoadedManager = ShowErrorStubsDirectiveManager(factory, 2)
                    mWebContentLoadedDirectiveManagerInstance = contentLoadedManager
                }
                capabilities.add(contentLoadedManager)
            }
            // The top offset controller is fetched here whether or not the flags are on. When they
            // are on, the bottom sheet UI manager received the same controller above.
            val offsetController = component.cacheAliceWebUiTopOffsetController()
            instance = WebBottomSheetCapability(
                dispatcher,
                activity,
                capabilities,
                offsetController
            )
            mWebBottomSheetCapabilityInstance = instance
        }
        return instance
    }

    /**
     * Reads the save_last_alice_url_in_tab parameter of ALICE_NG once, with false as the default,
     * and answers later calls from the cached byte.
     */
    fun featuresALICE_NG_getSaveLastAliceUrlInTab(): Boolean {
        // Zero means the parameter has not been read yet. For example, a first call that gets true
        // from ConfigCore stores 1 and returns true; later calls skip ConfigCore and compare 1
        // with 1.
        if (mFeaturesALICE_NG_getSaveLastAliceUrlInTab.toInt() == 0) {
            val alice = Features.ALICE_NG
            mFeaturesALICE_NG_getSaveLastAliceUrlInTab = (if (ConfigCore.getParam(
                    alice,
                    "save_last_alice_url_in_tab",
                    false
                )
            ) 1 else 2).toByte()
        }
        // Any stored value other than 1, in practice 2, gives false.
        return mFeaturesALICE_NG_getSaveLastAliceUrlInTab.toInt() == 1
    }

    // Index 0 builds the list of Alice web UI helpers, index 1 the pilot proxy API
    fun `switch$$access`(index: Int): Any? {
        // Index 1 builds a new PilotProxyApiImpl on every call, since nothing caches it. Index 0
        // returns a new list on every call, but it fills the list with the cached helpers, so two
        // calls give different lists holding the same objects.
        val component = mYazekaBrowserMainActivityComponent
        if (index != 0) {
            if (index == 1) {
                val activity = component.cacheYandexBrowserMainActivity()
                return PilotProxyApiImpl(activity)
            }
            // Any index other than 0 or 1 ends in an AssertionError.
            throw AssertionError()
        }
        // The capacity of 12 matches the number of helpers added when every flag involved is on.
        // The accessibility controller is added whatever the flags are, so the list always has at
        // least one entry. With ALICE_NG or web Alice off, it holds only that controller.
        val list = ArrayList<Any>(12)
        val aliceNgEnabled = component.mFeaturesALICE_NG_isEnabled
        val webAliceEnabled = component.mFeaturesCORAL_ALICE_getWebAlice
        val appComponent = mYazekaAppMainApplicationComponent
        // The flags are read once into locals, and every block below tests the same pair. Some
        // blocks also test a third flag on the activity or application component.
        if (aliceNgEnabled && webAliceEnabled) {
            var loginMonitor = mAliceWebUiBackgroundLoginMonitorInstance
            if (loginMonitor == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                val accountFacade = appComponent.cachePortalAccountFacadeImpl()
                val controller = component.cacheAliceWebUiController()
                loginMonitor = AliceWebUiBackgroundLoginMonitor(
                    dispatcher,
                    visibilityObservable,
                    accountFacade,
                    controller
                )
                mAliceWebUiBackgroundLoginMonitorInstance = loginMonitor
            }
            list.add(loginMonitor)
        }
        val tabComponent = mTabComponent
        // The page chat helper also needs ALICE_PAGE_CHAT_CONTEXT_FEATURE.
        if (aliceNgEnabled && webAliceEnabled
            && component.mFeaturesALICE_PAGE_CHAT_CONTEXT_FEATURE_isEnabled
        ) {
            var pageChatTabHelper = mAliceWebUiPageChatTabHelperInstance
            if (pageChatTabHelper == null) {
                // When PILOT_PROXY is on, the helper receives an object wrapping this component,
                // not a built PilotProxyApiImpl. When it is off, it receives Optional.Empty.
                val pilotProxyApi = if (appComponent.mFeaturesPILOT_PROXY_isEnabled) {
                    Optional(`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl$PilotProxyApiLazy`(this))
                } else {
                    Optional.Empty
                }
                val provider = component.cacheAliceWebUiWebContentsProvider()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                // This coroutine scope field is shared with cacheAliceWebViewController; whichever
                // path runs first creates it.
                var coroutineScope = mAliceWebUiCoroutineScopeInstance
                if (coroutineScope == null) {
                    val activityCoroutineScope = component.cacheActivityCoroutineScope()
                    val callbackDispatcher = cacheAliceWebUiCallbackDispatcher()
                    coroutineScope = AliceWebUiCoroutineScope(activityCoroutineScope, callbackDispatcher)
                    mAliceWebUiCoroutineScopeInstance = coroutineScope
                }
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                pageChatTabHelper = AliceWebUiPageChatTabHelper(
                    pilotProxyApi,
                    provider,
                    visibilityObservable,
                    tabComponent,
                    coroutineScope,
                    dispatcher
                )
                mAliceWebUiPageChatTabHelperInstance = pageChatTabHelper
            }
            list.add(pageChatTabHelper)
        }
        // Open-state persistence also needs ALICE_NG_OPEN_STATE_PERSISTENCE, and the bottom
        // padding controller further down needs ALICE_NG_ABOVE_BOTTOM_BAR.
        if (component.mFeaturesALICE_NG_OPEN_STATE_PERSISTENCE_isEnabled
            && aliceNgEnabled && webAliceEnabled
        ) {
            var openStatePersistence = mAliceWebUiOpenStatePersistenceInstance
            if (openStatePersistence == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                openStatePersistence = AliceWebUiOpenStatePersistence(
                    dispatcher,
                    visibilityObservable,
                    tabComponent
                )
                mAliceWebUiOpenStatePersistenceInstance = openStatePersistence
            }
            list.add(openStatePersistence)
        }
        if (aliceNgEnabled && webAliceEnabled) {
            var tabObserver = mAliceWebUiTabObserverInstance
            if (tabObserver == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val controller = component.cacheAliceWebUiController()
                tabObserver = AliceWebUiTabObserver(dispatcher, tabComponent, controller)
                mAliceWebUiTabObserverInstance = tabObserver
            }
            list.add(tabObserver)
        }
        if (component.mFeaturesALICE_NG_ABOVE_BOTTOM_BAR_isEnabled
            && aliceNgEnabled && webAliceEnabled
        ) {
            var bottomPaddingController = mAliceWebUiContainerBottomPaddingControllerInstance
            if (bottomPaddingController == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val viewProvider = component.cacheAliceWebUiViewProvider()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                val orientationController = component.cacheOrientationController()
                val omnibar = component.cacheToolbarLayoutWithBottomBarOmnibar()
                val collapseController = component.cacheOmniboxCollapseController()
                bottomPaddingController = AliceWebUiContainerBottomPaddingController(
                    dispatcher,
                    viewProvider,
                    visibilityObservable,
                    orientationController,
                    omnibar,
                    collapseController
                )
                mAliceWebUiContainerBottomPaddingControllerInstance = bottomPaddingController
            }
            list.add(bottomPaddingController)
        }
        if (aliceNgEnabled && webAliceEnabled) {
            var systemBarsController = mAliceWebUiSystemBarsControllerInstance
            if (systemBarsController == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                val navigationBarManager = component.cacheNavigationBarManagerImpl()
                val darkTheme = component.accessDarkTheme()
                systemBarsController = AliceWebUiSystemBarsController(
                    dispatcher,
                    visibilityObservable,
                    navigationBarManager,
                    darkTheme
                )
                mAliceWebUiSystemBarsControllerInstance = systemBarsController
            }
            list.add(systemBarsController)
        }
        // No flag guards this helper, unlike every other entry in the list.
        var accessibilityController = mAliceWebViewAccessibilityControllerInstance
        if (accessibilityController == null) {
            val dispatcher = cacheAliceWebUiCallbackDispatcher()
            val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
            val stubsVisibilityObservable = component.cacheAliceWebUiStubsVisibilityObservable()
            val accessibilityManagerController = component.accessAccessibilityManagerController()
            val orientationController = component.cacheOrientationController()
            val viewProvider = component.cacheAliceWebUiViewProvider()
            val addressBarViewProvider = component.accessAddressBarViewProvider()
            accessibilityController = AliceWebViewAccessibilityController(
                dispatcher,
                visibilityObservable,
                stubsVisibilityObservable,
                accessibilityManagerController,
                orientationController,
                viewProvider,
                addressBarViewProvider
            )
            mAliceWebViewAccessibilityControllerInstance = accessibilityController
        }
        list.add(accessibilityController)
        if (aliceNgEnabled && webAliceEnabled) {
            // This is the same lifecycle observable that cacheAliceWebViewController uses, so at
            // most one is ever created.
            var lifecycleObservable = mAliceWebViewLifecycleObservableInstance
            if (lifecycleObservable == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                val activityCallbackDispatcher = component.cacheActivityCallbackDispatcher()
                lifecycleObservable = AliceWebViewLifecycleObservable(
                    dispatcher,
                    visibilityObservable,
                    activityCallbackDispatcher
                )
                mAliceWebViewLifecycleObservableInstance = lifecycleObservable
            }
            list.add(lifecycleObservable)
        }
        if (aliceNgEnabled && webAliceEnabled) {
            // Adding the controller here is what builds the full web view controller, along with
            // the stubs controller on the activity component, the first time this list is
            // requested with both flags on.
            list.add(cacheAliceWebViewController())
        }
        if (aliceNgEnabled && webAliceEnabled) {
            var helperAttacher = mAliceWebViewHelperAttacherInstance
            if (helperAttacher == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val provider = component.cacheAliceWebUiWebContentsProvider()
                val capabilities = ArrayList<Any>(1)
                // The capability list starts with every entry from the activity component's JNI
                // bridge list, and the bottom sheet capability is appended after them.
                capabilities.addAll(component.accessListQuarkCapabilityJniBridge())
                if (aliceNgEnabled && webAliceEnabled) {
                    // This is the only place in this class that calls
                    // cacheWebBottomSheetCapability, so the capability and its directive managers
                    // are first built here unless they already exist.
                    capabilities.add(cacheWebBottomSheetCapability())
                }
                helperAttacher = AliceWebViewHelperAttacher(dispatcher, provider, capabilities)
                mAliceWebViewHelperAttacherInstance = helperAttacher
            }
            list.add(helperAttacher)
        }
        if (aliceNgEnabled && webAliceEnabled) {
            var safeAreaInsetsApplier = mAliceWebViewSafeAreaInsetsApplierInstance
            if (safeAreaInsetsApplier == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val viewProvider = component.cacheAliceWebUiViewProvider()
                val provider = component.cacheAliceWebUiWebContentsProvider()
                val infoBarController = component.cacheAliceWebUiInfoBarController()
                val orientationController = component.cacheOrientationController()
                safeAreaInsetsApplier = AliceWebViewSafeAreaInsetsApplier(
                    dispatcher,
                    viewProvider,
                    provider,
                    infoBarController,
                    orientationController
                )
                mAliceWebViewSafeAreaInsetsApplierInstance = safeAreaInsetsApplier
            }
            list.add(safeAreaInsetsApplier)
        }
        if (aliceNgEnabled && webAliceEnabled) {
            var keyboardInsetsApplier = mAliceWebViewVirtualKeyboardInsetsApplierInstance
            if (keyboardInsetsApplier == null) {
                val dispatcher = cacheAliceWebUiCallbackDispatcher()
                val viewProvider = component.cacheAliceWebUiViewProvider()
                val keyboardController = component.cacheBrowserKeyboardController()
                val visibilityObservable = component.cacheAliceWebUiVisibilityObservable()
                val provider = component.cacheAliceWebUiWebContentsProvider()
                val orientationController = component.cacheOrientationController()
                val omnibar = component.cacheToolbarLayoutWithBottomBarOmnibar()
                keyboardInsetsApplier = AliceWebViewVirtualKeyboardInsetsApplier(
                    dispatcher,
                    viewProvider,
                    keyboardController,
                    visibilityObservable,
                    provider,
                    orientationController,
                    omnibar
                )
                mAliceWebViewVirtualKeyboardInsetsApplierInstance = keyboardInsetsApplier
            }
            list.add(keyboardInsetsApplier)
        }
        // Entries appear in the order they were added above, from the login monitor through the
        // keyboard insets applier, with any disabled helper left out.
        return list
    }
}
