/*
 * Turns a vertical fling on the delegate's list into a smooth scroll to an anchor. This happens
 * only when the speed exceeds the list's minimum fling velocity and snapping is enabled; the
 * anchor comes from the delegate's closest-anchor data, picked by fling direction.
 */
package just.adapter.snapping

import androidx.recyclerview.widget.RecyclerView.OnFlingListener
import kotlin.math.abs
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegate

internal class SlidingFlingListener(
        private val delegate: SlidingDelegate,
) : OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                val recyclerView = delegate.mRecyclerView
                if (recyclerView != null && abs(velocityY) > recyclerView.getMinFlingVelocity()) {
                        val direction = if (velocityY > 0) 1 else -1
                        val closestAnchorInfo = delegate.mClosestAnchorInfo
                        if (delegate.snapBehaviorEnabled(0)) {
                                closestAnchorInfo.findClosestAnchor()
                                // Positive velocityY gives direction 1 and reads b, and negative
                                // gives -1 and reads c; direction is only ever ±1, so the else
                                // branch is not reached. For velocityY = -2500 the anchor comes
                                // from c.
                                val destAnchor: Anchor? = when (direction) {
                                        1 -> closestAnchorInfo.b as Anchor?

                                        -1 -> closestAnchorInfo.c as Anchor?

                                        else -> closestAnchorInfo.d as Anchor?
                                }

                                // Cleared before the null check, so the lookup state is reset
                                // whether or not an anchor was found.
                                closestAnchorInfo.clear()
                                if (destAnchor != null) {
                                        delegate.smoothScrollToAnchorInternal(
                                                destAnchor,
                                                true,
                                                true,
                                        )
                                        return true
                                }
                        }
                }
                // Returning false lets RecyclerView run its own fling; true above consumes it.
                return false
        }
}
