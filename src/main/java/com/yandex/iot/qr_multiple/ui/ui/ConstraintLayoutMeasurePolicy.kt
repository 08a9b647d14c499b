/*
 * Measures and places the children of a Compose constraint layout. Each measure pass hands the
 * constraints, constraint set and children to the Measurer, then returns a layout whose placement
 * step reuses that same Measurer. Reading the two boolean states inside measure subscribes the
 * pass to them, so changing either one schedules a new measurement.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.core.widgets.Optimizer

internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is thrown away; reading it is enough to make content changes recorded in this
        // state invalidate the measurement.
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            Optimizer.OPTIMIZATION_STANDARD
        )
        // read so that toggling the requester state triggers a new measure pass
        remeasureRequesterState.value
        // No alignment lines are reported. Placement reads the solution that performMeasure just
        // stored in the Measurer, so it must run after this measure pass.
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
            ConstraintLayoutPlacement(measurer, measurables)
        )
    }
}
