/*
 * Settles a dragged switch thumb by comparing its center against the midpoint of its travel.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu.antiad

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * What to do at the end of Switch object dragging
 */
suspend fun thumbDragEnd(
    minCenterX: Float,
    maxCenterX: Float,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    currentCenterWhileDrag: MutableState<Dp>,
    dragging: MutableState<Boolean>
) {

    // For example, min 4 and max 28 give threshold 16, so a center at 17 dp yields true.
    val thresholdStateChange = (minCenterX + maxCenterX) / 2f
    // A center exactly at the threshold counts as unchecked.
    val outerNewCheckedState = currentCenterWhileDrag.value.value > thresholdStateChange

    // Dragging is cleared here only when the state is unchanged.
    if (outerNewCheckedState != checked)
        onCheckedChange(outerNewCheckedState)
    else
        dragging.value = false
}
