/*
 * Reacts to the detection results bottom sheet being shown or closed. Showing it reports results
 * as visible and shows the crop box. Closing it hides the crop box and any gallery preview,
 * cancels pending result loading and clears its page cache, notifies feedback, and may deactivate
 * the camera.
 */
package com.yandex.smartcamera.search

import android.graphics.Bitmap

import androidx.pdf.adapter.PdfPageCacheApp

import com.yandex.music.view.ClickHandler
import com.yandex.smartcamera.bottomsheet.BottomSheetCallback

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.async.TinyWorker

class `SearchCameraModeFacade$DetectionResultViewCallback`(
    private val facade: SearchCameraModeFacade
) : BottomSheetCallback {
    override fun onShow() {
        facade.onAnyResultsVisibilityChanged(isVisible = true)
        // The crop box is always shown here, while the crop preview follows the gallery image's
        // visibility.
        facade.cropControllerV2.setCropVisibility(
            isBoxVisible = true,
            isPreviewVisible = facade.galleryPreviewController.galleryImageViewController.isVisible()
        )
    }

    override fun onClose() {
        facade.onAnyResultsVisibilityChanged(isVisible = false)

        val currentParams = facade.onlineObjectDetector.params
        with(facade.galleryPreviewController) {
            val isPreviewVisible = galleryImageViewController.isVisible()
            facade.cropControllerV2.setCropVisibility(isBoxVisible = false, isPreviewVisible = isPreviewVisible)

            // A visible gallery preview is hidden, and tracking is refreshed after it.
            if (isPreviewVisible) {
                hide()
                facade.trackingController.refresh()
            }
        }

        with(facade.resultsViewController) {
            val coroutineDispatchers = detectionResultLoader.coroutineDispatchers as d
            val clickHandler = coroutineDispatchers.f as ClickHandler?
            if (clickHandler != null) {
                val worker = clickHandler.onNext as TinyWorker?
                if (worker != null) {
                    // The worker reference is cleared from the handler before abort, so it can no
                    // longer be reached through the handler.
                    clickHandler.onNext = null
                    worker.abort()
                }
            }
            coroutineDispatchers.f = null
            (coroutineDispatchers.b as PdfPageCacheApp).cachedPageMap.clear()
            // Once pending work is cancelled and the cache cleared, the detection loader is reset
            // and the barcode loader aborted.
            detectionResultLoader.resetState()
            barcodeResultsLoader.abort()
        }

        facade.feedbackController.onResultsHidden()

        // Without a deactivator nothing more happens; with one, the camera is exited only when
        // exitOnBsClose is set, and the close event is logged first.
        val deactivator =
            facade.commonDependencies.cameraDeactivator ?: return
        if (deactivator.exitOnBsClose) {
            facade.logsProvider.reportEvent("IMAGE_SEARCH_SMARTCAMERA_CLOSE")
            deactivator.deactivate()
        }
    }

    override fun onShare(getBitmap: () -> Bitmap?) = Unit
}
