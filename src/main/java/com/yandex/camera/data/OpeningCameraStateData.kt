package com.yandex.camera.data

import android.graphics.Matrix
import android.util.Size

import com.yandex.camera.PerformRequestCallback
import com.yandex.camera.util.CameraInfo

/**
 * copy() is shallow: both Matrix objects are shared, so mutating one affects every copy.
 */
internal data class OpeningCameraStateData(
    val cameraInfo: CameraInfo,
    val viewSize: Size,
    val previewSize: Size,
    val pictureSize: Size,
    val yuvSize: Size,
    val matrix: Matrix,
    val yuvMatrix: Matrix,
    val previewSensorOrientationCode: Int,
    val callback: PerformRequestCallback
)
