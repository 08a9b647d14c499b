/*
 * Controls a browser tab that hosts a turbo app. The constructor reads the startup params and any
 * saved tab state, and registers the controller as user data on its ChromiumTab. It then
 * configures the WebContents, builds a wow UI facade when a WowController is present, starts a
 * metadata request and places the tab's view inside its frame. After that, most queries get fixed
 * answers that turn off desktop mode, forward navigation, active-tab sharing and translation.
 * Loads started from here go through loadUrlImpl, closing reports the session and may animate the
 * wow view out first, and destroyTab cancels pending work and notifies wow destroy listeners.
 */
package com.yandex.browser.tabs.turboapps

import J.N
import android.animation.Animator
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.turboapps.wow.WowProviderImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.YandexWindow
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.activator.sessionness.SessionnessControllerReal
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutUserInfoBarController
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.net.SimpleUrlLoader
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.omnibar.bars.findinpage.CustoFindInPageController
import com.yandex.yatagan.Lazy
import com.yandex.browser.pip.PipVideoView
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.push.inapp.scheduler.InAppNotificationSchedulerLambda
import com.yandex.browser.report.TabOpenReportManager
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.speech.alice.activation.AliceActivationController
import com.yandex.browser.tabs.AutotestsDelegateStub
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.BrowserTabModel
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.EmptyTabTitle
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.SyncTabHelper
import com.yandex.browser.tabs.WebContextMenuControllerFactory
import com.yandex.browser.tabs.WebPageContextMenuConfig
import com.yandex.browser.tabs.WebPageContextMenuController
import com.yandex.browser.tabs.WebTabControllerFactory
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.TurboAppTabStartupParams
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory
import com.yandex.browser.tabs.pagetranslator.TranslatorController
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController
import com.yandex.browser.tabs.readability.ReadabilityController
import com.yandex.browser.tabs.readability.ReadabilityTabUtils
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorImpl
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorsFactory
import com.yandex.browser.tabs.turboapps.shortcut.TurboAppScopedShortcutActions
import com.yandex.browser.tabs.turboapps.wow.WowInsideReviews
import com.yandex.browser.turboapps.TurboAppClientInfo
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.api.HyperStoreTurboAppMetadataProvider
import com.yandex.browser.turboapps.wow.WowController
import com.yandex.browser.turboapps.wow.WowFacade
import com.yandex.browser.turboapps.wow.WowFirstShow
import com.yandex.browser.turboapps.wow.WowViewTouchController
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent`
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.MergedTabObserver
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.transform
import com.yandex.chatlist.assertNotNull
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.xplat.payment.sdk.DeviceInfo
import com.yandex.yatagan.Optional
import java.net.MalformedURLException
import java.util.UUID
import org.chromium.base.Callback
import org.chromium.base.ObserverList
import org.chromium.base.Promise
import org.chromium.chrome.browser.share.YandexShareHelper
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.browser.UserAgentOverrideInfo
import org.chromium.content_public.browser.UserAgentOverrideParams
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL
import com.yandex.browser.turboapps.api.`MetadataRequestHolder$CancellableRequest`
import com.yandex.browser.turboapps.wow.`WowDestroyDispatcher$DestroyListener`


/**
 * Constructor parameters without val are used only during init or handed to the base class. The
 * val ones stay as fields for the methods below.
 */
class TurboAppTabController(
    val mActivity: YandexBrowserMainActivity,
    lifecycle: TabLifecycleImpl,
    val mAutotestsDelegate: AutotestsDelegateStub,
    turboAppsFeature: UpliftFeature,
    tab: ChromiumTab,
    val mAbroHistograms: AbroHistograms,
    val mTabOpenReportManager: TabOpenReportManager,
    model: BrowserTabModel,
    val mFindInPage: Lazy<Any>?,
    startupParamsFactory: PersistentTabInfoFactory,
    userAgentOverrideManager: UserAgentOverrideManagerImpl,
    val mTurboAppUriModifier: TurboAppUriModifier,
    val mTabScopedFolder: TabScopedFolder,
    shortcutInfoBarControllerFactory: ShortcutInfoBarControllerFactory,
    val mTurboAppWrapper: NavigationBarSystemState,
    idnTabUrlFactory: SafeIdnTabUrlFactory,
    val mWindowAndroid: YandexWindow,
    val mWebTabControllerFactory: WebTabControllerFactory,
    val mTurboAppTabControllerFactory: Optional<*>,
    val mWowController: Optional<WowController>,
    val mFullscreenController: FullscreenController,
    val mTurboAppSplashDataProvider: TurboAppSplashDataProvider,
    val mNavigationDeadlineMeter: NavigationDeadlineMeter,
    turboAppReportingDelegateFactory: TurboAppReportingDelegateFactory,
    val mFindInPageController: CustoFindInPageController,
    val mLinkLibraryTabsController: Lazy<Any>,
    sessionnessController: SessionnessControllerReal,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    val mAliceActivationController: AliceActivationController,
    webContextMenuControllerFactory: WebContextMenuControllerFactory,
    turboAppMetadataProvider: HyperStoreTurboAppMetadataProvider,
    val mInsideReviews: Optional<WowInsideReviews>,
    val mMenuController: Lazy<Any>,
    turboAppEventsMonitorsFactory: TurboAppEventsMonitorsFactory,
    val mShareDelegate: DefaultAndroidShareDelegate,
    tabArguments: TabArguments,
    val mAccessibilityManagerController: AccessibilityManagerController,
    tabScopedGroup: TabScopedGroupImpl,
    val mTabStatesFactory: TabStatesFactory
) : BaseChromiumTabController(tabArguments, tab), ChromiumTab.TabUserData, TabWithFolder {
    // When non-null and holding a non-null name, turboAppTitle and getTurboAppShortcutActions use
    // that name instead of querying the metadata fields.
    var mClientInfo: TurboAppClientInfo? = null
    // Gets the tab's WebContents at the end of init, after they have been checked for null.
    val mDelayedJavaScriptInjector = DelayedJavaScriptInjector()
    var mDidFirstPaintHappened = false
    val mFirstPaintListeners = SingleIteratorObserverList<Callback<Void?>>()
    // Callbacks waiting for the turbo app name. runGetTurboAppNameCallbacks hands one value to all
    // of them and then empties the list, and onCloseRequested flushes them with null.
    val mGetTurboAppNameCallbacks = ArrayList<Callback<String?>>()
    val mFabScrollModeObservers = SingleIteratorObserverList<Any>()
    val mSyncTabHelper: SyncTabHelper
    val mTabFrameLayout: PipVideoView
    // Turbo app identifier read from the wrapper's DeviceInfo screenHeight. It is returned by
    // getTurboAppId and used for the metadata lookup, shortcut actions, saved state and the
    // same-app check in modifyLoadParamsBeforeOpen.
    val mBaseUrl: String
    // Pairs mBaseUrl with the metadata provider; the metadata request in init reads both back out
    // of this object.
    val mMetadataProvider: Barrier
    // Copy of the turbo apps feature flag, taken once at construction; it gates the metadata
    // request.
    val mIsEnabledNativeTurboAppService: Boolean
    // True only when the feature is enabled and its splash_stay_min_duration param is non-zero. A
    // disabled feature counts as 0, so the value is false.
    val mIsEnabledShowingSplashScreen: Boolean
    val mTurboAppReporterDelegate: TurboAppReportingDelegate
    // URL from the startup params. It is persisted by saveState and matched by prefix in onResume.
    val mOriginalTargetUrl: String
    val mWebPageContextMenuController: WebPageContextMenuController
    val mTitle: TurboAppTabTitle
    // Restored from saved state, otherwise a fresh random UUID; init also copies it onto the
    // ChromiumTab.
    val mThumbnailId: UUID
    // Restored from saved state, otherwise 0. getSyncVersion returns it and saveState writes it
    // back.
    var mSyncVersion: Long = 0
    val mSyncTabId: UUID?
    var mIsFabScrollButtonEnabled = false
    // Null when the override manager has no override info. When set, its product components are
    // forwarded to the WebContents in init, and saveState persists it.
    val mUserAgentOverrideParams: UserAgentOverrideParams?
    val mWowFacade: WowFacade?
    var mMetadataRequest: `MetadataRequestHolder$CancellableRequest`? = null
    val mShortcutInfoBarController: ShortcutUserInfoBarController
    // Last ChromiumTab view seen by init, compared by identity so that the same view is never
    // attached twice.
    var mTabContentView: ContentViewParent? = null
    // View currently placed in the tab frame, or handed to the wow view controller when a facade
    // exists.
    var mTurboAppContentView: ContentViewParent? = null
    val mTurboAppShortcutActions: TurboAppScopedShortcutActions
    // Reset to 0 on every activation.
    var mShowsAfterLastActivation = 0
    // Source of the first load since the last deactivation. loadUrlImpl records it only while it
    // is null, and onDeactivated clears it.
    var mOpenSource: String? = null

    // Step order matters here. The thumbnail id and sync id are assigned before they are copied to
    // the ChromiumTab, and the WebContents must exist before they are configured. mWowFacade must
    // also be decided before the content view is attached, because the attach logic branches on
    // it.
    init {
        mSyncTabHelper = SyncTabHelper(tab)
        // This frame is what getContentView returns; the tab's view is added into it unless the
        // wow facade takes the view instead.
        mTabFrameLayout = PipVideoView(this, mActivity, 2)
        // The wrapper's animator is read as DeviceInfo. Its fields supply the base URL, the title
        // inputs and the start URL used when there is no saved state; reload reuses the start URL.
        val deviceInfo = mTurboAppWrapper.animator as DeviceInfo
        mBaseUrl = deviceInfo.screenHeight
        mBaseUrl.endsWith("/")
        mMetadataProvider = Barrier(mBaseUrl, turboAppMetadataProvider)
        mIsEnabledNativeTurboAppService = turboAppsFeature.isEnabled
        mIsEnabledShowingSplashScreen =
            (if (turboAppsFeature.isEnabled) turboAppsFeature.getIntParam("splash_stay_min_duration") else 0) != 0
        mTurboAppReporterDelegate = TurboAppReportingDelegate(
            this,
            turboAppReportingDelegateFactory.mSystemTimeProvider,
            turboAppReportingDelegateFactory.mRenderViewVisibilityController
        )
        // The cast throws ClassCastException if the consumed params are not
        // TurboAppTabStartupParams.
        val params = startupParamsFactory.consumeParams() as TurboAppTabStartupParams
        mOriginalTargetUrl = params.originalTargetUrl
        // Context menu events come back to this controller through the listener wrapper. The
        // controller then observes the tab for the menu.
        mWebPageContextMenuController = webContextMenuControllerFactory.create(
            `TurboAppTabController$ContextMenuListener`(this), tabScopedGroup, WebPageContextMenuConfig(tabScopedGroup.id, 124)
        )
        mWebPageContextMenuController.addTabObserver(tab)
        mTitle = TurboAppTabTitle(
            deviceInfo.osApiVersion,
            deviceInfo.screenWidth,
            idnTabUrlFactory
        )
        val tabState = params.tabState
        val tabUrlFactory = mTitle.mTabUrlFactory
        // With saved state, this restores the URL, enter time, title, thumbnail and sync version.
        // Without it, the URL comes from DeviceInfo osVersion, a new thumbnail id is generated and
        // the sync version stays 0. The host is cleared in both branches.
        if (tabState != null) {
            mThumbnailId = tabState.thumbnailId
            mTitle.mTabUrl = tabUrlFactory.create(tabState.url)
            mTitle.mTabHost = null
            mTitle.mEnterTime = tabState.enterTime
            mTitle.mTitle = tabState.title.toString()
            mSyncVersion = tabState.syncVersion
        } else {
            mThumbnailId = UUID.randomUUID()
            mTitle.mTabUrl = tabUrlFactory.create(deviceInfo.osVersion)
            mTitle.mTabHost = null
        }
        mSyncTabId = params.syncTabId
        // Registers this controller as the wrapper's contrastEnforcer. The view-attach step below
        // and reload() read it back and cast it to this class.
        mTurboAppWrapper.contrastEnforcer = this
        val fabScrollFeature = Features.TURBO_APPS_FAB_SCROLL
        mIsFabScrollButtonEnabled = fabScrollFeature.isEnabled
                && fabScrollFeature.getBooleanParam("fab_enabled_initially")
        val userAgentOverrideInfo = userAgentOverrideManager.userAgentOverrideInfo as UserAgentOverrideInfo?
        mUserAgentOverrideParams = userAgentOverrideInfo?.params
        val chromiumTab = mChromiumTab
        // Stored under this class as the key, so that fromWebContents can recover the controller
        // from a WebContents.
        chromiumTab.mUserDataHost.setUserData(TurboAppTabController::class.java, this)
        chromiumTab.mThumbnailId = mThumbnailId
        chromiumTab.mSyncTabId = mSyncTabId
        chromiumTab.addObserver(MergedTabObserver(this, 9))
        chromiumTab.setDelegate(OneShotInvoker(this, 22, 0.toByte()))
        // When initWebContentsIfNotReady returns false and the saved state has a non-empty URL,
        // that URL is loaded with mShouldNavigate false and flagged as a turbo app load.
        val webContentsInitialized = chromiumTab.initWebContentsIfNotReady(params)
        if (!webContentsInitialized && tabState != null) {
            val url = tabState.url
            if (!TextUtils.isEmpty(url)) {
                val loadParams = LoadUrlParams(url, 0)
                loadParams.mTransitionType = 8
                loadParams.mShouldNavigate = false
                loadParams.mIsFromTurboApp = true
                chromiumTab.loadUrl(loadParams)
            }
        }
        val webContents: WebContents? = chromiumTab.webContents
        // Everything after this configures or observes these WebContents, so init stops here if
        // they are null.
        assertNotNull(webContents, "WebContents object is null after ChromiumTab initialization")
        TurboAppEventsMonitorImpl(this, ArrayList<Any?>())
        val currentWebContents = chromiumTab.webContents
        if (currentWebContents != null) {
            val userAgentOverrideParams = mUserAgentOverrideParams
            if (userAgentOverrideParams != null) {
                val productComponents = userAgentOverrideParams.productComponents
                // Stays empty when the component list is null, so the native call still receives a
                // string.
                var productComponentsString = ""
                if (productComponents != null) {
                    // Only known product components are forwarded, mapped to their user agent tokens.
                    val size = productComponents.size
                    val builder = StringBuilder()
                    // Example: ["YandexWeather"] gives "yandex-weather-android", and ["Other"]
                    // gives "". A space follows a kept entry whenever it is not the last index, so
                    // ["YandexWeather", "Other"] gives "yandex-weather-android " with a trailing
                    // space.
                    for (i in 0 until size) {
                        val component = if ("YandexWeather" == productComponents[i]) "yandex-weather-android" else ""
                        if (component != "") {
                            builder.append(component)
                            if (i < size - 1) {
                                builder.append(' ')
                            }
                        }
                    }
                    productComponentsString = builder.toString()
                }
                // The product string is sent only when override params exist. The base URL and the
                // false flag below are sent whenever WebContents are present.
                N.M7Winlhl(currentWebContents, productComponentsString)
            }
            N.MaRQOOZ0(currentWebContents, mBaseUrl)
            N.MddPC81F(currentWebContents, false)
        }
        chromiumTab.setPullToRefreshEnabled(true)
        val tabModelBridge = model.mBrowserTabModelBridge
        // Hands this tab to the native side of the tab model's bridge, using the bridge's native
        // pointer.
        N.M_HYDBaT(tabModelBridge.mNativeBrowserTabModelBridge, tabModelBridge, chromiumTab)
        // The callback object is attached to the WebContents natively only when the snackbar
        // errors feature is on.
        if (Features.TURBO_APPS_SNACKBAR_ERRORS.isEnabled) {
            N.MZ0rO61t(webContents, PushTokenHistograms(this, 29))
        }
        // The wow UI exists only when a WowController is provided. Otherwise mWowFacade stays
        // null, and the view-attach step puts the tab view straight into the frame.
        val wowController = mWowController.orNull()
        if (wowController != null) {
            val tabFrameLayout = mTabFrameLayout
            val dialogBuilder = AlertDialogBuilder(this)
            val activitiesInit = ActivitiesInit(this)
            mInsideReviews.get()
            val context = tabFrameLayout.context
            val compositorApi = wowController.compositorApi
            val features = wowController.features
            // A per-tab wow component combines the controller's shared APIs with this tab's frame,
            // ChromiumTab and WebContents.
            val component = `Yatagan$WowComponent`(
                context,
                tabFrameLayout,
                mChromiumTab,
                compositorApi,
                wowController.browserControlsApi,
                activitiesInit,
                dialogBuilder,
                webContents,
                wowController.statusBarManager,
                wowController.fullscreenState,
                wowController.tabUiComponentViewsManager,
                wowController,
                wowController.darkTheme,
                features,
                wowController.accessibilityManagerController,
                wowController.orientationController
            )
            // The component caches its facade and its first-show object. Each is built only when
            // its slot is null and is stored back, so later lookups on this component reuse them.
            var wowFacade = component.mWowFacadeInstance
            if (wowFacade == null) {
                val headerViewController = component.cacheWowHeaderViewController()
                val viewStateController = component.cacheWowViewStateController()
                val viewController = component.cacheWowViewController()
                var firstShow = component.mWowFirstShowInstance
                if (firstShow == null) {
                    firstShow = WowFirstShow(
                        compositorApi,
                        component.cacheWowViewStateController(),
                        component.cacheWowViewProvider(),
                        features
                    )
                    component.mWowFirstShowInstance = firstShow
                }
                val splashController = component.cacheWowSplash2Controller()
                val splashInit = ActivitiesInit(WowProviderImpl(component, 4, 1))
                val destroyDispatcher = component.cacheWowDestroyDispatcher()
                val invoker = OneShotInvoker(WowProviderImpl(component, 5, 1), 25, false)
                val touchInvoker = OneShotInvoker('\u0000', 24)
                NavigationWaiter(touchInvoker, webContents, 22)
                // The touch controller shares the touch invoker that was passed, together with the
                // WebContents, to the NavigationWaiter above.
                val touchController = WowViewTouchController(
                    touchInvoker,
                    component.cacheWowHeaderViewController(),
                    component.cacheWowViewStateController(),
                    component.cacheWowViewProvider(),
                    component.cacheWowSplashViewProvider(),
                    component.cacheWowSplash2Controller(),
                    features,
                    component.cacheWowHeaderViewController(),
                    context
                )
                // The facade bundles the header, state, view, first-show, splash, destroy and
                // touch parts. destroyTab later walks its destroy dispatcher, and onResume and
                // onCloseRequested drive its state controller.
                wowFacade = WowFacade(
                    headerViewController,
                    viewStateController,
                    viewController,
                    firstShow,
                    splashController,
                    splashInit,
                    destroyDispatcher,
                    invoker,
                    dialogBuilder,
                    touchController
                )
                component.mWowFacadeInstance = wowFacade
            }
            mWowFacade = wowFacade
        } else {
            mWowFacade = null
        }
        // Metadata is requested only when the native turbo app service is enabled and the tab is
        // alive (not destroyed, WebContents present and not destroyed, profile present). Any
        // earlier request is cancelled first.
        if (mIsEnabledNativeTurboAppService && checkIfItIsAlive()) {
            mMetadataRequest?.cancel()
            val metadataProvider = mMetadataProvider
            val onMetadata = TurboAppCallback(this, 0)
            val onMetadataError = TurboAppCallback(this, 1)
            // Reads the Barrier built above: its listener slot holds the HyperStore provider and
            // its barriers slot holds the base URL.
            val hyperStoreProvider =
                metadataProvider.mOnBarrierStateChangedListener as HyperStoreTurboAppMetadataProvider
            val baseUrl = metadataProvider.mBarriers as String
            val onFulfill = Callback<Any?> { metadata: Any? -> onMetadata.onResult(metadata) }
            val requestHolder = hyperStoreProvider.metadataRequestHolder
            // The base URL becomes the base_url query parameter of the provider's install-info
            // URL.
            val installInfoUrl = hyperStoreProvider.hyperStoreInstallInfoUrl.buildUpon()
                .appendQueryParameter("base_url", baseUrl).build().toString()
            var promise: Promise<Any?>
            // The loader fulfills responsePromise with its response. A MalformedURLException
            // becomes an already rejected promise, so both outcomes go through the same request
            // wiring below.
            try {
                val headers = HashMap<String, String>()
                val responsePromise = Promise<Any?>()
                val loaderBridge = SimpleUrlLoader(
                    installInfoUrl, 0, 0, headers, "application/octet-stream", null, false, false, false,
                    true, CommonInitPreferences(), null, responsePromise::fulfill
                ).mSimpleUrlLoaderBridge
                N.MO1K72bF(loaderBridge.mNativeURLLoaderWrapper, loaderBridge, -1, false)
                // The raw response is passed through the provider's transform step before any
                // result reaches the request.
                promise = responsePromise.then(InAppNotificationSchedulerLambda(hyperStoreProvider, 2))
            } catch (e: MalformedURLException) {
                promise = Promise()
                promise.reject(e)
            }
            // The request wraps the metadata and error callbacks and is tracked in the holder's
            // task set. The promise reports through the request's cancellable callbacks instead of
            // calling the callbacks directly.
            val request = `MetadataRequestHolder$CancellableRequest`(requestHolder, onFulfill, onMetadataError)
            @Suppress("UNCHECKED_CAST")
            (requestHolder.mTask as HashSet<Any>).add(request)
            @Suppress("UNCHECKED_CAST")
            promise.then(request.onFulfillCancellable, request.onRejectCancellable as Callback<Exception>)
            mMetadataRequest = request
        }
        // The delegate reads from the tab and its title. The resulting controller is returned by
        // getUserCalledShortcutInfoBarController and is wrapped for the shortcut actions below.
        mShortcutInfoBarController = shortcutInfoBarControllerFactory.createShortcutUserInfoBarController(
            TurboAppShortcutInfoBarControllerDelegate(mChromiumTab, mTitle)
        )
        // The view is attached only when it differs by identity from the stored one. The cast
        // requires a non-null ContentViewParent.
        val view: View? = mChromiumTab.getView()
        if (mTabContentView !== view) {
            mTabContentView = view as ContentViewParent
            val turboAppWrapper = mTurboAppWrapper
            turboAppWrapper.windowInsetsController = mTabContentView
            // The container is the controller registered as contrastEnforcer earlier in init; if
            // it is null, UninitializedPropertyAccessException is thrown.
            val container = turboAppWrapper.contrastEnforcer as TurboAppTabController?
                ?: throw UninitializedPropertyAccessException("lateinit property container has not been initialized")
            val tabFrame: ViewGroup = container.mTabFrameLayout
            val turboAppContentView = container.mTurboAppContentView
            if (turboAppContentView !== view) {
                // With a wow facade, the view goes to the wow view controller. The controller
                // re-parents it into its holder only when its view is already prepared, and
                // updates the theme unless full screen is forced.
                val wowFacade = container.mWowFacade
                if (wowFacade != null) {
                    val viewController = wowFacade.viewController
                    val viewProvider = viewController.viewProvider
                    if (viewController.contentView != view) {
                        viewController.contentView = mTabContentView
                        if (viewProvider.isViewPrepared()) {
                            val contentViewHolder: ViewGroup = viewProvider.contentViewHolder
                            contentViewHolder.removeAllViews()
                            val contentView = viewController.contentView
                            if (contentView != null) {
                                contentViewHolder.addView(contentView)
                            }
                        }
                        if (!viewController.features.forceFullScreen) {
                            viewController.updateTheme()
                        }
                    }
                    container.mTurboAppContentView = mTabContentView
                } else {
                    // Without a wow facade, the old view is swapped for the new one at index 0 and
                    // sized to match its parent. The new view is also registered for accessibility
                    // as a tab view group.
                    tabFrame.removeView(turboAppContentView)
                    container.mTurboAppContentView = mTabContentView
                    container.mAccessibilityManagerController.addView(view, ViewGroupType.TAB)
                    tabFrame.addView(
                        container.mTurboAppContentView,
                        0,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
        mDelayedJavaScriptInjector.mWebContents = webContents
        NavigationWaiter(this, webContents, 21)
        val shortcutCardSpec = Div2CardSpec(mShortcutInfoBarController, 5)
        // Shortcut actions are bound to the base URL; isDashboardAndBookmarksStorable consults
        // their defaultActions.
        mTurboAppShortcutActions = TurboAppScopedShortcutActions(shortcutCardSpec, mBaseUrl)
        // Activity resume callbacks reach a listener bound to this controller and the sessionness
        // controller.
        activityCallbackDispatcher.addListener(
            TurboAppResumeListener(
                this,
                sessionnessController
            )
        )
        val attachDetachListener = TurboAppAttachListener(this)
        // Registered as the last step of init, once every field has been assigned.
        lifecycle.attachDetachListeners.addObserver(attachDetachListener)
    }

    companion object {
        @JvmStatic
        fun fromWebContents(contents: WebContents?): TurboAppTabController? {
            val tab = contents?.let { ChromiumTab.fromWebContents(it) }
            if (tab != null) {
                return tab.mUserDataHost.getUserData(TurboAppTabController::class.java) as TurboAppTabController?
            }
            return null
        }
    }

    // Marks the tab destroyed first, so checkIfItIsAlive fails from then on and no new metadata
    // request can start. It then cancels the pending request and calls every wow destroy listener
    // once before clearing the list. Finally it warns the shortcut info bar controller, swaps the
    // tab delegate and dispatches lifecycle destroy.
    override fun destroyTab() {
        mIsDestroyed = true
        mMetadataRequest?.cancel()
        val wowFacade = mWowFacade
        if (wowFacade != null) {
            val destroyListeners = wowFacade.destroyDispatcher.listeners as ObserverList<*>
            for (listener in destroyListeners) {
                (listener as `WowDestroyDispatcher$DestroyListener`).onDestroy()
            }
            destroyListeners.clear()
        }
        mShortcutInfoBarController.onOwnerAboutToBeDestroyed()
        val chromiumTab = mChromiumTab
        chromiumTab.setDelegate(EmptyTabTitle.INSTANCE_1)
        chromiumTab.mTabComponent.lifecycle.dispatchDestroy()
    }

    override fun getSupportedNotificationTypes(): Int {
        return 1
    }

    // The tab UI shows this frame, which holds the tab view or the wow UI, rather than the raw
    // ChromiumTab view.
    override fun getContentView(): ViewGroup {
        return mTabFrameLayout
    }

    override fun getTitle(): ITitle {
        return mTitle
    }

    override fun getThumbnailId(): UUID {
        return mThumbnailId
    }

    override fun getSyncVersion(): Long {
        return mSyncVersion
    }

    override fun getTabSyncId(): UUID? {
        return mSyncTabId
    }

    override fun getSyncTabHelper(): SyncTabHelper {
        return mSyncTabHelper
    }

    override fun getReadabilityController(): ReadabilityController {
        return ReadabilityTabUtils.DEFAULT_READABILITY_CONTROLLER
    }

    override fun canActiveTabBeShared(): Boolean {
        return false
    }

    override fun isDashboardAndBookmarksStorable(): Boolean {
        return mTurboAppShortcutActions.defaultActions.equals(null)
    }

    override fun isDesktopVersionAvailable(): Boolean {
        return false
    }

    override fun isDesktopVersion(): Boolean {
        return false
    }

    override fun switchDesktopVersion() {}

    override fun canGoForward(): Boolean {
        return false
    }

    override fun tryGoForward(): Boolean {
        return false
    }

    override fun getFindInPage(): WebTabFindInPage {
        // Requires mFindInPage to be non-null; a null value throws NullPointerException here.
        return mFindInPage!!.get() as WebTabFindInPage
    }

    override fun getFolderId(): UUID {
        return mTabScopedFolder.folderId
    }

    override fun getFolder(): TabScopedFolder {
        return mTabScopedFolder
    }

    // The turbo app id is the base URL, the same value used for same-app checks when opening
    // links.
    override fun getTurboAppId(): String {
        return mBaseUrl
    }

    override fun isHistoryTabGroupActive(): Boolean {
        return false
    }

    override fun getTranslatorController(): TranslatorController {
        return TranslatorDefaultController.INSTANCE
    }

    // Avoids replacing the tab when the target is already pending or was just committed. With no
    // navigation controller the answer is false, and a pending entry with the same URL gives true.
    // Otherwise the last committed entry counts only within the navigation lifetime. Example:
    // committed at 10000 ms with a 3000 ms lifetime gives a deadline of 13000, so a check at 14000
    // returns false even for the same URL.
    override fun shouldAvoidReplacement(openLinkParams: LoadUriParams): Boolean {
        val navController = `getNavigationController$1`() ?: return false
        val pendingEntry = navController.pendingEntry
        if (pendingEntry != null) {
            return Uri.parse(pendingEntry.mUrl.validSpecOrEmpty) == openLinkParams.mTarget
        }
        val entry = navController.getEntryAtIndex(navController.lastCommittedEntryIndex)
            ?: return false
        val deadline = entry.mTimestamp + mNavigationDeadlineMeter.mNavigationLifeTimeMs
        if (deadline < System.currentTimeMillis()) {
            return false
        }
        return Uri.parse(entry.mUrl.validSpecOrEmpty) == openLinkParams.mTarget
    }

    override fun getUserCalledShortcutInfoBarController(): ShortcutInfoBarController {
        return mShortcutInfoBarController
    }

    // When the original target URL starts with the bonus cards URL, any running wow view animation
    // is cancelled and the wow state is forced to 1. The bonus cards URL is the feature's url
    // param, or a built-in default when the feature is off.
    override fun onResume() {
        super.onResume()
        Config.isBrowser()
        val bonusCardsFeature = Features.BONUS_CARDS_SERVICE_URL
        val bonusCardsUrl = if (bonusCardsFeature.isEnabled) {
            ConfigCore.getParam(bonusCardsFeature, "url", "")
        } else {
            "https://cards.example/cards-pp"
        }
        if (mOriginalTargetUrl.startsWith(bonusCardsUrl)) {
            val wowFacade = mWowFacade
            if (wowFacade != null) {
                val stateController = wowFacade.stateController
                val animator = stateController.viewAnimationController.animator as Animator?
                animator?.cancel()
                stateController.currentState = 1
            }
        }
    }

    // Reloads by loading the DeviceInfo osVersion URL, the start URL from init, through the
    // registered container's loadUrlImpl. When transform returns null, nothing is loaded.
    override fun reload() {
        val turboAppWrapper = mTurboAppWrapper
        val contrastEnforcer = turboAppWrapper.contrastEnforcer as TurboAppTabController?
            ?: throw UninitializedPropertyAccessException("lateinit property container has not been initialized")
        val params = transform(
            LoadUriParams(
                0,
                Uri.parse((turboAppWrapper.animator as DeviceInfo).osVersion),
                "reload-turboapp"
            )
        )
        if (params != null) {
            contrastEnforcer.loadUrlImpl(params)
        }
    }

    // Returns null for a tab that is not alive. Otherwise it reads the named field for the current
    // tab URL through a native call with the tab's profile.
    fun getStringMetadataField(field: String?): String? {
        if (!checkIfItIsAlive()) {
            return null
        }
        return N.M4EUwlLJ(mChromiumTab.profile, mTitle.mTabUrl.mPossiblyDecodedIdnUrl, field) as String?
    }

    // Alive means not destroyed, WebContents present and not destroyed, and a profile present.
    fun checkIfItIsAlive(): Boolean {
        var webContents: WebContents?
        if (!mIsDestroyed) {
            webContents = mChromiumTab.webContents
        } else {
            webContents = null
        }
        return webContents != null && !webContents.isDestroyed && mChromiumTab.profile != null
    }

    // Prefers the client info name and falls back to the metadata title field, which is null when
    // the tab is not alive.
    val turboAppTitle: String?
        get() = if (mClientInfo != null && mClientInfo!!.name != null) {
            mClientInfo!!.name
        } else {
            getStringMetadataField("title")
        }

    // Every queued callback gets the same name once. The list is then cleared, so callbacks added
    // later wait for the next run. Adding to the list from inside a callback would make the
    // ArrayList iterator throw.
    fun runGetTurboAppNameCallbacks(turboAppName: String?) {
        for (callback in mGetTurboAppNameCallbacks) {
            callback.onResult(turboAppName)
        }
        mGetTurboAppNameCallbacks.clear()
    }

    override fun getTurboAppShortcutActions(info: TurboAppClientInfo) {
        val startUrl = info.startUrl
        if (mClientInfo == null || mClientInfo!!.name == null) {
            getStringMetadataField("start_url")
        }
    }

    // Persists the current URL, title and enter time together with the tab id, native state, sync
    // version, base URL (passed twice), original target URL, thumbnail and user agent override.
    // Init restores the URL, title, enter time, thumbnail and sync version from such a state.
    override fun saveState(): TabState {
        val url = mTitle.mTabUrl.mPossiblyDecodedIdnUrl
        val titleText = mTitle.mTitle
        val enterTime = mTitle.mEnterTime
        val chromiumTab = mChromiumTab
        val id = chromiumTab.mInvariantInfo.id
        val nativeState = chromiumTab.createNativeState()
        return mTabStatesFactory.createTurboAppState(
            id,
            enterTime,
            mSyncVersion,
            nativeState,
            url,
            titleText,
            mBaseUrl,
            mBaseUrl,
            mOriginalTargetUrl,
            mThumbnailId,
            mUserAgentOverrideParams
        )
    }

    // Returns false when there are no WebContents. Otherwise a native check tests the URL against
    // a value read natively from the WebContents.
    fun isUrlInTurboAppScope(url: String?): Boolean {
        val webContents = mChromiumTab.webContents ?: return false
        return N.MnQzrIF6(N.My0ATFAY(webContents) as String, url)
    }

    // Shares the title and the current URL. A non-empty URL is first converted natively to a GURL
    // and its spec is shared; an empty one is passed through as it is.
    override fun share() {
        val titleText = mTitle.mTitle
        val url = mTitle.mTabUrl.mPossiblyDecodedIdnUrl
        val chromiumTab = mChromiumTab
        chromiumTab.webContents
        val webContents = chromiumTab.webContents
        val shareUrl = if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
            (N.M1WDPiaY(url) as GURL).spec
        } else {
            url
        }
        YandexShareHelper.share(
            ShareParams(
                mWindowAndroid,
                titleText,
                null,
                shareUrl,
                null,
                null,
                null,
                null,
                0,
                webContents
            )
        )
    }

    // Loads started by this controller go through here. It records the first source since
    // deactivation and forces UA override option 2 unless legacy UA spoofing is enabled. It also
    // marks the load as coming from a turbo app.
    fun loadUrlImpl(loadParams: LoadUrlParams) {
        if (null == mOpenSource) {
            mOpenSource = loadParams.mSource
        }
        if (!Features.YANDEX_WEB_APPS.isLegacyUASpoofEnabled()) {
            loadParams.mUaOverrideOption = 2
        }

        loadParams.mIsFromTurboApp = true
        mChromiumTab.loadUrl(loadParams)
    }

    // Links whose turbo app id differs from this tab's base URL are forced to open in a new tab.
    override fun modifyLoadParamsBeforeOpen(openLinkParams: LoadUriParams) {
        if (!TurboAppController.areTurboAppBaseUrlsSame(mBaseUrl, openLinkParams.mTurboAppId)) {
            openLinkParams.setOpenInNewTab()
        }
    }

    // Returns true even when transform yields null and nothing is loaded, so callers treat the URI
    // as handled.
    override fun tryLoadUri(openLinkParams: LoadUriParams): Boolean {
        val convertedParams: LoadUrlParams?
        convertedParams = transform(openLinkParams)
        if (convertedParams != null) {
            loadUrlImpl(convertedParams)
        }
        return true
    }

    // Example: a swipe close (source 5) is reported as "on swipe close" and maps to wow close type
    // 2. A source such as 3 reports "other" and maps to type 4. The report is sent only while the
    // reporting delegate is active.
    override fun onCloseRequested(params: CloseTabParams) {
        val source = params.mSource
        if (mTurboAppReporterDelegate.mActive) {
            val reason = when (source) {
                0 -> "back"
                1 -> "menu"
                5 -> "on swipe close"
                7 -> "on tap close"
                else -> "other"
            }
            mTurboAppReporterDelegate.stopSessionAndReport(reason)
        }
        // Pending name callbacks are released with null so that none keeps waiting on a closing
        // tab.
        if (!mGetTurboAppNameCallbacks.isEmpty()) {
            runGetTurboAppNameCallbacks(null)
        }
        val wowFacade = mWowFacade
        if (wowFacade != null) {
            val closeType = when (source) {
                0 -> 3
                5 -> 2
                7 -> 1
                else -> 4
            }
            val stateController = wowFacade.stateController
            // If the wow state is already 4, the close falls through to the normal path. Otherwise
            // the return skips the histogram cancel, the native check and closeTab below.
            if (stateController.currentState != 4) {
                // The tab is closed once the wow view has been animated out.
                stateController.changeStateAnimated(4) {
                    wowFacade.closeTab(closeType)
                }
                return
            }
        }
        mAbroHistograms.loadPageInNewTab.cancelRecord()
        val chromiumTab = mChromiumTab
        // A true result from the native call ends the close here, without calling closeTab.
        if (N.`MG1$UAMy`(chromiumTab.getValidNativePtr(), chromiumTab)) {
            return
        }
        closeTab(params)
    }

    override fun onActivated(args: SearchTabArgs?) {
        mShowsAfterLastActivation = 0
    }

    // Clears the open source so the next load records its own, stops find-in-page when it is
    // available and leaves fullscreen.
    override fun onDeactivated() {
        mOpenSource = null
        val findInPage = mFindInPage
        if (findInPage != null) {
            (findInPage.get() as WebTabFindInPage).stopFindInPage()
        }
        mFullscreenController.exitFullscreen()
    }

    // Start and update are reported only while the tab is loading; nothing is sent when loading
    // stops.
    override fun onLoadingListenerChanged() {
        val chromiumTab = mChromiumTab
        val isLoading = chromiumTab.mIsLoading
        val loadingProgressState = chromiumTab.mLoadingProgressState
        if (isLoading) {
            mLoadingProgressListener.onLoadingProgressStart(loadingProgressState)
            mLoadingProgressListener.onLoadingProgressUpdate(loadingProgressState)
        }
    }
}
