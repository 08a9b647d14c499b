/*
 * Defines the closed set of requests a camera client can send: show a preview with a flash mode,
 * focus at a touch point inside a view of a given size, or take a picture into an image reader for
 * a camera type.
 */
package com.yandex.camera

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`

sealed class CameraRequest {
    data class Preview(val flashMode: FlashMode) : CameraRequest()


    data class RequestFocus(
        val touchX: Float,
        val touchY: Float,
        val viewWidth: Float,
        val viewHeight: Float,
    ) : CameraRequest()

    data class TakePicture(
        val imageReader: CameraImageReader,
        val cameraType: Int,
    ) : CameraRequest() {
        /**
         * The hash multiplies the reader's hash by 31 and adds a helper-derived value of
         * cameraType, so equal pairs hash equally.
         */
        override fun hashCode(): Int =
            imageReader.hashCode() * 31 + `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(cameraType)

        override fun toString(): String =
            "TakePicture(imageReader=" + imageReader + ", cameraType=" +
                `DivAction$$ExternalSyntheticOutline0`.`stringValueOf$7`(cameraType) + ")"
    }
}
