/*
 * Supplies a vertical offset from translation and ignores density. Both variant branches give
 * IntOffset(0, translation.intValue), so a value of 40 yields IntOffset(0, 40).
 */
package com.yandex.smartcamera.search.multimodal

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class MultimodalViewLambda23(
    private val translation: MutableIntState,
    private val variant: Int,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return when (variant) {
            0 -> IntOffset(0, translation.intValue)
            else -> IntOffset(0, translation.intValue)
        }
    }
}
