/*
 * Pairs a CameraCaptureSession with the camera info and the stream and capture surface lists; only
 * the session is a plain Java field.
 */
package com.yandex.camera.data

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

import com.yandex.camera.util.CameraInfo

internal data class ReadySessionStateData(
    val cameraInfo: CameraInfo,
    @JvmField val cameraCaptureSession: CameraCaptureSession,
    val streamSurfaces: java.util.ArrayList<Surface>,
    val captureSurfaces: java.util.ArrayList<Surface>
)
