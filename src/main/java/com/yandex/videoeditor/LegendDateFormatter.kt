package com.yandex.videoeditor

import com.yandex.browser.chart.line.data.LineChartLegendsFormatter
import java.util.Locale

/**
 * The chart's date legends: the date pattern and the locale (null for the default one) their
 * labels are written in. [classId] is the id its one caller passes.
 */
class LegendDateFormatter(
    val classId: Int,
    val pattern: String,
    val locale: Locale?,
) : LineChartLegendsFormatter
