/*
 * Reacts to the splash fade-out in one of two roles chosen by classId. Role 0 runs the
 * controller's completion callback when the animation starts, and any other value sets the splash
 * layout to GONE when it ends.
 */
package com.yandex.smartcamera.screen.common.splashscreen

import android.animation.Animator
import android.view.View

internal class SplashScreenAnimatorListener(
    val controller: SplashScreenController,
    private val classId: Int,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        when (classId) {
            0 -> {
            }
            else -> controller.splashScreenLayout.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        when (classId) {
            0 -> controller.splashScreenCompletedCallback?.invoke()
            else -> {
            }
        }
    }
}
