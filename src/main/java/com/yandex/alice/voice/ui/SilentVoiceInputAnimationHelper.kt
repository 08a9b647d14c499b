package com.yandex.alice.voice.ui

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import com.yandex.alice.voice.ui.artists.ArtistHolder

/**
 * The button's breathing while the user is silent: every holder follows one animator.
 */
class SilentVoiceInputAnimationHelper(private val artistHolders: List<ArtistHolder>) {

    /** Goes from 0 to 0.3 and back, 500 ms each way, until cancelled; it is only set up here. */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 0.3f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateInterpolator()
        duration = 500L
    }

    fun update(fraction: Float) {
        for (artistHolder in artistHolders) {
            artistHolder.fraction = fraction
        }
    }
}
