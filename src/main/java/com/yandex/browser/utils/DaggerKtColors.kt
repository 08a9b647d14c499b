@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The colour animation part of DaggerKt, kept apart so the navigation bar and the bottom controls
// do not wait on the rest of the file.
package com.yandex.browser.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

/**
 * Without animation, images update before the color is set and no animator is returned. With
 * animation, updateImages runs once, on the first frame past the halfway point. The returned
 * animator lets the caller cancel it.
 */
fun changeColor(fromColor: Int, toColor: Int, isAnimated: Boolean, updateImages: Function0<Unit>, setTargetColor: Function1<Int, Unit>): ValueAnimator? {
    if (!isAnimated) {
        updateImages()
        setTargetColor(toColor)
        return null
    }

    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
    colorAnimation.duration = COLOR_ANIMATION_DURATION_MS
    var imagesUpdated = false
    colorAnimation.addUpdateListener {
        setTargetColor(it.animatedValue as Int)
        if (!imagesUpdated && it.animatedFraction > 0.5f) {
            updateImages()
            imagesUpdated = true
        }
    }
    colorAnimation.start()
    return colorAnimation
}

private const val COLOR_ANIMATION_DURATION_MS = 300L
