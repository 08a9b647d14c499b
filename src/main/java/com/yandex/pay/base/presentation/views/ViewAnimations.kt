package com.yandex.pay.base.presentation.views

import android.animation.ValueAnimator
import android.view.View

/** Animated show, hide and resize of the payment views' children, at the animators' default duration. */
object ViewAnimations {

    /** The view takes [visibility] at once and fades in when [visible], out otherwise. */
    fun changeVisibilityAnimated(view: View, visibility: Int, visible: Boolean) {
        view.visibility = visibility
        view.animate().alpha(if (visible) 1f else 0f)
    }

    fun hideAnimated(view: View) {
        changeVisibilityAnimated(view, view.visibility, false)
    }

    /** Animates the view's layout height from its current height to [height] pixels. */
    fun animateHeight(height: Int, view: View) {
        ValueAnimator.ofInt(view.height, height).apply {
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply { this.height = it.animatedValue as Int }
            }
        }.start()
    }
}
