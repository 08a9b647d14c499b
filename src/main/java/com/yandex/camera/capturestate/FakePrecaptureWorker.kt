/*
 * Installs a repeating preview request with flash forced to TORCH, then checks exposure in each
 * result. It hands off to Idle with TORCH once exposure converges, a result lacks the AE key, or
 * 3000 ms have passed since the request was installed.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import com.yandex.camera.FlashMode
import com.yandex.camera.data.CaptureContext

/**
 * Performs torch turn on and waits for desired auto-exposure to be set.
 */
internal class FakePrecaptureWorker(state: CaptureState, context: CaptureContext) : CaptureStateWorker(state, context) {

    /**
     * Set in startImpl, so the window counts from the latest start. For example, a start at t=0
     * followed by a searching result at 3001 ms ends the wait.
     */
    private var startTimeStamp = 0L

    override fun onCaptureResult(request: CaptureRequest, result: CaptureResult,
                                 isPartial: Boolean) {
        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
        when {
            aeState != null -> {
                if (aeState != CaptureResult.CONTROL_AE_STATE_CONVERGED
                    && System.currentTimeMillis() <= startTimeStamp + 3000)
                            return // just wait for a while
            }
        }

        // terminate waiting
        append(`CaptureState$Idle`(context, FlashMode.TORCH))
    }

    override fun startImpl() {
            startTimeStamp = System.currentTimeMillis()
        val builder = context.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        addPreviewSurface(builder)
        applyFlashMode(builder, FlashMode.TORCH)
        applyManualFocusIfNeeded(builder)

        buildAndSetRepeating(builder)
    }
}
