package com.yandex.alice.voice.ui

import android.animation.ValueAnimator
import com.yandex.alice.voice.ui.artists.ArtistHolder

/**
 * The button's animation while the user speaks: every holder follows one animator, retargeted on
 * each voice power sample from the value it has reached.
 */
class SoundingVoiceInputAnimationHelper {
    var artistHolders: List<ArtistHolder> = emptyList()
    lateinit var animator: ValueAnimator

    /** The value last reached, where the next segment starts. */
    var currentValue = 0.0f
        private set

    fun update(value: Float) {
        currentValue = value
        for (artistHolder in artistHolders) {
            artistHolder.fraction = value
        }
    }
}
