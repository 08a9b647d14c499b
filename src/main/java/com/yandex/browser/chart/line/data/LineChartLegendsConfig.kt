/*
 * Sets how many x and y legends there are, how each axis formats them, and their text size and
 * colors.
 */
package com.yandex.browser.chart.line.data

/**
 * Only yLegendsFormatter has a default, LineChartLegendsFormatter.Default; both colors may be
 * null.
 */
data class LineChartLegendsConfig(
    val xLegendsCount: Int,
    val xLegendsFormatter: LineChartLegendsFormatter,
    val yLegendsCount: Int,
    val yLegendsFormatter: LineChartLegendsFormatter = LineChartLegendsFormatter.Default,
    val legendsTextSizeSp: Float,
    val legendsColor: Int?,
    val dividerColor: Int?,
)
