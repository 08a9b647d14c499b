package com.galraro.visum.layouts.constraint

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.yandex.xplat.xflags.Flag

import yads.tq

class ConstraintSetBuilder : ConstraintSet() {

    /**
     * block gets a builder bound to the view's id, so the view needs its id set first.
     */
    operator fun invoke(view: View, block: ViewConstraintBuilder.() -> Unit) {
        block(ViewConstraintBuilder(view.id, this))
    }

    @JvmName("invokeOnView")
    operator fun View.invoke(block: ViewConstraintBuilder.() -> Unit) = invoke(this, block)

    /** The constraint of the view [id]; clone(layout) made one for each child. */
    fun get(id: Int): Constraint = getConstraint(id)

    fun connect(vararg connections: Flag) {
        // Only margin and basic connections are applied; any other Flag is skipped silently.
        for (connection in connections) {
            if (connection is `ConstraintSetBuilder$Connection$MarginConnection`) {
                // name holds the source side and defaultValue holds the target side.
                val view1 = connection.name as tq
                val view2 = connection.defaultValue as tq
                connect(view1.b, view1.sideId, view2.b, view2.sideId, connection.margin)
            } else if (connection is `ConstraintSetBuilder$Connection$BasicConnection`) {
                val view1 = connection.name as tq
                val view2 = connection.defaultValue as tq
                connect(view1.b, view1.sideId, view2.b, view2.sideId)
            }
        }
    }

    fun margin(
        basicConnection: `ConstraintSetBuilder$Connection$BasicConnection`, margin: Int
    ): `ConstraintSetBuilder$Connection$MarginConnection` {
        // Builds a new connection with the same sides plus the margin; the basic one is left
        // unchanged.
        return `ConstraintSetBuilder$Connection$MarginConnection`(
            basicConnection.name as tq, basicConnection.defaultValue as tq, margin
        )
    }

    companion object {
        /**
         * The subclass carries the side, and each case passes the same second argument, 5.
         */
        @JvmStatic
        fun of(side: `ConstraintSetBuilder$Side`, sideId: Int): tq = when (side) {
            `ConstraintSetBuilder$Side`.END -> `ConstraintSetBuilder$ViewSide$End`(sideId, 5)
            `ConstraintSetBuilder$Side`.START -> `ConstraintSetBuilder$ViewSide$Start`(sideId, 5)
            `ConstraintSetBuilder$Side`.TOP -> `ConstraintSetBuilder$ViewSide$Top`(sideId, 5)
            `ConstraintSetBuilder$Side`.BASELINE -> `ConstraintSetBuilder$ViewSide$Baseline`(sideId, 5)
            `ConstraintSetBuilder$Side`.RIGHT -> `ConstraintSetBuilder$ViewSide$Right`(sideId, 5)
            `ConstraintSetBuilder$Side`.LEFT -> `ConstraintSetBuilder$ViewSide$Left`(sideId, 5)
            `ConstraintSetBuilder$Side`.BOTTOM -> `ConstraintSetBuilder$ViewSide$Bottom`(sideId, 5)
        }
    }
}
