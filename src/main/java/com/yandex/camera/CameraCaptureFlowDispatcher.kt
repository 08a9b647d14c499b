/*
 * Builds the capture context once at construction from the session, window and camera info, the
 * burst capture and processing surface lists, a listener factory and scene data reset to its
 * starting state.
 */
package com.yandex.camera

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import com.yandex.camera.data.CaptureContext
import com.yandex.camera.data.SceneData
import com.yandex.camera.util.CameraInfo
import com.yandex.camera.util.WindowUtil

class CameraCaptureFlowDispatcher(windowUtil: WindowUtil, cameraInfo: CameraInfo, session: CameraCaptureSession, burstCaptureRequestTasks: ArrayList<Surface>, burstProcessingRequestTasks: ArrayList<Surface>) {
    @JvmField internal val context: CaptureContext

    init {
        // The device comes from the session, so both refer to the same camera.
        val device = session.device
        val sceneData = SceneData().apply {
            flashRequired = false
            focused = false
            converged = false
            afRegions = null
        }
        // The listener is built inside a lambda, so creation waits until the lambda is invoked.
        context = CaptureContext(
            windowUtil, cameraInfo, session, device, burstCaptureRequestTasks,
            burstProcessingRequestTasks, { CaptureResultListener(this) }, sceneData
        )
    }
}
