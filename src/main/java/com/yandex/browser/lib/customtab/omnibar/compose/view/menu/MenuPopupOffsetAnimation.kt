/*
 * Suspends until the given Animatable has moved to its target offset over animationDuration
 * milliseconds, starting at once.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun offsetAnimation(
    initialOffset: Animatable<Float, AnimationVector1D>,
    applyOffset: Boolean,
    offsetResource: Float,
    animationDuration: Int
) {
    // When applyOffset is true the offset animates away to 0; when false it moves to
    // offsetResource.
    val targetValueOffset = if (applyOffset) 0f else offsetResource
    with(initialOffset) {
        val animationSpec =
            tween<Float>(durationMillis = animationDuration, delayMillis = 0)
        animateTo(
            targetValueOffset,
            animationSpec
        )
    }
}
