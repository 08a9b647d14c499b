/*
 * When an animation this listener is attached to ends, it restarts the helper's maxCircleAnimator
 * from the max circle's current fraction. Each frame writes back into that circle and calls
 * onEachFrame, and start, cancel and repeat events are ignored.
 */
package com.yandex.alice.voice.ui

import android.animation.Animator
import android.animation.ValueAnimator


/**
 * Restarts the shared animator from the holder's current fraction once the previous animation ends.
 */
class SmallCircleAnimationEndListener(
    private val formatter: NewSoundingVoiceInputAnimationHelper,
    private val fraction: Float,
    private val onEachFrame: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val animator = formatter.maxCircleAnimator
        animator.cancel()
        // The target is 1 - 0.8 × fraction, so 0.5 gives 0.6 and 1 gives 0.2.
        animator.setFloatValues(
            formatter.maxCircle.value.fraction,
            1f - (fraction * 0.8f)
        )
        // Clears listeners added by earlier ends so that each frame writes the fraction only once.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            formatter.maxCircle.value.fraction = it.animatedValue as Float
            onEachFrame()
        }
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
