/*
 * Immutable pair of doubles, left and width, with value equality, so two instances holding the
 * same numbers compare equal and hash alike.
 */
package ru.yandex.mt.ui.dict.wordinflection;

public final class ProgressHighlight {
    public final double left;
    public final double width;

    public ProgressHighlight(double left, double width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressHighlight)) {
            return false;
        }
        ProgressHighlight progressHighlight = (ProgressHighlight) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.left, progressHighlight.left) == 0 && Double.compare(this.width, progressHighlight.width) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.width) + (Double.hashCode(this.left) * 31);
    }
}
