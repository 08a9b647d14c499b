/*
 * Shows a gallery image in the search camera as if the whole picture were one detected object.
 * loadInfo builds a full-screen object from the image and resets the tracking overlay to an
 * identity transform. It then hands that object to the detection result view and passes the bitmap
 * to barcode scanning. showProgress and onError forward to the same result view, and showProgress
 * also logs the bottom sheet when it was not already visible.
 */
package com.yandex.smartcamera.search.gallerypreview

import android.graphics.Matrix

import androidx.room.fullScreenObject

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.pdf.ui.`PdfViewerFragment$$ExternalSyntheticLambda6`
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.gallerypreview.BaseGalleryPreviewController
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.search.`SearchCameraModeFacade$$ExternalSyntheticLambda4`
import com.yandex.smartcamera.search.barcode.BarcodeScannerController
import com.yandex.smartcamera.search.crop.CropControllerV2Impl
import com.yandex.smartcamera.search.tracking.SearchTrackingResultsController
import com.yandex.smartcamera.search.view.DetectionResultViewControllerImpl
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior

import io.ktor.events.Events
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController

import yads.AliceMenuActionsHandler

/**
 * The base controller gets a cropper built from cropProcessor, bottomSheetController and
 * trackingView, plus a reset callback that clears viewportBounds on the bottom sheet's pending
 * behavior.
 */
class SearchGalleryPreviewController(
    private val trackingView: TrackingResultsView,
    aliceMenuActionsHandler: AliceMenuActionsHandler,
    private val barcodeScannerController: BarcodeScannerController,
    private val detectionResultViewController: DetectionResultViewControllerImpl,
    val trackingResultsController: SearchTrackingResultsController,
    bottomSheetController: PreviewScrollingController,
    private val logsProvider: LogsProviderImpl,
    private val viewTypeProvider: `SearchCameraModeFacade$$ExternalSyntheticLambda4`,
    cropProcessor: CropControllerV2Impl,
    private val histogramRecorder: HistogramRecorder,
    private val imageManager: ProviderImpl,
    private val searchImageProviderHolder: Events,
) : BaseGalleryPreviewController(
    trackingView = trackingView,
    aliceMenuActionsHandler = aliceMenuActionsHandler,
    logsProvider = logsProvider,
    histogramRecorder = histogramRecorder,
    imageCropper = `PdfViewerFragment$$ExternalSyntheticLambda6`(cropProcessor, bottomSheetController, trackingView, 29),
    resetBottomSheetViewState = { (bottomSheetController.pending as AutoscrollBehavior).viewportBounds = null }
) {

    override fun loadInfo(src: WrappedImage, image: SearchImage?) {
        // Stops any running overlay animation before the new image's state is drawn.
        trackingView.cancelAnimator()

        val detectedObjectIdParams = image?.params
        // The object id is the string form of the image's hash code, so each image gets its own
        // id.
        val objId = src?.hashCode()?.toString().orEmpty()
        val detectedObject = fullScreenObject(objId, params = detectedObjectIdParams)

        // Identity homography: the whole image is the selected object
        val homography = Matrix()
        // getValues copies the 3x3 matrix row by row, so the identity gives 1,0,0,0,1,0,0,0,1.
        val homographyValues = FloatArray(9)
        homography.getValues(homographyValues)

        trackingView.setHomographyValues(homographyValues)
        // The overlay is redrawn only after the new values are set, so it shows the identity
        // transform.
        trackingView.graphicsOverlay.update()
        detectionResultViewController.setSelectedObject(detectedObject, src)

        // Barcode scanning runs only when the image yields a bitmap.
        src.toBitmap()?.let(barcodeScannerController::onBitmap)
    }

    override fun onError(e: Throwable) {
        detectionResultViewController.onError(e)
    }

    override fun showProgress() {
        // Checking visibility first means repeated calls while the result view is already shown
        // log nothing more.
        if (!detectionResultViewController.detectionResultView.isVisible) {
            logsProvider.logBottomSheetShown(viewType = viewTypeProvider.get() as String)
        }
        detectionResultViewController.showProgress()
    }
}
