/*
 * Scopes constraint calls to one view id inside a shared ConstraintSetBuilder. setWidth and
 * setHeight write into the set at once. The connections that of returns have no effect until they
 * are passed to ConstraintSetBuilder.connect.
 */
package com.evraro.visum.layouts.constraint;

import android.view.View;

import kotlin.Pair;

public final class ViewConstraintBuilder {
    public final ConstraintSetBuilder constraintSetBuilder;
    public final int viewId;

    public final ConstraintSetBuilder$Connection$BasicConnection of(Pair<? extends ConstraintSetBuilder$Side, ? extends ConstraintSetBuilder$Side> sides, View view) {
        return of(sides, view.getId());
    }

    public ViewConstraintBuilder(int viewId, ConstraintSetBuilder constraintSetBuilder) {
        this.viewId = viewId;
        this.constraintSetBuilder = constraintSetBuilder;
    }

    public final ConstraintSetBuilder$Connection$BasicConnection of(Pair<? extends ConstraintSetBuilder$Side, ? extends ConstraintSetBuilder$Side> targetSide, int viewId) {
        // The pair's first side belongs to this builder's view and its second to the target. For
        // example, (TOP, BOTTOM) with 7 links this view's top to view 7's bottom.
        return new ConstraintSetBuilder$Connection$BasicConnection(10, ConstraintSetBuilder.of((ConstraintSetBuilder$Side) targetSide.getFirst(), this.viewId), ConstraintSetBuilder.of((ConstraintSetBuilder$Side) targetSide.getSecond(), viewId));
    }

    public final void setHeight(int value) {
        this.constraintSetBuilder.constrainHeight(this.viewId, value);
    }

    public final void setWidth(int value) {
        this.constraintSetBuilder.constrainWidth(this.viewId, value);
    }
}
