package com.yandex.smartcamera.stories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

/*
 * Maps the swipe progress onto the page's scale, alpha and offset:
 *  - when the swipeable goes to IDLE, scale and alpha are restored to 1;
 *  - below a fraction of 0.3 the scale shrinks towards 0.9 while the page follows the swipe;
 *  - while the swipe animates away, the scale goes from 0.9 down to 0.2, the alpha fades out
 *    and the offset moves from the one at the last fraction towards 0.4 of the container
 *    height in the swipe direction;
 *  - otherwise the page only follows the swipe.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class StoriesSwipeToDismissCollector(
    private val swipeableState: SwipeableState<StoriesSwipeDirection>,
    private val scale: MutableFloatState,
    private val alpha: MutableFloatState,
    private val offset: MutableFloatState,
    private val lastFraction: MutableFloatState,
    private val containerHeight: MutableFloatState
) : FlowCollector<SwipeProgress<StoriesSwipeDirection>> {
    override suspend fun emit(value: SwipeProgress<StoriesSwipeDirection>) {
        val to = value.to
        val fraction = value.fraction

        when {
            to == StoriesSwipeDirection.IDLE -> {
                scale.floatValue = 1f
                alpha.floatValue = 1f
                offset.floatValue = swipeableState.offset.value
                // Resetting here makes the next dismissal start its fade from zero.
                lastFraction.floatValue = 0f
            }
            // This is checked before the animation branch, so an animation below 0.3 still only
            // follows the swipe.
            fraction < 0.3f -> {
                // Linear from 1 at fraction 0 to 0.9 at 0.3; for example, 0.15 gives 0.95.
                scale.floatValue = (fraction - 0f) / 0.3f * (0.9f - 1f) + 1f
                alpha.floatValue = 1f
                offset.floatValue = swipeableState.offset.value
                lastFraction.floatValue = fraction
            }
            swipeableState.isAnimationRunning -> {
                // Rescales the progress left after the last fraction to 0..1; for example,
                // lastFraction 0.4 and fraction 0.7 give 0.5.
                val normFraction = (fraction - lastFraction.floatValue) / (1f - lastFraction.floatValue)
                // Scale 0.9 at normFraction 0, falling to 0.2 at 1.
                scale.floatValue = -0.7f * normFraction + 0.9f
                alpha.floatValue = 1f - normFraction
                // Equals 0.4 of the container height; a height of 1000 gives 400.
                val offsetAt01 = containerHeight.floatValue * 0.8f / 2

                val newLastOffset = swipeableState.direction * ((containerHeight.floatValue - 0f) * lastFraction.floatValue + 0f)

                // Moves linearly from the last offset at normFraction 0 to the signed target at 1.
                offset.floatValue = newLastOffset + (offsetAt01 * swipeableState.direction - newLastOffset) * normFraction
            }
            else -> {
                offset.floatValue = swipeableState.offset.value
                lastFraction.floatValue = fraction
            }
        }
    }
}
