/*
 * Value pair of a child view and the DivkitItem it shows. Equality, hash and text are built from
 * both fields, so two candidates match only when both the view and the item are equal.
 */
package just.adapter.snapping;

import android.view.View;

import flex.section.divkit.DivkitItem;

public final class SnappingCalculator$SnappingCandidate {
    public final View view;
    public final DivkitItem item;

    public SnappingCalculator$SnappingCandidate(View view, DivkitItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SnappingCalculator$SnappingCandidate)) return false;

        SnappingCalculator$SnappingCandidate candidate = (SnappingCalculator$SnappingCandidate) other;
        if (!view.equals(candidate.view)) return false;
        if (!item.equals(candidate.item)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the view and item hashes with the usual 31 multiplier, matching the fields
        // compared in equals.
        int result = view.hashCode();
        result = 31 * result + item.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SnappingCandidate(view=" + view + ", item=" + item + ")";
    }
}
