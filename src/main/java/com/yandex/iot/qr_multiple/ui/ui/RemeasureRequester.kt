/*
 * Forces a remeasure: flipping the boolean invalidates any measure pass that reads it, and
 * knownDirty flags the constraint set as changed.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequester(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
