/*
 * Holds the device, capture session, surfaces, callback factory and scene data a capture works
 * with, plus mutable flash mode, current state, request and stop flag.
 */
package com.yandex.camera.data

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.Surface

import com.yandex.camera.CaptureCallbackFactory
import com.yandex.camera.FlashMode
import com.yandex.camera.capturestate.CaptureState
import com.yandex.camera.util.CameraInfo
import com.yandex.camera.util.WindowUtil

internal data class CaptureContext(
    val windowUtil: WindowUtil,
    val cameraInfo: CameraInfo,
    val captureSession: CameraCaptureSession,
    val cameraDevice: CameraDevice,
    val streamSurfaces: ArrayList<Surface>,
    val captureSurfaces: ArrayList<Surface>,
    val captureCallbackFactory: CaptureCallbackFactory,
    val sceneData: SceneData,
    @JvmField var flashMode: FlashMode = FlashMode.OFF,
    @JvmField var currentState: CaptureState? = null,
    @JvmField var currentRequest: RequestData? = null,
    @JvmField var isStopped: Boolean = false,
    // 1 idle, 2 single capture sent, 3 repeating request
    var sessionCaptureState: Int = 1
)
