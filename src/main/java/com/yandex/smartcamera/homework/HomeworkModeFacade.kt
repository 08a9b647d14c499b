/*
 * Assembles the homework camera mode on top of the shared text-core facade by building, in its
 * constructor, the tracking, crop, selection, online text detection, bottom sheet, result and
 * gallery preview controllers and wiring them to each other and to the shared dependencies. Which
 * selection style, share button, hint controller, search request factory and scalable layout path
 * to use is decided once, in the constructor, from the mode and UI configuration. Detections flow
 * from the online detector through the result view controller into the bottom sheet and its web
 * view. Back presses and image searches first close an open crop view. Pause and resume go to the
 * web view, and destroy tears down tracking, the bottom sheet, the web view and the mode's
 * coroutine scope.
 */
package com.yandex.smartcamera.homework

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.pdf.content.SelectionBoundary
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.RealtimeDetectionModeController.CommonDependenciesImpl
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.SmartCameraConfiguration
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.FpsLogger
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.tracking.NativeLibLoader
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcam.viewfinder.StubRealtimeModeViewfinderHintController
import com.yandex.smartcamera.bottomsheet.sharebutton.FloatingShareButtonController
import com.yandex.smartcamera.bottomsheet.sharebutton.MenuShareButtonController
import com.yandex.smartcamera.crop.CropViewController
import com.yandex.smartcamera.homework.config.HomeworkModeConfig
import com.yandex.smartcamera.homework.tracking.BlockSelectionBootstrapper
import com.yandex.smartcamera.homework.tracking.CarriageSelectionBootstrapper
import com.yandex.smartcamera.homework.tracking.HomeworkTrackingResultsController
import com.yandex.smartcamera.homework.tracking.SelectionBootstrapper
import com.yandex.smartcamera.homework.view.HomeworkBottomSheetResultsViewHolder
import com.yandex.smartcamera.homework.view.HomeworkResultViewController
import com.yandex.smartcamera.homework.viewfinder.HomeworkViewfinderHintController
import com.yandex.smartcamera.textcore.TextCoreModeFacade
import com.yandex.smartcamera.textcore.TextCoreModeFacade.CameraListener
import com.yandex.smartcamera.textcore.gallerypreview.TextCoreGalleryPreviewController
import com.yandex.smartcamera.textcore.serp.SerpRequestFactory
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController
import com.yandex.xplat.xflags.FlagsSync
import com.yandex.yazeka.R
import flex.network.cache.impl.inmemory.InMemoryTypedStorage
import io.noties.markwon.LinkResolverDefApp as LinkResolverDef
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.ConnectionPoolApp as ConnectionPool
import okio.Path
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import yads.AliceMenuActionsHandler
import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController

/**
 * Everything is built in the initializer, so the order of steps there matters: several controllers
 * take earlier ones as arguments, and some links are set only after both sides exist.
 */
