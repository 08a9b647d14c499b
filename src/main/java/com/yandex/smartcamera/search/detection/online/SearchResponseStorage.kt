/*
 * Defines a key (an image hash code plus optional text) that, as a data class, compares by value,
 * and an entry pairing a detected object with its search response.
 */
package com.yandex.smartcamera.search.detection.online

import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject

class SearchResponseStorage {

    data class Key(
        val imageHashCode: Int,
        val text: String?,
    )

    data class Entry(
        val detectedObject: DetectedObject,
        val response: SearchApiResponse,
    )
}
