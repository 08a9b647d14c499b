/*
 * Suspending extension that plays one promo pulse on a color Animatable: it fades to
 * promoTintColor and then back to tintColor. Each step waits for the previous animateTo to finish.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

suspend fun Animatable<Color, AnimationVector4D>.animatePromoColors(
    params: PromoParams,
    promoTintColor: ULong,
    tintColor: ULong,
) {
    // With one repetition, it is 0, so the run is a 6 s wait, 1 s to promo, a 1 s wait and 1 s
    // back, about 9 s in all.
    repeat(times = 1) { it ->
        animateTo(
            targetValue = Color(promoTintColor),
            animationSpec = tween(
                delayMillis = if (it == 0) 6_000 else 1_000,
                durationMillis = 1_000,
            )
        )
        animateTo(
            targetValue = Color(tintColor),
            animationSpec = tween(
                delayMillis = 1_000,
                durationMillis = 1_000,
            ),
        )
    }
}
