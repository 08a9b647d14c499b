/*
 * Tracks a drag on a stories pager and decides what the drag does when it ends. While the gesture
 * runs, the content follows the finger and shrinks toward 0.9 scale, and the container background
 * fades. When the gesture ends, a drag longer than a tenth of the container's size goes to the
 * swipe listeners with its direction, or to the close listeners when there are no swipe listeners.
 * A shorter drag animates the content and background back. onScroll writes gonnaSwipe and
 * scrollDirection, and onGestureEnd reads them, so only the last scroll event before the end
 * counts.
 */
package com.yandex.browser.stories

import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.divpro.stories.pager.StoriesPagerView.GestureListener
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.sign
import okio.FileMetadata

class StoriesViewController {

    // Moves and fades the story content with the gesture and reports a swipe or a close when it ends.
    internal class ScrollListener(
        val controller: FileMetadata,
        val container: ViewGroup,
        val content: View,
        val isScrollAnimated: Boolean,
    ) : GestureListener {

        /**
         * Rewritten by every onScroll call and cleared on each path through onGestureEnd, so one
         * gesture's result never carries into the next.
         */
        var gonnaSwipe = false
        /**
         * Holds -1, 0 or 1, the sign of the latest offset, and is passed as-is to each swipe
         * listener.
         */
        var scrollDirection = 0

        override fun onHorizontalScroll(x: Float) {
            // The offset is applied negated, so a positive x moves the content toward negative
            // translation.
            if (isScrollAnimated) content.translationX = -x
            onScroll(container.width, x)
        }

        override fun onVerticalScroll(y: Float) {
            if (isScrollAnimated) content.translationY = -y
            onScroll(container.height, y)
        }

        fun onScroll(parentSize: Int, delta: Float) {
            if (isScrollAnimated) {
                val containerBackground = container.background
                // Background alpha falls linearly with the drag, for example 1000 px wide with a
                // 250 px offset gives 750 / 1000 * 255 = 191.
                containerBackground.alpha = ((parentSize - abs(delta))
                    .div(parentSize)
                    .times(255)
                    .toInt())

                // The scale runs from 1 at no offset down to 0.9 at a full-size offset, for
                // example a 250 px offset of 1000 px gives 0.9 + 0.1 * 0.75 = 0.975.
                val scale = 0.9f + (1 - 0.9f) * (1 - abs(delta / parentSize))
                content.scaleX = scale
                content.scaleY = scale
            }

            // The threshold is 10% of the axis size, so on a 1080 px wide container a horizontal
            // drag must pass 108 px.
            gonnaSwipe = (parentSize * 0.1f < abs(delta))
            scrollDirection = sign(delta).toInt()
        }

        override fun onGestureEnd() {
            if (gonnaSwipe) {
                val scrollDirection = scrollDirection
                // Swipe listeners are taken from extras and each one is called with the direction.
                val swipeListeners = controller.extras as SingleIteratorObserverList<*>
                if (swipeListeners.isEmpty()) {
                    // Without swipe listeners the swipe closes the stories.
                    for (listener in controller.lastAccessedAtMillis as SingleIteratorObserverList<*>) {
                        (listener as (StoryCloseReason) -> Unit).invoke(StoryCloseReason.SWIPE)
                    }
                    // This is reset here because the early return skips the reset at the end of
                    // the method.
                    gonnaSwipe = false
                    return
                }
                for (listener in swipeListeners) {
                    (listener as (Int) -> Unit).invoke(scrollDirection)
                }
            } else if (isScrollAnimated) {
                // Over 300 ms the content returns to no translation and full scale.
                content.animate()
                    .setDuration(300)
                    .translationX(0f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .start()

                // Alpha climbs linearly from its current value to 255 with the animated fraction,
                // for example starting at 191 it reaches 223 at half way.
                val startAlpha = container.background.alpha
                container.animate()
                    .setDuration(300)
                    .setUpdateListener { animator ->
                        container.background.alpha =
                            (startAlpha + (255 - startAlpha) * animator.animatedFraction).toInt()
                    }
                    .start()
            }
            gonnaSwipe = false
        }
    }
}
