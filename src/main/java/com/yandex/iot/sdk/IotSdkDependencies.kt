package com.yandex.iot.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.camera.core.LoggerApp
import androidx.pdf.adapter.PdfPageCacheApp
import androidx.pdf.view.SelectionRendererLambda0

import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.ActiveNtpStateImpl
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.YazekaBrowserMainActivityComponent
import com.yandex.browser.activator.ActivationController
import com.yandex.browser.activator.ActivationQueueController
import com.yandex.browser.activator.ActivationMutationControllerImpl
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.GroupActivationWrapper
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.service.AutofillActivity
import com.yandex.browser.autofill.service.ExternalAutofillService
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.books.data.db.`BookDao_Impl$$ExternalSyntheticLambda9`
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.pilot.impl.di.PilotIotProviderImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.FinishOnClose
import com.yandex.browser.tabs.`LazyWebTabController$1`
import com.yandex.browser.tabs.TabLoadHandlerRunnable
import com.yandex.browser.tabs.WebContextMenuControllerFactory
import com.yandex.browser.tabs.WebTabControllerFactory
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.popup.menu.base.ContextMenuController
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootBottomInsetHolder
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.webview.BroWebViewPageFullscreenController
import com.yandex.div.DivAction
import com.yandex.div.legacy.view.TextStyle
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.messenger.websdk.internal.InternalErrorHandler
import com.yandex.messenger.websdk.internal.MainWebMessengerFragment
import com.yandex.messenger.websdk.internal.`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.music.view.ClickHandler
import com.yandex.payment.sdk.ui.view.`HeaderView$$ExternalSyntheticLambda2`
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.analytics.`LogsProviderImpl$$ExternalSyntheticLambda30`
import com.yandex.smartcam.detection.Box
import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.network.UserAgentProvider
import com.yandex.smartcamera.search.ObjectSearchApi
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.detection.SearchResultRequestParams
import com.yandex.smartcamera.search.detection.online.`ObjectInfoLoader$BuildRequestResult$PerformRequest`
import com.yandex.smartcamera.search.detection.online.`ObjectInfoLoader$BuildRequestResult$UseCachedResponse`
import com.yandex.smartcamera.search.detection.online.SearchResponseStorage
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.info.ProductObjectInfo
import com.yandex.smartcamera.search.multimodal.ResultViewType
import com.yandex.smartcamera.search.multimodal.ResultsViewWrapper
import com.yandex.smartcamera.search.view.DetectionResultViewControllerImpl
import com.yandex.smartcamera.search.view.`DetectionResultViewControllerImpl$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.di.`TcaModule$$ExternalSyntheticLambda3`
import com.yandex.smartcamera.search.detection.CbirId
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import okhttp3.OkHttpClient
import com.yandex.yazeka.R

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.yandex.smartcam.network.YaModuleConfiguration
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`

import org.chromium.content_public.browser.WebContentsObserver

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.async.TinyWorker
import ru.yandex.searchplugin.feedback.FeedbackUriHandler
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$createSmartCameraKeyboardController$1`
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$makeUserAgent$2`
import ru.yandex.searchplugin.smartcamera.SmartCameraKeyboardAdapter
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.webview.WebViewTabPageFacade

import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`vc$$ExternalSyntheticLambda0`
import yads.vn
import com.yandex.browser.activator.`ActivationController$StubActivationController`
import com.yandex.messenger.websdk.internal.view.`BackKeyPressedHelper$OnBackClickListener`
import com.yandex.browser.tabs.tablist.`TabListTabLoadingHandler$FrameObserver`
import com.yandex.browser.tabs.tablist.`TabListTabLoadingHandler$BrowserControlsObserver`

class IotSdkDependencies : `BackKeyPressedHelper$OnBackClickListener` {
    /** The debug panel settings the host hands the SDK; the SDK's screens only hold them. */
    interface DebugPanelSettings

    // Untyped slots shared by several roles; each method casts them to the type it needs.
    @JvmField var aliceLanguage: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var authorizationApi: Any? = null
    @JvmField var coroutineDispatchers: Any? = null
    @JvmField var coroutineScope: Any? = null
    @JvmField var idProvider: Any? = null
    @JvmField var onReportEvent: Any? = null
    @JvmField var panelSettings: Any? = null
    @JvmField var remindersSynchronizer: Any? = null
    @JvmField var sdkSettings: Any? = null
    @JvmField var systemBarColorRequestHandler: Any? = null
    @JvmField var urlsProvider: Any? = null
    @JvmField var webInterfaceFacade: Any? = null

    /**
     * A null value returns the named style unchanged, possibly null. A non-null value copies the
     * style with its last field replaced, and throws NullPointerException if no style is stored
     * under that name.
     */
    fun getTextStyle(value: Int?, name: String): TextStyle? {
        val textStyle = getTextStyle(name)
        if (value == null) {
            return textStyle
        }
        val style = textStyle!!
        return TextStyle(style.mTypefaceProvider, style.mColor, style.mTextSize,
                style.mTextSizeDimenRes, style.mLetterSpacingDimenRes, style.mLineSpaceExtra, value)
    }

    /**
     * The dark theme is created once and cached in idProvider only while DARK_THEME is enabled.
     * When it is disabled, each call returns a new stub and idProvider is left untouched.
     */
    fun accessDarkTheme(): DarkTheme {
        val component = this.aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`
        if (component.mFeaturesDARK_THEME_isEnabled) {
            val darkTheme = this.idProvider as DarkThemeImpl?
            if (darkTheme == null) {
                val impl = DarkThemeImpl(component.cacheDarkThemePreferences(),
                        component.cacheDarkThemeReporter(), remindersSynchronizer as Activity?,
                        cacheActivityCallbackDispatcher(), component.accessDarkThemeStateController())
                this.idProvider = impl
                return impl
            }
            return darkTheme
        }
        return DarkThemeStub()
    }

    /**
     * Built once and cached in sdkSettings. Indexes 10, 11 and 9 are the keys under which
     * `switch$$access` builds the stub activation controller, the mutation controller and the tab
     * group id holder.
     */
    fun cacheActivator(): Activator {
        val cached = this.sdkSettings as Activator?
        if (cached == null) {
            val activity = this.remindersSynchronizer as Activity?
            val stubActivationProvider = `IotSdkDependencies$CachingProviderImpl`(this, 10)
            val mutationControllerProvider = `IotSdkDependencies$CachingProviderImpl`(this, 11)
            val features = ActivationQueueController()
            val handlerDispatcher = cacheActivityCallbackDispatcher()
            val activityHandler = ActivityHandlerImpl(handlerDispatcher)
            val progressDispatcher = ActivationProgressDispatcher()
            // Returns the same dispatcher as the earlier call, so the handler and the animation
            // controller share one instance.
            val animationDispatcher = cacheActivityCallbackDispatcher()
            val animationController = ActivationAnimationController(activityHandler, progressDispatcher,
                    animationDispatcher)
            val marker = CustomTabMarker()
            val secondMarker = CustomTabMarker()
            // Group activation is only wired in when TAB_GROUPS is enabled; otherwise Activator
            // gets an empty Optional.
            val groupActivation = if ((aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`).mFeaturesTAB_GROUPS_isEnabled) {
                val tabGroupIdHolderProvider = `IotSdkDependencies$CachingProviderImpl`(this, 9)
                val wrapper = GroupActivationWrapper(tabGroupIdHolderProvider)
                Optional(wrapper)
            } else {
                Optional.Empty
            }
            val activator = Activator(activity, stubActivationProvider, mutationControllerProvider, features,
                    animationController, marker, secondMarker, groupActivation)
            this.sdkSettings = activator
            return activator
        }
        return cached
    }

    /**
     * Created once in authorizationApi. Every component built here registers with this one
     * dispatcher.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var dispatcher = this.authorizationApi as ActivityCallbackDispatcher?
        if (dispatcher == null) {
            dispatcher = ActivityCallbackDispatcher()
            this.authorizationApi = dispatcher
        }
        return dispatcher
    }

    /**
     * Cached in urlsProvider. The edge-to-edge stub is cached separately in onReportEvent, so it
     * is also created at most once.
     */
    fun cachePhoneRootLayout(): PhoneRootLayout {
        val activity = this.remindersSynchronizer as Activity?
        val cached = this.urlsProvider as PhoneRootLayout?
        if (cached == null) {
            val keyboardDispatcher = cacheActivityCallbackDispatcher()
            val paymentKitFactory = PaymentKitFactory(0)
            val keyboardController = BrowserKeyboardController(activity, keyboardDispatcher,
                    paymentKitFactory)
            val dimensions = RootLayoutDimensions()
            val motionEventHolder = PhoneRootLayoutMotionEventHolder(activity)
            var edge2EdgeStateProvider = this.onReportEvent as PhoneRootLayoutEdge2EdgeStateProviderStub?
            if (edge2EdgeStateProvider == null) {
                edge2EdgeStateProvider = PhoneRootLayoutEdge2EdgeStateProviderStub()
                this.onReportEvent = edge2EdgeStateProvider
            }
            val edge2EdgeState = Optional<PhoneRootLayoutEdge2EdgeStateProvider>(edge2EdgeStateProvider)
            val layoutDispatcher = cacheActivityCallbackDispatcher()
            val emptyOptional = Optional.empty<PhoneRootBottomInsetHolder?>()
            val layout = PhoneRootLayout(activity!!, keyboardController, dimensions, motionEventHolder,
                    emptyOptional, edge2EdgeState, layoutDispatcher)
            this.urlsProvider = layout
            return layout
        }
        return cached
    }

    /**
     * Timeouts come from SMART_CAMERA feature parameters. A disabled feature or a negative
     * parameter falls back to the defaults: disabled gives 15000 ms and 60000 ms. A parameter of 0
     * is kept as 0.
     */
    fun createOkHttpNetworkClient(callback: `YandexSnackbar$$ExternalSyntheticLambda0`): OkHttpNetworkClient {
        val feature: Feature = Features.SMART_CAMERA
        val fastTimeoutMs: Long = if (feature.isEnabled()) feature.getIntParamUnchecked("fastNetworkTimeoutMs").toLong() else -1L
        val foregroundTimeoutMs: Long = if (feature.isEnabled()) feature.getIntParamUnchecked("foregroundNetworkTimeoutMs").toLong() else -1L
        val record = YaModuleConfiguration(if (fastTimeoutMs < 0L) 15000L else fastTimeoutMs,
                if (foregroundTimeoutMs < 0L) 60000L else foregroundTimeoutMs)
        val userAgentProvider = makeUserAgent()
        val networkCallback = `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda5`(callback,
                1)
        // The Java provider is raw; it hands out the shared OkHttpClient.
        return OkHttpNetworkClient(record, userAgentProvider, networkCallback as Provider<OkHttpClient>)
    }

    /**
     * Does nothing unless aliceLanguage holds the tab being waited for. The slot is cleared at the
     * end, so a second call is a no-op.
     */
    fun finishWaitingForTab() {
        if ((aliceLanguage as BaseTabController?) == null) {
            return
        }
        val divAction = this.remindersSynchronizer as DivAction
        val pendingRunnable = divAction.logId as CancelableRunnable?
        if (pendingRunnable != null) {
            // The pending runnable is emptied and its reference dropped from divAction.
            pendingRunnable.mRunnable = null
            divAction.logId = null
        }
        val frameObserver: WebContentsObserver? = this.sdkSettings as `TabListTabLoadingHandler$FrameObserver`?
        if (frameObserver != null) {
            // Observing null detaches the frame observer before its slot is cleared.
            frameObserver.observe(null)
            this.sdkSettings = null
        }
        val tabObserver = this.panelSettings as `LazyWebTabController$1`?
        if (tabObserver != null) {
            (tabObserver.captured as ChromiumTab).removeObserver(tabObserver)
            this.panelSettings = null
        }
        if ((this.urlsProvider as `TabListTabLoadingHandler$BrowserControlsObserver`?) != null) {
            val topControl: BrowserControl = ((authorizationApi as `Yatagan$PilotServiceComponent$ProviderImpl`)
                    .get() as BrowserControlsHolder).mTopControl
            val controlsObserver = this.urlsProvider as `TabListTabLoadingHandler$BrowserControlsObserver`
            topControl.mSizeObservers.removeObserver(controlsObserver)
            this.urlsProvider = null
        }
        (coroutineDispatchers as TabsViewController).onTabLoadingFinished()
        (idProvider as ActivityHandler).handler
                .removeCallbacks(systemBarColorRequestHandler as TabLoadHandlerRunnable)
        aliceLanguage = null
    }

    /**
     * Created once and cached in coroutineScope. It requires aliceLanguage to hold the application
     * component.
     */
    fun getLifecycleDispatcher(): DatasetBuilder {
        var builder = this.coroutineScope as DatasetBuilder?
        if (builder == null) {
            builder = DatasetBuilder((aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cacheBrowserLoadingController(),
                    DateFormatter(remindersSynchronizer as Activity?, cacheActivityCallbackDispatcher(),
                    PilotIotProviderImpl(this, 4, 3),
                    PilotIotProviderImpl(this, 5, 3),
                    PilotIotProviderImpl(this, 6, 3),
                    PilotIotProviderImpl(this, 7, 3),
                    PilotIotProviderImpl(this, 8, 3)))
            this.coroutineScope = builder
        }
        return builder
    }

    /**
     * An unknown name falls back to the "text_m" style. A name whose slot is unset returns null.
     */
    fun getTextStyle(name: String): TextStyle? {
        val textM = this.panelSettings as TextStyle?
        return when (name) {
            "button" -> onReportEvent as TextStyle?
            "title_l" -> idProvider as TextStyle?
            "title_m" -> analytics as TextStyle?
            "title_s" -> authorizationApi as TextStyle?
            "text_l" -> urlsProvider as TextStyle?
            "text_m" -> textM
            "text_s" -> sdkSettings as TextStyle?
            "card_header" -> remindersSynchronizer as TextStyle?
            "text_m_medium" -> systemBarColorRequestHandler as TextStyle?
            "numbers_l" -> webInterfaceFacade as TextStyle?
            "numbers_m" -> coroutineScope as TextStyle?
            "numbers_s" -> coroutineDispatchers as TextStyle?
            else -> textM
        }
    }

    fun load(request: DetectionResultLoader.Request) {
        val obj = request.obj
        Objects.toString(obj)
        resetState()
        setState(DetectionResultLoader.State.Uploading(request))
        urlsProvider = obj
        val taskRunner = this.coroutineDispatchers as d
        val image = request.image
        val text = request.text
        val customCbirId = request.customCbirId
        val stateManager = this.panelSettings as MetricsStateManager
        val storage = taskRunner.b as PdfPageCacheApp
        val cachedPageMap = storage.cachedPageMap
        var entry = cachedPageMap.get(SearchResponseStorage.Key(image.hashCode(),
                text)) as SearchResponseStorage.Entry?
        var result: DetectionResult? = null
        val response: SearchApiResponse?
        if (entry != null) {
            // A cached entry is found by image hash code and text. When the text is non-blank, the
            // entry is also dropped unless it was stored for this same object, so a text query
            // never reuses another object's response. With blank or null text, any object's entry
            // for this image and text is accepted.
            if (text != null && !text.isBlank() && obj != entry.detectedObject) {
                entry = null
            }
            if (entry != null) {
                response = entry.response
            } else {
                response = null
            }
        } else {
            response = null
        }
        val cbirId = storage.getCbirId(image, obj, text)
        val buildResult: Any
        // Three ways to avoid or shape a network request, tried in order. First, a stored cbir id
        // plus a cached response. Second, the object's own cbir id plus a cached response. Third,
        // with no custom cbir id, an image request that reuses a cached detection result. If a
        // custom cbir id is set, a cbir id request is sent, unless one of the first two cached
        // paths already applied.
        if (cbirId != null && response != null) {
            image.hashCode()
            buildResult = `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`(cbirId, response)
        } else {
            val objectCbirId = obj.cbirId
            if (objectCbirId != null && response != null) {
                buildResult = `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`(CbirId(objectCbirId, null, null, null), response)
            } else if (customCbirId == null) {
                // Reuse the detection result of any cached response for the same image.
                val iterator = cachedPageMap.entries.iterator()
                var match: Any?
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while (((match as Map.Entry<*, *>).key as SearchResponseStorage.Key).imageHashCode != image.hashCode())
                val imageEntry = match as Map.Entry<*, *>?
                if (imageEntry != null) {
                    val value = imageEntry.value as SearchResponseStorage.Entry?
                    if (value != null) {
                        result = value.response.detectionResult
                    }
                }
                buildResult = `ObjectInfoLoader$BuildRequestResult$PerformRequest`(ObjectSearchApi.Request.ImageRequest(obj,
                        image, true, text, result, 48))
            } else {
                buildResult = `ObjectInfoLoader$BuildRequestResult$PerformRequest`(ObjectSearchApi.Request.CbirIdRequest(obj,
                        image, text, customCbirId))
            }
        }
        // A cached response reports success at once and returns without starting a task, so no
        // worker is left for resetState to abort.
        if (buildResult is `ObjectInfoLoader$BuildRequestResult$UseCachedResponse`) {
            stateManager.onSuccess(buildResult.cbirId, obj, buildResult.searchApiResponse)
            return
        }
        if (buildResult is `ObjectInfoLoader$BuildRequestResult$PerformRequest`) {
            val successCallback = `ZipFilesKt$$ExternalSyntheticLambda0`(taskRunner,
                    image, text, stateManager, 22)
            val errorCallback = `TcaModule$$ExternalSyntheticLambda3`(stateManager, 12)
            taskRunner.startTask(buildResult.request, successCallback, errorCallback)
            return
        }
        `bl0$$ExternalSyntheticLambda0`.m()
    }

    /**
     * Results can only be loaded from the Uploaded state. Any other state becomes an Error that
     * keeps the last correct state. If the loader is already in Error, that error's own
     * lastCorrectState is carried forward, so an Error never wraps another Error.
     */
    fun loadResults(logger: CbirId, detectedObject: DetectedObject, info: ObjectInfo?) {
        val state = this.onReportEvent as DetectionResultLoader.State
        if (state !is DetectionResultLoader.State.Uploaded) {
            val error = IllegalStateException("Load results from not Uploaded state. Current state: "
                    + state::class.simpleName)
            val currentState = this.onReportEvent as DetectionResultLoader.State
            if (currentState !is DetectionResultLoader.State.Error) {
                setState(DetectionResultLoader.State.Error(error, currentState))
                return
            }
            setState(DetectionResultLoader.State.Error(error,
                    currentState.lastCorrectState))
            return
        }
        val request = state.request
        val registeredFlags = logger.cbirId
        val exposedFlagLogs = if (registeredFlags == null) logger.imageUrl else null
        val metricaEnvironment = if (registeredFlags == null) logger.cropId else null
        val serializer = logger.regionOverride
        val objectType = if (info is ProductObjectInfo) "products" else null
        val analyticsValue = this.analytics as String
        val imageSource = request.image.source.toBackendParam()
        val cropSessionId = detectedObject.cropSessionId
        val objectParams = detectedObject.params
        val text = request.text
        val webQueryParams = request.webQueryParams
        val params = SearchResultRequestParams(registeredFlags, exposedFlagLogs, metricaEnvironment, serializer,
                objectType, analyticsValue, cropSessionId, imageSource, objectParams, text, webQueryParams)
        val scope = this.sdkSettings as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        remindersSynchronizer = scope.launch(block = vn(this, logger, info, state, detectedObject, null, 9)
                as suspend CoroutineScope.() -> Unit)
        setState(DetectionResultLoader.State.Loading(request, logger, params,
                state.searchApiResponse))
    }

    /**
     * Uses the user agent provider from the browser activity's component when the host is that
     * activity, its component is set and the provider is non-null. Otherwise it falls back to a
     * provider built around this object.
     */
    fun makeUserAgent(): UserAgentProvider {
        val host = this.coroutineDispatchers as Activity?
        val isBrowserActivity = host is YandexBrowserMainActivity
        var provider: SmartCameraUserAgentProviderImpl? = null
        val activity: YandexBrowserMainActivity?
        if (isBrowserActivity) {
            activity = host as YandexBrowserMainActivity
        } else {
            activity = null
        }
        if (activity != null) {
            val component: YazekaBrowserMainActivityComponent? = activity.mComponent
            if (component != null) {
                val componentImpl = component as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
                val providerImpl = (PilotActivityProviderImpl(componentImpl,
                        171, 12) as Lazy<*>).get() as SmartCameraUserAgentProviderImpl?
                if (providerImpl != null) {
                    provider = providerImpl
                }
                if (provider != null) {
                    return provider
                }
            }
        }
        return `SmartCameraDetectionModeHolder$makeUserAgent$2`(this)
    }

    /**
     * The save request goes to AutofillActivity as an extra, wrapped in an IntentSender and passed
     * to the save callback so authentication runs before saving.
     */
    fun onSaveAuthenticationNeeded(request: SaveRequest, dialog: AssertionDialog) {
        val service = this.coroutineDispatchers as ExternalAutofillService
        val intent = Intent(service, AutofillActivity::class.java)
        intent.putExtra("com.yandex.browser.autofill.service.AutofillActivity.request_type", 1)
        intent.putExtra("com.yandex.browser.autofill.service.AutofillActivity.save_data_request", request)
        val intentSender: IntentSender = LoggerApp.getActivity(service, 0, intent, 268435456).intentSender
        (dialog.callbacks as SaveCallback).onSuccess(intentSender)
    }

    fun onStateChanged(controller: ChatWebViewController, state: ChatWebViewController.State) {
        val foregroundHelper = controller.foregroundHelper
        val reporter = this.authorizationApi as FieldsCopyReporter
        val loadedState = ChatWebViewController.State.Loaded.INSTANCE
        val loadingState = ChatWebViewController.State.Loaded.`INSTANCE$1`
        val errorHandler = this.idProvider as InternalErrorHandler
        val initialState = ChatWebViewController.State.Loaded.`INSTANCE$2`
        val isInitial = state == initialState
        var webViewInfo: ApplicationInfo? = null
        // First pass sets visibility. Initial, loading and NoNetwork states show progress and hide
        // the web view. Loaded shows the web view and hides both containers. Error shows the error
        // container.
        if (!isInitial && state != loadingState && state !is ChatWebViewController.State.NoNetwork) {
            if (state == loadedState) {
                val webViewOwner = controller.webViewOwner
                if (webViewOwner != null) {
                    webViewOwner.show()
                }
                if (foregroundHelper != null) {
                    // activityDrawnOnce follows web view visibility, so foreground tracking only
                    // counts the chat as shown while the web view is visible.
                    foregroundHelper.activityDrawnOnce = true
                    foregroundHelper.updateIsInForeground()
                }
                // progressContainer lives in urlsProvider and errorContainer in panelSettings.
                // Both must be set before the first state change, or this throws just as an unset
                // lateinit would.
                val progressContainer = this.urlsProvider as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
                progressContainer.visibility = View.GONE
                val errorContainer = this.panelSettings as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
                errorContainer.visibility = View.GONE
            } else {
                if (state !is ChatWebViewController.State.Error) {
                    `bl0$$ExternalSyntheticLambda0`.m()
                    return
                }
                val errorContainer = this.panelSettings as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
                errorContainer.visibility = View.VISIBLE
                val progressContainer = this.urlsProvider as View?
                        ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
                progressContainer.visibility = View.GONE
                val webViewOwner = controller.webViewOwner
                if (webViewOwner != null) {
                    webViewOwner.hide()
                }
                if (foregroundHelper != null) {
                    foregroundHelper.activityDrawnOnce = false
                    foregroundHelper.updateIsInForeground()
                }
            }
        } else {
            val progressContainer = this.urlsProvider as View?
                    ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
            progressContainer.visibility = View.VISIBLE
            val errorContainer = this.panelSettings as View?
                    ?: throw UninitializedPropertyAccessException("lateinit property errorContainer has not been initialized")
            errorContainer.visibility = View.GONE
            val webViewOwner = controller.webViewOwner
            if (webViewOwner != null) {
                webViewOwner.hide()
            }
            if (foregroundHelper != null) {
                foregroundHelper.activityDrawnOnce = false
                foregroundHelper.updateIsInForeground()
            }
        }
        // Second pass: only non-success states get here. Each one reports and fills in the error
        // text, using the shared errorHandler and reporter.
        if (state != initialState && state != loadingState && state != loadedState) {
            if (state is ChatWebViewController.State.NoNetwork) {
                errorHandler.report("web", state.error)
                setErrorState(`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`(this, 0),
                        R.string.bad_connection_error, R.string.try_again)
                return
            }
            if (state is ChatWebViewController.State.WebViewError) {
                // When context is null, a WebViewError is neither shown nor reported.
                val context = (coroutineDispatchers as MainWebMessengerFragment).context
                if (context != null) {
                    val error = state.error
                    var rootCause: Throwable = error
                    // Walks to the innermost cause. That cause, not the wrapper, is used to
                    // classify the failure and is the one reported as "system".
                    while (true) {
                        val cause = rootCause.cause
                        if (cause == null) {
                            break
                        }
                        rootCause = cause
                    }
                    try {
                        webViewInfo = context.packageManager.getApplicationInfo("com.google.android.webview", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // The WebView package is not installed; webViewInfo stays null.
                    }
                    val currentWebViewPackage: PackageInfo? = WebView.getCurrentWebViewPackage()
                    val reason: String
                    // The order of these checks decides the message. A native link failure in the
                    // root cause wins over everything. Next, a current WebView package means the
                    // package exists but start-up still failed. After that come the missing system
                    // feature, then the absent package, then the disabled package. The last three
                    // are only reached when no current WebView package is reported.
                    if (rootCause is UnsatisfiedLinkError) {
                        setErrorState(SelectionRendererLambda0(context, 11),
                                R.string.webview_error_corrupted, R.string.webview_error_settings_btn)
                        reason = "webview broken"
                    } else if (currentWebViewPackage != null) {
                        setErrorState(SelectionRendererLambda0(context, 12),
                                R.string.webview_error_absent, R.string.webview_error_install_btn)
                        reason = "webview init failed"
                    } else if (!context.packageManager.hasSystemFeature("android.software.webview")) {
                        setErrorState(SelectionRendererLambda0(context, 13),
                                R.string.webview_error_unavailable, R.string.webview_error_settings_btn)
                        reason = "webview unsupported"
                    } else if (webViewInfo == null) {
                        setErrorState(SelectionRendererLambda0(context, 14),
                                R.string.webview_error_absent, R.string.webview_error_install_btn)
                        reason = "no webview uninstalled"
                    } else if (!webViewInfo.enabled) {
                        setErrorState(SelectionRendererLambda0(context, 15),
                                R.string.webview_error_disabled, R.string.webview_error_enable_btn)
                        reason = "webview disabled"
                    } else {
                        setErrorState(SelectionRendererLambda0(context, 16),
                                R.string.webview_error_unavailable, R.string.webview_error_settings_btn)
                        reason = "webview unknown error"
                    }
                    // Null class names and messages become "", so every value in the event map is
                    // a non-null string. canonicalName is null for anonymous and local classes.
                    val reasonPair = Pair("reason", reason)
                    val canonicalName = error.javaClass.canonicalName
                    val errorName = canonicalName ?: ""
                    val errorPair = Pair("error", errorName)
                    val message = error.message
                    val errorMessage = message ?: ""
                    val errorMessagePair = Pair("error message", errorMessage)
                    val causeCanonicalName = rootCause.javaClass.canonicalName
                    val causeName = causeCanonicalName ?: ""
                    val causePair = Pair("cause", causeName)
                    val causeMessageText = rootCause.message
                    val causeMessage = causeMessageText ?: ""
                    reporter.sendEvent("wm_shown_webview_error_state",
                            mapOf(reasonPair, errorPair, errorMessagePair, causePair, Pair("cause message", causeMessage)))
                    errorHandler.report("system", rootCause)
                    return
                }
            } else {
                if (state is ChatWebViewController.State.Error) {
                    reporter.sendEvent("wm_shown_backend_error_state")
                    errorHandler.report("web", state.error)
                    setErrorState(`MainWebMessengerFragmentController$$ExternalSyntheticLambda6`(this, 0),
                            R.string.backend_error, R.string.try_again)
                    return
                }
                `bl0$$ExternalSyntheticLambda0`.m()
            }
        }
    }

    /**
     * Safe to call with nothing pending. It aborts the upload worker, cancels the load job started
     * by loadResults, resets the results view, forgets the current object and returns to
     * NotLoaded.
     */
    fun resetState() {
        val taskRunner = this.coroutineDispatchers as d
        val pendingTask = taskRunner.f as ClickHandler?
        if (pendingTask != null) {
            val worker = pendingTask.onNext as TinyWorker?
            if (worker != null) {
                // The worker is detached from the pending task before it is aborted.
                pendingTask.onNext = null
                worker.abort()
            }
        }
        taskRunner.f = null
        val loadJob = this.remindersSynchronizer as Job?
        if (loadJob != null) {
            loadJob.cancel(null)
        }
        this.remindersSynchronizer = null
        (idProvider as ResultsViewWrapper).reset()
        urlsProvider = null
        setState(DetectionResultLoader.State.NotLoaded)
    }

    /**
     * Resources come from the context in aliceLanguage when it is set, otherwise from the
     * component's context. errorText must be in onReportEvent and errorBtn in
     * remindersSynchronizer, or this throws. A click runs function.
     */
    fun setErrorState(function: Function0<*>, messageRes: Int, buttonRes: Int) {
        val component = this.coroutineScope as WebMessengerComponent
        val errorText = this.onReportEvent as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorText has not been initialized")
        val context = this.aliceLanguage as Context?
        val resources = context?.resources ?: component.context.resources
        errorText.text = resources.getString(messageRes)
        val errorBtn = this.remindersSynchronizer as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorBtn has not been initialized")
        val buttonContext = this.aliceLanguage as Context?
        val buttonResources = buttonContext?.resources ?: component.context.resources
        errorBtn.text = buttonResources.getString(buttonRes)
        val clickTarget: View = this.remindersSynchronizer as TextView?
                ?: throw UninitializedPropertyAccessException("lateinit property errorBtn has not been initialized")
        clickTarget.setOnClickListener(`HeaderView$$ExternalSyntheticLambda2`(3, function))
    }

    /**
     * Setting an equal state does nothing: no stage event is logged and no listener is notified
     * again. onReportEvent must already hold a state, because the non-null cast throws on the
     * first call otherwise.
     */
    fun setState(newState: DetectionResultLoader.State) {
        if ((this.onReportEvent as DetectionResultLoader.State) == newState) {
            return
        }
        this.onReportEvent = newState
        val logsProvider = this.coroutineScope as LogsProviderImpl
        // Each state logs one stage event; Error logs none but still reaches the listeners. A
        // state type not listed here stops before any listener is notified.
        if (newState is DetectionResultLoader.State.NotLoaded) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("reset", null, 11))
        } else if (newState is DetectionResultLoader.State.Uploading) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("uploading", null, 11))
        } else if (newState is DetectionResultLoader.State.Uploaded) {
            val cbirId = newState.cbirId.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("uploaded", cbirId, 11))
        } else if (newState is DetectionResultLoader.State.Loading) {
            val params = newState.params.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("load_web_page_started", params, 11))
        } else if (newState is DetectionResultLoader.State.Loaded) {
            val params = newState.params.toString()
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_LOAD_DETECTION_RESULT_STAGE",
                    `BookDao_Impl$$ExternalSyntheticLambda9`("load_web_page_finished", params, 11))
        } else if (newState !is DetectionResultLoader.State.Error) {
            `bl0$$ExternalSyntheticLambda0`.m()
            return
        }
        // Map the loader state to a UI state for every registered view controller.
        val listeners = this.systemBarColorRequestHandler as ArrayList<*>
        val size = listeners.size
        var i = 0
        while (i < size) {
            val listener = listeners.get(i)
            i++
            val viewController = (listener as `DetectionResultViewControllerImpl$$ExternalSyntheticLambda0`).`f$0`
            val isReset = newState == DetectionResultLoader.State.NotLoaded
            val progress = DetectionResultViewControllerImpl.UiState.Progress
            val idle = DetectionResultViewControllerImpl.UiState.Idle
            val uiState: DetectionResultViewControllerImpl.UiState
            // Mapping: NotLoaded becomes Idle. Uploading, Uploaded and Loading all become
            // Progress. Error becomes Error, and Loaded becomes Results for the request's object.
            if (isReset) {
                uiState = idle
            } else if (newState !is DetectionResultLoader.State.Uploading
                    && newState !is DetectionResultLoader.State.Uploaded
                    && newState !is DetectionResultLoader.State.Loading) {
                if (newState is DetectionResultLoader.State.Error) {
                    uiState = DetectionResultViewControllerImpl.UiState.Error(newState.error)
                } else {
                    if (newState !is DetectionResultLoader.State.Loaded) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                    uiState = DetectionResultViewControllerImpl.UiState.Results(newState.request.obj)
                }
            } else {
                uiState = progress
            }
            // An unchanged UI state is skipped, so progress, error and results are never shown
            // twice in a row. Idle only updates the stored state and calls nothing on the view.
            if (uiState == viewController.uiState) {
                continue
            }
            if (uiState != idle) {
                if (uiState is DetectionResultViewControllerImpl.UiState.Error) {
                    viewController.onError(uiState.error)
                } else if (uiState == progress) {
                    viewController.showProgress()
                } else {
                    if (uiState !is DetectionResultViewControllerImpl.UiState.Results) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                    val obj = uiState.obj
                    val multimodalFeatureController = viewController.multimodalFeatureController
                    val detectionResultView = viewController.detectionResultView
                    detectionResultView.hideProgress()
                    detectionResultView.showResultView()
                    viewController.selectedObject = obj
                    // Extra details come from the view controller's own loader. They are only used
                    // when that loader is Loaded; otherwise loaded is null and the event falls
                    // back to defaults.
                    val loaderState = viewController.detectionResultLoader.onReportEvent as DetectionResultLoader.State?
                    val loaded: DetectionResultLoader.State.Loaded?
                    if (loaderState is DetectionResultLoader.State.Loaded) {
                        loaded = loaderState
                    } else {
                        loaded = null
                    }
                    val loadedFeedbackResultsData = viewController.loadedFeedbackResultsData
                    viewController.feedbackController.onResultsShown(loadedFeedbackResultsData)
                    // Only objects of type 1 get compliments and multimodal results. Any other
                    // type closes the multimodal results.
                    if (obj.type == 1) {
                        viewController.complimentsFeatureController.onSearchResultsShown(loaded)
                        multimodalFeatureController.onResultsShown(loaded)
                    } else {
                        multimodalFeatureController.onResultsClosed()
                    }
                    val resultLogsProvider = viewController.logsProvider
                    val cbirId = obj.cbirId
                    val box: Box = obj.imageBox.normalize(obj.srcWidth, obj.srcHeight)
                    val logId = obj.logId
                    // Stays "main" when nothing is loaded, when the view type is null, or when it
                    // is Main.
                    var viewType = "main"
                    if (loaded != null) {
                        val resultViewType: ResultViewType? = loaded.loadResult.resultViewType
                        if (resultViewType != null && resultViewType != ResultViewType.Main) {
                            if (resultViewType == ResultViewType.Generative) {
                                viewType = "generative"
                            } else {
                                if (resultViewType != ResultViewType.Instruct) {
                                    `bl0$$ExternalSyntheticLambda0`.m()
                                    return
                                }
                                viewType = "instruct"
                            }
                        }
                    }
                    val providedViewType = viewController.viewTypeProvider.invoke() as String?
                    val text = loaded?.request?.text
                    val multimodalType = loaded?.searchApiResponse?.multimodalType?.raw
                    val url = if (loaded != null) loaded.loadResult.url else null
                    resultLogsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_LOAD",
                            `LogsProviderImpl$$ExternalSyntheticLambda30`(cbirId, box, resultLogsProvider, logId, viewType,
                            providedViewType, emptyMap(), text, multimodalType, url))
                }
            }
            // Stored after the view is updated, so the next comparison sees the state that was
            // actually shown.
            viewController.uiState = uiState
        }
        newState::class.simpleName
    }

    // Creates the binding registered under the given index.
    fun `switch$$access`(index: Int): Any? {
        val activity = this.remindersSynchronizer as Activity?
        val component = this.aliceLanguage as `Yatagan$YazekaAppMainApplicationComponent`?
        val empty = Optional.Empty
        // Indexes 4 and 7 return new empty lists. The WindowHelper used by 1 and 5 is created once
        // in panelSettings. An unknown index returns null after calling the fallback.
        when (index) {
            0 -> {
                val activator = cacheActivator()
                val ntpState = ActiveNtpStateImpl(activator)
                val feedbackUriHandler = this.systemBarColorRequestHandler as FeedbackUriHandler?
                return WebViewTabPageFacade(activity, ntpState, feedbackUriHandler)
            }
            1 -> {
                val layout = cachePhoneRootLayout()
                var windowHelper = this.panelSettings as WindowHelper?
                if (windowHelper == null) {
                    windowHelper = WindowHelper(activity)
                    this.panelSettings = windowHelper
                }
                val visibilityHelper = SystemUiVisibilityHelper(layout, windowHelper, empty)
                val activator = cacheActivator()
                return BroWebViewPageFullscreenController(visibilityHelper, activator)
            }
            2 -> {
                val contextMenuReporter = ContextMenuReporter()
                // Index 2 needs aliceLanguage to hold the application component; otherwise `!!`
                // throws.
                val videoReporter = component!!.cacheVideoReporter()
                val dispatcher = cacheActivityCallbackDispatcher()
                val menuController = ContextMenuController()
                // The menu controller is registered on the shared dispatcher, the same one
                // DisplayInfo uses below.
                dispatcher.addListener(menuController)
                val displayDispatcher = cacheActivityCallbackDispatcher()
                val displayInfo = DisplayInfo(activity, displayDispatcher)
                val menuBuilderFactory = PhoneContextMenuBuilderFactory(menuController, displayInfo)
                val searchEngines = component.cacheSearchEnginesManagerWrapper()
                val finishOnClose = FinishOnClose(activity, searchEngines)
                val shareDelegate = DefaultAndroidShareDelegate()
                val menuStrategy = ContextMenuStrategy(activity!!)
                val executorsProvider = component.cacheExecutorsProvider()
                val loadingController = component.cacheBrowserLoadingController()
                val iconHelperFactory = UrlIconHelperFactory(loadingController)
                val theme = accessDarkTheme()
                val incognitoGuard = component.cacheIncognitoGuardImpl()
                val preferencesManager = component.cachePreferencesManager()
                return WebContextMenuControllerFactory(activity, contextMenuReporter, videoReporter, menuBuilderFactory,
                        finishOnClose, empty, empty, shareDelegate, menuStrategy, executorsProvider, iconHelperFactory, empty,
                        theme, incognitoGuard, empty, preferencesManager)
            }
            3 -> {
                val holder = DefaultTabGroupIdHolder(0)
                return WebTabControllerFactory(activity!!, holder)
            }
            4 -> return ArrayList<Any?>(0)
            5 -> {
                val list = ArrayList<Any?>(3)
                var windowHelper = this.panelSettings as WindowHelper?
                if (windowHelper == null) {
                    windowHelper = WindowHelper(activity)
                    this.panelSettings = windowHelper
                }
                list.add(windowHelper)
                list.add(cacheActivityCallbackDispatcher())
                return list
            }
            6 -> {
                val list = ArrayList<Any?>(1)
                var trackerProvider = this.analytics as IntentRequestTrackerProvider?
                if (trackerProvider == null) {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    val trackerDelegate = IntentRequestTrackerDelegate(activity,
                            Optional.empty(), dispatcher)
                    trackerProvider = IntentRequestTrackerProvider(trackerDelegate)
                    this.analytics = trackerProvider
                }
                list.add(trackerProvider)
                return list
            }
            7 -> return ArrayList<Any?>(0)
            8 -> {
                val list = ArrayList<Any?>(2)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cachePhoneRootLayout())
                return list
            }
            9 -> return DefaultTabGroupIdHolder(0)
            10 -> return `ActivationController$StubActivationController`()
            11 -> return ActivationMutationControllerImpl()
            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }

    companion object {
        @JvmStatic
        fun createSmartCameraKeyboardController(activity: Activity): KeyboardController {
            if (activity is YandexBrowserMainActivity) {
                val component = activity.mComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
                // Binding 48 is the component's keyboard controller, its only KeyboardController.
                val controller = component.cacheBrowserKeyboardController() as com.yandex.browser.base.KeyboardController
                return SmartCameraKeyboardAdapter(controller)
            }
            return `SmartCameraDetectionModeHolder$createSmartCameraKeyboardController$1`()
        }

        @JvmStatic
        fun makeSearchUrl(overrideParams: Boolean, vararg urls: String?): String {
            val length = urls.size
            var i = 0
            var found: String?
            // Take the first non-blank candidate.
            while (true) {
                if (i >= length) {
                    found = null
                    break
                }
                found = urls[i]
                if (found != null && !found.isBlank()) {
                    break
                }
                i++
            }
            val url = if (found == null) "" else found
            if (!overrideParams) {
                return url
            }
            // An empty url falls back to the default search address. Existing cbird and clid are
            // dropped and fixed values appended after the other parameters. For example,
            // "a=1&cbird=5&clid=7" becomes "a=1&cbird=233&clid=12351277". Each remaining name
            // keeps only its first value, so "a=1&a=2" becomes "a=1".
            val uri = Uri.parse(if (url.length == 0) "https://yandex.ru/images-apphost/cbir-camera-search?cbird=83" else url)
            val builder = uri.buildUpon()
            builder.clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != "cbird" && name != "clid") {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            builder.appendQueryParameter("cbird", "233")
            builder.appendQueryParameter("clid", "12351277")
            return builder.build().toString()
        }

        @JvmStatic
        fun nonEmptyStringOrEmpty(vararg strings: String?): String {
            val length = strings.size
            var i = 0
            var found: String?
            while (true) {
                if (i >= length) {
                    found = null
                    break
                }
                found = strings[i]
                if (found != null && !found.isBlank()) {
                    break
                }
                i++
            }
            if (found == null) {
                return ""
            }
            return found
        }
    }
}
