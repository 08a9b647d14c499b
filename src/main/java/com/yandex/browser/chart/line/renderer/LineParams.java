/*
 * Bundles the path and paint for a chart line with a flag for drawing a dot at the line's end, and
 * compares instances by all three.
 */
package com.yandex.browser.chart.line.renderer;

import android.graphics.Paint;
import android.graphics.Path;

public final class LineParams {
    public final Paint linePaint;
    public final Path linePath;
    public final boolean showLineEndDot;

    /**
     * Neither the path nor the paint may be null, because equals and hashCode call methods on
     * both.
     */
    public LineParams(Path linePath, Paint linePaint, boolean showLineEndDot) {
        this.linePath = linePath;
        this.linePaint = linePaint;
        this.showLineEndDot = showLineEndDot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineParams)) {
            return false;
        }
        LineParams lineParams = (LineParams) obj;
        return this.linePath.equals(lineParams.linePath) && this.linePaint.equals(lineParams.linePaint) && this.showLineEndDot == lineParams.showLineEndDot;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over path, paint, then flag, e.g. hash = 31*(31*path.hashCode() +
        // paint.hashCode()) + Boolean.hashCode(flag).
        return Boolean.hashCode(this.showLineEndDot) + ((this.linePaint.hashCode() + (this.linePath.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LineParams(linePath=");
        sb.append(this.linePath);
        sb.append(", linePaint=");
        sb.append(this.linePaint);
        sb.append(", showLineEndDot=");
        sb.append(this.showLineEndDot);
        sb.append(")");
        return sb.toString();
    }
}
