/*
 * Forwards each animated Int to updateColor and calls onSwitchTo once, on the first frame past the
 * halfway fraction.
 */
package com.yandex.browser.utils

import android.animation.ValueAnimator

class ControlsColorUpdateListener(
    private val onSwitchTo: () -> Unit,
    private val updateColor: (Int) -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    private var monitor = false

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // monitor is never reset, so reusing this listener cannot switch again.
        if (!monitor && animation.animatedFraction > 0.5) {
            onSwitchTo()
            monitor = true
        }
        updateColor(animation.animatedValue as Int)
    }
}
