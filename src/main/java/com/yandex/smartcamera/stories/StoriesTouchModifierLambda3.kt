/*
 * Gives, per classId, either whether the swipeable has left IDLE or a SwipeProgress built from its
 * offset, anchors and direction; the file-level suppression lets this file call members normally
 * hidden from it, such as findBounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.smartcamera.stories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
internal class StoriesTouchModifierLambda2(
    val swipeableState: SwipeableState<StoriesSwipeDirection>,
    val classId: Int
    ) :
    () -> Any {
    override fun invoke(): Any = when (classId) {
        0 -> swipeableState.currentValue != StoriesSwipeDirection.IDLE
        else -> {
            // Progress between the anchors that surround the current offset
            val bounds = findBounds(swipeableState.offset.value, swipeableState.anchors.keys)
            var fraction = 1f
            val from: StoriesSwipeDirection
            val to: StoriesSwipeDirection
            // With fewer than two bounds the progress is reported as complete, fraction 1, with
            // from and to being the same state.
            when (bounds.size) {
                0 -> {
                    from = swipeableState.currentValue
                    to = swipeableState.currentValue
                }
                1 -> {
                    from = swipeableState.anchors.getValue(bounds[0])
                    to = swipeableState.anchors.getValue(bounds[0])
                }
                else -> {
                    // A positive direction takes the lower bound as the start: with bounds 0 and
                    // 1000 and offset 250, fraction is 0.25, but with a negative direction it is
                    // (250 - 1000) / (0 - 1000) = 0.75.
                    val (fromAnchor, toAnchor) = if (swipeableState.direction > 0f) {
                        Pair(bounds[0], bounds[1])
                    } else {
                        Pair(bounds[1], bounds[0])
                    }
                    from = swipeableState.anchors.getValue(fromAnchor)
                    to = swipeableState.anchors.getValue(toAnchor)
                    fraction = (swipeableState.offset.value - fromAnchor) / (toAnchor - fromAnchor)
                }
            }
            SwipeProgress(from, to, fraction)
        }
    }
}
