/*
 * Models the two forms of search request: one carries the image itself, the other refers to an
 * image by a CBIR id plus its image source. Both expose a search type and optional text, so
 * callers can read those without checking which form they hold.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedImage

sealed interface AndroidSearchRequest {
    val searchType: SearchType
    val text: String?

    data class Image(
        val image: WrappedImage,
        override val searchType: SearchType,
        val detections: List<DetectionDto>?,
        override val text: String?,
        val historyId: String?,
    ) : AndroidSearchRequest

    data class CbirId(
        val cbirId: String,
        val imageSource: ImageSource,
        override val searchType: SearchType,
        val detections: List<DetectionDto>?,
        override val text: String?,
        val historyId: String?,
    ) : AndroidSearchRequest
}
