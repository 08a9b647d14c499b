/*
 * Groups camera info, view, preview, picture and YUV sizes, preview and YUV matrices, a sensor
 * orientation code and a request callback in read-only properties.
 */
package com.yandex.camera.data

import android.graphics.Matrix
import android.util.Size

import com.yandex.camera.RequestCallback
import com.yandex.camera.util.CameraInfo

internal data class OpeningCameraStateData(
    @JvmField val cameraInfo: CameraInfo,
    val viewSize: Size,
    @JvmField val previewSize: Size,
    @JvmField val pictureSize: Size,
    @JvmField val yuvSize: Size,
    @JvmField val matrix: Matrix,
    val yuvMatrix: Matrix,
    val previewSensorOrientationCode: Int,
    @JvmField val callback: RequestCallback
)
