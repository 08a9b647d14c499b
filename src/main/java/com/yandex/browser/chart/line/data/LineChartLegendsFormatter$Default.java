package com.yandex.browser.chart.line.data;

/**
 * Stateless, so the shared INSTANCE can be used everywhere.
 */
public final class LineChartLegendsFormatter$Default {
    public static final LineChartLegendsFormatter$Default INSTANCE = new LineChartLegendsFormatter$Default();
}
