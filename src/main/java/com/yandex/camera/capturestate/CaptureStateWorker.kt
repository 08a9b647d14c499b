/*
 * Serves as the base for capture workers, each tied to one CaptureState and sharing a
 * CaptureContext that holds the session, device, flash mode, current request and
 * sessionCaptureState. start() marks the state current, clears whatever the session is still
 * doing, and calls startImpl, possibly after a delay. Subclasses send requests through
 * buildAndCapture or buildAndSetRepeating, which record in sessionCaptureState what the next start
 * must undo. They react in onCaptureResult and move on through append, which starts the next
 * state's worker at once. Request callbacks always run after currentRequest is cleared.
 */
package com.yandex.camera.capturestate

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.android.common.logger.Log
import com.yandex.camera.FlashMode
import com.yandex.camera.CaptureResultListener
import com.yandex.camera.data.CaptureContext
import com.yandex.camera.data.RequestData
import com.yandex.camera.util.DeviceWorkaroundManager

/**
 * Base class of any worker.
 */
sealed class CaptureStateWorker(protected val state: CaptureState, internal val context: CaptureContext) {

    /**
     * The main-looper handler is created on first use, and only the delayed start path needs it,
     * so a delayed startImpl runs on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    abstract fun onCaptureResult(request: CaptureRequest, result: CaptureResult,
                                 isPartial: Boolean)

    /**
     * By default a new request cancels the pending one. currentRequest is cleared before the
     * callback runs, so the callback sees no current request.
     */
    open fun onRequest(request: RequestData) {
        val cancelCallback = context.currentRequest?.cancelCallback
        context.currentRequest = null
        cancelCallback?.invoke()
    }

    /**
     * Error and success follow the same clear-then-invoke order, and with no current request both
     * do nothing.
     */
    fun onExternalRequestError(e: Exception) {
        val request = context.currentRequest?.errorCallback
        context.currentRequest = null
        request?.invoke(e)
    }

    fun onExternalRequestSuccess() {
        val request = context.currentRequest?.successCallback
        context.currentRequest = null
        request?.invoke()
    }

    open fun start() {
        val captureSession = context.captureSession
        // A stopped context returns before this state is made current.
        if (context.isStopped) {
            return
        }
        try {
            // The state becomes current before any session call, so it stays current even when a
            // call below throws.
            context.currentState = state
            // sessionCaptureState: 1 idle, 2 single capture sent, 3 repeating request
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(context.sessionCaptureState)) {
                0 -> {
                    performStart(false)
                }
                // Branches 1 and 2 of the helper's value first abort pending captures or stop the
                // repeating request, then reset the value to 1 and start through the delay-capable
                // path.
                1 -> {
                    captureSession.abortCaptures()
                    context.sessionCaptureState = 1
                    performStart(true)
                }
                2 -> {
                    captureSession.stopRepeating()
                    context.sessionCaptureState = 1
                    performStart(true)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (ice: IllegalStateException) {
            // Either exception fails the current request instead of propagating to the caller.
            onExternalRequestError(ice)
        } catch (e: CameraAccessException) {
            onExternalRequestError(e)
        }
    }

    /**
     * waitForAbort is true only after an abort or stop. Without it, startImpl runs at once on the
     * caller's thread.
     */
    fun performStart(waitForAbort: Boolean) {
        if (waitForAbort && DeviceWorkaroundManager.manufacturer.contains("huawei")) {
            // On Huawei devices the next request is sent with a short delay after aborting or stopping captures.
            handler.postDelayed({
                startImpl()
            }, CAPTURE_REQUEST_DELAY)
        } else {
            startImpl()
        }
    }

    internal abstract fun startImpl()

    /**
     * forceMode overrides context.flashMode, and a mode found in filter is skipped. For example,
     * filter [TORCH] with a context mode of TORCH leaves the builder without any flash change.
     */
    protected fun applyFlashMode(previewBuilder: CaptureRequest.Builder, forceMode: FlashMode? = null,
                                 filter: List<FlashMode>? = null) {
        val flashMode = forceMode ?: context.flashMode

        // If flash mode is on "filter" list - we shall not apply it now
        if (null != filter && filter.contains(flashMode)) {
            return
        }

        flashMode.apply(previewBuilder)
    }

    /** The same as applyFlashMode(this, forceMode, ignoredModes), for builders being set up. */
    @JvmName("applyFlashModeOnBuilder")
    protected fun CaptureRequest.Builder.applyFlashMode(forceMode: FlashMode? = null, ignoredModes: List<FlashMode>? = null) =
        this@CaptureStateWorker.applyFlashMode(this, forceMode, ignoredModes)

    /**
     * JvmName keeps these extensions' JVM signatures apart from the member helpers, which take the
     * same parameters.
     */
    @JvmName("applyManualFocusIfNeededOnBuilder")
    protected fun CaptureRequest.Builder.applyManualFocusIfNeeded() =
        this@CaptureStateWorker.applyManualFocusIfNeeded(this)

    /** A request this worker takes no part in ends with an error. */
    protected fun unhandled() {
        onExternalRequestError(IllegalStateException("Request not handled in " + state))
    }

    protected fun addPreviewSurface(builder: CaptureRequest.Builder) {
        val surfaces = context.streamSurfaces
        // Only the first stream surface is targeted, and an empty surface collection throws here.
        val surface = surfaces[0]
        builder.addTarget(surface)
    }

    protected fun applyManualFocusIfNeeded(builder: CaptureRequest.Builder) {
        val manualAfRegions = context.sceneData.afRegions
        // AF regions are set only when the scene has manual regions and the camera reports
        // metering support. Otherwise the template's default is kept.
        if (manualAfRegions != null && context.cameraInfo.isMeteringSupported) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, manualAfRegions)
        }
    }

