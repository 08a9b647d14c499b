/*
 * Builds the search camera mode and routes its lifecycle, camera, back and capture events to the
 * controllers it creates. The constructor runs once and wires a graph of objects that share state:
 * trackingNodesHolder (tracked objects), detectionCache, searchImageProviderHolder (whose image
 * provider is swapped for each image source) and modeScope, on which their coroutines run. Camera
 * frames flow through trackingController to onlineObjectDetector, then into
 * trackingResultsController's overlay, and on to resultsViewController's bottom sheet and web
 * results. The barcode, crop, gallery, multimodal and compliments controllers are attached to that
 * same flow. start must come before destroy, because destroy removes the lifecycle observer that
 * start adds and cancels modeScope.
 */
package com.yandex.smartcamera.search

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegateImplAdapter
import androidx.core.os.CancellationSignal
import androidx.lifecycle.Lifecycle
import androidx.pdf.adapter.PdfPageCacheApp
import androidx.room.fullScreenObject
import com.galraro.slab.SlabHooks
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.tabs.BaseAndroidViewsTabControllerExternalSyntheticLambda0
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.iot.js.JsSerializers
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.music.view.`VoiceReaderPlayerModel$$ExternalSyntheticLambda1`
import com.yandex.pulse.metrics.`MetricsService$$ExternalSyntheticLambda1`
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.searchapp.authenticator.impl.`MetricaImpl$$ExternalSyntheticLambda1`
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.CloseResults
import com.yandex.smartcam.CurrentFrameImageProvider
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.ModeAction
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.SearchByBitmapAction
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.ShowMultimodalDialogAction
import com.yandex.smartcam.SmartCameraConfiguration
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ThemeProviderStub
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.analytics.`LogsProviderImpl$$ExternalSyntheticLambda5`
import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.core.CameraModeFacade
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcam.focus.FocusControllerImpl
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.menu.`MenuControllerImpl$$ExternalSyntheticLambda4`
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.tracking.NativeLibLoader
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.tracking.view.animations.AnimationType
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcam.util.getDimen
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.compliments.ComplimentsAnalytics
import com.yandex.smartcamera.compliments.arch.ComplimentsFeature
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.compliments.arch.`ResultsScreenFeature$ComplimentSharer`
import com.yandex.smartcamera.homework.`HomeworkModeFacade$1`
import com.yandex.smartcamera.homework.WebviewFeedbackScrollListener
import com.yandex.smartcamera.homework.`HomeworkModeFacade$3`
import com.yandex.smartcamera.multimodal.repository.UploadImageRepositoryImpl
import com.yandex.smartcamera.multimodal.view.`VoiceButtonKt$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.search.barcode.BarcodeResultsViewHolder
import com.yandex.smartcamera.search.barcode.BarcodeScannerController
import com.yandex.smartcamera.search.barcode.BarcodeScannerControllerImpl
import com.yandex.smartcamera.search.barcode.BarcodeScannerResultsController
import com.yandex.smartcamera.search.compliments.ComplimentsFeatureController
import com.yandex.smartcamera.search.compliments.ComplimentsFeatureControllerStub
import com.yandex.smartcamera.search.crop.CropControllerV2Impl
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.detection.bubbleparser.DivBubbleParser
import com.yandex.smartcamera.search.detection.online.OnlineDetectorAnswerAdapter
import com.yandex.smartcamera.search.detection.online.OnlineObjectDetector
import com.yandex.smartcamera.search.detection.online.`OnlineObjectDetector$warmup$2`
import com.yandex.smartcamera.search.detection.webview.WebViewResultsView
import com.yandex.smartcamera.search.gallerypreview.SearchGalleryPreviewController
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureController
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureControllerImpl
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureControllerStub
import com.yandex.smartcamera.search.multimodal.MultimodalJavascriptInterface
import com.yandex.smartcamera.search.multimodal.MultimodalJavascriptInterfaceImpl
import com.yandex.smartcamera.search.multimodal.ResultsViewWrapper
import com.yandex.smartcamera.search.multimodal.SearchResultsViewWrapper
import com.yandex.smartcamera.search.tracking.SearchModeTrackingController
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search.view.DetectionResultViewControllerImpl
import com.yandex.smartcamera.search.view.balloon.SearchModeBalloonViewHolderProviderFactory
import com.yandex.smartcamera.search.view.bottomsheet.BottomSheetResultsViewHolder
import com.yandex.smartcamera.search2.data.`OcrBox$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.di.`TcaModule$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.smartcamera.text.`TextModeFacade$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.text.`TextModeFacade$$ExternalSyntheticLambda3`
import com.yandex.smartcamera.textcore.TextCoreModeFacade
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import flex.network.cache.model.Headers
import flex.parser.DecoderError
import com.yandex.smartcam.tracking.view.TrackingNodesHolder
import io.appmetrica.analytics.impl.`C0$$ExternalSyntheticLambda0`
import io.ktor.events.Events
import io.noties.markwon.MarkwonVisitorImpl
import io.noties.markwon.RegistryImpl
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.ConnectionPoolApp as ConnectionPool
import okhttp3.internal.connection.RouteSelector
import com.yandex.smartcamera.multimodal.repository.AttachImagePictureDecoder
import org.chromium.base.CallbackController
import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.translate.camera.CameraViewListener
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.`MainActivity$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.menu.view.`BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.portal.api2.DivNtp
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import yads.AliceDeviceStateProvider
import yads.AliceMenuActionsHandler
import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController
import yads.ImageSearchRepository
import yads.WebViewBuilder

/**
 * Implements CameraModeFacade for search mode: every dependency is built in init, so a constructed
 * instance is fully wired, and the override methods only forward calls to those controllers.
 */
