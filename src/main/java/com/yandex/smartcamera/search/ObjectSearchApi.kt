/*
 * Describes object search requests: a sealed Request whose two variants share a detected object,
 * image, foreground flag, optional text and source size; ImageRequest may add detections, and
 * CbirIdRequest requires a cbirId.
 */
package com.yandex.smartcamera.search

import com.yandex.smartcam.detection.DetectionResult
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.search.detection.DetectedObject

class ObjectSearchApi {
    sealed interface Request {

        val obj: DetectedObject
        val image: WrappedImage
        val isForeground: Boolean
        val text: String?
        val srcWidth: Int
        val srcHeight: Int

        data class ImageRequest(
            override val obj: DetectedObject,
            override val image: WrappedImage,
            override val isForeground: Boolean,
            override val text: String? = null,
            override val srcWidth: Int = image.width,
            override val srcHeight: Int = image.height,
            val detections: DetectionResult? = null,
        ) : Request

        /**
         * Here isForeground defaults to true and text has no default, so callers pass text even
         * when it is null; in both variants the source size defaults to the image's dimensions.
         */
        data class CbirIdRequest(
            override val obj: DetectedObject,
            override val image: WrappedImage,
            override val isForeground: Boolean = true,
            override val text: String?,
            val cbirId: String,
            override val srcWidth: Int = image.width,
            override val srcHeight: Int = image.height,
        ) : Request
    }
}
