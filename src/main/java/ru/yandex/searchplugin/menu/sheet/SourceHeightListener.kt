/*
 * Works on owner.delegate's layout params around a height animation: it fixes the starting height,
 * then releases it.
 */
package ru.yandex.searchplugin.menu.sheet

import android.animation.Animator
import android.view.ViewGroup
import com.yandex.browser.newfavorites.WebView

/**
 * Анимирует layout_height через ValueAnimator:
 *
 * 1. В onAnimationStart выставить sourceHeight
 * 2. После прохода всей анимации выставить WRAP_CONTENT
 */
class SourceHeightListener(val owner: WebView, val sourceHeight: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Reassigning layoutParams makes the view request a new layout.
        val view = owner.delegate as ViewGroup
        val lp = view.layoutParams
        lp.height = sourceHeight
        view.layoutParams = lp
    }

    override fun onAnimationEnd(animation: Animator) {
        val view = owner.delegate as ViewGroup
        val lp = view.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }

    /**
     * Animator calls onAnimationEnd after a cancel, so a cancelled run still ends at WRAP_CONTENT.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
