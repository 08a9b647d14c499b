/*
 * Draws a horizontal countdown bar whose filled width is progress times the available width. The
 * pixel width from the constraints is animated to that target. It is then painted behind a
 * full-size Box as a rounded gradient rectangle centered in the available width.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

@Composable
fun TimeBar(progress: Float, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val maxWidthPx = with(density) { maxWidth.toPx() }
        val maxHeightPx = with(density) { maxHeight.toPx() }
        // Each change animates linearly over one second. A progress above 0.95 uses zero duration,
        // so a jump back to nearly full width shows at once instead of sliding.
        val animatedWidth by animateFloatAsState(
            targetValue = maxWidthPx * progress,
            animationSpec = tween(
                durationMillis = if (progress > 0.95) 0 else 1000,
                easing = LinearEasing
            )
        )
        val stops = listOf(0.0f, 0.53f, 1.0f)
        // A separate palette is used once progress drops below 15%
        val colors = if (progress < 0.15)
            listOf(Color(0xFFFFA842), Color(0xFFFF627E), Color(0xFFFF5FBF))
        else
            listOf(Color(0xFF6FE9FF), Color(0xFF4EA1FF), Color(0xFF8A88FF))
        val gradientStops = stops.zip(colors)
        // The bar shrinks symmetrically towards the center
        val x = (maxWidthPx - animatedWidth) / 2
        Box(
            Modifier
                .fillMaxSize(1f)
                .drawBehind {
                    drawRoundRect(
                        brush = Brush.linearGradient(
                            *gradientStops.toTypedArray(),
                            start = Offset.Zero,
                            end = Offset.Infinite
                        ),
                        topLeft = Offset(x, 0f),
                        size = Size(animatedWidth, maxHeightPx),
                        cornerRadius = CornerRadius(maxHeightPx / 2, maxHeightPx / 2)
                    )
                }
        )
    }
}