    protected fun buildAndSetRepeating(builder: CaptureRequest.Builder) {
        val listener = context.captureCallbackFactory.invoke()
        // The value is set to 3 before the call, so the next start stops repeating even if this
        // call failed. A failure goes to the current request's error callback.
        context.sessionCaptureState = 3
        try {
            context.captureSession.setRepeatingRequest(builder.build(), listener, null)
        } catch (e: Exception) {
            onExternalRequestError(e)
        }
    }

    protected fun buildAndCapture(builder: CaptureRequest.Builder, listener: CaptureResultListener? = null) {
        // A caller's listener is used as given, otherwise a new one comes from the factory. The
        // value 2 tells the next start that a single capture was sent.
        val listener = listener ?: context.captureCallbackFactory.invoke()
        context.sessionCaptureState = 2

        try {
            context.captureSession.capture(builder.build(), listener, null)
        } catch (e: Exception) {
            onExternalRequestError(e)
        }
    }

    protected fun getShouldUseTorchFlashWorkaround(): Boolean {
        if (!isFlashRequired()) {
            return false
        }

        val manu = DeviceWorkaroundManager.manufacturer
        // There are devices, that need torch provoking
        if (manu.contains("samsung") || manu.contains("oneplus")) {
            return true
        }

        return false
    }

    protected fun isFlashRequired(): Boolean {
        // Decided by the flashMode ordinal: 0 and 2 always need flash, 1 never does, and 3 defers
        // to the scene's flashRequired.
        when (context.flashMode.ordinal) {
            0 -> {
                return true
            }
            1 -> {
                return false
            }
            2 -> {
                return true
            }
            3 -> {
                return context.sceneData.flashRequired
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Reflects ready-to-fire state.
     * Depending on the flash state, will perform precapture or go to IDLE mode
     */
    protected fun dispatchPrecaptureState(): CaptureState {
        // A converged scene with no flash required goes straight to Idle with context.flashMode.
        // Otherwise an Idle is built from a factory lambda with 2 on the listed manufacturers, or
        // 1 elsewhere. For example, ordinal 3 on a samsung device with flashRequired true skips
        // the first branch and picks 2.
        if (context.sceneData.converged && !isFlashRequired()) {
            // let's avoid pre-capture just transit to IDLE in that case
            if (getShouldUseTorchFlashWorkaround()) {
                return `CaptureState$Idle`(context, FlashMode.TORCH)
            }
            return `CaptureState$Idle`(context, context.flashMode)
        }

        if (getShouldUseTorchFlashWorkaround()) {
            return `CaptureState$Idle`(`CaptureState$WorkerFactory$$ExternalSyntheticLambda0`(context, 2))
        }

        return `CaptureState$Idle`(`CaptureState$WorkerFactory$$ExternalSyntheticLambda0`(context, 1))
    }

    companion object {
        fun append(state: CaptureState) {
            if (Log.isEnabled()) state.toString()

            // The next worker starts synchronously, so a chain of states runs inside the caller's
            // own callback.
            state.worker.start()
        }

        const private val CAPTURE_REQUEST_DELAY = 75L
    }
}
