/*
 * Drives the results bottom sheet for an object picked in the camera, and reports analytics for
 * what the user does with it. setSelectedObject starts either a detection load through
 * detectionResultLoader or a barcode load through barcodeResultsLoader, and the loader's handlers
 * set uiState or show an error view. The sheet calls back into this class on close, expand,
 * half-size and share. hide and onClose reset the loader and resume the camera preview that
 * showProgress paused. selectedObject is shared by all of these paths and supplies the ids sent
 * with each analytics event.
 */
package com.yandex.smartcamera.search.view

import android.content.Context
import android.net.Uri
import androidx.room.toAnalyticsData
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.smartcamera.search.`SearchCameraModeFacade$DetectionLoader`
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.camera.preview.PreviewController
import com.yandex.smartcam.feedback.ResultsData
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback
import com.yandex.smartcamera.search.compliments.ComplimentsFeatureController
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.multimodal.MultimodalFeatureController
import com.yandex.smartcamera.search.multimodal.ResultViewType
import com.yandex.smartcamera.search.multimodal.ResultsViewWrapper
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search.view.bottomsheet.BottomSheetResultsViewHolder
import com.yandex.yazeka.R
import ru.yandex.searchlib.InstallManager
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.yandex.smartcam.feedback.ResultsData.Instruct as ResultsDataInstruct
import com.yandex.smartcam.feedback.ResultsData.Main as ResultsDataMain
import com.yandex.smartcam.feedback.ResultsData.Neuro as ResultsDataNeuro
import com.yandex.smartcam.feedback.ResultsData.None as ResultsDataNone

