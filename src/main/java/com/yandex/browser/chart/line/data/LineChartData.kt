/*
 * Groups one chart's points, line color, end-dot flag and its axes, legends, gradient and marker
 * settings.
 */
package com.yandex.browser.chart.line.data

data class LineChartData(
    val points: List<LineChartPoint>,
    val lineColor: Int,
    val axes: LineChartAxesConfig,
    val legends: LineChartLegendsConfig,
    val gradient: LineChartGradientConfig,
    val marker: LineChartMarkerConfig,
    val showLineEndDot: Boolean,
)
