/*
 * Pairs the path and paint used to draw a chart gradient, with equality over both.
 */
package com.yandex.browser.chart.line.renderer;

import android.graphics.Paint;
import android.graphics.Path;

public final class GradientParams {
    public final Paint gradientPaint;
    public final Path gradientPath;

    /**
     * The path comes before the paint here; equals and hashCode call methods on both fields, so a
     * null would make those throw.
     */
    public GradientParams(Path gradientPath, Paint gradientPaint) {
        this.gradientPath = gradientPath;
        this.gradientPaint = gradientPaint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientParams)) {
            return false;
        }
        GradientParams gradientParams = (GradientParams) obj;
        // Instances match only as far as Path.equals and Paint.equals match the stored objects.
        return this.gradientPath.equals(gradientParams.gradientPath) && this.gradientPaint.equals(gradientParams.gradientPaint);
    }

    @Override
    public final int hashCode() {
        return this.gradientPaint.hashCode() + (this.gradientPath.hashCode() * 31);
    }

    public final String toString() {
        return "GradientParams(gradientPath=" + this.gradientPath + ", gradientPaint=" + this.gradientPaint + ")";
    }
}
