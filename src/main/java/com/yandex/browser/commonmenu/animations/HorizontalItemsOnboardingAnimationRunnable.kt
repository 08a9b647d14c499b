/*
 * Plays the onboarding motion with a slow, lightly bouncing spring that runs toward minus
 * distance. Until the spring reaches minus distance, each frame scrolls the items by the change
 * since the previous frame. After that, the overshoot moves the whole view through translationX
 * instead; for example, distance 200 and value -230 give translationX -30. When the spring ends,
 * the shared scroll listener is attached and the in-progress flag is cleared.
 */
package com.yandex.browser.commonmenu.animations

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalItemsOnboardingAnimationRunnable(
    private val animation: HorizontalItemsOnboardingAnimation,
    private val view: RecyclerView,
    private val distance: Float
) : Runnable {
    override fun run() {
        var lastValue = 0f
        var wrapped = false
        val scrollX = SpringAnimation(view, SpringAnimation.SCROLL_X, -distance)
        scrollX.spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
        scrollX.spring.setStiffness(SpringForce.STIFFNESS_VERY_LOW)
        // Updates fire only for changes of at least one pixel.
        scrollX.setMinimumVisibleChange(1f)

        scrollX.addUpdateListener(DynamicAnimation.OnAnimationUpdateListener { _, value, _ ->

            // Scroll the items until the distance is passed, then move the whole list instead
            if (!wrapped) {
                view.scrollBy((value - lastValue).toInt(), 0)
            }

            when {
                wrapped -> view.translationX = value + distance
                value <= -distance -> {
                    view.translationX = value + distance
                    wrapped = true
                }
            }
            lastValue = value
        })

        scrollX.addEndListener { _, _, _, _ ->
            view.addOnScrollListener(animation.scrollListener)
            animation.inProgress = false
        }
        scrollX.start()
    }
}
