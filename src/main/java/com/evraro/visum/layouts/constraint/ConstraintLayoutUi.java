package com.evraro.visum.layouts.constraint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galraro.visum.layouts.constraint.ConstraintLayoutIdsKt;
import com.evraro.visum.LayoutBuilder;
import com.evraro.visum.ui.Ui;
import com.galraro.visum.layouts.constraint.ConstraintLayoutBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base for screens built on a ConstraintLayout, as in the other copy of this toolkit: subclasses
 * supply constraints and may override initRoot.
 */
public abstract class ConstraintLayoutUi implements Ui, LayoutBuilder {

    public final Context ctx;
    public final ConstraintLayoutBuilder layoutBuilder;
    public final Lazy root$delegate;

    public ConstraintLayoutUi(Context ctx) {
        this.ctx = ctx;
        this.layoutBuilder = new ConstraintLayoutBuilder(ctx);
        // The root is built on the first getRoot call, once the subclass has added its views.
        root$delegate = LazyKt.lazy(() -> {
            ConstraintLayoutIdsKt.ensureChildrenHaveIds(layoutBuilder);
            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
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

    public void initRoot(ConstraintLayout root) {
    }

    /** Layout params for a child of the root, as the root builder makes them. */
    public final ViewGroup.LayoutParams generateLayoutParams(int width, int height) {
        return new ConstraintLayout.LayoutParams(width, height);
    }
}
