/*
 * Drives the middle circle and the microphone from each frame of a Float-valued animator. The
 * middle circle takes the value, and the microphone takes its complement, or stays at 0 when
 * isThumbAnimationEnabled is false. onEachFrame runs afterwards.
 */
package com.yandex.alice.voice.ui

import android.animation.ValueAnimator

import androidx.room.util.DBUtilApp

import com.yandex.alice.voice.ui.artists.ArtistHolder

import kotlin.jvm.internal.Reflection

class SmallCircleAnimationUpdateListener(
    private val formatter: NewSoundingVoiceInputAnimationHelper,
    private val isThumbAnimationEnabled: Boolean,
    private val onEachFrame: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.getAnimatedValue()

        val animatedFraction = animatedValue as? Float
        // A non-Float value skips the frame: no fraction changes and onEachFrame is not called.
        if (animatedFraction == null) {
            // Unexpected value type: the type names are only built when asserts are not ignored
            if (DBUtilApp.assertsAreIgnored()) {
                return
            }
            Reflection.getOrCreateKotlinClass(animator.getAnimatedValue().javaClass).toString()
            Reflection.getOrCreateKotlinClass(Float::class.javaObjectType).toString()
            return
        }
        formatter.middleCircle.value.fraction = animatedFraction
        formatter.microphone.value.fraction = if (isThumbAnimationEnabled) {
            // For example, an animated value of 0.25 gives the microphone 0.75.
            1f - animatedFraction
        } else {
            0f
        }

        onEachFrame()
    }
}
