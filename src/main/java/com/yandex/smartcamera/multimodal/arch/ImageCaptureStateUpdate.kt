package com.yandex.smartcamera.multimodal.arch

import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature

/**
 * Copies the image capture state into a [MultimodalFeature.State] when [target] is 0,
 * otherwise into a [MultimodalLiveFeature.State].
 */
internal class ImageCaptureStateUpdate(
    private val imageCaptureState: ImageCaptureFeature.State?,
    private val target: Int,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        // Any target other than 0, negatives included, picks the live state. A null or mismatched
        // state throws on the cast.
        return when (target) {
            0 -> (state as MultimodalFeature.State).copy(imageCaptureState = imageCaptureState)

            else -> (state as MultimodalLiveFeature.State).copy(imageCapture = imageCaptureState)
        }
    }
}
