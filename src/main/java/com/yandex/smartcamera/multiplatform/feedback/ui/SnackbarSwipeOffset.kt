/*
 * Turns a swipe state's current Float offset into an IntOffset on one axis and leaves the other
 * axis at zero; density is not read.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

// Offsets the snackbar by the current swipe offset: horizontally for classId 0, vertically otherwise.
internal class SnackbarSwipeOffset(
    private val swipeableState:SwipeableState<SwipeDirection>,
    private val classId:Int
): Function1<Density, IntOffset> {

    override fun invoke(density:Density): IntOffset {
        when (classId) {
            // roundToInt rounds half up, so 12.5 gives 13 and -12.6 gives -13; a NaN offset
            // throws.
            0 -> return IntOffset(swipeableState.offset.value.roundToInt(),0)
            else -> return IntOffset(0,swipeableState.offset.value.roundToInt())
        }
    }
}