class DetectionResultViewControllerImpl(
    private val context: Context,
    private val resultsView: ResultsViewWrapper,
    val trackingResultsController: SearchTrackingResultsController,
    val detectionResultLoader: `SearchCameraModeFacade$DetectionLoader`,
    val detectionResultView: BottomSheetResultsViewHolder,
    private val shareController: ShareController,
    previewController: CameraControllerImpl,
    private val logsProvider: LogsProviderImpl,
    private val viewTypeProvider: () -> String,
    val barcodeResultsLoader: InstallManager,
    private val feedbackController: ResultsFeedbackConditionController,
    val multimodalFeatureController: MultimodalFeatureController,
    scope: CoroutineScope,
    private val neuroInWeb: Boolean,
    val homeworkRedirectEnabled: Boolean,
    val modeAutoNavigationHandler: AdvanceViewPool,
    private val complimentsFeatureController: ComplimentsFeatureController
) : BottomSheetCallback {

    /**
     * Stored as a PreviewController, so only the pause and resume calls of that type are used
     * here.
     */
    private val previewController: PreviewController = previewController

    /**
     * Set from the loader handlers, to Results on a loaded state and to Error on failure, and
     * reset to Idle on tab changes while the sheet is hidden.
     */
    private var uiState: UiState = UiState.Idle

    /**
     * Null when nothing is selected; onClose clears it, and the barcode path clears it before it
     * loads.
     */
    private var selectedObject: DetectedObject? = null

    init {
        // Registers this controller so the sheet's onClose, onExpanded, onHalfSize and onShare
        // reach the methods below.
        detectionResultView.callbacks.add(this)
        // Only a Loaded state with an object still selected moves to Results; a load that finishes
        // after onClose cleared the selection leaves uiState unchanged.
        detectionResultLoader.systemBarColorRequestHandler.add { state ->
            val detectedObject = selectedObject
            if (state is DetectionResultLoader.State.Loaded && detectedObject != null) {
                uiState = UiState.Results(detectedObject)
            }
        }
        // The error is recorded first and then shown through onError.
        detectionResultLoader.aliceLanguage = { error: Throwable ->
            uiState = UiState.Error(error)
            onError(error)
        }
        // Resets the ui state when the tab changes while no results are shown.
        multimodalFeatureController.tab.map {
            // map is used only for this side effect; launchIn keeps collecting for as long as
            // scope is active.
            if (!detectionResultView.isVisible()) {
                uiState = UiState.Idle
            }
        }.launchIn(scope)
    }

    /**
     * Any loader state other than Loaded gives ResultsDataNone; a null share url becomes an empty
     * string, so a Generative result with no url gives ResultsDataNeuro("").
     */
    fun getLoadedFeedbackResultsData(): ResultsData {
        return when ((detectionResultLoader.onReportEvent as? DetectionResultLoader.State.Loaded)?.loadResult?.resultViewType) {
            ResultViewType.Main -> ResultsDataMain(resultsView.getUrlForShare().orEmpty())
            ResultViewType.Instruct -> ResultsDataInstruct(resultsView.getUrlForShare().orEmpty())
            ResultViewType.Generative -> ResultsDataNeuro(resultsView.getUrlForShare().orEmpty())
            null -> ResultsDataNone
        }
    }

    /**
     * The loader reset and barcode abort run on every call, while the hiding, the feedback notice
     * and the preview resume run only while the sheet is visible, so a second call only repeats
     * the reset and abort.
     */
    fun hide() {
        detectionResultLoader.resetState()
        barcodeResultsLoader.abort()
        if (detectionResultView.isVisible()) {
            detectionResultView.hide()
            feedbackController.onResultsHidden()
            previewController.resumePreview()
        }
    }

    override fun onClose() {
        // The log id is read before selectedObject is cleared below, so the event still carries
        // it.
        val visionTrackingId = selectedObject?.logId
        val viewType = viewTypeProvider()
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_HIDE") {
            mapOf("vision_tracking_id" to visionTrackingId, "view" to viewType)
        }
        selectedObject = null
        multimodalFeatureController.onResultsClosed()
        detectionResultLoader.resetState()
        previewController.resumePreview()
    }

    override fun onExpanded() {
        // visionTrackingId is null when no object is selected; the keys match the close and
        // half-size events.
        val visionTrackingId = selectedObject?.logId
        val viewType = viewTypeProvider()
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_UP") {
            mapOf("vision_tracking_id" to visionTrackingId, "view" to viewType)
        }
    }

    override fun onHalfSize() {
        val visionTrackingId = selectedObject?.logId
        val viewType = viewTypeProvider()
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_DOWN") {
            mapOf("vision_tracking_id" to visionTrackingId, "view" to viewType)
        }
    }

    override fun onShare(dismiss: () -> Unit) {
        // A url is offered only when the results view supports sharing; otherwise nothing is
        // shared but the event below is still logged.
        val urlForShare = if (resultsView.supportsShare) resultsView.getUrlForShare() else null
        val detectedObject = selectedObject
        if (urlForShare != null) {
            // The appsearch_header parameter is dropped from the shared url.
            val sharedUrl = try {
                val uri = Uri.parse(urlForShare)
                val builder = uri.buildUpon().clearQuery()
                for (name in uri.queryParameterNames) {
                    if (name != "appsearch_header") {
                        builder.appendQueryParameter(name, uri.getQueryParameter(name))
                    }
                }
                builder.build().toString()
            } catch (e: UnsupportedOperationException) {
                logsProvider.logError("Can't remove parameter from url: $urlForShare", e)
                urlForShare
            }
            shareController.share(sharedUrl, dismiss)
        }
        val cbirId = detectedObject?.cbirId
        // The box is normalized by the source image's width and height; it is null when no object
        // is selected or the object has no imageBox.
        val box = detectedObject?.imageBox?.normalize(
            detectedObject.srcWidth,
            detectedObject.srcHeight
        )
        val visionTrackingId = detectedObject?.logId
        val detectorType = detectedObject?.detectorType
        val className = detectedObject?.className
        // The logged url is the original one, with appsearch_header still present.
        logsProvider.reportEvent("IMAGE_SEARCH_SMART_SHARE") {
            mapOf(
                "cbir_id" to cbirId,
                "box" to box,
                "vision_tracking_id" to visionTrackingId,
                "detector_type" to detectorType,
                "class_name" to className,
                "url" to urlForShare
            )
        }
    }

    fun showProgress() {
        // Pauses the preview; hide and onClose are the places that resume it.
        previewController.pausePreview()
        detectionResultView.showProgress()
        feedbackController.onResultsHidden()
        multimodalFeatureController.onResultsLoading()
    }

    fun onError(e: Throwable) {
        when {
            // UnknownHostException is an IOException, so any IOException gets the network texts
            // and everything else the unknown-error texts, both with the same retry button and
            // listener.
            e is UnknownHostException || e is IOException -> {
                detectionResultView.showError(
                    context.getString(R.string.smartcamera_error_network_title),
                    context.getString(R.string.smartcamera_error_network_description),
                    detectionResultView.retryButtonText,
                    detectionResultView.retryOnErrorListener
                )
            }
            else -> {
                detectionResultView.showError(
                    context.getString(R.string.smartcamera_error_unknown_title),
                    context.getString(R.string.smartcamera_error_unknown_description),
                    detectionResultView.retryButtonText,
                    detectionResultView.retryOnErrorListener
                )
            }
        }
    }

    fun setSelectedObject(selectedObject: DetectedObject, image: WrappedImage?) {
        // DetectedObject.type: 1 is a detected object, 2 a barcode.
        when (selectedObject.type) {
            1 -> {
                // Any barcode load still running is aborted before an object search starts.
                barcodeResultsLoader.abort()
                // A null or recycled image cannot be searched, so the sheet is hidden instead.
                if (image != null && !image.isRecycled) {
                    // The shown event is logged only when the sheet opens, not when another object
                    // is picked while it is open.
                    if (!detectionResultView.isVisible()) {
                        logsProvider.logBottomSheetShown(
                            selectedObject.logId,
                            viewTypeProvider()
                        )
                    }
                    this.selectedObject = selectedObject
                    // While the multimodal controller intercepts loads, no detection request is
                    // made, but it still receives the new image below.
                    if (!multimodalFeatureController.isInterceptingLoad()) {
                        detectionResultLoader.load(
                            DetectionResultLoader.Request(
                                selectedObject,
                                image,
                                null,
                                emptyMap(),
                                false,
                                null
                            )
                        )
                    }
                    multimodalFeatureController.onNewImage(image)

                } else {
                    hide()
                }
            }
            2 -> {
                // The source is taken before the image is used elsewhere and passed to the barcode
                // loader.
                val source = image?.source
                this.selectedObject = null
                detectionResultLoader.resetState()
                // The cast throws ClassCastException if a type-2 object carries data other than
                // QrDataModel.
                val barcodeData = selectedObject.data as QrDataModel
                // Barcode data without text returns here, leaving the selection cleared, the
                // loader reset and nothing shown.
                val barcodeText = barcodeData.text?.text ?: return
                val barcodeType = barcodeData.barcodeType

                if (!detectionResultView.isVisible()) {
                    val visionTrackingId = selectedObject.logId
                    val viewType = viewTypeProvider()
                    val analyticsData = selectedObject.toAnalyticsData()
                    logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_SHOW") {
                        mapOf(
                            "predicted_class" to "barcode",
                            "view" to viewType,
                            "vision_tracking_id" to visionTrackingId
                        ) + analyticsData
                    }
                }
                this.selectedObject = selectedObject
                showProgress()
                // The previous barcode load is aborted before the new one is launched in
                // mNotificationPreferences, and its job is stored in mSplashLauncher.
                barcodeResultsLoader.abort()
                barcodeResultsLoader.mSplashLauncher = barcodeResultsLoader.mNotificationPreferences.launch {
                    barcodeResultsLoader.loadResults(barcodeText, barcodeType, source)
                }
            }
        }
    }

    /**
     * Any other type value matches neither branch above, so setSelectedObject does nothing for it.
     */
    sealed interface UiState {
        data object Idle : UiState

        data object Progress : UiState

        data class Results(val obj: DetectedObject) : UiState {
            /**
             * The hash depends only on the object's id, so Results for two objects with the same
             * id hash alike.
             */
            override fun hashCode(): Int = obj.id.hashCode()
        }

        /**
         * Holds the throwable passed to the aliceLanguage handler.
         */
        data class Error(val error: Throwable) : UiState
    }
}
