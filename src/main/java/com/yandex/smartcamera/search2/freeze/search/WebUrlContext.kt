/*
 * Read-only value tying a search result to its tab, image source and three nullable extras;
 * equality and copy cover every field.
 */
package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.search2.data.DetectionDto
import com.yandex.smartcamera.search2.data.SearchResult

data class WebUrlContext(
    val searchResult: SearchResult,
    val tab: SearchFeature.Tab,
    val selection: DetectionDto?,
    val imageSource: ImageSource,
    val text: String?,
    val historyId: String?,
)
