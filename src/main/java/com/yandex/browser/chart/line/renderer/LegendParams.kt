/*
 * Carries the x and y legend lists, the legend text paint, an optional divider paint and the
 * legend margins.
 */
package com.yandex.browser.chart.line.renderer

import android.graphics.Paint

/**
 * Only dividerPaint may be null; the lists, the text paint and all four Float sizes are required.
 */
data class LegendParams(
    val xLegends: List<NormalizedXLegend>,
    val yLegends: List<NormalizedYLegend>,
    val legendPaint: Paint,
    val dividerPaint: Paint?,
    val xLegendTopMargin: Float,
    val yLegendLeftMargin: Float,
    val yLegendBottomMargin: Float,
    val xLegendDividerHeight: Float,
)
