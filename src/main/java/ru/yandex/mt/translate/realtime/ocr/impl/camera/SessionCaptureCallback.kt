package ru.yandex.mt.translate.realtime.ocr.impl.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

/**
 * The camera session's capture callback: each completed capture result goes to [onCompleted], a
 * failed capture to [onFailed].
 */
class SessionCaptureCallback(
    private val onFailed: (CaptureFailure) -> Unit,
    private val onCompleted: TotalCaptureResult.() -> Unit,
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        result.onCompleted()
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        onFailed(failure)
    }
}
