/*
 * Adds a small builder on top of ConstraintSet. The static of method turns a Side and a view id
 * into a view-side object. ViewConstraintBuilder.of pairs two of these into a BasicConnection, and
 * margin copies one into a MarginConnection. connect writes each connection into the inherited
 * ConstraintSet state. invoke gives a block a ViewConstraintBuilder bound to one view's id and to
 * this same set, so the block's calls land here.
 */
package com.evraro.visum.layouts.constraint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.yandex.xplat.xflags.Flag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.SqliteOpenHelperCallback;
import yads.WhenBranch$$ExternalSyntheticLambda0;

/**
 * Constraint set builder for [ConstraintLayout].
 *
 * It builds ConstraintSet for change constraints of views.
 */
public final class ConstraintSetBuilder extends ConstraintSet {

    /**
     * The new object copies both sides of the given connection. The original is left unchanged, so
     * either one can still be passed to connect.
     */
    public static ConstraintSetBuilder$Connection$MarginConnection margin(ConstraintSetBuilder$Connection$BasicConnection connection, int margin) {
        return new ConstraintSetBuilder$Connection$MarginConnection((SqliteOpenHelperCallback) connection.name, (SqliteOpenHelperCallback) connection.defaultValue, margin);
    }

    /**
     * Every case passes the same sideId of 12; only the class that is created differs. For
     * example, of(TOP, 5) returns a Top with viewId 5. A null side makes the switch throw a
     * NullPointerException before any case runs.
     */
    public static SqliteOpenHelperCallback of(ConstraintSetBuilder$Side side, int viewId) {
        switch (side) {
            case TOP: {
                return new ConstraintSetBuilder$ViewSide$Top(viewId, 12);
            }
            case END: {
                return new ConstraintSetBuilder$ViewSide$End(viewId, 12);
            }
            case LEFT: {
                return new ConstraintSetBuilder$ViewSide$Left(viewId, 12);
            }
            case RIGHT: {
                return new ConstraintSetBuilder$ViewSide$Right(viewId, 12);
            }
            case BOTTOM: {
                return new ConstraintSetBuilder$ViewSide$Bottom(viewId, 12);
            }
            case START: {
                return new ConstraintSetBuilder$ViewSide$Start(viewId, 12);
            }
            case BASELINE: {
                return new ConstraintSetBuilder$ViewSide$Baseline(viewId, 12);
            }
            // Reached only for a Side constant not listed above; noMatch is called and then null
            // is returned.
            default:
                WhenBranch$$ExternalSyntheticLambda0.noMatch();
                return null;
        }
    }

    /**
     * Conditions are applied in array order, and an empty array changes nothing. If a condition is
     * neither kind, noMatch is called and the method returns. Later conditions are then skipped,
     * while earlier ones stay written into the set.
     */
    public final void connect(Flag... conditions) {
        for (Flag condition : conditions) {
            // The first side is read from name and the second from defaultValue, matching the
            // order in which ViewConstraintBuilder.of builds them.
            if (condition instanceof ConstraintSetBuilder$Connection$MarginConnection) {
                int viewId = ((SqliteOpenHelperCallback) condition.name).viewId;
                int sideId = ((SqliteOpenHelperCallback) condition.name).getSideId();
                int targetViewId = ((SqliteOpenHelperCallback) condition.defaultValue).viewId;
                this.connect(viewId, sideId, targetViewId, ((SqliteOpenHelperCallback) condition.defaultValue).getSideId(), ((ConstraintSetBuilder$Connection$MarginConnection) condition).margin);
                // Without this continue, a margin connection would fail the BasicConnection check
                // below and end the loop.
                continue;
            }
            if (!(condition instanceof ConstraintSetBuilder$Connection$BasicConnection)) {
                WhenBranch$$ExternalSyntheticLambda0.noMatch();
                return;
            }
            // The reads match the margin case, but this calls the ConstraintSet overload that
            // takes no margin.
            int viewId = ((SqliteOpenHelperCallback) condition.name).viewId;
            int sideId = ((SqliteOpenHelperCallback) condition.name).getSideId();
            int targetViewId = ((SqliteOpenHelperCallback) condition.defaultValue).viewId;
            this.connect(viewId, sideId, targetViewId, ((SqliteOpenHelperCallback) condition.defaultValue).getSideId());
        }
    }

    /**
     * The builder keeps view.getId() as read at this moment. A view with no id assigned yields
     * View.NO_ID, and the block's constraints then target that id.
     */
    public final void invoke(View view, Function1<? super ViewConstraintBuilder, Unit> block) {
        block.invoke(new ViewConstraintBuilder(view.getId(), this));
    }
}
