/*
 * Keeps the normal preview running as a repeating request with continuous-picture AF, unlocked
 * auto exposure and white balance, the current flash mode and whatever `applyManualFocusIfNeeded`
 * adds. Once the request is set, a pending Preview request is reported as done. Capture results
 * are ignored here, so this worker changes state only through `onRequest`. A flash change restarts
 * the preview, a TakePicture goes either through a focus step or straight to precapture, and a
 * RequestFocus hands over to ManualFocusWorker.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult

import androidx.room.util.DBUtilApp

import com.yandex.camera.CameraRequest
import com.yandex.camera.FlashMode
import com.yandex.camera.data.CaptureContext
import com.yandex.camera.data.RequestData

import java.util.Objects

internal class PreviewWorker(state: CaptureState, context: CaptureContext) : CaptureStateWorker(state, context) {
    @Throws(CameraAccessException::class)
    override fun startImpl() {
        val requestBuilder = context.cameraDevice
            .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            .apply {
                applyFlashMode(ignoredModes = listOf(FlashMode.ON))

                context.streamSurfaces.forEach(::addTarget)

                set(CaptureRequest.CONTROL_AE_LOCK, false)

                set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

                set(CaptureRequest.CONTROL_AWB_LOCK, false)
                set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO)

                applyManualFocusIfNeeded()
            }

        // The repeating request stays active until another worker replaces it or stops it, as
        // ManualFocusWorker does.
        buildAndSetRepeating(requestBuilder)

        context.currentRequest?.request?.let {
            if (it is CameraRequest.Preview) {
                onExternalRequestSuccess()
            } else if (!DBUtilApp.assertsAreIgnored()) {
                Objects.toString(it)
            }
        }
    }

    override fun onCaptureResult(request: CaptureRequest, result: CaptureResult, completed: Boolean) {}

    override fun onRequest(data: RequestData) {
        when (val request = data.request) {
            is CameraRequest.Preview -> {
                // A Preview request with an unchanged flash mode falls through and does nothing.
                if (context.flashMode != request.flashMode) {
                    context.flashMode = request.flashMode
                    append(`CaptureState$Preview`(context))
                    return
                }
            }
            is CameraRequest.TakePicture -> {
                append(
                    if (!context.sceneData.focused && context.cameraInfo.isAutoFocusSupported) {
                        `CaptureState$Idle`(`CaptureState$WorkerFactory$$ExternalSyntheticLambda0`(context, 0))
                    } else {
                        dispatchPrecaptureState()
                    }
                )
                return
            }
            is CameraRequest.RequestFocus -> {
                // Focus taps are honoured only while the current state is a Preview; in any other
                // state they fall through and are dropped.
                if (context.currentState is `CaptureState$Preview`) {
                    append(
                        `CaptureState$Idle`(
                            { state: Any? -> ManualFocusWorker(state as CaptureState, context, request) }
                        )
                    )
                    return
                }
            }
            else -> unhandled()
        }
    }
}