class SearchCameraModeFacade(
    val activity: Activity,
    val lifecycle: Lifecycle,
    view: SmartCameraView,
    webViewProvider: `BottomMenuBookPlayerViewHolder$$ExternalSyntheticLambda0`,
    val externalBrowserLauncher: SearchAppBrowserLauncher,
    val networkClient: OkHttpNetworkClient,
    val imageManagerProvider: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    val qrScannerFacade: SmartCameraQrScannerFacade?,
    val configuration: SmartCameraConfiguration,
    val modeConfig: SearchModeConfig,
    val commonDependencies: RealtimeDetectionModeController.CommonDependenciesImpl,
    val histogramRecorder: HistogramRecorder,
    imageProcessor: SmartCameraImageProcessor,
    viewfinderHintControllerProvider: Provider<*>,
    keyboardController: KeyboardController,
    val loginController: `MainActivity$$ExternalSyntheticLambda0`,
    eventReporter: ShareButtonController,
    nativeLibLoader: NativeLibLoader,
    snackbarFactory: `YandexSnackbar$$ExternalSyntheticLambda0`
) : CameraModeFacade {

    /**
     * Replaced on every takePicture that launches a barcode capture; an earlier job is not
     * cancelled here, but modeScope.cancel in destroy cancels it, because it is a child of
     * modeScope.
     */
    var barcodePictureTakeJob: Job? = null

    /**
     * Added to lifecycle in start and removed in destroy; without start, the removal in destroy
     * does nothing.
     */
    val lifecycleObserver = TextCoreModeFacade.LifecycleObserverImpl(this, 1)

    /**
     * The CameraModeFacade listener built around this instance; camera events reach the facade
     * through it.
     */
    override val cameraListener: CameraViewListener = `SearchCameraModeFacade$CameraListener`(this)

    /**
     * One instance shared by onlineObjectDetector, trackingResultsController, cropControllerV2 and
     * the scrolling controller, so they all work on the same set of nodes; takePicture reads
     * srcNodes.size from it for logging.
     */
    val trackingNodesHolder = TrackingNodesHolder()

    /**
     * Holds the image provider that gallery preview and preselection read from; each call to
     * setImageProvider replaces the previous provider, so the last call among init,
     * searchForImage, searchImage, onCameraChanged and onAnyResultsVisibilityChanged decides which
     * source is used.
     */
    val searchImageProviderHolder = Events(15)

    /**
     * Shared with the detector, the barcode repository, the compliments image search repository
     * and the multimodal search requester, so all of their requests get their session id from one
     * place.
     */
    val sessionIdProvider = FacadeSupplier(this, 0)

    /**
     * Created on first access with no synchronization (LazyThreadSafetyMode.NONE), so every access
     * must come from one thread; stop takes its cached image from it and recycles that image.
     */
    val previewImageProvider: CurrentFrameImageProvider by lazy(LazyThreadSafetyMode.NONE) {
        FacadeSupplier(this, 2).invoke() as CurrentFrameImageProvider
    }

    /**
     * Extra bottom margin that init adds to the bottom sheet height to get the bottom offset of
     * the crop and gallery layouts.
     */
    val cropV2ScalableLayoutOffsetBottomExtra: Float by view.context.dimenFLazy(
        R.dimen.smartcamera_scalable_layout_bottom_offset_extra
    )

    /**
     * Top offset for the crop scalable layout and the gallery image view; it is computed once, on
     * the first read in init.
     */
    val actionBarHeight: Float by lazy(LazyThreadSafetyMode.NONE, `TextModeFacade$$ExternalSyntheticLambda0`(view, 4))

    /**
     * The coroutine scope for every controller that is given modeScope; MainScope runs on the main
     * dispatcher, and cancelling it in destroy stops all work launched in it.
     */
    val modeScope = MainScope()

    /**
     * Created from the provider only on first access, so the provider's get runs at most once for
     * this facade.
     */
    val viewfinderHintController: RealtimeModeViewfinderHintController by lazy(
        LazyThreadSafetyMode.NONE,
        `VoiceReaderPlayerModel$$ExternalSyntheticLambda1`(viewfinderHintControllerProvider, 3)
    )

    /**
     * Passed to the online detector and the multimodal search requester, which call it when they
     * build requests.
     */
    val oauthTokenProvider = FacadeSupplier(this, 6)

    /**
     * Its isPaused decides whether tracking resumes in onAnyResultsVisibilityChanged and
     * onCameraChanged; updateRealtime is called only after a flag change has flipped isPaused.
     */
    val realtimePauseController = CancellationSignal(this)

    /**
     * The tracking overlay view; the layout must contain R.id.tracking_results_view, or
     * findViewById fails when the view is assigned to this non-null type.
     */
    val trackingView: TrackingResultsView = view.findViewById(R.id.tracking_results_view)

    /**
     * The fields below are each assigned exactly once in init, in an order where a later
     * controller receives the earlier ones as constructor arguments, so moving an assignment can
     * make init read a field before it is set.
     */
    val resultsView: ResultsViewWrapper
    val bottomSheetResultsViewHolder: BottomSheetResultsViewHolder
    val onlineObjectDetector: OnlineObjectDetector
    val barcodeScannerController: BarcodeScannerController
    val trackingResultsController: SearchTrackingResultsController
    val cropControllerV2: CropControllerV2Impl
    @JvmField
    val previewScrollingController: PreviewScrollingController
    val feedbackController: ResultsFeedbackConditionController
    val trackingController: SearchModeTrackingController
    val complimentsFeatureController: ComplimentsFeatureController
    val multimodalFeatureController: MultimodalFeatureController
    val resultsViewController: DetectionResultViewControllerImpl
    val galleryPreviewController: SearchGalleryPreviewController

    /**
     * Read through commonDependencies on every access and never cached, so it always returns the
     * mode controller's current cameraController.
     */
    val cameraController: CameraControllerImpl
        get() = commonDependencies.cameraController

    val externalControlsFacade: ExternalCameraControls
        get() = commonDependencies.externalControlsFacade

    val logsProvider: LogsProviderImpl
        get() = commonDependencies.logsProvider

    /**
     * Returns the same object as cameraController; the two names are used for different roles.
     */
    val previewController: CameraControllerImpl
        get() = commonDependencies.cameraController

    val themeProvider: ThemeProvider
        get() = commonDependencies.themeProvider

    /**
     * Builds the object graph in order: results view, bottom sheet, online detector, detection
     * loading, barcode flow, tracking, crop, gallery, offsets, feedback, tracking controller,
     * compliments, multimodal, result controller. Listeners are attached last, once every target
     * exists.
     */
    init {
        val debugConfiguration = configuration.debugConfiguration
        val mode = configuration.mode
        val multimodalWebNeuroEnabled = modeConfig.multimodalWebNeuroEnabled
        val modeController = commonDependencies
        val userInfoProvider = configuration.userInfoProvider
        val uiConfiguration = configuration.uiConfiguration
        val changeTld = modeConfig.changeTld
        val onlineDetectorParams = modeConfig.onlineDetectorParams

        // The bottom sheet container; it is shared by the results view wrapper, the bottom sheet
        // holder and the barcode results holder.
        val container: SmartCameraBottomSheetContainer = view.findViewById(R.id.object_info_view)
        // Layer container that both the tracking results controller and the crop controller draw
        // into.
        val layersContainer: FrameLayout = view.findViewById(R.id.realtime_layers_container)
        val bottomSheetContainerWrapper = PrfHmacJce(container)
        val applicationInfoProvider = ApplicationInfoProviderImpl(activity.applicationContext)
        val clientId = modeConfig.webConfiguration.clientId

        // The casts here require that webViewProvider's f$0 and its members have exactly these
        // types; otherwise a ClassCastException is thrown during construction.
        val webViewHolder = webViewProvider.`f$0` as MarkwonVisitorImpl
        val webView = (webViewHolder.configuration as BroWebViewProvider).provideWebView()
        webView.navigationHandler = webViewHolder.blockHandler as DivNtp
        // A single web results view backs the results wrapper, the multimodal JavaScript interface
        // and the scroll listener added at the end of init.
        val webViewResultsView = WebViewResultsView(
            webView,
            webViewHolder.renderProps as UserInfoProviderImpl,
            webViewHolder.builder as WebViewBuilder,
            webViewHolder.nodes as LogsProviderImpl
        )

        // In goods mode the web neuro results replace the multimodal dialog
        val multimodalEnabled = modeConfig.multimodalEnabled && (mode != "goods" || !multimodalWebNeuroEnabled)
        // Created only when multimodal is enabled, and the same instance goes to both the results
        // wrapper and the multimodal controller. For example, mode "goods" with web neuro on gives
        // multimodalEnabled = false and dependency = null, while mode "smartcamera" with
        // multimodalEnabled in the config gives true.
        val dependency = if (multimodalEnabled) Dependency(1) else null
        // With multimodal, the wrapper also receives a request preview factory, the shared
        // dependency and modeScope; without it, the plain wrapper gets only the container and the
        // web view.
        resultsView = if (multimodalEnabled) {
            val reporter = TextModeFacade.ReporterImpl(logsProvider)
            val requestPreviewFactory = BaseAndroidViewsTabControllerExternalSyntheticLambda0(
                view, this, applicationInfoProvider, clientId, reporter
            )
            AppCompatDelegateImplAdapter(
                bottomSheetContainerWrapper,
                requestPreviewFactory,
                dependency!!,
                webViewResultsView,
                modeScope,
                modeConfig.multimodalWebNeuroEnabled
            )
        } else {
            SearchResultsViewWrapper(bottomSheetContainerWrapper, webViewResultsView)
        }
        // Makes assistive technologies announce the results view whichever wrapper was chosen.
        resultsView.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Wrapped several times below with different index arguments for the detector, barcode
        // holder, tracking, crop and gallery controllers; resultsViewController receives it
        // unwrapped.
        val extraParamsProvider = FacadeSupplier(this, 7)
        // bsHeight from this provider is used again below to compute the bottom offset for crop
        // and gallery.
        val bottomSheetHeightProvider = BottomSheetHeightProvider(view.context, uiConfiguration.isHighBottomSheet)
        bottomSheetResultsViewHolder = BottomSheetResultsViewHolder(
            container,
            externalControlsFacade,
            themeProvider,
            keyboardController,
            eventReporter,
            FacadeSupplier(this, 8),
            FacadeSupplier(this, 9),
            bottomSheetHeightProvider
        )
        // Installs the first image provider before any detection can start; later calls replace it
        // as the image source changes.
        searchImageProviderHolder.setImageProvider(`SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 2))
        if (uiConfiguration.enableDotsAnimation) {
            trackingView.setAnimationType(AnimationType.DOTS)
        }

        // The adapter goes to the detector and into the answer parser, so both use the same
        // instance.
        val answerAdapter = OnlineDetectorAnswerAdapter()
        // The list is handed to the answer parser in insertion order, with the argument sequence
        // 2, 0, 1, 3.
        val bubbleParsers = ArrayList<DivBubbleParser>()
        bubbleParsers.add(DivBubbleParser(2))
        bubbleParsers.add(DivBubbleParser(0))
        bubbleParsers.add(DivBubbleParser(1))
        bubbleParsers.add(DivBubbleParser(3))
        val answerParser = CallbackController(answerAdapter, bubbleParsers)
        val detectorUrl = onlineDetectorParams.detectorUrl
        // When changeTld is set, SlabHooks.replaceYandexTld rewrites the URL with the user's
        // yandexTld; otherwise the configured URL is used unchanged. The upload URL below follows
        // the same rule.
        val resolvedDetectorUrl =
            if (changeTld) SlabHooks.replaceYandexTld(detectorUrl, userInfoProvider.yandexTld) else detectorUrl
        val uploadImageUrl = onlineDetectorParams.uploadImageUrl
        val resolvedUploadImageUrl =
            if (changeTld) SlabHooks.replaceYandexTld(uploadImageUrl, userInfoProvider.yandexTld) else uploadImageUrl
        // Uses detectorMaxImageSideSize as its size limit, separate from the
        // searchMaxImageSideSize used by the compliments and multimodal paths.
        val detectorScaleTask = ScaleImageByLargestSideTask(onlineDetectorParams.detectorMaxImageSideSize, 0)
        // The single online detector: trackingController feeds it frames, the object below it
        // queries it, searchForImage and searchImage reset it, and start warms it up.
        onlineObjectDetector = OnlineObjectDetector(
            detectorScaleTask,
            networkClient,
            trackingNodesHolder,
            `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(sessionIdProvider, 29),
            configuration.userInfoProvider,
            applicationInfoProvider,
            logsProvider,
            onlineDetectorParams,
            mode,
            histogramRecorder,
            `SearchCameraModeFacade$$ExternalSyntheticLambda4`(extraParamsProvider, 0),
            answerAdapter,
            answerParser,
            clientId,
            oauthTokenProvider,
            modeConfig.mainPointHandleStrategy,
            resolvedDetectorUrl,
            resolvedUploadImageUrl
        )

        // The detection cache shared by the object built just below, detectionResultLoader,
        // trackingResultsController and the preselection handler, so they all see the same cached
        // detections.
        val detectionCache = Headers(21)
        val pageCache = PdfPageCacheApp(detectionCache)
        val detectionSource = d()
        detectionSource.a = detectionCache
        detectionSource.b = pageCache
        detectionSource.c = onlineObjectDetector
        detectionSource.d = onlineDetectorParams
        detectionSource.e = histogramRecorder

        // The detection result loader, whose fields are filled in one by one; idProvider holds
        // resultsView, and onBackPressed casts it back to ResultsViewWrapper.
        val detectionResultLoader = `SearchCameraModeFacade$DetectionLoader`()
        detectionResultLoader.coroutineDispatchers = detectionSource
        detectionResultLoader.coroutineScope = logsProvider
        detectionResultLoader.webInterfaceFacade = histogramRecorder
        detectionResultLoader.authorizationApi = detectionCache
        detectionResultLoader.analytics = mode
        detectionResultLoader.idProvider = resultsView
        detectionResultLoader.sdkSettings = modeScope
        detectionResultLoader.panelSettings = MetricsStateManager(detectionResultLoader, 27)
        // The loader starts in NotLoaded; onBackPressed asks resultsView to go back only while the
        // loader is in Loaded.
        detectionResultLoader.onReportEvent = DetectionResultLoader.State.NotLoaded
        detectionResultLoader.systemBarColorRequestHandler = ArrayList()

        // Native balloons follow the app theme only when darkThemeInNativeBalloons is set;
        // otherwise they get ThemeProviderStub.
        val balloonThemeProvider =
            if (uiConfiguration.darkThemeInNativeBalloons) themeProvider else ThemeProviderStub()
        val shareController = ShareController(activity)
        val balloonFactory = SearchModeBalloonViewHolderProviderFactory(
            view.context,
            imageManagerProvider,
            `SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 4),
            balloonThemeProvider
        )
        // The real barcode scanner is used only when a QR scanner facade exists and
        // enableBarcodeProductSearch is on; in every other case DelegateHolder(6) is assigned. Either way,
        // pause, resume, back and destroy are forwarded to it.
        barcodeScannerController = if (qrScannerFacade != null && uiConfiguration.enableBarcodeProductSearch) {
            BarcodeScannerControllerImpl(
                activity.applicationContext,
                qrScannerFacade,
                modeScope,
                FacadeSupplier(this, 13)
            )
        } else {
            DelegateHolder(6)
        }

        // Barcode results are shown inside the same bottom sheet container as the detection
        // results.
        val barcodeResultsViewHolder = BarcodeResultsViewHolder(
            container,
            modeScope,
            themeProvider,
            `SearchCameraModeFacade$$ExternalSyntheticLambda4`(extraParamsProvider, 3),
            logsProvider,
            imageManagerProvider,
            externalBrowserLauncher
        )
        // Connects the shared bottom sheet holder with the barcode holder, so barcode results and
        // detection results use one sheet.
        val barcodeResultsController = BarcodeScannerResultsController(
            bottomSheetResultsViewHolder,
            barcodeResultsViewHolder,
            bottomSheetContainerWrapper
        )
        val barcodeRepository = AliceDeviceStateProvider(
            networkClient,
            applicationInfoProvider,
            configuration.userInfoProvider,
            sessionIdProvider,
            clientId,
            mode
        )
        // The barcode results loader gets the repository, modeScope, the results controller, the
        // histogram recorder and the logs provider; resultsViewController receives it, and destroy
        // aborts it.
        val barcodeResultsLoader = InstallManager()
        barcodeResultsLoader.mAppContext = barcodeRepository
        barcodeResultsLoader.mNotificationPreferences = modeScope
        barcodeResultsLoader.mClidManager = barcodeResultsController
        barcodeResultsLoader.mExecutor = histogramRecorder
        barcodeResultsLoader.mBarSplashConfig = logsProvider

        // Receives barcodeScannerController, so tracking results can work together with barcode
        // scanning; nodeSelectedListener and the other listeners are set on it near the end of
        // init.
        trackingResultsController = SearchTrackingResultsController(
            trackingView,
            layersContainer,
            trackingNodesHolder,
            detectionCache,
            logsProvider,
            balloonFactory,
            `SearchCameraModeFacade$$ExternalSyntheticLambda4`(extraParamsProvider, 4),
            FacadeSupplier(this, 14),
            `SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 6),
            barcodeScannerController,
            modeScope
        )

        // The camera preview view, which gallery preview and crop place their images over.
        val cameraView = modeController.cameraController.cameraView
        val galleryImageView: ImageView = view.findViewById(R.id.gallery_image_view)
        // Gallery image controller; its offsets are set from the same top and bottom values as the
        // crop layout further down.
        val galleryImageViewController = AliceMenuActionsHandler(
            view,
            galleryImageView,
            cameraView,
            trackingView,
            FacadeSupplier(this, 1),
            histogramRecorder,
            logsProvider,
            modeScope
        )
        // Both references below point to methods of this one callback, so crop rectangle changes
        // and node selections from the crop controller reach the facade through the same object.
        val cropCallback = `SearchCameraModeFacade$CropCallbackV2`(this)
        val onCropRectChanged = `SearchCameraModeFacade$8`(
            1, cropCallback, `SearchCameraModeFacade$CropCallbackV2`::class.java,
            "onCropRectChanged", "onCropRectChanged(Landroid/graphics/Bitmap;)V", 0, 0
        )
        val onNodeSelected = `SearchCameraModeFacade$8`(
            1, cropCallback, `SearchCameraModeFacade$CropCallbackV2`::class.java,
            "onNodeSelected", "onNodeSelected(Lcom/yandex/smartcamera/search/detection/DetectedObject;)V", 0, 28
        )
        // Shares the node holder, tracking results controller and bottom sheet holder with the
        // rest of the graph; searchForImage and searchImage call its reset before showing a new
        // image.
        cropControllerV2 = CropControllerV2Impl(
            view,
            cameraView,
            galleryImageView,
            trackingView,
            layersContainer,
            trackingNodesHolder,
            trackingResultsController,
            bottomSheetResultsViewHolder,
            `SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 3),
            modeScope,
            `SearchCameraModeFacade$$ExternalSyntheticLambda4`(extraParamsProvider, 1),
            logsProvider,
            onCropRectChanged,
            onNodeSelected
        )

        // For example, an extra offset of 16 px and a bsHeight of 300 px give offsetBottom = 316
        // px, used for the insets callback, the crop layout and the gallery offsets alike.
        val bsHeight = bottomSheetHeightProvider.bsHeight
        val offsetBottom = cropV2ScalableLayoutOffsetBottomExtra + bsHeight
        // offsetBottom is calculated once here and captured by the callback, so later window
        // insets are combined with that fixed value.
        view.doOnApplyWindowInsets(
            `SearchCameraModeFacade$$ExternalSyntheticLambda12`(this, offsetBottom, galleryImageViewController)
        )
        // The top offset is actionBarHeight and the bottom offset is the combined bottom-sheet
        // value, so the scalable crop area stays between the action bar and the sheet.
        cropControllerV2.scalableLayout.setOffsets(actionBarHeight, offsetBottom)
        // Left and right are 0; only the top and bottom edges are inset.
        galleryImageViewController.offsets = RectF(0.0f, actionBarHeight, 0.0f, offsetBottom)

        val zoomContainer: ViewGroup = view.findViewById(R.id.zoom_container)
        // Autoscroll on this scrolling controller is turned off on the next line before it is
        // stored in the field.
        val scrollingController = PreviewScrollingController(zoomContainer, trackingView, trackingNodesHolder)
        (scrollingController.pending as AutoscrollBehavior).scrollingEnabled = false
        previewScrollingController = scrollingController
        // Bottom sheet height animations report to a listener created with this facade.
        bottomSheetResultsViewHolder.heightAnimatorListener = VersionVertex(this, 17)

        // The multimodal request preview takes space only when multimodal is on; otherwise the
        // feedback controller gets a height of 0.
        val requestPreviewHeight = if (multimodalEnabled) {
            view.context.getDimen(R.dimen.smartcamera_multimodal_request_preview_view_height)
        } else {
            0
        }
        feedbackController = ResultsFeedbackConditionController(
            view,
            modeController.feedbackController,
            requestPreviewHeight,
            multimodalWebNeuroEnabled
        )

        // Both debugOptions and debugEnabled come from the same debugConfiguration, so one setting
        // drives the debug behavior of tracking.
        val debugOptions = ConnectionPool(debugConfiguration, 17)
        // The frame processor wraps imageProcessor together with this facade.
        val frameProcessor = DecoderError(this, imageProcessor)
        val trackingCallbacks = ConnectionPool(this, 22)
        // Drives per-frame tracking and detection; onZoomFinished calls its refresh, and
        // takePicture reads its lastDetectionImage.
        trackingController = SearchModeTrackingController(
            activity,
            cameraController,
            trackingView,
            onlineObjectDetector,
            trackingCallbacks,
            debugOptions,
            frameProcessor,
            histogramRecorder,
            debugConfiguration.debugEnabled,
            logsProvider,
            configuration.trackerConfiguration,
            barcodeScannerController,
            nativeLibLoader
        )

        // The bottom sheet's slide listener list; the compliments and multimodal controllers add
        // themselves to it when they are created.
        val slideListeners = bottomSheetResultsViewHolder.slideListeners
        // Compliments are never created in "goods" mode; in every other mode complimentsEnabled
        // decides.
        complimentsFeatureController = if (modeConfig.complimentsEnabled && mode != "goods") {
            val complimentsAnalytics = ComplimentsAnalytics(logsProvider)
            val cameraFacing = cameraController.cameraFacing
            // Search requests use searchMaxImageSideSize, not the detector's limit, together with
            // searchJpegQualityPercent.
            val searchScaleTask = ScaleImageByLargestSideTask(onlineDetectorParams.searchMaxImageSideSize, 0)
            val imageSearchRepository = ImageSearchRepository(
                networkClient,
                applicationInfoProvider,
                configuration.userInfoProvider,
                sessionIdProvider,
                searchScaleTask,
                onlineDetectorParams.searchJpegQualityPercent
            )
            val resultsContext = view.context
            val complimentsShareController = ShareController(activity)
            // This view has the same id as previewLayout below, so both refer to the preview
            // container, looked up as different types.
            val previewGroup: ViewGroup = view.findViewById(R.id.preview_container)
            val previewContent = JsSerializers(
                27,
                previewGroup,
                `ComposableSingletons$SearchCameraModeFacadeKt`.`_lambda$_1287120489`
            )
            val previewLoader = SharedCallbackHolder(view.context, `OcrBox$$ExternalSyntheticLambda0`(8))
            val resultsScreenView = `ResultsScreenFeature$ComplimentSharer`(
                resultsContext,
                complimentsShareController,
                previewContent,
                previewLoader
            )
            // The results screen combines image search, its view and analytics; the compliments
            // feature below wraps it with the camera facing and modeScope.
            val resultsScreenFeature = ResultsScreenFeature(imageSearchRepository, resultsScreenView, complimentsAnalytics)
            val complimentsFeature = ComplimentsFeature(
                resultsScreenFeature,
                cameraFacing,
                modeScope,
                complimentsAnalytics,
                FacadeSupplier(this, 3)
            )
            val previewLayout: FrameLayout = view.findViewById(R.id.preview_container)
            val controller = WebView(
                complimentsFeature,
                lifecycle,
                previewLayout,
                themeProvider,
                Events(this, 20),
                `SearchCameraModeFacade$$ExternalSyntheticLambda16`(this, 0),
                FacadeSupplier(this, 4),
                `SearchCameraModeFacade$$ExternalSyntheticLambda16`(this, 1)
            )
            // Registers the compliments controller so that it follows bottom sheet slides.
            slideListeners.add(`TextModeFacade$$ExternalSyntheticLambda3`(controller, 2))
            controller
        } else {
            // The stub takes the place of the real controller, so calls such as onBackPressed and
            // onCameraChanged still have a target when compliments are off.
            ComplimentsFeatureControllerStub.INSTANCE
        }

        // One navigator holder is shared by the multimodal controller and resultsViewController.
        val modeNavigatorHolder = AdvanceViewPool(28, modeController.modeNavigator, logsProvider)
        // Built only when multimodalEnabled; otherwise a stub takes its place and the multimodal
        // button is marked unsupported at the end of init.
        multimodalFeatureController = if (multimodalEnabled) {
            val reporter = TextModeFacade.ReporterImpl(logsProvider)
            val multimodalStub: ViewStub = view.findViewById(R.id.multimodal_view_stub)
            val dialogListener = MetricsStateManager(this, 26)
            // The search requester gets the same network client, user info, session id, client id,
            // mode and OAuth provider as the online detector.
            val searchRequester = RouteSelector()
            searchRequester.address = networkClient
            searchRequester.routeDatabase = configuration.userInfoProvider
            searchRequester.call = applicationInfoProvider
            searchRequester.eventListener = sessionIdProvider
            searchRequester.nextProxyIndex = clientId
            searchRequester.proxies = mode
            searchRequester.inetSocketAddresses = oauthTokenProvider
            searchRequester.postponedRoutes = lazy(`VoiceButtonKt$$ExternalSyntheticLambda1`(8))
            // Images uploaded by multimodal are compressed to searchMaxImageSideSize.
            val imageCompressor = AttachImagePictureDecoder(activity, onlineDetectorParams.searchMaxImageSideSize)
            val uploadImageRepository = UploadImageRepositoryImpl(networkClient, imageCompressor)
            // Bound to this facade's two-argument searchForSuggest method, so suggest searches
            // started in the multimodal UI call back into this facade.
            val searchForSuggest = `HomeworkModeFacade$3`(
                2, this, SearchCameraModeFacade::class.java,
                "searchForSuggest", "searchForSuggest(Ljava/lang/String;Ljava/lang/String;)V", 0, 15
            )
            // The JavaScript bridge into the web results view exists only with web neuro;
            // otherwise the stub instance is used.
            val javascriptInterface: MultimodalJavascriptInterface = if (modeConfig.multimodalWebNeuroEnabled) {
                MultimodalJavascriptInterfaceImpl(webViewResultsView)
            } else {
                MultimodalFeatureControllerStub.INSTANCE
            }
            // A reference to getSelectedNode, so the multimodal controller reads the current
            // selection each time it calls it, not a value captured here.
            val selectedNodeGetter = `HomeworkModeFacade$1`(
                0, trackingResultsController, SearchTrackingResultsController::class.java,
                "getSelectedNode", "getSelectedNode()Lcom/yandex/smartcamera/search/detection/DetectedObject;", 0, 28
            )
            // Bound to navigateToPromo on this facade, which returns a Boolean for a promo id.
            val navigateToPromo = `SearchCameraModeFacade$8`(
                1, this, SearchCameraModeFacade::class.java,
                "navigateToPromo",
                "navigateToPromo(Lcom/yandex/smartcamera/search/MultimodalType\$Navigation\$PromoId;)Z", 0, 27
            )
            val controller = MultimodalFeatureControllerImpl(
                view.context,
                multimodalStub,
                themeProvider,
                detectionResultLoader,
                externalControlsFacade,
                modeController.viewfinderController,
                dialogListener,
                reporter,
                FacadeSupplier(this, 5),
                modeScope,
                searchRequester,
                uploadImageRepository,
                snackbarFactory,
                imageManagerProvider,
                searchForSuggest,
                modeNavigatorHolder,
                navigateToPromo,
                modeConfig.multimodalWebNeuroEnabled,
                javascriptInterface,
                dependency,
                selectedNodeGetter,
                `SearchCameraModeFacade$$ExternalSyntheticLambda16`(this, 2)
            )
            // Registers the multimodal controller so that it follows bottom sheet slides.
            slideListeners.add(`TextModeFacade$$ExternalSyntheticLambda3`(controller, 3))
            controller
        } else {
            MultimodalFeatureControllerStub()
        }

        // Homework redirect is possible only in "smartcamera" mode, even when the config enables
        // it.
        val homeworkRedirectEnabled = modeConfig.homeworkRedirectEnabled && mode == "smartcamera"
        // Brings together the results view, loaders, bottom sheet, feedback, multimodal and
        // compliments controllers; onBackPressed, onClose, stop and destroy all go through it.
        resultsViewController = DetectionResultViewControllerImpl(
            view.context,
            resultsView,
            trackingResultsController,
            detectionResultLoader,
            bottomSheetResultsViewHolder,
            shareController,
            previewController,
            logsProvider,
            extraParamsProvider,
            barcodeResultsLoader,
            feedbackController,
            multimodalFeatureController,
            modeScope,
            modeConfig.multimodalWebNeuroEnabled,
            homeworkRedirectEnabled,
            modeNavigatorHolder,
            complimentsFeatureController
        )
        // Shows gallery or bitmap images; it shares searchImageProviderHolder so that detections
        // on a still image read from the current provider.
        galleryPreviewController = SearchGalleryPreviewController(
            trackingView,
            galleryImageViewController,
            barcodeScannerController,
            resultsViewController,
            trackingResultsController,
            previewScrollingController,
            logsProvider,
            `SearchCameraModeFacade$$ExternalSyntheticLambda4`(extraParamsProvider, 2),
            cropControllerV2,
            histogramRecorder,
            imageManagerProvider,
            searchImageProviderHolder
        )

        // Preselection works from the same source object, image provider holder and cache as
        // detection loading.
        val preselectionHandler = RegistryImpl(detectionSource, searchImageProviderHolder, detectionCache, 17)
        // The listeners are set only now because they call back into controllers that are created
        // above.
        trackingResultsController.nodeSelectedListener = `SearchCameraModeFacade$NodeSelectedListener`(this)
        trackingResultsController.preselectCandidateListener = Headers(preselectionHandler, 20)
        trackingResultsController.detectionChangeListener = `MetricsService$$ExternalSyntheticLambda1`(this, 27)
        // Bottom sheet events for detection results are forwarded to this facade.
        bottomSheetResultsViewHolder.callbacks.add(`SearchCameraModeFacade$DetectionResultViewCallback`(this))
        // Bound to the feedback controller's onScrollY, so that web view scrolling updates
        // feedback conditions.
        val onScrollY = feedbackController::onScrollY
        webView.addOnScrollListener(WebviewFeedbackScrollListener(onScrollY, 1))
        // Starts warming up the results view; searchImage cancels this warmup before it shows a
        // bitmap.
        resultsView.warmup()

        val multimodalButtonView = commonDependencies.controlsProvider.multimodalButtonView
        if (multimodalEnabled) {
            // With multimodal on, the button gets an accessibility description and a click
            // listener that goes back to this facade.
            multimodalButtonView.setContentDescription(activity.getString(R.string.smartcamera_multimodal_button_a11y))
            multimodalButtonView.setOnClickListener(`MenuControllerImpl$$ExternalSyntheticLambda4`(this, 19))
        } else {
            // Without multimodal, the button is only marked unsupported and gets no click
            // listener.
            multimodalButtonView.setSupported(false)
        }
    }

    /**
     * While results are visible, camera controls and zoom are turned off and tracking is paused.
     * When results are hidden, controls come back, zoom is reset and the pause flags are updated;
     * tracking resumes only if isPaused ends up false. Compliments are told about the change in
     * both cases.
     */
    fun onAnyResultsVisibilityChanged(isVisible: Boolean) {
        val controlsEnabled = !isVisible
        externalControlsFacade.cameraUiFacade.toggleCameraControls(controlsEnabled)
        cameraController.zoomController.setZoomEnabled(controlsEnabled)
        if (isVisible) {
            trackingResultsController.pause()
            // Stops the overlay animation together with the tracking pause, so nothing animates
            // behind the results.
            trackingView.cancelAnimator()
        } else {
            // Zoom is reset whenever results close, so tracking restarts at the default zoom.
            cameraController.zoomController.resetZoom()
            // Each pause flag update refreshes realtime detection only when the paused state flips
            if (realtimePauseController.isPaused != realtimePauseController.isPaused) {
                realtimePauseController.updateRealtime()
            }
            // Saves isPaused before the flag changes, so that a flip can be detected and passed on
            // to updateRealtime.
            val wasPaused = realtimePauseController.isPaused
            realtimePauseController.mIsCanceled = false
            if (wasPaused != realtimePauseController.isPaused) {
                realtimePauseController.updateRealtime()
            }
            // The cancel listener is cast back to SearchCameraModeFacade to read whether
            // compliments intercept selection; a listener of another type would throw here.
            val interceptSelection = (realtimePauseController.mOnCancelListener as SearchCameraModeFacade)
                .complimentsFeatureController.isInterceptSelection
            val pausedBeforeIntercept = realtimePauseController.isPaused
            // The compliments interception state is copied into this flag, so while compliments
            // intercept selection the value of isPaused follows it.
            realtimePauseController.mCancelInProgress = interceptSelection
            if (pausedBeforeIntercept != realtimePauseController.isPaused) {
                realtimePauseController.updateRealtime()
            }
            // With isPaused still true, for example because of the flag set just above, the image
            // provider, tracking and animation stay as they are.
            if (!realtimePauseController.isPaused) {
                searchImageProviderHolder.setImageProvider(`SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 5))
                trackingResultsController.resume()
                trackingView.startAnimator()
            }
        }
        // Compliments are notified last, after tracking has been paused or resumed.
        complimentsFeatureController.onBottomSheetVisibilityChanged(isVisible)
    }

    /**
     * Removes the observer first so no lifecycle callback arrives during teardown, then cancels
     * modeScope to stop every coroutine, including barcodePictureTakeJob, before the loaders and
     * views are released.
     */
    override fun destroy() {
        lifecycle.removeObserver(lifecycleObserver)
        modeScope.cancel()
        resultsViewController.detectionResultLoader.resetState()
        resultsViewController.barcodeResultsLoader.abort()
        resultsViewController.detectionResultView.destroy()
        resultsView.onDestroy()
        // Stops the tracking view from making accessibility announcements while it is being
        // cleared.
        trackingResultsController.view.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
        // Sending an empty list clears every detection drawn by the overlay.
        trackingResultsController.setDetections(emptyList())
        trackingResultsController.viewfinderHintController.destroy()
        barcodeScannerController.destroy()
        trackingView.destroy()
    }

    /**
     * Offers Back in priority order: compliments, barcode scanner, multimodal history, web results
     * history, then hiding visible results. For example, with detections Loaded and
     * resultsView.goBack() true it returns true; with NotLoaded and the results hidden it returns
     * false.
     */
    override fun onBackPressed(): Boolean {
        // If compliments or the barcode scanner consume Back, the other steps are skipped and the
        // method returns true.
        if (!complimentsFeatureController.onBackPressed() && !barcodeScannerController.onBackPressed()) {
            val multimodalFeatureController = resultsViewController.multimodalFeatureController
            if (multimodalFeatureController.canGoBack) {
                multimodalFeatureController.onBackPressed()
                return true
            }
            val detectionResultLoader = resultsViewController.detectionResultLoader
            // The web results history is tried only once the loader is in the Loaded state; if it
            // can't go back, the method moves on to hiding the results.
            if (detectionResultLoader.onReportEvent !is DetectionResultLoader.State.Loaded ||
                !(detectionResultLoader.idProvider as ResultsViewWrapper).goBack()
            ) {
                if (resultsViewController.detectionResultView.isVisible) {
                    resultsViewController.hide()
                    return true
                }
                // false means nothing here used Back, so the caller keeps it.
                return false
            }
        }
        return true
    }

    /**
     * Hides results, resets the hint while tracking runs, and then resumes tracking with a new
     * image provider unless isPaused is set.
     */
    override fun onCameraChanged(isFrontFacing: Boolean) {
        resultsViewController.hide()
        if (!trackingResultsController.isPaused) {
            trackingResultsController.viewfinderHintController.resetHint()
        }
        complimentsFeatureController.onCameraChanged(isFrontFacing)
        if (!realtimePauseController.isPaused) {
            // After a camera switch, detections read from a new provider, so frames from the old
            // camera aren't used.
            searchImageProviderHolder.setImageProvider(`SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 0))
            trackingResultsController.resume()
            trackingView.startAnimator()
        }
    }

    override fun onCameraFocus(point: FocusPoint) {
        // Focus points reach the shared node holder, not the camera.
        trackingResultsController.nodesHolder.setFocus(point)
    }

    /**
     * Returns true only if it hid visible results; otherwise the caller handles the close.
     */
    override fun onClose(): Boolean {
        if (resultsViewController.detectionResultView.isVisible) {
            resultsViewController.hide()
            return true
        }
        return false
    }

    /**
     * SearchByBitmapAction runs immediately, or 100 ms later posted on the results view when
     * withDelay is set. ShowMultimodalDialogAction opens the dialog, and CloseResults hides only
     * visible results. Any other action type throws NoWhenBranchMatchedException.
     */
    override fun onModeAction(action: ModeAction, withDelay: Boolean) {
        when (action) {
            is SearchByBitmapAction -> {
                val search = `TcaModule$$ExternalSyntheticLambda1`(21, this, action)
                if (withDelay) {
                    // The delayed search runs on the results view's handler, so it runs only while
                    // that view can post.
                    resultsView.view.postDelayed(`C0$$ExternalSyntheticLambda0`(search, 21), 100L)
                } else {
                    search.invoke()
                }
            }
            is ShowMultimodalDialogAction -> multimodalFeatureController.openMultimodalDialog()
            is CloseResults -> {
                if (resultsViewController.detectionResultView.isVisible) {
                    resultsViewController.hide()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onZoomFinished() {
        // A zoom change alters the frame content, so tracking is refreshed once the zoom ends.
        trackingController.refresh()
    }

    /**
     * Pausing the results view and stopping the barcode scanner mirror resume, which starts both
     * again.
     */
    override fun pause() {
        resultsView.onPause()
        barcodeScannerController.stop()
    }

    override fun registerFocusOnTouch(focusController: FocusControllerImpl) {
        // Touches on the tracking overlay become focus requests sent to focusController.
        trackingView.setFocusRequestListener(focusController)
    }

    /**
     * Results are hidden before onReset runs, so the callback sees a state with no results shown.
     */
    override fun reset(onReset: () -> Unit) {
        resultsViewController.hide()
        onReset.invoke()
    }

    override fun resume() {
        resultsView.onResume()
        barcodeScannerController.start()
    }

    /**
     * Switches the image provider, clears previous detections, crop state and tracking, and only
     * then shows the image, so the new image isn't mixed with old nodes.
     */
    override fun searchForImage(image: SearchImage) {
        searchImageProviderHolder.setImageProvider(`SearchCameraModeFacade$$ExternalSyntheticLambda0`(this, 1))
        onlineObjectDetector.resetPreviousDetections()
        cropControllerV2.reset()
        trackingResultsController.invalidate()
        galleryPreviewController.show(image)
        trackingView.visibility = View.VISIBLE
    }

    /**
     * Unlike searchForImage, it first cancels the results view warmup and uses a provider built
     * from this bitmap.
     */
    fun searchImage(bitmap: WrappedBitmap) {
        resultsView.cancelWarmup()
        searchImageProviderHolder.setImageProvider(
            `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(bitmap, 28)
        )
        onlineObjectDetector.resetPreviousDetections()
        cropControllerV2.reset()
        trackingResultsController.invalidate()
        galleryPreviewController.show(bitmap)
        trackingView.visibility = View.VISIBLE
    }

    /**
     * Returns true only if detection results, the gallery image and compliments are all hidden; if
     * any one of them is showing, the preview stays paused after resume.
     */
    override fun shouldResumePreviewOnResume(): Boolean {
        return !resultsViewController.detectionResultView.isVisible &&
            !galleryPreviewController.galleryImageViewController.isVisible &&
            !complimentsFeatureController.isShowing
    }

    /**
     * Registers the lifecycle observer and starts detector warmup through TinyWorker.async; the
     * task is configured with accept and capture before apply is called.
     */
    override fun start() {
        lifecycle.addObserver(lifecycleObserver)
        val warmup = TinyWorker.async(`C0$$ExternalSyntheticLambda0`(onlineObjectDetector, 22))
        warmup.accept(`OnlineObjectDetector$warmup$2`.INSTANCE)
        warmup.capture(`MetricaImpl$$ExternalSyntheticLambda1`(1))
        warmup.apply()
    }

    override fun stop() {
        // Hides results first, then takes the cached preview bitmap out of the provider.
        resultsViewController.hide()
        // getAndSet(null) empties the cache in the same step, so a bitmap is recycled at most once
        // and later readers get null instead of a recycled bitmap.
        val cachedImage = previewImageProvider.cachedImage.getAndSet(null) as Bitmap?
        cachedImage?.recycle()
    }

    /**
     * Chooses the object for the capture and logs it. If there is no last detection image,
     * selectedObject is null and a barcode capture starts. With a detection image but no
     * selection, fullScreenObject() is used; since it is fullscreen, a barcode capture also
     * starts. Returns true only when takeByShutter is false.
     */
    override fun takePicture(): Boolean {
        val lastDetectionImage = trackingController.lastDetectionImage
        val selectedObject: DetectedObject? = if (lastDetectionImage != null) {
            // The current selection wins; fullScreenObject() is used only when nothing is
            // selected.
            trackingResultsController.selection.value as DetectedObject? ?: fullScreenObject()
        } else {
            null
        }
        // alwaysTakePictureByShutter forces the shutter path even when an object is available,
        // which makes handled false.
        val takeByShutter = selectedObject == null || modeConfig.alwaysTakePictureByShutter
        if (!takeByShutter && selectedObject != null) {
            trackingResultsController.onNodeSelected(selectedObject)
        }
        if (selectedObject == null || selectedObject.isFullscreen) {
            // Launched in modeScope, so the job ends when destroy cancels the scope.
            barcodePictureTakeJob = modeScope.launch(block = SuspendRunner(this, 6) as suspend CoroutineScope.() -> Unit)
        }
        val handled = !takeByShutter
        val logsProvider = logsProvider
        // The node count at capture time, sent in the log event.
        val nodesCount = trackingNodesHolder.srcNodes.size
        val cbirId = selectedObject?.cbirId
        val box = if (selectedObject != null) {
            // The box is normalized by the source width and height; it is null when there is no
            // selection or no imageBox.
            selectedObject.imageBox?.normalize(selectedObject.srcWidth, selectedObject.srcHeight)
        } else {
            null
        }
        val logId = selectedObject?.logId
        val detectorType = selectedObject?.detectorType
        val className = selectedObject?.className
        val frontFacing = cameraController.cameraFacing.isFrontFacing
        // Every capture is logged under one event name, including null fields when nothing was
        // selected.
        logsProvider.reportEvent(
            "IMAGE_SEARCH_CAPTURE_SMART",
            `LogsProviderImpl$$ExternalSyntheticLambda5`(
                cbirId, box, logsProvider, logId, detectorType, className, nodesCount, handled, frontFacing
            )
        )
        return handled
    }
}
