package com.yandex.alice.voice.ui

import android.animation.Animator
import android.animation.ValueAnimator

import com.google.android.material.internal.MultiViewUpdateListener
import com.yandex.alice.storage.DateFormatter
import com.yandex.alice.voice.ui.artists.ArtistHolder

/**
 * Restarts the shared animator from the holder's current fraction once the previous animation ends.
 */
class SmallCircleAnimationEndListener(
    private val formatter: DateFormatter,
    private val fraction: Float,
    private val onEachFrame: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Restarts from the holder's current fraction so the next run starts where the last one
     * stopped. The target is 1 - 0.8 × fraction, so 0.5 gives 0.6.
     */
    override fun onAnimationEnd(animation: Animator) {
        val animator = formatter.mYesterday as ValueAnimator
        animator.cancel()
        animator.setFloatValues(
            ((formatter.mShortDateFormat as Lazy<*>).value as ArtistHolder).fraction,
            1f - (fraction * 0.8f)
        )
        // Old listeners are cleared so restarts do not stack them.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener(MultiViewUpdateListener(4, formatter, onEachFrame))
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
