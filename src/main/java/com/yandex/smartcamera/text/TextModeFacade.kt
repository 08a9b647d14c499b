/*
 * Builds a text-recognition camera mode on top of TextCoreModeFacade. The init block creates the
 * bottom sheet holder, an online text detector with its reporter, the tracking and
 * tracking-results controllers, text selection, hints, the result view and gallery preview, and
 * then wires them to each other and to a scalable preview layout. Opening the bottom sheet turns
 * off preview autoscroll and shows the scalable layout. Closing it restores tracking, hints and
 * clipping, and the restore path depends on bottomSheetCallback.pictureTaken, which
 * TextCameraListener sets. Selection handle positions are kept out of the layout's scaling
 * gestures, and destroy tears the collaborators down and then cancels modeScope.
 */
package com.yandex.smartcamera.text

import android.app.Activity
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.mapPointsInternal
import androidx.credentials.CredentialManagerImpl
import androidx.lifecycle.Lifecycle
import androidx.pdf.content.SelectionBoundary
import com.yandex.alicekit.core.utils.dimenF
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.smartcamera.textcore.tracking.getOrientationByAngle
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.SmartCameraConfiguration
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.FpsLogger
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage`
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcam.viewfinder.PulseCaptureOnceHintCallback
import com.yandex.smartcam.viewfinder.RealtimeModeContextualHintsController
import com.yandex.smartcam.viewfinder.RealtimeModeViewfinderHintController
import com.yandex.smartcam.viewfinder.StubRealtimeModeViewfinderHintController
import com.yandex.smartcamera.bottomsheet.sharebutton.StubShareButtonController
import com.yandex.smartcamera.stories.`StoriesKt$$ExternalSyntheticLambda2`
import com.yandex.smartcamera.text.config.TextModeConfig
import com.yandex.smartcamera.text.tracking.TextTrackingResultsController
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import com.yandex.smartcamera.text.view.TextResultViewController
import com.yandex.smartcamera.textcore.TextCoreModeFacade
import com.yandex.smartcamera.textcore.gallerypreview.TextCoreGalleryPreviewController
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController
import com.yandex.smartcamera.textcore.view.TextDetectionsLayerFactory
import com.yandex.smartcamera.textcore.view.TextHandlesProvider
import com.yandex.smartcamera.textcore.view.TextSelectionProcessor
import com.yandex.xplat.common.`DefaultNetwork$$ExternalSyntheticLambda0`
import com.yandex.xplat.common.`Kromise$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.textcore.tracking.ObjectsSelectionStrategy
import com.yandex.yazeka.R
import com.yandex.smartcamera.textcore.tracking.TextSelectionRectHandlerFactory
import flex.network.cache.impl.inmemory.InMemoryTypedStorage
import flex.utils.kotlin.CoroutinesDispatchers
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.ConnectionPoolApp as ConnectionPool
import okio.AsyncTimeout
import com.yandex.smartcamera.textcore.view.`TextSelectionProcessor$PathSelectionMaker`
import ru.rustore.sdk.pushclient.coroutines.PushSuspendTask
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.rustore.sdk.pushclient.delivery.l
import ru.yandex.searchplugin.`MainActivity$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import yads.MediaStoreImageProvider
import com.yandex.smartcam.tracking.IDetectionTrackingSession
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.textcore.text.Reporter

/**
 * None of the constructor parameters is stored as a property of this class; they feed the
 * superclass call and the objects built in init, which keep whatever they need.
 */
class TextModeFacade(
    activity: Activity,
    lifecycle: Lifecycle,
    rootView: SmartCameraView,
    searchAppBrowserLauncher: SearchAppBrowserLauncher,
    okHttpNetworkClient: OkHttpNetworkClient,
    smartCameraConfig: SmartCameraConfiguration,
    modeConfig: TextModeConfig,
    commonDependencies: RealtimeDetectionModeController.CommonDependenciesImpl,
    imageProcessor: SmartCameraImageProcessor,
    histogramRecorder: HistogramRecorder,
    keyboardController: KeyboardController,
    smartCameraDetectionModeHolder: `SmartCameraDetectionModeHolder$$ExternalSyntheticLambda1`,
    shareControllerForSelection: () -> Unit
) : TextCoreModeFacade(
    lifecycle,
    rootView,
    modeConfig,
    commonDependencies,
    histogramRecorder
) {
    /**
     * Calls the base handling first and then sets the flag, so the next close of the bottom sheet
     * takes the refresh path in TextBottomSheetCallback.onClose instead of only resetting the
     * selection.
     */
    inner class TextCameraListener : TextCoreModeFacade.CameraListener(this@TextModeFacade) {
        override fun onPictureTaken(bmp: ByteArray) {
            super.onPictureTaken(bmp)
            this@TextModeFacade.bottomSheetCallback.pictureTaken = true
        }
    }

    /**
     * Switches the preview between its sheet-open and sheet-closed states. Each step in onClose
     * undoes a matching step in onShow.
     */
    inner class TextBottomSheetCallback : TextCoreModeFacade.TextCoreBottomSheetCallback(this@TextModeFacade) {

        /**
         * Shared with TextCameraListener: it is set there and consumed and cleared here. It starts
         * false, so a close with no capture in between only resets the selection.
         */
        var pictureTaken = false

        override fun onClose() {
            val persistentBottomSheetFacade = this@TextModeFacade

            val trackingResultsController = persistentBottomSheetFacade.trackingResultsController
            // A picture was taken while the sheet was open, so the old results are invalidated,
            // the tracking session is refreshed if the reference holds one, and the tracking view
            // animator is restarted. Clearing the flag makes the next close without a capture take
            // the reset branch.
            if (pictureTaken) {
                trackingResultsController.invalidate()
                (persistentBottomSheetFacade.trackingController.trackerSessionRef.get() as IDetectionTrackingSession?)?.refresh()
                (persistentBottomSheetFacade.trackingView as TrackingResultsView).startAnimator()
                pictureTaken = false
            } else {
                // No capture happened, so live tracking is kept and only the current selection is
                // dropped.
                trackingResultsController.resetSelection()
            }
            // Both branches then resume the detections layer, show the viewfinder frame again and
            // restore the default hint.
            trackingResultsController.detectionsLayer.resume()
            trackingResultsController.viewfinderController.isFrameVisible = true
            trackingResultsController.viewfinderHintController.resetHint()

            // Reverses onShow: the scale is reset, the layout is hidden again, and the clipping
            // that onShow turned off is restored on both containers.
            persistentBottomSheetFacade.scalableLayout.resetScale(false)
            persistentBottomSheetFacade.scalableLayout.visibility = View.GONE
            persistentBottomSheetFacade.scalableLayout.clipChildren = true
            persistentBottomSheetFacade.previewContainer.clipChildren = true

            // An empty RectF replaces any bounds set while the sheet was open.
            trackingResultsController.detectionsLayer.setViewBoundsRect(RectF())
            (persistentBottomSheetFacade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = true
            // The base close runs last, after this mode's own state is restored, whereas onShow
            // runs the base first and then adjusts the preview.
            super.onClose()
        }

        override fun onShow() {
            super.onShow()
            val persistentBottomSheetFacade = this@TextModeFacade

            (persistentBottomSheetFacade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = false
            // Both containers stop clipping while the sheet is open, so scaled content can draw
            // outside their bounds; onClose turns clipping back on.
            persistentBottomSheetFacade.scalableLayout.visibility = View.VISIBLE
            persistentBottomSheetFacade.scalableLayout.clipChildren = false
            persistentBottomSheetFacade.previewContainer.clipChildren = false
        }
    }

    /**
     * Turns Reporter callbacks into named analytics events on logsProvider. The three crop OCR
     * callbacks send nothing.
     */
    class ReporterImpl(val logsProvider: LogsProviderImpl) : Reporter {

        override fun reportOnlineOcrStart(viewType: Int) {
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_START") { it.viewType = analyticsViewType }
        }

        override fun reportOnlineOcrError(throwable: Throwable) {
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_ERROR") { it.error = throwable }
        }

        override fun reportOnlineOcrFinish(viewType: Int) {
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_RECOGNIZE_FINISH") { it.viewType = analyticsViewType }
        }

        override fun reportOnlineCropOcrStart() {
        }

        override fun reportOnlineCropOcrError(throwable: Throwable) {
        }

        override fun reportOnlineCropOcrFinish() {
        }

        /**
         * The event carries only the number of detected objects, not the objects themselves.
         */
        override fun reportBlocksShown(viewType: Int, detectionObjects: List<*>) {
            val numberOfBlocks = detectionObjects.size
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_SHOW") {
                it.numberOfBlocks = numberOfBlocks
                it.viewType = analyticsViewType
            }
        }

        /**
         * selectionLeft is not used here; only the count of selected objects and the view type are
         * reported.
         */
        override fun reportSelectionFinished(selectedObjects: ArrayList<*>, selectionLeft: Int, viewType: Int) {
            val numberOfTexts = selectedObjects.size
            val analyticsViewType = toAnalyticsViewType(viewType)
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_SELECT") {
                it.numberOfTexts = numberOfTexts
                it.viewType = analyticsViewType
            }
        }

        override fun reportSelectionReset(selectedObjects: ArrayList<*>, selectionLeft: Int, viewType: Int) {
            // A reset is reported only when selectionLeft is exactly 1; any other value sends no
            // event.
            if (selectionLeft == 1) {
                val numberOfTexts = selectedObjects.size
                val analyticsViewType = toAnalyticsViewType(viewType)
                logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLOCK_RESET") {
                    it.numberOfTexts = numberOfTexts
                    it.viewType = analyticsViewType
                }
            }
        }

        companion object {
            /**
             * The when has no else branch, so ViewType has exactly these three constants and valid
             * inputs are 1 to 3. For example, 1 reads entries[0]. An input of 0, or one above the
             * entry count, throws an index exception.
             */
            private fun toAnalyticsViewType(viewType: Int): String {
                // Reporter passes the view type unboxed, as its ordinal + 1.
                return when (ViewType.entries[viewType - 1]) {
                    ViewType.CAMERA -> "camera"
                    ViewType.PICTURE, ViewType.PICTURE_GALLERY -> "picture"
                }
            }
        }
    }


    /**
     * The lookup runs on first access, which happens inside init when the single-tap listener is
     * set, so the view must already be in rootView at construction.
     */
    val scalableLayout by lazy(LazyThreadSafetyMode.NONE) {
        rootView.findViewById<ScalableLayout>(R.id.scalable_layout)
    }
    val bottomSheetResultsViewHolder: EntitiesTextBottomSheetResultsViewHolder
    val bottomSheetCallback: TextBottomSheetCallback
    override val cameraListener: TextCameraListener
    /**
     * Owned by this mode: it is handed to the result view dispatchers and the gallery image
     * provider, runs the task launched at the end of init, and is cancelled last in destroy.
     */
    val modeScope = MainScope()
    /**
     * Resolved on first use, which is in the bottom sheet callbacks.
     */
    val previewContainer by lazy(LazyThreadSafetyMode.NONE) {
        rootView.findViewById<ViewGroup>(R.id.preview_container)
    }
    override val trackingController: TextCoreTrackingController
    val previewScrollingController: PreviewScrollingController
    val textSelectionProcessor: TextSelectionProcessor
    override val trackingResultsController: TextTrackingResultsController
    override val resultViewController: TextResultViewController
    override val galleryPreviewController: TextCoreGalleryPreviewController

    /**
     * The order of assignments matters. The bottom sheet holder must exist before the result view
     * controller. The tracking controller must exist before the component passed to the
     * tracking-results controller. The tracking-results controller must exist before the
     * single-tap listener and the selection delegate are set.
     */
    init {
        val context = rootView.context
        val uiConfiguration = smartCameraConfig.uiConfiguration
        // Its bsHeight also sets the bottom offset of the scalable layout further down, so the
        // sheet height and the preview area stay matched.
        val bottomSheetHeightProvider = BottomSheetHeightProvider(
            context,
            uiConfiguration.isHighBottomSheet
        )
        val externalControlsFacade = commonDependencies.externalControlsFacade
        val serpConfig = modeConfig.serpConfig
        bottomSheetResultsViewHolder = EntitiesTextBottomSheetResultsViewHolder(
            rootView.findViewById<SmartCameraBottomSheetContainer>(R.id.object_info_view),
            externalControlsFacade,
            commonDependencies.themeProvider,
            logsProvider,
            serpConfig.serpUrl,
            searchAppBrowserLauncher,
            imageProviderHolder,
            commonDependencies.modeNavigator,
            shareControllerForSelection,
            lifecycle,
            keyboardController,
            StubShareButtonController(5, false),
            bottomSheetHeightProvider
        )
        // Created before the camera listener, because TextCameraListener.onPictureTaken writes to
        // this object.
        bottomSheetCallback = TextBottomSheetCallback()
        val reporter = ReporterImpl(logsProvider)
        cameraListener = TextCameraListener()
        val applicationInfoProviderImpl = ApplicationInfoProviderImpl(activity)
        val storage = InMemoryTypedStorage()
        val flagsSync = ObjectsSelectionStrategy()
        val imageScaler = ScaleImageByLargestSideTask(serpConfig.ocrMaxImageSide, 1)
        val userInfoProvider = smartCameraConfig.userInfoProvider
        // The tracking controller uses this detector directly. The result view and gallery preview
        // get it through reportingTextDetector, so both paths share one detector and its in-memory
        // storage.
        val textDetector = OnlineTextDetector(
            okHttpNetworkClient,
            imageScaler,
            storage,
            serpConfig,
            userInfoProvider,
            applicationInfoProviderImpl,
            reporter,
            histogramRecorder,
            "SmartCamera.Text.OnlineRecognition.NetworkCall",
            SelectionBoundary(true, 26)
        )
        // Pairs the same detector with the reporter. It is handed to both resultViewController and
        // galleryPreviewController.
        val reportingTextDetector = SharedStateHolder(textDetector, reporter)
        val debugConfiguration = smartCameraConfig.debugConfiguration
        trackingController = TextCoreTrackingController(
            activity,
            commonDependencies.cameraController,
            trackingView,
            textDetector,
            MetricsStateManager(this, 29),
            ConnectionPool(debugConfiguration, 17),
            l(activity, modeConfig, imageProcessor, histogramRecorder),
            histogramRecorder,
            smartCameraConfig.trackerConfiguration,
            smartCameraDetectionModeHolder,
            logsProvider,
            debugConfiguration.frameDumpEnabled
        )
        previewScrollingController = PreviewScrollingController(
            rootView.findViewById<ViewGroup>(R.id.zoom_container),
            trackingView,
            nodesHolder
        )
        val themeProvider = commonDependencies.themeProvider
        val textHandlesProvider = TextHandlesProvider(activity, themeProvider)
        // This processor's textHandles are what updateHandleExclusionRects later reads to place
        // the selection handles.
        textSelectionProcessor = TextSelectionProcessor(::getSelectionFor, `TextSelectionProcessor$PathSelectionMaker`())
        val selectionRegistry = TextDetectionsLayerFactory(textHandlesProvider, textSelectionProcessor, themeProvider)
        // uiConfiguration.contextualHints chooses between a controller that shows the two
        // text-pointing hints and a stub. onClose resets this controller and destroy destroys it.
        val hintController: RealtimeModeViewfinderHintController = if (uiConfiguration.contextualHints) {
            RealtimeModeContextualHintsController(
                commonDependencies.viewfinderController,
                activity.getString(R.string.smartcamera_hint_point_to_text),
                activity.getString(R.string.smartcamera_hint_capture_to_search),
                5000L,
                true,
                PulseCaptureOnceHintCallback(externalControlsFacade)
            )
        } else {
            StubRealtimeModeViewfinderHintController()
        }
        val scaffoldUpdate = TextSelectionRectHandlerFactory(activity, textHandlesProvider, true)
        // The last argument combines trackingView and trackingController.
        // TextTrackingResultsController reads its accessibility flag, strings and handler from it,
        // and destroy clears that handler.
        trackingResultsController = TextTrackingResultsController(
            trackingView,
            nodesHolder,
            selectionRegistry,
            previewScrollingController,
            reporter,
            flagsSync,
            scaffoldUpdate,
            hintController,
            commonDependencies.viewfinderController,
            ::onDataChanged,
            `Yatagan$StoriesComponent`(trackingView, trackingController)
        )
        // Single taps on the scalable layout go to the results controller's selection handler, so
        // tapping the preview changes the text selection.
        scalableLayout.singleTapListener = trackingResultsController.selectionHandler
        resultViewController = TextResultViewController(
            activity,
            reportingTextDetector,
            bottomSheetResultsViewHolder,
            trackingView,
            trackingResultsController,
            CoroutinesDispatchers(bottomSheetResultsViewHolder, modeScope),
            `Kromise$$ExternalSyntheticLambda0`(8),
            FpsLogger(storage, 29),
            ShareController(activity),
            userInfoProvider,
            applicationInfoProviderImpl,
            logsProvider,
            CredentialManagerImpl(activity, false),
            AsyncTimeout.Companion(10)
        )
        // The callback is registered here so onShow and onClose run on sheet events, and every
        // slide offset is passed to the result view controller.
        bottomSheetCallback.also(bottomSheetResultsViewHolder.callbacks::add)
        bottomSheetResultsViewHolder.slideListeners.add { slideOffset ->
            resultViewController.onBottomSheetSlide(slideOffset)
        }
        trackingResultsController.selectionDelegate = l(this, flagsSync, textHandlesProvider, 15)
        val galleryImageView = rootView.findViewById<ImageView>(R.id.gallery_image_view)
        val cameraView = commonDependencies.cameraController.cameraView
        val mediaStoreImageProvider = MediaStoreImageProvider(
            rootView,
            galleryImageView,
            cameraView,
            trackingView,
            `DefaultNetwork$$ExternalSyntheticLambda0`(this, 25),
            histogramRecorder,
            logsProvider,
            modeScope
        )
        galleryPreviewController = TextCoreGalleryPreviewController(
            trackingView,
            mediaStoreImageProvider,
            resultViewController,
            previewScrollingController,
            logsProvider,
            reportingTextDetector,
            `StoriesKt$$ExternalSyntheticLambda2`(this, 18)
        )
        imageProviderHolder.imageProvider = `MainActivity$$ExternalSyntheticLambda0`(this, 1)
        // The layout starts hidden, and TextBottomSheetCallback.onShow reveals it. The tracking,
        // camera and gallery views are added so they scale together and detections stay aligned
        // with the image.
        scalableLayout
            .apply {
                visibility = View.GONE
                addScalableView(trackingView)
                addScalableView(cameraView)
                addScalableView(galleryImageView)
            }
            .also { scalableLayout ->
                val topOffset by lazy(LazyThreadSafetyMode.NONE) {
                    rootView.context.dimenF(R.dimen.smartcamera_scalable_layout_top_offset)
                }
                val bottomSheetExtraHeight = rootView.context.dimenF(R.dimen.smartcamera_scalable_layout_bottom_offset_extra)
                val horizontalOffset = rootView.context.dimenF(R.dimen.smartcamera_textcore_scalable_layout_horizontal_offset)
                // The bottom control area is the sheet height plus an extra dimension, for example
                // 600 + 40 = 640 px.
                val directOffset = bottomSheetHeightProvider.bsHeight + bottomSheetExtraHeight
                // When window insets arrive, the top control offset grows by the top inset, for
                // example 48 + 24 = 72 px. The selection bounds of the gallery image provider are
                // updated to the same values.
                rootView.doOnApplyWindowInsets { insets ->
                    val insetTopOffset = topOffset + insets.top
                    scalableLayout.setControlInsets(insetTopOffset, directOffset)
                    mediaStoreImageProvider.selectionMaxSquare = RectF(0f, insetTopOffset, 0f, directOffset)
                }
                // These initial values ignore insets; the insets callback above replaces the
                // control insets and selection bounds once insets are known.
                scalableLayout.setOffsets(horizontalOffset, topOffset, horizontalOffset, directOffset)
                mediaStoreImageProvider.selectionMaxSquare = RectF(0f, topOffset, 0f, directOffset)
                // The scroll offset is shifted back by the extra bottom height that was added to
                // directOffset.
                scalableLayout.setScrollOffset(-bottomSheetExtraHeight)
                // Keeps the selection handles clear of the layout's scaling gestures
                scalableLayout.scaleListeners.add(object : ScalableLayout.ScaleListener {
                    override fun onScaling(controlOffset: Float) {
                        updateHandleExclusionRects(textHandlesProvider)
                    }
                })
            }
        // The task runs in modeScope, so the cancel at the end of destroy stops it.
        modeScope.launch(block = PushSuspendTask(commonDependencies, this, 4) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Maps the two current handle points from detection coordinates to view coordinates and builds
     * a rectangle around each, with its orientation taken from the handle's angle. Both rectangles
     * are then passed to the scalable layout as gesture exclusion areas.
     */
    fun updateHandleExclusionRects(textHandlesProvider: TextHandlesProvider) {
        val textHandles = textSelectionProcessor.textHandles
        val translateMatrix = (nodesHolder.message as `TrackingNodesHolder$DetectionsStorage`).translateMatrix
        // The first mapping applies the detection translate matrix with false as the flag, and its
        // result array is what the next call maps in place.
        val handlePoints = mapPointsInternal(
            translateMatrix,
            false,
            arrayOf(textHandles.currentColorFilter as PointF, textHandles.currentRenderEffect as PointF)
        )
        val viewMatrix = trackingView.viewMatrix
        // Maps the same point instances into view coordinates in place
        mapPointsInternal(viewMatrix, true, arrayOf(handlePoints[0], handlePoints[1]))
        // Each point has now gone through both matrices. Element 0 is the begin handle and element
        // 1 is the end handle.
        val beginPoint = handlePoints[0]
        val beginRect = textHandlesProvider.beginSelectionHandle.selectionHandleRectAt(
            getOrientationByAngle(textHandles.currentBlurRadius),
            beginPoint.x,
            beginPoint.y
        )
        val endPoint = handlePoints[1]
        val endRect = textHandlesProvider.endSelectionHandle.selectionHandleRectAt(
            getOrientationByAngle(textHandles.currentGradientHeight),
            endPoint.x,
            endPoint.y
        )
        // height() is read before top changes, so each rectangle grows upward by its own height.
        // For example, top 100 and bottom 140 become top 60 and bottom 140.
        beginRect.top -= beginRect.height()
        endRect.top -= endRect.height()
        scalableLayout.setGestureExclusionRects(listOf(beginRect, endRect))
    }

    /**
     * Tracking stops first, then the lifecycle observer is removed and the views and sheet are
     * released. Pending accessibility messages are removed from the handler that
     * TextTrackingResultsController posts to, and the scope is cancelled last.
     */
    override fun destroy() {
        trackingController.finishTracking()
        lifecycle.removeObserver(lifecycleObserver)
        trackingView.destroy()
        scalableLayout.visibility = View.GONE
        bottomSheetResultsViewHolder.destroy()
        trackingResultsController.viewfinderHintController.destroy()
        (trackingResultsController.realtimeAccessibilityController.mRotationConfig as Handler)
            .removeCallbacksAndMessages(null)
        modeScope.cancel()
    }

    /**
     * A getter with no backing field: it casts commonDependencies on every read. This is why init
     * can use it even though it is declared after the init block.
     */
    val logsProvider: LogsProviderImpl
        get() = (commonDependencies as RealtimeDetectionModeController.CommonDependenciesImpl).logsProvider
}
