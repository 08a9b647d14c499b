/*
 * Draws an endlessly spinning loading indicator on a Canvas. One infinite transition moves a
 * progress value from 0 to 1 every 1400 ms. Each of three Circle entries turns that progress into
 * a full-turn angle, signed by its rotation direction, and adds it to the start angle of each of
 * its arcs. In each draw pass, adjustBounds is called with the canvas size and stroke width before
 * getOffset and getSize are read for that circle's arcs.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
fun KeyProgressIndicator(
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText
) {
    val transition = rememberInfiniteTransition()
    // When progress wraps from 1 back to 0, the offset jumps from 360 to 0 degrees, and these are
    // the same angle on screen.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1400,
                easing = CubicBezierEasing(0f, .7f, .7f, 0f)
            )
        )
    )

    // Each spec pair is a start angle and a sweep in degrees, so a circle with two pairs draws two
    // separate arcs.
    val circles = listOf(
        Circle(1f / 3f, spec = listOf(-120f to 330f)),
        Circle(2f / 3f, Rotation.Clockwise, spec = listOf(-60f to 120f, 78f to 204f)),
        Circle(1f, spec = listOf(0f to 255f, -90f to 75f))
    )

    Canvas(modifier = modifier) {
        // For example, a 60 by 90 px canvas gives a 4 px stroke.
        val stroke = Stroke(width = size.minDimension / 15f)

        circles.forEach { arc ->
            arc.adjustBounds(size, stroke.width)

            // For example, progress 0.25 gives 0.25 × 360 = 90 degrees, which is then multiplied
            // by this circle's direction value.
            val direction = progress * 360 * arc.rotationDirection.value

            arc.spec.forEach { (from, sweep) ->
                drawArc(
                    color = tint,
                    startAngle = from + direction,
                    sweepAngle = sweep,
                    topLeft = arc.getOffset(),
                    size = arc.getSize(),
                    useCenter = false,
                    style = stroke
                )
            }
        }
    }
}
