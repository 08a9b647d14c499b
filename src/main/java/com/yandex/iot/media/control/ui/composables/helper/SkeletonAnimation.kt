/*
 * Paints a loading placeholder background that loops a colour pulse and a sweeping gradient. An
 * effect launched once runs the animations and writes two states: a colour and a horizontal
 * offset. Each recomposition reads both states to build the brush. While the offset is zero the
 * element shows the solid colour, and otherwise it shows the moving gradient.
 */
package com.yandex.iot.media.control.ui.composables.helper

import android.annotation.SuppressLint
import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.galraro.time.time
import com.yandex.iot.media.control.ui.styles.Colors
import kotlin.math.abs

/**
 * composed gives each element that uses this modifier its own remembered colour and offset state.
 */
@SuppressLint("ComposeModifierComposed")
fun Modifier.skeletonAnimation(): Modifier = composed {
    // Width of the gradient band in pixels, because the offsets below are used as pixel
    // coordinates.
    val gradientWidth = 500
    val translate = remember { mutableFloatStateOf(0f) }
    val colorState = remember { mutableStateOf(Colors.skeletonAnimationBase) }

    LaunchedEffect(Unit) {
        val cycleDurationMs = 600
        val numberOfPulses = 2

        // After 20 rounds the effect ends with the offset at 0 and the colour at the pulse colour,
        // so the element stays a solid pulse colour.
        val animationRepeats = 20

        // Each round pulses the colour, then sweeps a gradient across and resets it.
        repeat(animationRepeats) {
            val colorAnimationSpec = tween<Color>(durationMillis = cycleDurationMs, easing = EaseInOut)
            val translateAnimationSpec = tween<Float>(
                durationMillis = time(1, 500).toInt(),
                easing = EaseInOut
            )

            // Each round runs 2 pulses of two 600 ms animations, which is 2400 ms of colour change
            // before the sweep starts.
            repeat(numberOfPulses) {
                animate(
                    typeConverter = Color.VectorConverter(Colors.skeletonAnimationWave.colorSpace),
                    initialValue = Colors.skeletonAnimationBase,
                    targetValue = Colors.skeletonAnimationPulse,
                    animationSpec = colorAnimationSpec
                ) { value, _ ->
                    colorState.value = value
                }
                // This animation starts from the wave colour, so the colour jumps from pulse to
                // wave and then eases back to pulse.
                animate(
                    typeConverter = Color.VectorConverter(Colors.skeletonAnimationWave.colorSpace),
                    initialValue = Colors.skeletonAnimationWave,
                    targetValue = Colors.skeletonAnimationPulse,
                    animationSpec = colorAnimationSpec
                ) { value, _ ->
                    colorState.value = value
                }
            }

            // The offset runs from 0 to the sweep duration plus 500, so the pixel distance follows
            // the sweep length in milliseconds.
            animate(
                initialValue = 0f,
                targetValue = (translateAnimationSpec.durationMillis + gradientWidth).toFloat(),
                animationSpec = translateAnimationSpec
            ) { value, _ ->
                translate.floatValue = value
            }
            // Setting the offset back to exactly 0 makes the brush check return to the solid
            // colour for the next round.
            translate.floatValue = 0f
        }
    }

    // At 0, during pulses and between rounds, the solid colour is drawn. At 700, the gradient runs
    // from x 200 to 700, with the wave colour at 450.
    val brush = if (abs(translate.floatValue - 0f) < 1e-6f) {
        SolidColor(colorState.value)
    } else {
        Brush.linearGradient(
            colors = listOf(
                Colors.skeletonAnimationBase,
                Colors.skeletonAnimationWave,
                Colors.skeletonAnimationBase
            ),
            start = Offset(translate.floatValue - gradientWidth, 0f),
            end = Offset(translate.floatValue, 0f)
        )
    }
    background(brush = brush)
}