class HomeworkModeFacade(
    val activity: Activity,
    lifecycle: Lifecycle,
    view: SmartCameraView,
    networkClient: OkHttpNetworkClient,
    configuration: SmartCameraConfiguration,
    val modeConfig: HomeworkModeConfig,
    commonDependencies: CommonDependenciesImpl,
    imageProcessor: SmartCameraImageProcessor,
    val histogramRecorder: HistogramRecorder,
    keyboardController: KeyboardController,
    val webView: BroWebViewWebContentView,
    nativeLibLoader: NativeLibLoader,
) : TextCoreModeFacade(
    lifecycle = lifecycle,
    view = view,
    modeConfig = modeConfig,
    commonDependencies = commonDependencies,
    histogramRecorder = histogramRecorder,
) {

    val toolbarController: ToolbarController

    override val cameraListener: CameraListener

    /**
     * A main-thread scope created in the initializer, handed to the gallery image handler and used
     * for the gesture-listener registration, and cancelled in destroy.
     */
    val modeScope: CoroutineScope

    /**
     * The lazy delegate does no locking, so the first read must happen on one thread; it is read
     * only when the V2 flag is on, in the initializer and in destroy.
     */
    val scalableLayout: ScalableLayout by lazy(LazyThreadSafetyMode.NONE) { view.scalableLayout }
    /**
     * Read through a lambda passed to the crop controller, so the view lookup happens only when
     * that controller first asks for it.
     */
    val previewContainer by lazy(LazyThreadSafetyMode.NONE) { view.previewContainer }

    override val trackingController: TextCoreTrackingController

    val cropViewController: CropViewController

    val previewScrollingController: PreviewScrollingController

    override val trackingResultsController: HomeworkTrackingResultsController

    val bottomSheetResultsViewHolder: HomeworkBottomSheetResultsViewHolder

    /**
     * Exposed as a plain field so Java callers can read it without a getter.
     */
    @JvmField val feedbackController: ResultsFeedbackConditionController

    override val resultViewController: HomeworkResultViewController

    override val galleryPreviewController: TextCoreGalleryPreviewController

    /**
     * Resolved from the shared dependencies on every read rather than cached in this class.
     */
    private val commonLogsProvider: LogsProviderImpl
        get() = commonDependencies.logsProvider

    init {
        val uiConfiguration = configuration.uiConfiguration
        val debugConfiguration = configuration.debugConfiguration
        val textCoreConfig = modeConfig.textCoreConfig
        val callback = CropModeCallback()
        val modeV2Enabled = modeConfig.modeV2Enabled
        // Both branches build the same reporter type and differ only in the second argument,
        // chosen by the V2 flag; the same reporter is shared by the detector, its holder and the
        // tracking results controller.
        val reporter = if (modeV2Enabled) {
            ReporterV1(commonLogsProvider, 1)
        } else {
            ReporterV1(commonLogsProvider, 0)
        }
        toolbarController = commonDependencies.toolbarController
        cameraListener = CameraListener()
        // Created before the controllers that receive it, so the image handler gets a live scope.
        modeScope = MainScope()

        trackingController = TextCoreTrackingController(
            activity,
            commonDependencies.cameraController,
            trackingView,
            Path.Companion(11),
            MetricsStateManager(this, 29),
            ConnectionPool(debugConfiguration, 17),
            l(activity, modeConfig, imageProcessor, histogramRecorder),
            histogramRecorder,
            configuration.trackerConfiguration,
            nativeLibLoader,
            commonLogsProvider,
            debugConfiguration.isTrackerScalingDebugFlagsEnabled
        )

        // The crop controller gets its viewport, crop rectangle and open, close and select events
        // from a single CropModeCallback instance, and runs its work in the lifecycle's coroutine
        // scope rather than modeScope.
        cropViewController = CropViewController(
            view,
            { previewContainer },
            trackingView,
            commonLogsProvider,
            LinkResolverDef(11),
            callback::getVisibleViewPort,
            callback::getCropRect,
            lifecycle.coroutineScope,
            callback::onStartOpenCrop,
            callback::onStartCloseCrop,
            callback::onCropClosed,
            callback::onCropSelected,
        )
        // the crop button starts disabled and hidden
        val cropButtonBehavior = cropViewController.cropButtonBehavior
        cropButtonBehavior.isEnabled = false
        cropButtonBehavior.updateButtonVisibility(false)

        val applicationInfoProvider = ApplicationInfoProviderImpl(activity)
        val flexStorage = InMemoryTypedStorage()
        // Carriage selection gets the scalable layout only in V2 mode and null otherwise; block
        // selection needs only the context, the node holder and the shared dependencies.
        val selectionBootstrapper: SelectionBootstrapper =
            if (modeConfig.carriageSelection) {
                CarriageSelectionBootstrapper(
                    context = activity,
                    nodesHolder = nodesHolder,
                    commonDependencies = commonDependencies,
                    trackingView = trackingView,
                    selectionV2Enabled = modeConfig.modeV2Enabled,
                    scalableLayout = if (modeConfig.modeV2Enabled) scalableLayout else null,
                )
            } else {
                BlockSelectionBootstrapper(activity, nodesHolder, commonDependencies)
            }
        // The selection strategy is read once here and reused for the detector's boundary flag and
        // for the tracking results controller.
        val selectionStrategy = selectionBootstrapper.selectionStrategy

        // Images are scaled down so their largest side fits the OCR limit from the text-core
        // config before the network call, whose timing is recorded under the histogram name given
        // here; the boundary argument depends on whether the strategy's granularity equals 2.
        val detectionResultProvider = SharedStateHolder(
            OnlineTextDetector(
                networkClient,
                ScaleImageByLargestSideTask(textCoreConfig.ocrMaxImageSide, 1),
                flexStorage,
                textCoreConfig,
                configuration.userInfoProvider,
                applicationInfoProvider,
                reporter,
                histogramRecorder,
                "SmartCamera.Homework.OnlineRecognition.NetworkCall",
                SelectionBoundary(selectionStrategy.granularity() == 2, 26),
            ),
            reporter,
        )

        previewScrollingController = PreviewScrollingController(
            view.findViewById<ViewGroup>(R.id.zoom_container),
            trackingView,
            nodesHolder,
        )

        // Without contextual hints a stub is used, so the tracking results controller always
        // receives some hint controller.
        val hintController: RealtimeModeViewfinderHintController =
            if (uiConfiguration.contextualHints)
                HomeworkViewfinderHintController(
                    activity.getString(R.string.smartcamera_homework_mode_hint),
                    commonDependencies.viewfinderController
                )
            else
                StubRealtimeModeViewfinderHintController()

        // The bootstrapper supplies the layer and selection-rect factories and is told about data
        // changes through its onDataChanged reference.
        trackingResultsController = HomeworkTrackingResultsController(
            trackingView,
            nodesHolder,
            selectionBootstrapper.createDetectionsLayerFactory(),
            previewScrollingController,
            reporter,
            selectionStrategy,
            selectionBootstrapper.createSelectionRectHandlerFactory(),
            hintController,
            commonDependencies.viewfinderController,
            selectionBootstrapper::onDataChanged,
        )
        // Must run after the results controller exists, because it is passed in here.
        selectionBootstrapper.bootstrap(trackingResultsController)

        val menuController = commonDependencies.menuController
        // When the shared menu is enabled, sharing goes through it; otherwise the floating share
        // button in the layout is used.
        val shareButtonController: ShareButtonController = if (menuController.isEnabled())
            MenuShareButtonController(view.context, menuController)
        else
            FloatingShareButtonController(view.findViewById<FloatingActionButton>(R.id.share_button))

        // One height provider is shared by the bottom sheet and, in V2 mode, the scalable layout,
        // so both work from the same sheet height.
        val bottomSheetHeightProvider = BottomSheetHeightProvider(view.context, uiConfiguration.isHighBottomSheet)

        bottomSheetResultsViewHolder = HomeworkBottomSheetResultsViewHolder(
            view.findViewById<SmartCameraBottomSheetContainer>(R.id.object_info_view),
            webView,
            commonDependencies.externalControlsFacade,
            commonDependencies.themeProvider,
            commonLogsProvider,
            keyboardController,
            shareButtonController,
            bottomSheetHeightProvider,
        )

        feedbackController = ResultsFeedbackConditionController(view, commonDependencies.feedbackController, 0, false)

        // V2 mode and the older mode use different search request factories.
        val serpRequestFactory: SerpRequestFactory = if (modeV2Enabled) FlagsSync(9) else `HomeworkModeFacade$SerpRequestFactoryImpl`()

        // Connects detection results, the bottom sheet, tracking and the web-view loader; the
        // lambda lets the result controller notify the selection bootstrapper when data changes.
        resultViewController = HomeworkResultViewController(
            activity,
            webView,
            detectionResultProvider,
            bottomSheetResultsViewHolder,
            trackingView,
            trackingResultsController,
            HomeworkDetectionResultLoader(webView, textCoreConfig, commonLogsProvider, histogramRecorder),
            { selectionBootstrapper.onDataChanged() },
            FpsLogger(flexStorage, 29),
            ShareController(activity),
            configuration.userInfoProvider,
            applicationInfoProvider,
            commonLogsProvider,
            QrRecognizerFactoryImpl(activity, 8),
            serpRequestFactory,
            feedbackController,
        )

        // The callback can be added only after the holder exists, and it is added before any
        // results are shown.
        bottomSheetResultsViewHolder.callbacks.add(HomeworkBottomSheetCallback())
        // Set here rather than in the constructor because the delegate needs the result view
        // controller, which is built after the tracking results controller.
        trackingResultsController.selectionDelegate =
            selectionBootstrapper.createSelectionDelegate(resultViewController)

        val galleryImageView = view.findViewById<ImageView>(R.id.gallery_image_view)
        val imageHandler = AliceMenuActionsHandler(
            view,
            galleryImageView,
            commonDependencies.cameraController.cameraView,
            trackingView,
            { bottomSheetResultsViewHolder.onScaleBitmapByUser() },
            histogramRecorder,
            commonLogsProvider,
            modeScope,
        )

        // The trailing lambda clears the selected node, so a previous selection does not carry
        // over when the gallery preview takes over.
        galleryPreviewController = TextCoreGalleryPreviewController(
            trackingView,
            imageHandler,
            resultViewController,
            previewScrollingController,
            commonLogsProvider,
            detectionResultProvider,
        ) { nodesHolder.selectedNode = null }

        // The provider reads currentImage on each call, so it always returns the gallery
        // controller's latest image.
        imageProviderHolder.setImageProvider { galleryPreviewController.currentImage }

        val bindScalableLayout: (ScalableLayout) -> Unit = { layout ->
            layout.bind(view, galleryImageView, imageHandler, bottomSheetHeightProvider, commonDependencies)
        }
        // The scalable layout is bound only in V2 mode, matching destroy, which hides it only
        // then.
        if (modeConfig.modeV2Enabled) {
            bindScalableLayout(scalableLayout)
        }

        webView.addOnScrollListener(
            object : WebviewScrollListener {
                // Makes the feedback condition fire at most once per facade: with scrolls of 0 and
                // then 15, the 0 is ignored, 15 reports, and any later scroll returns early.
                private var scrolled = false

                override fun onScrolled(scroll: Int) {
                    if (scrolled || scroll <= 0) {
                        return
                    }

                    scrolled = true
                    commonDependencies.feedbackController.setConditionCompleted(
                        HomeworkFeedbackCondition::class,
                        modeConfig.homeworkMode
                    )
                }
            }
        )

        // MainScope dispatches on the main thread, so the provider is registered after the
        // initializer returns; if destroy cancels the scope first, the registration never happens.
        modeScope.launch {
            commonDependencies.setOnGestureListenerProvider {
                webView.createOnGestureListener(commonDependencies.onSingleTapUpConfirmedListener)
            }
        }
    }

    /**
     * An open crop view takes the back press and is closed instead of letting the base facade
     * handle it; the crop view counts as open whenever its image view is visible.
     */
    override fun onBackPressed(): Boolean {
        return if (cropViewController.cropImageView.visibility == View.VISIBLE) {
            cropViewController.deactivate(true)
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Closes an open crop view first so the search does not run underneath it, then lets the base
     * facade do the search.
     */
    override fun searchForImage(image: SearchImage) {
        if (cropViewController.cropImageView.visibility == View.VISIBLE) {
            cropViewController.deactivate(true)
        }
        super.searchForImage(image)
    }

    /**
     * Only the web view is paused; the base facade's pause is not called here.
     */
    override fun pause() {
        webView.onPause()
    }

    override fun resume() {
        webView.onResume()
    }

    /**
     * Tracking is finished before the tracking view is destroyed, and the web view is flagged as
     * destroyed before its implementation is released; the scope is cancelled last, which also
     * stops any gesture-listener registration still pending.
     */
    override fun destroy() {
        trackingController.finishTracking()
        lifecycle.removeObserver(lifecycleObserver)
        trackingView.destroy()
        if (modeConfig.modeV2Enabled) {
            scalableLayout.visibility = View.GONE
        }
        bottomSheetResultsViewHolder.destroy()
        webView.isDestroyed = true
        webView.webViewImpl.destroy()
        modeScope.cancel()
    }
}
