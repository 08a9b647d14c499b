/*
 * Turns the animator's end event into a plain callback; every other animator event keeps the
 * adapter's empty defaults.
 */
package com.yandex.passport.common.ui.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LottieSpinnerAnimatorListener(
    val onAnimationEnd: () -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        onAnimationEnd.invoke()
    }
}
