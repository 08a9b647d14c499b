package com.yandex.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import com.yandex.camera.capturestate.CaptureStateWorker

/**
 * Makes a new listener for each capture the workers send.
 */
typealias CaptureCallbackFactory = () -> CaptureResultListener

/**
 * Hands each capture result to a worker: the given one, or else the worker of the dispatcher's
 * current state at the time the result comes. The flag passed on is true for the completed
 * result, false for partial ones; onCompleted runs after a completed result. A failed capture
 * goes to the current request's error callback.
 */
class CaptureResultListener private constructor(
    private val dispatcher: CameraCaptureFlowDispatcher?,
    private val worker: CaptureStateWorker?,
    private val onCompleted: () -> Unit,
) : CameraCaptureSession.CaptureCallback() {

    constructor(dispatcher: CameraCaptureFlowDispatcher) : this(dispatcher, null, {})

    constructor(worker: CaptureStateWorker, onCompleted: () -> Unit) : this(null, worker, onCompleted)

    private val target: CaptureStateWorker?
        get() = worker ?: dispatcher?.context?.currentState?.worker

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        target?.onCaptureResult(request, partialResult, false)
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        target?.onCaptureResult(request, result, true)
        onCompleted()
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        target?.onExternalRequestError(IllegalStateException("Capture failed, reason " + failure.reason))
    }
}
