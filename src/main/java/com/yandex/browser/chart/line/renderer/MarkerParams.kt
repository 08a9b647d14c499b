/*
 * Holds what marker drawing gets: the provider, an offset, the line point paint and radius, and
 * the two selection line paints.
 */
package com.yandex.browser.chart.line.renderer

import android.graphics.Paint
import com.yandex.browser.chart.line.data.LineChartMarkerProvider

/**
 * The provider and every Paint may be null, while markerOffset and linePointRadius are non-null
 * Floats.
 */
data class MarkerParams(
    val markerProvider: LineChartMarkerProvider?,
    val markerOffset: Float,
    val linePointPaint: Paint?,
    val linePointRadius: Float,
    val selectionHorizontalLinePaint: Paint?,
    val selectionVerticalLinePaint: Paint?,
)
