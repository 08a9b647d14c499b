package com.yandex.browser.chart.line.renderer

/**
 * A chart point with both coordinates normalized to the drawing area.
 */
data class Point(
    val x: Float,
    val y: Float,
)
