/*
 * Holds two optional gradient colors, up and down; either may be null.
 */
package com.yandex.browser.chart.line.data

data class LineChartGradientConfig(
    val gradientUpColor: Int?,
    val gradientDownColor: Int?,
)
