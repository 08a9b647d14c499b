package com.yandex.smartcamera.search2.analytics

import com.yandex.smartcam.imageutils.ImageSource

/** The marker a search event is about, as SearchV2Analytics reports it (one param per field). */
class MarkerEventParams(
    val imageSource: ImageSource,
    val markerId: String?,
    val detectorType: String?,
    val detectorClass: String?,
    val type: String?,
    val subtype: String?,
    val cbirId: String?,
    val logInfo: String?,
    val title: String?,
)
