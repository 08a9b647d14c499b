/*
 * Draws PIN entry progress in Compose as a row of round dots whose height follows the row's
 * height. PinLine shows a fixed number of slots, fills those before the entered count and can
 * shake sideways; UnspecifiedLengthPinLine draws one full dot per entered digit. Both rows take
 * their gaps from spaceBetweenPins, and sizeOfPinLine uses the same gaps to give a row its exact
 * width and height.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
fun PinLine(
    entered: Int,
    total: Int,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    animated: Boolean = false,
    onAnimationFinish: (() -> Unit)? = null,
) {
    // In the error state both colors are errorText, so filled and empty slots differ only by dot
    // size.
    val activeColor = if (isError) ExtendedTheme.colors.errorText else ExtendedTheme.colors.primaryText
    val inactiveColor = if (isError) ExtendedTheme.colors.errorText else ExtendedTheme.colors.iconTint
    // The shake modifier is attached whenever animated is true, and isError decides whether it
    // actually moves.
    val pinModifier = modifier
        .wrapContentWidth()
        .then(if (animated) Modifier.shake(isError, onAnimationFinish) else Modifier)
    Row(
        modifier = pinModifier,
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenPins(total).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With entered = 2 and total = 4, dots 0 and 1 are active; an entered value above total
        // fills every dot.
        repeat(total) { idx ->
            PinDot(
                active = idx < entered,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
            )
        }
    }
}

@Composable
private fun PinDot(
    active: Boolean,
    activeColor: Color,
    inactiveColor: Color,
) {
    // The outer box is a square as tall as the row, so every slot keeps the same width whether
    // filled or not and the row never changes width while typing.
    Box(
        Modifier.fillMaxHeight().aspectRatio(1f, matchHeightConstraintsFirst = true),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .fillMaxHeight(if (active) 1f else 0.5f)
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .background(if (active) activeColor else inactiveColor, CircleShape)
        )
    }
}

/**
 * This overload always draws a dot that fills its whole slot, in one color.
 */
@Composable
private fun PinDot(color: Color) {
    Box(
        Modifier.fillMaxHeight().aspectRatio(1f, matchHeightConstraintsFirst = true),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .background(color, CircleShape)
        )
    }
}

/**
 * The preview reserves room for four 12 dp dots and shows two of them filled.
 */
@Composable
private fun PinLine_Small_Preview() =
    AppTheme(useDarkTheme = false) {
        PinLine(
            entered = 2,
            total = 4,
            modifier = Modifier.sizeOfPinLine(4, 12.dp),
        )
    }

@Composable
private fun PinLine_Small_Error_Preview() =
    AppTheme(useDarkTheme = false) {
        PinLine(
            entered = 2,
            total = 4,
            modifier = Modifier.sizeOfPinLine(4, 12.dp),
            isError = true,
        )
    }

@Composable
private fun PinLine_Large_Preview() =
    AppTheme(useDarkTheme = false) {
        PinLine(
            entered = 8,
            total = 16,
            modifier = Modifier.sizeOfPinLine(16, 12.dp),
        )
    }

@Composable
private fun PinLine_Full_Preview() =
    AppTheme(useDarkTheme = false) {
        PinLine(
            entered = 16,
            total = 16,
            modifier = Modifier.sizeOfPinLine(16, 12.dp),
        )
    }

@Composable
private fun PinLine_Empty_Preview() =
    AppTheme(useDarkTheme = false) {
        PinLine(
            entered = 0,
            total = 16,
            modifier = Modifier.sizeOfPinLine(16, 12.dp),
        )
    }

@Composable
fun UnspecifiedLengthPinLine(
    entered: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenPins(entered).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(entered) {
            PinDot(ExtendedTheme.colors.primaryText)
        }
    }
}

fun Modifier.shake(
    enabled: Boolean,
    onAnimationFinish: (() -> Unit)? = null,
) = composed {

    // translationX is in pixels, so the row moves 20 px, not 20 dp.
    val targetOffset = if (enabled) 20f else 0f

    // Each of the 8 iterations runs 60 ms and restarts from the start value, giving about 480 ms
    // of jerks. finishedListener runs when an animation ends, and that includes the one back to 0
    // after enabled turns false.
    val offset by animateFloatAsState(
        targetValue = targetOffset,
        animationSpec = repeatable(
            iterations = 8,
            animation = tween(
                durationMillis = 60,
                easing = LinearEasing
            )
        ),
        finishedListener = if (onAnimationFinish != null) {
            { onAnimationFinish() }
        } else null
    )

    this.graphicsLayer {
        // While disabled, the offset is forced to 0, so the row snaps back instead of easing out.
        translationX = if (enabled) offset else 0f
    }
}

/**
 * With count = 4 and 12 dp dots, the width is 48 + 8 × 3 = 72 dp; with count = 16 it is 192 + 2 ×
 * 15 = 222 dp.
 */
fun Modifier.sizeOfPinLine(count: Int, dotSize: Dp) =
    this.size(
        width = dotSize * count + spaceBetweenPins(count).dp * (count - 1),
        height = dotSize
    )

/**
 * Any length under 13 gets 8 dp gaps and every other length gets 2 dp gaps, since the last two
 * branches return the same value.
 */
private fun spaceBetweenPins(length: Int) =
    when (length) {
        in 0 until 13 -> 8f
        in 13 until 17 -> 2f
        else -> 2f
    }
