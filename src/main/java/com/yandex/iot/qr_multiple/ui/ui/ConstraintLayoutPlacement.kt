/*
 * Placement step for the constraint layout: it positions each child from the solution that the
 * shared Measurer computed in the preceding measure pass.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) :
    (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
