/*
 * Holds marker settings: an optional provider, the line point radius in dp and selection line
 * colors.
 */
package com.yandex.browser.chart.line.data

/**
 * selectionHorizontalLineColor defaults to null, but the vertical color must be passed.
 */
data class LineChartMarkerConfig(
    val markerProvider: LineChartMarkerProvider?,
    val linePointRadiusDp: Float,
    val selectionVerticalLineColor: Int?,
    val selectionHorizontalLineColor: Int? = null,
)
