package com.yandex.browser.chart.line.renderer

/**
 * A label under the x axis at a normalized horizontal position.
 */
data class NormalizedXLegend(
    val x: Float,
    val text: String,
)
