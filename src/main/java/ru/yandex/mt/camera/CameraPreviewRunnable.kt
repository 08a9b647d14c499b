/*
 * Runs one CameraView callback chosen by classId when posted to a handler: 0 reports the preview
 * as available, 1 and 2 report a size change, and any other id falls back to the availability
 * callback.
 */
package ru.yandex.mt.camera

internal class CameraPreviewRunnable constructor(
    private val view: CameraView,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            REASON_CAMERA_PREVIEW_AVAILABLE -> {
                view.onCameraPreviewAvailable()
            }
            REASON_CAMERA_PREVIEW_SIZE_CHANGED -> {
                view.onCameraPreviewSizeChanged()
            }
            2 -> {
                view.onCameraPreviewSizeChanged()
            }
            else -> {
                view.onCameraPreviewAvailable()
            }
        }
    }

    companion object {

        const val REASON_CAMERA_PREVIEW_AVAILABLE = 0

        const val REASON_CAMERA_PREVIEW_SIZE_CHANGED = 1
    }
}
