/*
 * A promo's preview image, with its size, placement and visible ratio.
 */
package com.yandex.smartcamera.promo.base

data class PromoPreview(
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val position: String,
    val visibleRatio: Double,
)
