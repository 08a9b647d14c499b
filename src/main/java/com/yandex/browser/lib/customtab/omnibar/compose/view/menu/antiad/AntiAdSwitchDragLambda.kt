/*
 * Drag handler that adds each pixel delta, converted to Dp with the stored Density, to curPos and
 * clamps the result to posStart..posEnd dp.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu.antiad

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Restricting the Switch object to region
 */
private class AntiAdSwitchDragLambda(
    private val depth: Density,
    private val posStart: Float,
    private val posEnd: Float,
    private val curPos: MutableState<Dp>
) : ((Float) -> Unit) {

    override fun invoke(p1: Float) {
        val newLeft: Dp = curPos.value + with(depth) { p1.toDp() }
        // For example, at density 2 a delta of 10f gives 5 dp; curPos 10 dp plus 5 is capped at
        // posEnd 12, so 12 dp is stored.
        curPos.value = newLeft.coerceIn(posStart.dp, posEnd.dp)
    }
}
