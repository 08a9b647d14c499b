/*
 * Moves and resizes the animation's circles on each frame using two paths sampled into 100 points
 * each at construction. As a ValueAnimator listener it only stores the animated fraction. mutate
 * then reads that fraction, samples the moving path to translate the gradient circle and the scale
 * path to size it, and copies both values onto the error and voice circles when they are visible.
 * Either path may be null, and each one switches off its own half of the work.
 */
package com.yandex.quark.oknyx

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PointF
import android.view.animation.Interpolator

internal class PathBgMutator(
    private val baseSize: Float,
    private val movingPath: Path? = null, private val interpolator: Interpolator? = null,
    private val scalePath: Path? = null
) : `OknyxAnimationData$Mutator`, ValueAnimator.AnimatorUpdateListener {
    private var animatedFraction = 0f
    private val pathWalker: PathWalker = PathWalker()
    private val scaleWalker: PathWalker = PathWalker()

    init {
        // A null path leaves its walker empty; mutate guards each walker with the matching null
        // check before sampling.
        pathWalker.fillPathList(movingPath, 100)
        scaleWalker.fillPathList(scalePath, 100)
    }

    override fun mutate(data: OknyxAnimationData) {
        val base = data.gradientCircle
        val glow = data.errorCircle
        val center = data.voiceCircles
        if (movingPath != null) {
            val frac = interpolator?.getInterpolation(animatedFraction) ?: animatedFraction
            val point: PointF = pathWalker.getPosition(frac)
            // Map path coordinates (centered at 1000) onto the translation range
            base.translateX = (point.x - 1000f) * 100 / 2000f
            base.translateY = (point.y - 1000f) * 100 / 2000f
            if (glow.isVisible) {
                glow.translateX = base.translateX
                glow.translateY = base.translateY
            }
        }

        if (scalePath != null) {
            base.updateMask.changed = true
            // getScale reads the scale path's x as the fraction and its y as the multiplier, so a
            // sampled y of 1.5 makes the circle 1.5 times baseSize.
            base.size = baseSize * scaleWalker.getScale(animatedFraction)
            if (glow.isVisible) {
                base.updateMask.changed = true
                glow.size = base.size
            }
            if (center.isVisible) {
                center.updateMask.changed = true
                center.size = base.size
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only caches the fraction; the circles change on the next mutate call, so mutate must
        // follow this update to show the new frame.
        animatedFraction = animation.animatedFraction
    }
}
