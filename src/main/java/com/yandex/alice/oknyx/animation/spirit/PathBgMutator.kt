/*
 * Moves and resizes the background circle of the animation data along two paths sampled by
 * PathWalker, driven by the fraction a ValueAnimator last reported. onAnimationUpdate only stores
 * that fraction, and mutate reads it, so a frame reflects whichever update came before it. The
 * error and voice circles follow the background circle only while they are visible.
 */
package com.yandex.alice.oknyx.animation.spirit

import android.animation.ValueAnimator
import android.graphics.Path
import android.view.animation.Interpolator

import com.yandex.quark.oknyx.PathWalker

import com.yandex.alice.oknyx.animation.OknyxAnimationData
import com.yandex.alice.oknyx.animation.`OknyxAnimationData$Mutator` as Mutator

class PathBgMutator @JvmOverloads constructor(
    val movingPath: Path? = null,
    val interpolator: Interpolator? = null,
    val scalePath: Path? = null,
    val baseSize: Float = 68.0f
) : Mutator, ValueAnimator.AnimatorUpdateListener {
    /**
     * Stays 0 until the first animator update, so an early mutate uses the path start.
     */
    var animatedFraction: Float = 0.0f

    val pathWalker = PathWalker()
    val scaleWalker = PathWalker()

    init {
        // Both walkers sample 100 points. mutate checks the path fields, not the walkers, to skip
        // an absent path.
        pathWalker.fillPathList(movingPath, 100)
        scaleWalker.fillPathList(scalePath, 100)
    }

    override fun mutate(animationData: OknyxAnimationData) {
        val circles = animationData.voiceCircles
        val errorCircle = animationData.errorCircle
        val backgroundCircle = animationData.backgroundCircle
        if (movingPath != null) {
            var interpolatedFraction = animatedFraction
            if (interpolator != null) {
                interpolatedFraction = interpolator.getInterpolation(interpolatedFraction)
            }

            val position = pathWalker.getPosition(interpolatedFraction)

            // Maps path coordinates centred on 1000 over a span of 2000 to a span of 100, e.g. x
            // 1500 gives 500 * 100 / 2000 = 25.
            val x = (position.x - 1000.0f) * 100.0f / 2000.0f
            backgroundCircle.translateX = x
            val translateY = (position.y - 1000.0f) * 100.0f / 2000.0f
            backgroundCircle.translateY = translateY

            if (errorCircle.isVisible) {
                errorCircle.translateX = x
                errorCircle.translateY = translateY
            }
        }

        if (scalePath != null) {
            backgroundCircle.updateMask.sizeChanged = true
            // Scale uses the raw fraction, not the interpolated one. A scale of 0.5 with the
            // default base 68 gives a size of 34.
            backgroundCircle.size = baseSize * scaleWalker.getScale(animatedFraction)

            if (errorCircle.isVisible) {
                backgroundCircle.updateMask.sizeChanged = true
                errorCircle.size = backgroundCircle.size
            }

            if (circles.isVisible) {
                circles.updateMask.sizeChanged = true
                circles.size = backgroundCircle.size
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        animatedFraction = animation.animatedFraction
    }
}
