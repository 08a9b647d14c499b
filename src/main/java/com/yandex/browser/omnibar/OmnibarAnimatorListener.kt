/*
 * When a fade animator ends, commits the omnibar's final state to the controller: a fade-in
 * settles alpha at 1, and a fade-out hides the view and zeroes alpha.
 */
package com.yandex.browser.omnibar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class OmnibarAnimatorListener constructor(
    private val controller: OmnibarViewController,
    private val animationType: AnimationType
) : AnimatorListenerAdapter() {

    enum class AnimationType { FADE_IN, FADE_OUT }

    override fun onAnimationEnd(animator: Animator) {
        when (animationType) {
            AnimationType.FADE_IN -> controller.setAlpha(1.0f)
            AnimationType.FADE_OUT -> {
                // Visibility is set before alpha, so the zero alpha lands on a view that is
                // already hidden.
                controller.setVisibility(View.INVISIBLE)
                controller.setAlpha(0.0f)
            }
        }
    }
}
