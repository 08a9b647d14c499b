package com.yandex.browser.chart.line.data

/**
 * Gives the line chart the marker shown at the selected point.
 */
interface LineChartMarkerProvider
