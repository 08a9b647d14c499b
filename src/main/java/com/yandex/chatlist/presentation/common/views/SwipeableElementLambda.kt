package com.yandex.chatlist.presentation.common.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Usable wherever a () -> Unit callback is expected.
 */
class SwipeableElementLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val width: Float,
    val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // Snap to the fully swiped position once past half the width, otherwise back to zero
        val fullValue = animatable.value > width / 2
        // For width 300, a value of 160 (above 150) settles at 300, and a value of 140 settles at
        // 0.
        val targetValue = if (fullValue) width else 0.0f

        // animateTo suspends, so it runs in scope, and a new call cancels any animation already
        // running on the Animatable.
        scope.launch {
            animatable.animateTo(targetValue)
        }
    }
}
