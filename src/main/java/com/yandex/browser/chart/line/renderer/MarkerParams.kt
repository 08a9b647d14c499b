package com.yandex.browser.chart.line.renderer

import android.graphics.Paint
import ru.rustore.sdk.appupdate.Z

/**
 * Every paint here is nullable; only the offset and radius are always set.
 */
data class MarkerParams(
    val markerProvider: Z?,
    val markerOffset: Float,
    val linePointPaint: Paint?,
    val linePointRadius: Float,
    val selectionHorizontalLinePaint: Paint?,
    val selectionVerticalLinePaint: Paint?,
)
