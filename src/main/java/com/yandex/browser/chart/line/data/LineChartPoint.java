/*
 * Immutable chart point compared by its two float coordinates.
 */
package com.yandex.browser.chart.line.data;

public final class LineChartPoint {
    public final float x;
    public final float y;

    public LineChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineChartPoint)) {
            return false;
        }
        LineChartPoint lineChartPoint = (LineChartPoint) obj;
        // Float.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches
        // Float.hashCode, so equal points hash alike.
        return Float.compare(this.x, lineChartPoint.x) == 0 && Float.compare(this.y, lineChartPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        // E.g. the point (1, 2) hashes as Float.hashCode(2) + 31 * Float.hashCode(1).
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return "LineChartPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
