/*
 * Grows the sheet's collapsed area on each frame of a height animation. It raises the collapsed
 * view's minimum height but never lowers it and never lets it pass minCollapsedHeight.
 */
package com.yandex.browser.lib.contextsearch

import android.animation.ValueAnimator
import android.view.View
import kotlin.math.min

public class ContextSearchHeightAnimationListener(
    private val controller: ContextSearchContentViewController,
    private val view: View,
    private val startHeight: Int,
    private val baseMinHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Int
        val viewProvider = controller.viewProvider
        val collapsedViewMinHeight = viewProvider.collapsedView.minimumHeight
        // If the view's height has moved off startHeight, the container follows the animated
        // value, and the minimum becomes baseMinHeight plus that value. For example, base 100,
        // value 40 and cap 120 give 120.
        if (view.layoutParams.height != startHeight) {
            val richViewContainer = viewProvider.richViewContainer
            if (richViewContainer != null) {
                richViewContainer.layoutParams.height = animatedValue
                richViewContainer.requestLayout()
            }
            val newMinHeight = baseMinHeight + animatedValue
            if (newMinHeight > viewProvider.collapsedView.minimumHeight) {
                viewProvider.collapsedView.minimumHeight = min(viewProvider.minCollapsedHeight, newMinHeight)
            }
        } else {
            // Otherwise the minimum grows by the animated value's excess over startHeight: minimum
            // 200, value 260 and start 240 give 220.
            val newMinHeight = collapsedViewMinHeight + animatedValue - startHeight
            if (newMinHeight > viewProvider.collapsedView.minimumHeight) {
                viewProvider.collapsedView.minimumHeight = min(viewProvider.minCollapsedHeight, newMinHeight)
            }
        }
    }
}
