/*
 * Turns camera capture outcomes into FreezeFeature actions emitted to a caller-supplied collector,
 * using the shared feature's analytics, last-frame renderer and histogram recorder. A missing
 * photo becomes a logged load error; otherwise the raw frame is rendered and emitted either as an
 * error or as a wrapped bitmap.
 */
package com.yandex.smartcamera.search2.freeze.arch

import android.graphics.Bitmap
import androidx.room.util.DBUtilApp
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class HandleCameraPhotoFlow(
    private val feature: FreezeFeature,
) {

    suspend fun emitMissingPhotoError(collector: FlowCollector<FreezeFeature.Action>) {
        // Reported before the emit, so the event is logged even if the collector throws.
        feature.analytics.logsProvider.reportEvent("IMAGE_SEARCH_ERROR_CAMERA_CAPTURE")
        collector.emit(
            FreezeFeature.Action.PhotoLoadError(
                IllegalArgumentException("Received camera photo is null"),
            ),
        )
    }

    suspend fun emitLastFrame(collector: FlowCollector<FreezeFeature.Action>) {
        val lastFrameRenderer = feature.lastFrameRenderer
        // Rendering runs on the renderer's IO dispatcher; emitting then resumes in the caller's
        // context.
        val preview: Bitmap? = withContext(lastFrameRenderer.ioDispatcher) {
            lastFrameRenderer.cameraController.renderRawFrame()
        }
        if (preview == null) {
            DBUtilApp.assertsAreIgnored()
            collector.emit(
                FreezeFeature.Action.LastFrameLoadError(
                    IllegalArgumentException("Received null last frame preview bitmap")
                )
            )
        } else {
            val wrappedBitmap = WrappedBitmap(
                preview,
                feature.histogramRecorder,
                ImageSource.LAST_FRAME,
            )
            collector.emit(FreezeFeature.Action.LastFrameObtained(wrappedBitmap))
        }
    }
}
