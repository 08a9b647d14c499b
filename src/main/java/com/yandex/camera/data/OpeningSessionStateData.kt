/*
 * Groups camera info, the stream and capture surface lists and a request callback; the ArrayLists
 * themselves stay mutable.
 */
package com.yandex.camera.data

import android.view.Surface

import com.yandex.camera.RequestCallback
import com.yandex.camera.util.CameraInfo

internal data class OpeningSessionStateData(
    val cameraInfo: CameraInfo,
    val streamSurfaces: ArrayList<Surface>,
    val captureSurfaces: ArrayList<Surface>,
    val callback: RequestCallback
)
