package com.yandex.imagesearch.preview

import android.os.Handler
import com.yandex.camera.CameraCaptureSessionController
import com.yandex.camera.CameraRequest.Preview
import com.yandex.camera.FlashMode
import com.yandex.clid.`ClidStorage$$ExternalSyntheticLambda2` as ClidStorageLambda2
import com.yandex.imagesearch.components.`FlashButton$OnFlashStateChangeListener` as OnFlashStateChangeListener
import just.adapter.JustAdapterDelegate

/**
 * The flash button's listener that CameraApiController$1 creates once the preview has started
 * (moved out of CameraSurfaceController$$ExternalSyntheticLambda2, where it was kind 12).
 */
class CameraApiFlashModeChangeListener(
    @JvmField val target: `CameraApiController$1`
) : OnFlashStateChangeListener {

    /**
     * Ignored until the state indicator is ready. The new mode comes from the flash mode provider,
     * not from the argument.
     */
    override fun onFlashStateChanged(mode: FlashMode?) {
        val controller = target.`this$0`
        if (!controller.mStateIndicator.isNotReady()) {
            controller.mStateIndicator.mIsStarted = false
            val cameraApi = controller.mCameraApi
            val flashMode = controller.mFlashModeProvider.get() as FlashMode
            val callback = `CameraApiController$1`(controller, 0)
            // The preview request is posted only when the capture session reports flash available.
            // Otherwise nothing is sent, though the started flag is already cleared.
            if (((cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate).itemAdapterManager as CameraCaptureSessionController).isFlashAvailable) {
                val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
                val preview = Preview(flashMode)
                (marshaller.plugins as Handler)
                    .post(ClidStorageLambda2(marshaller, preview, callback, 12))
            }
        }
    }
}
