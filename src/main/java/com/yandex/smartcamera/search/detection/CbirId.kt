package com.yandex.smartcamera.search.detection

/**
 * What names one uploaded search image: its cbir id, or, when it has none, the image URL and crop
 * id; the region override goes with either. The results request reads them in this order.
 */
data class CbirId(
    val cbirId: String?,
    val imageUrl: String?,
    val cropId: String?,
    val regionOverride: String?,
)
