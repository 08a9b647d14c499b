/*
 * Wraps a decoded photo into a one-element Flow holding a single action. There is one builder for
 * the compliments feature and one for the multimodal feature, where the photo is nested inside an
 * image capture action. Each flow emits only when collected, so collecting it twice emits twice.
 */
package com.yandex.smartcamera.search2.takepicture

import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun complimentsPictureDecoded(photo: WrappedBitmap): Flow<ComplimentsLiveFeature.Action> = flow {
    emit(ComplimentsLiveFeature.Action.PictureDecoded(photo))
}

internal fun multimodalImageCaptured(photo: WrappedBitmap): Flow<MultimodalLiveFeature.Action> = flow {
    emit(
        MultimodalLiveFeature.Action.ImageCapture(ImageCaptureFeature.Action.ImageReceived(photo))
    )
}
