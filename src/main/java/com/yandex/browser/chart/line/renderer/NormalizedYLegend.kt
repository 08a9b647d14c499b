package com.yandex.browser.chart.line.renderer

/**
 * A label beside the y axis at a normalized vertical position.
 */
data class NormalizedYLegend(
    val y: Float,
    val text: String,
)
