/*
 * Immutable set of four float paddings, one for each chart side, compared side by side.
 */
package com.yandex.browser.chart.line.renderer;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ChartPaddings {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments run left, right, top, bottom, which is not the order the fields are declared in,
     * so positional calls must follow this order.
     */
    public ChartPaddings(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartPaddings)) {
            return false;
        }
        ChartPaddings chartPaddings = (ChartPaddings) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(this.left, chartPaddings.left) == 0 && Float.compare(this.right, chartPaddings.right) == 0 && Float.compare(this.top, chartPaddings.top) == 0 && Float.compare(this.bottom, chartPaddings.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // All four sides feed the hash, starting from left times 31 and ending with bottom added
        // last.
        return Float.hashCode(this.bottom) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(this.left) * 31, this.right, 31), this.top, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChartPaddings(left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }
}
