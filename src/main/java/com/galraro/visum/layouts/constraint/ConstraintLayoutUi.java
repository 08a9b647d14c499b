/*
 * Builds a constraint-based UI whose root is assembled once, on the first getRoot call, from the
 * views added through addToParent. The current children are cloned into a constraint set, edited
 * by the subclass's constraints, applied back, and then passed to initRoot, so children added
 * after that first call are not covered.
 */
package com.galraro.visum.layouts.constraint;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.ui.Ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class ConstraintLayoutUi
        implements Ui, LayoutBuilder {

    public final Context ctx;
    public final ConstraintLayoutBuilder layoutBuilder;
    /**
     * Runs its initializer only once, so later getRoot calls return the same layout.
     */
    public final Lazy root$delegate;

    public ConstraintLayoutUi(Context ctx) {
        this.ctx = ctx;
        this.layoutBuilder = new ConstraintLayoutBuilder(ctx);
        root$delegate = LazyKt.lazy(() -> {
            // ConstraintSet.clone throws for a child without an id, so ids are assigned first.
            ConstraintLayoutIdsKt.ensureChildrenHaveIds(layoutBuilder);
            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
            // Cloning copies each child's existing layout params, so constraints starts from them
            // rather than from an empty set.
            constraintSet.clone(layoutBuilder);
            constraints(constraintSet);
            constraintSet.applyTo(layoutBuilder);
            initRoot(layoutBuilder);
            return layoutBuilder;
        });
    }

    public abstract void constraints(ConstraintSetBuilder builder);

    @Override
    public final Context getCtx() {
        return ctx;
    }

    @Override
    public final void addToParent(View view) {
        layoutBuilder.addToParent(view);
    }

    @Override
    public final ConstraintLayout getRoot() {
        return (ConstraintLayout) root$delegate.getValue();
    }

    /**
     * Runs once, after the constraints are applied.
     */
    public void initRoot(ConstraintLayout root) {
    }
}
