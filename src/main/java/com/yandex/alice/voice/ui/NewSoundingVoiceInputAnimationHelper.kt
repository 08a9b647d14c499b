package com.yandex.alice.voice.ui

import android.animation.ValueAnimator
import com.yandex.alice.voice.ui.artists.ArtistHolder

/**
 * The alternative animation while the user speaks: the middle circle follows the voice power, the
 * microphone's thumb its complement, and the max circle each segment once it ends.
 */
class NewSoundingVoiceInputAnimationHelper {
    var artistHolders: List<ArtistHolder> = emptyList()
    lateinit var middleCircle: Lazy<ArtistHolder>
    lateinit var maxCircle: Lazy<ArtistHolder>
    lateinit var microphone: Lazy<ArtistHolder>

    /** Scales for the small circle while the user is silent. */
    lateinit var silentScales: Iterator<Float>
    lateinit var smallCircleAnimator: ValueAnimator
    lateinit var maxCircleAnimator: ValueAnimator

    /** Animates the middle circle from where it is to [fraction]; the max circle follows at the end. */
    fun updateSmallCircleArtistAnimated(fraction: Float, onEachFrame: () -> Unit, isThumbAnimationEnabled: Boolean) {
        val animator = smallCircleAnimator
        animator.cancel()
        animator.setFloatValues(middleCircle.value.fraction, fraction)
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener(SmallCircleAnimationUpdateListener(this, isThumbAnimationEnabled, onEachFrame))
        animator.addListener(SmallCircleAnimationEndListener(this, fraction, onEachFrame))
        animator.start()
    }
}
