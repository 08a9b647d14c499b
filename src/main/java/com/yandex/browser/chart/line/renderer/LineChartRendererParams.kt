/*
 * Gathers what one draw of the line chart needs: its size, the normalized points, and the line,
 * gradient, legend, marker and padding params.
 */
package com.yandex.browser.chart.line.renderer

import java.util.TreeMap

/**
 * The points come twice, as a TreeMap that keeps its Float keys sorted and as a list; gradient and
 * legend params may be null.
 */
data class LineChartRendererParams(
    val width: Float,
    val height: Float,
    val normalizedPointsMap: TreeMap<Float, Float>,
    val normalizedPoints: List<Point>,

    val lineParams: LineParams,
    val gradientParams: GradientParams?,
    val legendParams: LegendParams?,
    val markerParams: MarkerParams,
    val chartPaddings: ChartPaddings,
)
