/*
 * Axis options that carry no fields: every instance equals every other, the hash is fixed, and
 * toString always reports an ordinal X axis and a non-ordinal Y axis.
 */
package com.yandex.browser.chart.line.data;

public final class LineChartAxesConfig {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LineChartAxesConfig)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + (Boolean.hashCode(true) * 31);
    }

    public final String toString() {
        return "LineChartAxesConfig(useOrdinalXAxis=true, useOrdinalYAxis=false)";
    }
}
