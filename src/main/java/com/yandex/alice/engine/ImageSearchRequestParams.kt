/*
 * Immutable set of parameters for an image search request; every field except imageUrl and
 * cameraMode is nullable.
 */
package com.yandex.alice.engine

import android.graphics.PointF
import android.graphics.RectF

data class ImageSearchRequestParams(
    val imageUrl: String,
    val cameraMode: String,
    val sourceImgUrl: String?,
    val cropCoordinates: RectF?,
    val scanArea: List<PointF>?,
    val text: String?,
)
