/*
 * Shows a gallery image in a preview, from either an in-memory bitmap or a search image loaded by
 * its uri. Both show paths hand galleryImageViewController.showInternal a loader, a success
 * callback ending in onImageLoaded and an error callback routed to onError, then call
 * showProgress. onImageLoaded stores the image, queues onImageLoad on the tracking view and calls
 * the subclass's loadInfo. hide clears the results, cancels any pending load, restores the views
 * and recycles the stored image. The fields image and searchImage carry state between show,
 * onImageLoaded and hide.
 */
package com.yandex.smartcam.gallerypreview

import android.os.SystemClock
import android.view.View
import android.widget.ImageView

import androidx.compose.animation.core.`Animatable$stop$2`
import androidx.pdf.utils.recordTimeFromStartMillis

import com.yandex.alice.io.sdk.`IOSdkUseCase$invoke$1`
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.analytics.LogsProviderLambda44
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.search.`SearchCameraModeFacade$8`

import kotlinx.coroutines.Deferred

import ru.yandex.mt.text_logger.`EditTextLogger$start$1`

import yads.a42
import yads.m33

abstract class BaseGalleryPreviewController(
    val trackingView: TrackingResultsView,
    val galleryImageViewController: a42,
    val logsProvider: LogsProviderImpl,
    recorder: HistogramRecorder,
    val onImageLoad: (SearchImage?, WrappedImage) -> Unit,
    val onHide: () -> Unit
) {

    /**
     * Its b field is written in show(searchImage), then read and zeroed when onImageLoaded is
     * called with isLocalImage true.
     */
    val galleryHistogramRecorder = m33(recorder, 20)

    var image: WrappedImage? = null
    var searchImage: SearchImage? = null

    abstract fun showProgress()
    abstract fun onError(throwable: Throwable)
    abstract fun loadInfo(image: WrappedImage, searchImage: SearchImage?)

    fun show(bitmap: WrappedBitmap) {
        // Cleared so that a bitmap shown after a search image does not pass the old search image
        // to onImageLoad or loadInfo.
        searchImage = null
        // Always passes false, so loading a bitmap never records the histogram.
        val onBitmapLoaded = { image: WrappedImage -> onImageLoaded(image, false) }
        galleryImageViewController.showInternal(
            `Animatable$stop$2`(bitmap, null, 16),
            GalleryPreviewBitmapCallback(onBitmapLoaded, bitmap),
            `SearchCameraModeFacade$8`(1, this, BaseGalleryPreviewController::class.java, "onError", "onError(Ljava/lang/Throwable;)V", 0, 15),
        )
        showProgress()
    }

    fun show(searchImage: SearchImage) {
        logsProvider.reportEvent("IMAGE_SEARCH_GALLERY_SMART")
        this.searchImage = searchImage
        // Written before loading starts, so the time recorded later includes the load itself.
        galleryHistogramRecorder.b = SystemClock.elapsedRealtimeNanos()

        galleryImageViewController.showInternal(
            `IOSdkUseCase$invoke$1`(
                galleryImageViewController,
                searchImage.uri,
                null,
                16
            ),
            LogsProviderLambda44(`EditTextLogger$start$1`(
                1,
                this,
                BaseGalleryPreviewController::class.java,
                "onImageLoaded",
                "onImageLoaded(Lcom/yandex/smartcam/imageutils/WrappedImage;Z)V",
                0,
                14
            ), 2),
            `SearchCameraModeFacade$8`(
                1,
                this,
                BaseGalleryPreviewController::class.java,
                "onError",
                "onError(Ljava/lang/Throwable;)V",
                0,
                14
            ),
        )
        showProgress()
    }

    fun onImageLoaded(image: WrappedImage, isLocalImage: Boolean) {
        // Only this branch records and resets the histogram stamp; for other loads it is left as
        // is.
        if (isLocalImage) {
            recordTimeFromStartMillis(
                galleryHistogramRecorder.a as HistogramRecorder,
                "SmartCamera.Gallery.ShowImage",
                galleryHistogramRecorder.b
            )
            // Zeroed after recording so a later load with no new show does not measure from a
            // stale stamp.
            galleryHistogramRecorder.b = 0L
        }
        this.image = image
        // onImageLoad is queued on the view's thread instead of running inline, whereas loadInfo
        // below is called directly.
        trackingView.post({
            onImageLoad.invoke(searchImage, image)
        })
        loadInfo(image, searchImage)
    }

    fun hide() {
        trackingView.setResultData(null)
        onHide.invoke()
        // Cleanup of the views runs only while the gallery preview is visible; the stored image is
        // recycled either way.
        if (galleryImageViewController.isVisible()) {
            val loadJob = galleryImageViewController.i as Deferred<*>?
            if (loadJob != null) {
                // The pending load is cancelled and dropped so a late result cannot arrive after
                // hiding, and a second hide does not cancel it again.
                loadJob.cancel(null)
                galleryImageViewController.i = null
            }
            (galleryImageViewController.c as View).visibility = View.VISIBLE
            val imageView = galleryImageViewController.b as ImageView
            imageView.visibility = View.GONE
            // Detaching the bitmap from the ImageView before the recycle below keeps the view from
            // drawing a recycled bitmap.
            imageView.setImageBitmap(null)
            (galleryImageViewController.d as TrackingResultsView).reset()
        }
        image?.let {
            it.recycle()
            // Nulled after recycling so a repeated hide does not recycle the same image twice.
            image = null
        }
    }
}
