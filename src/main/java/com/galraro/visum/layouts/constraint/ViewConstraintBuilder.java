/*
 * Edits constraints for one view id inside a shared ConstraintSetBuilder; width and height reads
 * and writes go straight to that set's entry for the id, and the of methods build connections from
 * a side of this view to a side of another.
 */
package com.galraro.visum.layouts.constraint;

import android.view.View;

import kotlin.Pair;

public final class ViewConstraintBuilder {

    public final int viewId;
    public final ConstraintSetBuilder constraintSetBuilder;

    public ViewConstraintBuilder(int viewId, ConstraintSetBuilder constraintSetBuilder) {
        this.viewId = viewId;
        this.constraintSetBuilder = constraintSetBuilder;
    }

    public final ConstraintSetBuilder$Connection$BasicConnection of(
            Pair<ConstraintSetBuilder$Side, ConstraintSetBuilder$Side> sides, int viewId) {
        // The pair's first side belongs to this builder's view (the field), the second to the
        // viewId argument.
        return new ConstraintSetBuilder$Connection$BasicConnection(6, ConstraintSetBuilder.of(sides.getFirst(), this.viewId),
                ConstraintSetBuilder.of(sides.getSecond(), viewId));
    }

    public final ConstraintSetBuilder$Connection$BasicConnection of(
            Pair<ConstraintSetBuilder$Side, ConstraintSetBuilder$Side> sides, View view) {
        // Uses whatever id the view holds at call time.
        return of(sides, view.getId());
    }

    public final int getWidth() {
        // Reads back through get(viewId), so it reflects the latest setWidth on the shared set.
        return constraintSetBuilder.get(viewId).layout.mWidth;
    }

    public final int getHeight() {
        return constraintSetBuilder.get(viewId).layout.mHeight;
    }

    public final void setWidth(int width) {
        constraintSetBuilder.constrainWidth(viewId, width);
    }

    public final void setHeight(int height) {
        constraintSetBuilder.constrainHeight(viewId, height);
    }
}
