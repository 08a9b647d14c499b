package com.yandex.browser.chart.line.data

import ru.rustore.sdk.appupdate.Z

/**
 * Horizontal selection color defaults to null; the vertical one must always be given.
 */
data class LineChartMarkerConfig(
    val markerProvider: Z?,
    val linePointRadiusDp: Float,
    val selectionVerticalLineColor: Int?,
    val selectionHorizontalLineColor: Int? = null,
)
