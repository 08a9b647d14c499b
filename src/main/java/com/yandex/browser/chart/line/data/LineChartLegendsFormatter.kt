package com.yandex.browser.chart.line.data

/**
 * Turns the chart's axis values into legend labels.
 */
interface LineChartLegendsFormatter {
    /**
     * Stateless, so the shared INSTANCE can be used everywhere.
     */
    object Default : LineChartLegendsFormatter
}
