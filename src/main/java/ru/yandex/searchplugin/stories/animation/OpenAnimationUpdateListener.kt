/*
 * Animates the fullscreen story view open, on each frame of a ValueAnimator, by linear
 * interpolation. At progress 0 it sits at location, with y reduced by the status bar height, at
 * scale xScale and yScale and alpha 0. At progress 1 it reaches xResult and yResult at scale 1 and
 * alpha 1.
 */
package ru.yandex.searchplugin.stories.animation

import android.animation.ValueAnimator
import android.view.View

internal class OpenAnimationUpdateListener(
    private val location: IntArray,
    private val fullscreenStoryView: View,
    private val yResult: Float,
    private val xResult: Float,
    private val yScale: Float,
    private val xScale: Float,
    private val statusBarHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(newValue: ValueAnimator) {
        val progress = newValue.animatedFraction
        val inverseProgress = 1f - progress
        fullscreenStoryView.translationY = (
                location[1] - statusBarHeight
                ) * inverseProgress + yResult * progress

        // With location[0] = 100 and xResult = 0, progress 0.5 gives a translationX of 50.
        fullscreenStoryView.translationX =
            location[0].toFloat() * inverseProgress + xResult * progress
        fullscreenStoryView.scaleX =
            xScale + progress * (1f - xScale)
        fullscreenStoryView.scaleY =
            yScale + progress * (1f - yScale)
        fullscreenStoryView.alpha = progress
    }
}
