package com.yandex.imagesearch.preview

import android.view.TextureView
import com.yandex.camera.CameraImageReader
import com.yandex.onboarding.PopupReset
import com.yandex.imagesearch.qr.QrResultController

/**
 * The image search camera's surface controller (the camera-surface role of the merged
 * androidx NodeChain): the device-state callback opens the picture reader into [pictureReader] and
 * asks [previewStreamController] for the YUV stream, the picture listener stops
 * [takePictureWatchDog], reads [orientationProvider] and hands the picture to [cameraUiCallback],
 * the preview transform goes to [textureView] unless [stateIndicator] has stopped, and the camera
 * thread closes the reader when its looper quits. [cameraUiCallback] is the merged camera UI
 * callback, whose class is in no file; its readers cast it.
 */
class CameraSurfaceController(
    @JvmField val takePictureWatchDog: PopupReset,
    @JvmField val orientationProvider: DeviceOrientationProvider,
    @JvmField val previewStreamController: PreviewStreamController,
    @JvmField val activityController: QrResultController,
    @JvmField val cameraUiCallback: Any,
    @JvmField val stateIndicator: StateIndicator,
    @JvmField val textureView: TextureView,
) {
    @JvmField var pictureReader: CameraImageReader? = null
}
