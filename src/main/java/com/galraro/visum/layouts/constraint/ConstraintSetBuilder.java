package com.galraro.visum.layouts.constraint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.yandex.xplat.xflags.Flag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.tq;

public final class ConstraintSetBuilder extends ConstraintSet {

    /**
     * The subclass carries the side, and each case passes the same second argument, 5.
     */
    public static tq of(ConstraintSetBuilder$Side side, int sideId) {
        switch (side) {
            case END:
                return new ConstraintSetBuilder$ViewSide$End(sideId, 5);
            case START:
                return new ConstraintSetBuilder$ViewSide$Start(sideId, 5);
            case TOP:
                return new ConstraintSetBuilder$ViewSide$Top(sideId, 5);
            case BASELINE:
                return new ConstraintSetBuilder$ViewSide$Baseline(sideId, 5);
            case RIGHT:
                return new ConstraintSetBuilder$ViewSide$Right(sideId, 5);
            case LEFT:
                return new ConstraintSetBuilder$ViewSide$Left(sideId, 5);
            case BOTTOM:
                return new ConstraintSetBuilder$ViewSide$Bottom(sideId, 5);
        }
        // Reached only if side matches no case. Null is then returned unless this call throws.
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }

    /**
     * block gets a builder bound to the view's id, so the view needs its id set first.
     */
    public final void invoke(View view, Function1<? super ViewConstraintBuilder, Unit> block) {
        block.invoke(new ViewConstraintBuilder(view.getId(), this));
    }

    public final void connect(Flag... connections) {
        Flag[] connectionSet = connections;
        // Only margin and basic connections are applied; any other Flag is skipped silently.
        for (Flag connection : connectionSet) {
            if (connection instanceof ConstraintSetBuilder$Connection$MarginConnection) {
                // name holds the source side and defaultValue holds the target side.
                tq view1 = (tq) connection.name;
                int viewId1 = view1.b;
                int side1 = view1.getSideId();
                tq view2 = (tq) connection.defaultValue;
                int viewId2 = view2.b;
                int side2 = view2.getSideId();
                int margin = ((ConstraintSetBuilder$Connection$MarginConnection) connection).margin;
                connect(viewId1, side1, viewId2, side2, margin);
            } else if (connection instanceof ConstraintSetBuilder$Connection$BasicConnection) {
                tq view1 = (tq) connection.name;
                int viewId1 = view1.b;
                int side1 = view1.getSideId();
                tq view2 = (tq) connection.defaultValue;
                int viewId2 = view2.b;
                int side2 = view2.getSideId();
                connect(viewId1, side1, viewId2, side2);
            }
        }
    }

    public static ConstraintSetBuilder$Connection$MarginConnection margin(
            ConstraintSetBuilder$Connection$BasicConnection basicConnection, int margin) {
        // Builds a new connection with the same sides plus the margin; the basic one is left
        // unchanged.
        return new ConstraintSetBuilder$Connection$MarginConnection((tq) basicConnection.name, (tq) basicConnection.defaultValue, margin);
    }
}
