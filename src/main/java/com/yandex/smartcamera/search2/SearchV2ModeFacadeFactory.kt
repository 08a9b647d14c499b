/*
 * Shows a web details page in a panel container and also builds the camera search facade,
 * depending on which constructor filled the fields. As a CameraModeFacadeFactory, create() casts
 * its stored objects to camera types and gets a SearchV2ModeFacade from a new
 * Yatagan$TranslateCameraLiteComponent. As a SovetnikDetailsContentView, onShow builds or reuses a
 * Yatagan$StoriesComponent, adds its web view to the container and loads the URL as a GET or a
 * POST. onHide tears that component down and logs a metric, and tryGoBack sends back presses to
 * it. The keyboardController field is the state these calls share: onShow sets it, onHide always
 * clears it, and tryGoBack only reads it.
 */
package com.yandex.smartcamera.search2

import com.yandex.browser.lib.slidepanel.details.web.loading.`WebDetailsLoadingState$Loading`
import J.N

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.internal.`CameraUseCaseAdapter$$ExternalSyntheticLambda1`
import androidx.camera.video.`Recorder$$ExternalSyntheticLambda2`
import androidx.lifecycle.Lifecycle

import coil.disk.`DiskLruCache$launchCleanup$1`

import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.android.websearch.net.EncodedExperimentsHeaderProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.jetweb.PreloadResult
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SovetnikDetailsStateMetricaLogger
import com.yandex.browser.lib.slidepanel.details.view.ContentMode
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsContentView
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.details.web.fullscreen.WebDetailsFullScreenStateController
import com.yandex.browser.lib.slidepanel.details.web.loading.WebDetailsLoadingState
import com.yandex.browser.lib.slidepanel.details.web.view.DetailsWebView
import com.yandex.browser.lib.slidepanel.details.web.view.SlidePanelUrlLoadingDelegate
import com.yandex.browser.lib.slidepanel.details.web.view.`SovetnikWebDetailsViewController$$ExternalSyntheticLambda1`
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.preloading.DivSovetnikPreloader
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.net.`YandexCookieAwareDispatcher$$ExternalSyntheticLambda0`
import com.yandex.browser.newfavorites.`WebView$$ExternalSyntheticLambda3`
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.webview.`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2`
import com.yandex.browser.webview.`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`
import com.yandex.browser.webview.WebViewPageApiFactoryInActivityImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.report.ReportManager
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.SmartCameraConfiguration
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.core.CameraModeFacade
import com.yandex.smartcam.core.CameraModeFacadeFactory
import com.yandex.smartcam.network.UserAgentProvider
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.tracking.NativeLibLoader
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.chromium.content_public.common.ResourceRequestBody

