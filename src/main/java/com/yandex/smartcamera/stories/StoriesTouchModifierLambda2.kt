/*
 * Writes a measured size or an animated value into a shared float state, or reads that state back
 * as a vertical pixel offset, depending on classId.
 */
package com.yandex.smartcamera.stories

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class StoriesTouchModifierLambda(
    private val floatState: MutableFloatState,
    private val classId: Int
) :
    (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (classId) {
        0 -> {
            floatState.floatValue = (value as IntSize).width.toFloat()
            Unit
        }
        1 -> {
            floatState.floatValue = (value as Animatable<Float, *>).value
            Unit
        }
        2 -> {
            floatState.floatValue = (value as IntSize).height.toFloat()
            Unit
        }
        else -> IntOffset(
            x = 0,
            y = floatState.floatValue.roundToInt()
        )
    }
}
