/*
 * Relays camera lifecycle events and preview frames from the camera view to the search facade's
 * tracking, preview, QR scanning and results components. Preview is started or kept running only
 * while the detection result view is hidden; otherwise it is paused. Each non-empty frame gets a
 * sequence number and goes to the tracker session. When barcode product search is off, it also
 * goes to the QR scanner, and it is released afterwards. Taken pictures are decoded with their
 * orientation and sent either to the compliments feature or to image search.
 */
package com.yandex.smartcamera.search

import android.graphics.BitmapFactory
import android.os.SystemClock

import androidx.pdf.utils.recordTimeFromStart

import com.galraro.cookies.resolveBitmapOrientation
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.OrientedWrappedBitmap
import com.yandex.smartcam.imageutils.WrappedBitmap

import java.util.concurrent.atomic.AtomicLong

import ru.yandex.mt.core.FixedSizeByteBufferPool
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.translate.camera.CameraViewListener

class `SearchCameraModeFacade$CameraListener`(
        private val facade: SearchCameraModeFacade,
) : CameraViewListener {
    /**
     * Frame sequence number: it starts at 0 and grows by one per non-empty frame, so the first
     * frame gets 0 and the third gets 2.
     */
    val counter = AtomicLong()
    var wasFirstFrame: Boolean = false

    override fun onCameraOpen() {
    }

    override fun onCameraClose() {
        facade.trackingController.finishTracking()
    }

    override fun onCameraReady() {
        if (!facade.resultsViewController.detectionResultView.isVisible) {
            facade.previewController.previewController.startPreview()
        }
    }

    override fun onCameraFocus(hasFocus: Boolean) {
        facade.trackingController.trackerSessionRef.get()?.onFocusStateChanged(hasFocus)
    }

    override fun onPreviewStarted() {
        // While results are shown, the preview is paused right after it starts. Otherwise an
        // existing tracker session is notified, and tracking is started only when no session is
        // held.
        if (facade.resultsViewController.detectionResultView.isVisible) {
            facade.previewController.pausePreview()
        } else {
            facade.trackingController.trackerSessionRef.get()?.onPreviewStarted()
                    ?: facade.trackingController.startTracking()
        }

        // Front-facing previews are mirrored, so the tracking overlay is flipped to match them.
        val isMirrored = facade.cameraController.cameraFacing.isFrontFacing
        facade.trackingView.setMirrorHorizontally(isMirrored)

        // A restarted preview makes the cached still image stale, so it is detached and recycled,
        // and any pending barcode picture capture is cancelled.
        facade.previewImageProvider.cachedImage.getAndSet(null)?.recycle()
        facade.barcodePictureTakeJob?.cancel()
    }

    override fun onCameraFrame(
            data: ByteArray,
            width: Int,
            height: Int,
            byteBufferPool: FixedSizeByteBufferPool,
    ) {
        // Empty frames are skipped, but their buffer still goes back to the pool so it is not lost
        // from it.
        if (width == 0 || height == 0) {
            byteBufferPool.releaseBuffer(data)
            return
        }

        val trackerImage = TrackerImage(
            2,
            data,
            width,
            height,
            width,
            counter.getAndIncrement(),
            FrameMeta.MOVING.UNKNOWN_STATE,
            byteBufferPool,
        )
        // The image is held with use() across the tracker and QR scanner calls and released only
        // after both have been given it.
        trackerImage.use()
        facade.trackingController.trackerSessionRef.get()?.onFrameUpdated(trackerImage)
        if (!facade.configuration.uiConfiguration.enableBarcodeProductSearch) { //только если баркодный поиск выключен
            val qrScannerFacade = facade.qrScannerFacade
            qrScannerFacade?.processFrameWithOverflowStrategy {
                qrScannerFacade.processFrame(trackerImage)
            }
        }
        trackerImage.release()

        if (!wasFirstFrame) {
            wasFirstFrame = true
        }
    }

    override fun onCameraError() = Unit

    override fun onPictureTaken(imageData: ByteArray?) {
        // A null picture is reported as an error through the results view, and nothing is decoded.
        if (imageData == null) {
            facade.resultsViewController.showProgress()
            facade.resultsViewController.onError(IllegalStateException("Taken picture is null"))
            return
        }

        // Decode time covers orientation lookup, decoding and wrapping, and is recorded once the
        // bitmap is wrapped.
        val start = SystemClock.elapsedRealtimeNanos()

        val orientation = resolveBitmapOrientation(imageData)
        val decodedBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        // Any other orientation value, for example 6, is passed on to OrientedWrappedBitmap
        // together with the bitmap.
        val wrappedBitmap = when (orientation) {
            // ориентация не определена или не требует поворота
            0,
            1 -> WrappedBitmap(decodedBitmap, facade.histogramRecorder, ImageSource.PHOTO)
            else -> OrientedWrappedBitmap(decodedBitmap, facade.histogramRecorder, orientation)
        }

        facade.histogramRecorder.recordTimeFromStart("SmartCamera.DecodePicture.CommonSearch", start)
        // When the compliments feature intercepts selection, it receives the picture and no image
        // search is started.
        if (facade.complimentsFeatureController.isInterceptSelection()) {
            facade.complimentsFeatureController.startWithImage(wrappedBitmap)
        } else {
            facade.searchImage(wrappedBitmap)
        }
    }
}