import ru.yandex.searchplugin.smartcamera.BroWebViewProvider
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateCameraLiteComponent`

/**
 * The suppression covers the unchecked casts to a function type and to suspend receiver lambdas
 * further down.
 */
@Suppress("UNCHECKED_CAST")
class SearchV2ModeFacadeFactory : SovetnikDetailsContentView, CameraModeFacadeFactory {
    /**
     * Every field is Any?, so each method casts it to the type it needs. A value of another type
     * throws ClassCastException at the cast, and a null value cast to a non-null type throws as
     * well.
     */
    @JvmField val activity: Any?
    @JvmField val lifecycle: Any?
    @JvmField val imageProcessor: Any?
    @JvmField val histogramRecorder: Any?
    @JvmField val configuration: Any?
    @JvmField val modeConfig: Any?
    @JvmField val parentView: Any?
    @JvmField val nativeLibLoader: Any?
    @JvmField val okHttpClientFactory: Any?
    @JvmField val userAgentProvider: Any?
    @JvmField val loginController: Any?
    @JvmField val appInfoProvider: Any?
    @JvmField val externalBrowserLauncher: Any?
    @JvmField val imageManagerProvider: Any?
    @JvmField val qrScannerFacade: Any?
    @JvmField val webViewProvider: Any?
    @JvmField val speechKitInitailizer: Any?
    @JvmField var keyboardController: Any? = null

    /**
     * Stores all eighteen values exactly as passed, keyboardController included. The casts in
     * create() expect this constructor's objects, such as an AppCompatActivity and a Lifecycle.
     */
    constructor(
        activity: Any?,
        lifecycle: Any?,
        imageProcessor: Any?,
        histogramRecorder: Any?,
        configuration: Any?,
        modeConfig: Any?,
        parentView: Any?,
        nativeLibLoader: Any?,
        okHttpClientFactory: Provider<*>?,
        userAgentProvider: Any?,
        loginController: Any?,
        appInfoProvider: Any?,
        externalBrowserLauncher: Any?,
        imageManagerProvider: Provider<*>?,
        qrScannerFacade: Any?,
        webViewProvider: Any?,
        speechKitInitailizer: Any?,
        keyboardController: Any?,
    ) {
        this.activity = activity
        this.lifecycle = lifecycle
        this.imageProcessor = imageProcessor
        this.histogramRecorder = histogramRecorder
        this.configuration = configuration
        this.modeConfig = modeConfig
        this.parentView = parentView
        this.nativeLibLoader = nativeLibLoader
        // The Provider itself is stored and get() is never called on it here, so nothing is built
        // during construction. create() does not read this field.
        this.okHttpClientFactory = okHttpClientFactory
        this.userAgentProvider = userAgentProvider
        this.loginController = loginController
        this.appInfoProvider = appInfoProvider
        this.externalBrowserLauncher = externalBrowserLauncher
        this.imageManagerProvider = imageManagerProvider
        this.qrScannerFacade = qrScannerFacade
        this.webViewProvider = webViewProvider
        this.speechKitInitailizer = speechKitInitailizer
        this.keyboardController = keyboardController
    }

    /**
     * Takes the details-view dependencies instead. keyboardController keeps its null initializer,
     * so no web component exists until the first onShow.
     */
    constructor(
        activity: SovetnikDetailsViewProvider,
        lifecycle: ExternalOptional<*>,
        imageProcessor: ErrorReporterResolver,
        histogramRecorder: ActivityHolder,
        configuration: OrchestratorStateController,
        modeConfig: Optional<*>,
        parentView: PayloadRetriever,
        nativeLibLoader: DetailsViewStateController,
        okHttpClientFactory: SlidePanelCoroutineScope,
        userAgentProvider: FabTabFeature,
        loginController: FabTabFeature,
        appInfoProvider: Optional<*>,
        externalBrowserLauncher: EncodedExperimentsHeaderProvider,
        imageManagerProvider: ExternalOptional<*>,
        qrScannerFacade: Optional<*>,
        webViewProvider: SlidePanelUrlLoadingDelegate,
        speechKitInitailizer: DataUsageStorage,
        dispatcher: ActivityCallbackDispatcher,
    ) {
        this.activity = activity
        this.lifecycle = lifecycle
        this.imageProcessor = imageProcessor
        this.histogramRecorder = histogramRecorder
        this.configuration = configuration
        this.modeConfig = modeConfig
        this.parentView = parentView
        this.nativeLibLoader = nativeLibLoader
        this.okHttpClientFactory = okHttpClientFactory
        this.userAgentProvider = userAgentProvider
        this.loginController = loginController
        this.appInfoProvider = appInfoProvider
        this.externalBrowserLauncher = externalBrowserLauncher
        this.imageManagerProvider = imageManagerProvider
        this.qrScannerFacade = qrScannerFacade
        this.webViewProvider = webViewProvider
        this.speechKitInitailizer = speechKitInitailizer
        // The listener captures this, so the dispatcher holds a reference to this instance from
        // construction on.
        dispatcher.addListener(`WebView$$ExternalSyntheticLambda3`(this, 4))
        // The block also captures this. Because it is launched on Dispatchers.Main rather than
        // called directly, it does not run inside the constructor.
        okHttpClientFactory.launch(
            Dispatchers.Main,
            block = `ProfileAccountInfoProxy$1`(this, null, 28) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Casts the fields, passes them with impl and deps into a new component, reads that
     * component's mNativeTrackerConfigInstance as a dagger Provider and returns its get() cast to
     * SearchV2ModeFacade. The casts written with ? accept null; the others, such as activity,
     * lifecycle, histogramRecorder and qrScannerFacade, throw on null.
     */
    override fun create(impl: RealtimeDetectionModeController.CommonDependenciesImpl): CameraModeFacade {
        // Built fresh on every call, as is the component below, so repeated create() calls share
        // no component.
        val deps = `SearchV2ModeFacadeFactory$create$deps$1`(this)
        val activity = this.activity as AppCompatActivity
        val lifecycle = this.lifecycle as Lifecycle
        val imageProcessor = this.imageProcessor as SmartCameraImageProcessor?
        val histogramRecorder = this.histogramRecorder as HistogramRecorder
        val configuration = this.configuration as SmartCameraConfiguration?
        val modeConfig = this.modeConfig as SearchV2ModeConfig?
        val parentView = this.parentView as SmartCameraView?
        val nativeLibLoader = NativeLibLoader(this.nativeLibLoader as () -> Unit)
        val externalBrowserLauncher = this.externalBrowserLauncher as SearchAppBrowserLauncher?
        val qrScannerFacade = this.qrScannerFacade as SmartCameraQrScannerFacade
        val webViewProvider = this.webViewProvider as BroWebViewProvider?
        val keyboardController = this.keyboardController as KeyboardController?
        return (`Yatagan$TranslateCameraLiteComponent`(
            impl,
            deps,
            activity,
            lifecycle,
            imageProcessor,
            histogramRecorder,
            configuration,
            modeConfig,
            parentView,
            nativeLibLoader,
            externalBrowserLauncher,
            qrScannerFacade,
            webViewProvider,
            keyboardController,
        ).mNativeTrackerConfigInstance as dagger.internal.Provider<*>).get() as SearchV2ModeFacade
    }

    /**
     * The content mode is always FLEX.
     */
    override fun getMode(): ContentMode = ContentMode.FLEX

    /**
     * This layout resource is the one this mode reports for its view.
     */
    override fun getModeLayout(): Int = R.layout.smartcamera_search_v2_mode_view

    /**
     * Resets orchestrator state, tears down any current component and logs the split-details
     * close. The field is cleared at the end whether or not a component existed.
     */
    override fun onHide(hidden: DetailsViewState.Hidden) {
        (configuration as OrchestratorStateController).update(null)
        val controller = keyboardController as `Yatagan$StoriesComponent`?
        if (controller != null) {
            // The cleanup coroutine captures the controller, so it keeps a reference to it after
            // the field is cleared below. The component's view is then removed from the web
            // container.
            val scope = okHttpClientFactory as SlidePanelCoroutineScope
            scope.launch(
                Dispatchers.Main,
                block = `DiskLruCache$launchCleanup$1`(controller, null, 18) as suspend CoroutineScope.() -> Unit,
            )
            (activity as SovetnikDetailsViewProvider).webContainer.removeView(controller.webViewPageApi.asView())
            // The close metric is sent only when the logger optional holds a value and the hidden
            // state came from the SplitDetails context.
            if ((modeConfig as Optional<*>).value as SovetnikDetailsStateMetricaLogger? != null) {
                val reason = hidden.reason
                if (hidden.from.context == ContentContext.SplitDetails) {
                    val map = SovetnikDetailsStateMetricaLogger.baseLogsInfo(hidden)
                    // The branches number the FlexHiddenReason constants from 1 in declaration order.
                    val reasonName = when (reason.ordinal + 1) {
                        // Worked example: a reason with ordinal 6 gives 7 here and is named "swipe
                        // gesture". An ordinal of 16 or more reaches the else branch and throws,
                        // so a new reason constant needs a branch in both whens.
                        1 -> "initial"
                        2 -> "tab gone"
                        3 -> "flex 'BackwardAction'"
                        4 -> "flex 'DismissAction'"
                        5 -> "flex 'DetailsCloseAction'"
                        6 -> "back key press"
                        7 -> "swipe gesture"
                        8 -> "sessionness"
                        9 -> "js api close request"
                        10 -> "forbidden domain error screen"
                        11 -> "orchestrator disabled"
                        12 -> "details request failed"
                        13 -> "timeout expired"
                        14 -> "no_tab_initiator"
                        15 -> "slide panel close action"
                        16 -> "finalizer"
                        else -> throw NullPointerException()
                    }
                    // The name is stored under "reason" in the map from baseLogsInfo, next to its
                    // base entries.
                    map["reason"] = reasonName
                    // The position of the reason among the FlexHiddenReason constants
                    val userInitiated = when (reason.ordinal) {
                        // Only ordinals 5, 6 and 9 count as user initiated. For example, ordinal 6
                        // ("swipe gesture" above) gives true, while ordinal 4 gives false.
                        0, 1, 2, 3, 4, 7, 8, 10, 11, 12, 13, 14, 15 -> false
                        5, 6, 9 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                    map["user_initiated"] = userInitiated
                    // The event goes to the "main" reporter before the field is cleared.
                    ReportManager.getReporter("main").logEvent("split details close", map)
                }
            }
        }
        // Because the field is always cleared, the next onShow always builds a new component.
        keyboardController = null
    }

    /**
     * A new component is built when none exists or its mStoriesProvider, read as a ContentContext,
     * differs from the new context; otherwise the current one is reused. After that, every call
     * with a component marks it loading, builds headers, posts callbacks, sets the URL-loading
     * delegate and starts the load. For example, two shows in SplitDetails reuse one component and
     * only reload.
     */
    override fun onShow(visible: DetailsViewState.Visible) {
        val uri = visible.uri
        val from = visible.from
        val context = from.context
        val current = keyboardController as `Yatagan$StoriesComponent`?
        val splitDetails = ContentContext.SplitDetails
        // The reference comparison on the context means that switching, say, from Reviews to
        // SplitDetails always builds a new component.
        if (current == null || context != current.mStoriesProvider as ContentContext?) {
            (keyboardController as `Yatagan$StoriesComponent`?)?.release()
            // An empty optional yields a null preloader, and the preload lookup is then skipped.
            val preloader = (qrScannerFacade as Optional<*>).value as DivSovetnikPreloader?
            var component: `Yatagan$StoriesComponent`? = null
            var result: PreloadResult? = null
            // Contents are claimed only when a preload key has a uri equal to the requested one
            // and a scheduler is present. Otherwise result stays null and the component gets null.
            if (preloader != null && preloader.preloads.keys.any { it.uri == uri }) {
                val scheduler =
                    (imageManagerProvider as ExternalOptional<*>).optional.value as WebPagePreloadScheduler?
                if (scheduler != null) {
                    val params = LoadUriParams(uri)
                    params.mClientId = 6
                    result = scheduler.claimPreloadedContents(params)
                }
            }
            val errorReporterResolver = imageProcessor as ErrorReporterResolver
            val pageApiFactory =
                (lifecycle as ExternalOptional<*>).optional.value as WebViewPageApiFactoryInActivityImpl?
            if (pageApiFactory == null) {
                errorReporterResolver.resolve(from).reportError("WebView cannot be created! (missing factory)")
            } else {
                // The lambda captures this and from. The component also receives the claimed
                // preload result and from.context, and its view is added to the web container
                // right after.
                component = `Yatagan$StoriesComponent`(
                    pageApiFactory,
                    histogramRecorder as ActivityHolder,
                    configuration as OrchestratorStateController,
                    parentView as PayloadRetriever,
                    errorReporterResolver.resolve(from),
                    `SovetnikWebDetailsViewController$$ExternalSyntheticLambda1`(this, from, 0),
                    userAgentProvider as FabTabFeature,
                    loginController as FabTabFeature,
                    appInfoProvider as Optional<*>,
                    externalBrowserLauncher as EncodedExperimentsHeaderProvider,
                    result,
                    webViewProvider as SlidePanelUrlLoadingDelegate,
                    from.context,
                )
                (activity as SovetnikDetailsViewProvider).webContainer.addView(component.webViewPageApi.asView())
            }
            // This is assigned even when null, so a failed build leaves no component and tryGoBack
            // returns false.
            keyboardController = component
            // The show metric is logged only when a component was just built, not on reuse. It
            // also needs the logger and the SplitDetails context.
            if ((modeConfig as Optional<*>).value as SovetnikDetailsStateMetricaLogger? != null &&
                visible.from.context == splitDetails
            ) {
                val map = SovetnikDetailsStateMetricaLogger.baseLogsInfo(visible)
                val sourceType = visible.sourceType
                // A null sourceType is logged as "empty".
                map["source_type"] = sourceType ?: "empty"
                ReportManager.getReporter("main").logEvent("split details show", map)
            }
        }
        // This block runs on every onShow that has a component, whether new or reused.
        val controller = keyboardController as `Yatagan$StoriesComponent`?
        if (controller != null) {
            val url = uri.toString()
            val requestBody = visible.requestBody
            val experimentsProvider = controller.mStoriesViewControllerInstance as EncodedExperimentsHeaderProvider
            // from is stored on the component, and its loading-state controller is set to Loading,
            // before any load request is issued.
            controller.mProgressBarAppearance = from
            (controller.mStoriesPagerViewProviderInstance as OrchestratorStateController)
                .update(`WebDetailsLoadingState$Loading`.INSTANCE)
            // Experiment headers are sent only for SplitDetails and CommonEcom. A context not
            // listed in either branch throws.
            val withExperiments = when (context) {
                splitDetails, ContentContext.CommonEcom -> true
                ContentContext.Empty,
                ContentContext.Protect,
                ContentContext.Reviews,
                ContentContext.SlidePanel,
                ContentContext.FeedProductDetails,
                ContentContext.FeedRythmCardProducts,
                ContentContext.Plus,
                ContentContext.ProSubscriptionPromoCheckout -> false
                else -> throw NoWhenBranchMatchedException()
            }
            // Worked example: a body of "{}" in SplitDetails gives Content-Type plus
            // Y-Browser-Experiments. A body of "  " adds no Content-Type yet still takes the POST
            // path below, because the body is not null. A null body in Reviews gives an empty map
            // and a GET.
            val headers = buildMap {
                if (requestBody != null && !requestBody.isBlank()) {
                    put("Content-Type", "application/json")
                }
                if (withExperiments) {
                    put("Y-Browser-Experiments", experimentsProvider.encodedExperiments)
                }
            }
            val pageApi = controller.webViewPageApi
            // This callback is built from the component and from, then handed to the wrapper's
            // runOrPostpone.
            val loadCallback = `CameraUseCaseAdapter$$ExternalSyntheticLambda1`(9, controller, from)
            pageApi.mWebContentsSafeWrapper.runOrPostpone(
                `TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`(loadCallback, 0)
            )
            val delegateHolder = controller.mLifecycleDispatcher as DataUsageStorage
            // Slide-panel and feed-type contexts take the component's mActivity, SplitDetails
            // takes mStoriesInsetsObservable, and the rest use
            // DetailsWebView.DefaultUrlLoadingDelegate. A context not listed throws.
            val urlLoadingDelegate: Any? = when (context) {
                ContentContext.SlidePanel,
                ContentContext.FeedProductDetails,
                ContentContext.FeedRythmCardProducts,
                ContentContext.Plus,
                ContentContext.ProSubscriptionPromoCheckout -> controller.mActivity as SlidePanelUrlLoadingDelegate?
                splitDetails -> controller.mStoriesInsetsObservable as FeaturesCommon?
                ContentContext.CommonEcom,
                ContentContext.Empty,
                ContentContext.Protect,
                ContentContext.Reviews -> DetailsWebView.DefaultUrlLoadingDelegate
                else -> throw NoWhenBranchMatchedException()
            }
            // The delegate is stored before the load is issued.
            delegateHolder.clock = urlLoadingDelegate
            val activityHolder = controller.mStoriesPagerScrollerInstance as ActivityHolder
            val pageApiForInitiator = controller.webViewPageApi
            // This callback pairs from with the component's mStoriesPagerScrollerInstance and is
            // queued the same way as the load callback.
            val initiatorCallback = `CameraUseCaseAdapter$$ExternalSyntheticLambda1`(8, from, activityHolder)
            pageApiForInitiator.mWebContentsSafeWrapper.runOrPostpone(
                `TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`(initiatorCallback, 0)
            )
            // A non-null body means a POST. Its UTF-8 bytes are turned into a ResourceRequestBody
            // and queued with the URL and headers through runOrPostpone.
            if (requestBody != null) {
                val pageApiForPost = controller.webViewPageApi
                val bytes = requestBody.toByteArray(Charsets.UTF_8)
                val body = ResourceRequestBody(N.MugoAW_d(bytes) as ByteArray)
                val wrapper = pageApiForPost.mWebContentsSafeWrapper
                wrapper.runOrPostpone(`YandexCookieAwareDispatcher$$ExternalSyntheticLambda0`(wrapper, url, headers, body, 3))
                // The early return keeps the plain loadUrl below from also running.
                return
            }
            // Without a body, the URL is loaded directly with the built headers.
            controller.webViewPageApi.mWebContentsSafeWrapper.loadUrl(url, headers)
        }
    }

    /**
     * Returns true when the component consumes the press, either by posting an action while full
     * screen is active or by going back in web history. It returns false when neither applies or
     * no component exists.
     */
    override fun tryGoBack(): Boolean {
        val controller = keyboardController as `Yatagan$StoriesComponent`?
        if (controller != null) {
            val fullScreenController =
                (controller.mStoriesAnimatorFactoryInstance as Optional<*>).value as WebDetailsFullScreenStateController?
            if (fullScreenController?.active?.value == true) {
                val wrapper = controller.webViewPageApi.mWebContentsSafeWrapper
                wrapper.runOrPostpone(
                    `TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`(`Recorder$$ExternalSyntheticLambda2`(9), 0)
                )
                return true
            }
            // canGoBack is checked directly, while the back action itself is queued through
            // runOrPostpone.
            if (controller.webViewPageApi.mWebContentsSafeWrapper.canGoBack()) {
                val wrapper = controller.webViewPageApi.mWebContentsSafeWrapper
                wrapper.runOrPostpone(`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2`(wrapper, 1))
                return true
            }
        }
        return false
    }
}
