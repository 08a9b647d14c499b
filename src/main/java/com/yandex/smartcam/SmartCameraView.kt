/*
 * Hosts an inflated layout and drives a realtime detection controller from window attach and
 * detach. setLayoutId must be called before setupView, or setupView throws IllegalStateException.
 * The controller is started on attach, or right away in setupView if the view is already attached.
 * Detach tears down the camera, the preview, the mode facade and the analytics session. The
 * controller reference is not cleared on detach, so a later re-attach calls start on the same
 * controller again.
 */
package com.yandex.smartcam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.camera.CameraControllerImpl
import com.yandex.smartcam.camera.preview.SmartcamCameraView
import com.yandex.smartcam.core.CameraModeFacade
import com.yandex.smartcam.view.AttachAwareView
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter
import com.yandex.smartcamera.multiplatform.analytics.SessionAwareBaseReporter

public class SmartCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AttachAwareView(context, attrs, defStyleAttr) {
    @JvmField
    public var layoutId: Int = 0

    @JvmField
    public var controller: RealtimeDetectionModeController? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The controller stays null until setupView is called, so an attach before that starts
        // nothing.
        controller?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val controller = controller
        if (controller != null) {
            // Release the camera and close the analytics session.
            val cameraModeFacade: CameraModeFacade = controller.cameraModeFacade
            val cameraController: CameraControllerImpl = controller.cameraController
            // The flash is switched off only when the camera reports that it has one.
            if (cameraController.isFlashAvailable()) {
                cameraController.cameraManager.toggleFlash(false)
            }
            (cameraController.previewController.controllers as SmartcamCameraView).tryStopPreview(false)
            cameraModeFacade.pause()
            // This detaches the lifecycle observer, so later lifecycle events no longer reach a
            // torn-down controller.
            controller.lifecycle.removeObserver(controller.lifecycleObserver)
            val previewView = cameraController.previewController.controllers as SmartcamCameraView
            previewView.tryStopPreview(true)
            previewView.destroy()
            val logsProvider: LogsProviderImpl = controller.logsProvider
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_FINISH")
            val baseReporter: BaseReporter = logsProvider.analytics.baseReporter
            // Only a session-aware reporter has a session to pause. Other reporters are left
            // untouched.
            if (baseReporter is SessionAwareBaseReporter) {
                baseReporter.pauseSession()
            }
            cameraModeFacade.destroy()
        }
    }

    public fun setLayoutId(resId: Int) {
        layoutId = resId
        // The layout is inserted at index 0, beneath any existing children. addViewInLayout does
        // not request a layout pass. Each call adds another child and does not replace the
        // previous one.
        addViewInLayout(
            LayoutInflater.from(context).inflate(resId, this, false),
            0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    public fun setupView(controller: RealtimeDetectionModeController) {
        if (layoutId == 0) {
            error("Initialize view layout with setLayoutId call")
        }
        this.controller = controller
        if (isAttachedToWindow) {
            this.controller?.start()
        }
    }
}
