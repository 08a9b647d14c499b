/*
 * Animates a story view back toward its position before the animation, on each frame of a
 * ValueAnimator. At progress 0 the view sits at the start translation with scale 1 and alpha 1. At
 * progress 1 it reaches the target position with the start scale and alpha 0. The background alpha
 * goes from backgroundStartAlpha down to 0 over the same run.
 */
package ru.yandex.searchplugin.stories.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.math.pow

internal class DivStoriesAnimationUpdateListener(
    private val viewBeforeAnimationPosition: IntArray,
    private val storyView: View,
    private val container: ViewGroup,
    private val storyViewStartPositionX: Float,
    private val storyViewStartPositionY: Float,
    private val storyViewStartScaleX: Float,
    private val storyViewStartScaleY: Float,
    private val backgroundStartAlpha: Int,
    private val statusBarHeight: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(newValue: ValueAnimator) {
        val progress = newValue.animatedFraction
        val inverseProgress = 1f - progress
        val squareProgress = progress.toDouble().pow(2.0).toFloat()
        // The two weights do not add up to 1, so the path bends. At progress 0.5 the result is 0.5
        // of the start position plus 0.25 of the target.
        storyView.translationX =
            inverseProgress * storyViewStartPositionX +
                    squareProgress * viewBeforeAnimationPosition[0]
        storyView.translationY =
            inverseProgress * storyViewStartPositionY +
                    squareProgress * (viewBeforeAnimationPosition[1] - statusBarHeight)
        storyView.scaleX =
            storyViewStartScaleX + inverseProgress * (1f - storyViewStartScaleX)
        storyView.scaleY =
            storyViewStartScaleY + inverseProgress * (1f - storyViewStartScaleY)
        storyView.alpha = inverseProgress
        // The result is truncated to Int. A start alpha of 200 at progress 0.25 gives 150.
        container.background.alpha = (inverseProgress * backgroundStartAlpha).toInt()
    }
}
