/*
 * Lays out four pictures in a two-by-two grid and animates the choice when one is tapped, before
 * reporting it. Each tap clears the other three corners' visibility flags. That flips
 * isAllVisible, which drives a single updateTransition: the tapped picture grows and slides toward
 * the middle while the rest shrink and fade, and a keyed effect later hides them fully. The
 * caller's onClick runs after a 600 ms coroutine delay, once the slide and scale tweens have had
 * time to finish. Pictures accept clicks only while pictureSent is null, and pictureSent also
 * marks which picture is shown as active.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.graphics.Bitmap
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.PictureUiItemPosition
import com.yandex.auth.authenticator.ui.items.PicturesUiItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PicturesGrid(
    pictures: PicturesUiItem,
    pictureSent: PictureUiItemPosition?,
    modifier: Modifier = Modifier,
    onClick: (PictureUiItemPosition, Bitmap?, String?) -> Unit,
) {
    // Per-corner flags start true. A tap on one picture sets the other three to false and leaves
    // its own true, so the flag still true marks the chosen picture and decides which
    // graphicsLayer branch each corner uses.
    var topLeftVisibility by remember { mutableStateOf(true) }
    var topRightVisibility by remember { mutableStateOf(true) }
    var bottomLeftVisibility by remember { mutableStateOf(true) }
    var bottomRightVisibility by remember { mutableStateOf(true) }

    val scope = rememberCoroutineScope()

    // visible drops to false on any tap. zeroAlpha follows it after a short wait and forces the
    // unchosen pictures to alpha 0 instead of the animated half-transparent value.
    var visible by remember { mutableStateOf(true) }
    var zeroAlpha by remember { mutableStateOf(false) }
    // Keyed on visible, so the effect restarts whenever visible changes. The 100 ms wait matches
    // the 100 ms alpha tween, so the unchosen pictures first fade to 0.5 and then vanish.
    LaunchedEffect(visible) {
        if (!visible) {
            delay(100)
            zeroAlpha = true
        } else {
            zeroAlpha = false
        }
    }

    // Goes false as soon as any one flag is cleared. This single boolean is the target state of
    // the transition below, so all four animations start together on the first tap.
    val isAllVisible =
        topLeftVisibility && topRightVisibility && bottomLeftVisibility && bottomRightVisibility

    // Control points (0,0) and (0,1) give a curve that rises almost at once and then flattens, so
    // each tween covers most of its distance early and settles slowly.
    val easing = CubicBezierEasing(0f, 0f, .0f, 1f)

    val density = LocalDensity.current
    val scaleDuration = 600
    // Offsets are converted to pixels because graphicsLayer translations are in px. State true
    // (all visible) maps to targetPosition 0, and state false maps to 72 dp. 72 dp is half the 144
    // dp picture size, so the chosen corner shifts by half a cell toward the other row and column.
    val targetPosition = with(density) { 0f.dp.toPx() }
    val initialPosition = with(density) { 72f.dp.toPx() }
    val transition = updateTransition(targetState = isAllVisible, label = "")
    val offset by transition.animateFloat(
        transitionSpec = { tween(durationMillis = scaleDuration, easing = easing) }
    ) { state ->
        if (state) targetPosition else initialPosition
    }
    // The chosen picture grows to 1.5x over the same 600 ms as its slide, for example from 144 dp
    // to 216 dp on screen. Its layout size stays 144 dp because graphicsLayer scaling does not
    // change measurement.
    val scaleValue by transition.animateFloat(
        transitionSpec = { tween(durationMillis = scaleDuration, easing = easing) }
    ) { state ->
        if (state) 1f else 1.5f
    }
    // These tweens run for only 100 ms, so the unchosen pictures reach half opacity well before
    // the chosen picture finishes moving.
    val animatedAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 100, easing = easing) }
    ) { state ->
        if (state) 1f else 0.5f
    }
    // Applied to both axes of each unchosen picture, so it halves them around their own centres in
    // 100 ms.
    val downsizingValue by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 100, easing = easing) }
    ) { state ->
        if (state) 1f else 0.5f
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The animated values are read inside the graphicsLayer block, so their frame-by-frame
            // changes update the layer rather than recomposing Picture. An unchosen corner only
            // scales and fades. The chosen one scales and translates, and here positive x and y
            // move the top-left picture right and down toward the grid centre.
            Picture(
                modifier = Modifier.graphicsLayer {
                    if (!topLeftVisibility) {
                        scaleY = downsizingValue
                        scaleX = downsizingValue
                        alpha = if (zeroAlpha) 0f else animatedAlpha
                    } else {
                        scaleY = scaleValue
                        scaleX = scaleValue
                        translationY = offset
                        translationX = offset
                    }
                },
                uri = pictures.topLeftImageUrl,
                description = pictures.topLeftImageName,
                isActive = pictureSent == PictureUiItemPosition.TOP_LEFT,
                enabled = pictureSent == null,
                size = 144.dp,
                onClick = { bitmap ->
                    topRightVisibility = false
                    bottomLeftVisibility = false
                    bottomRightVisibility = false
                    visible = false
                    scope.launch {
                        // Waiting the full scaleDuration lets the chosen picture finish its slide
                        // and growth before the caller is told. The coroutine runs in the
                        // composition's scope, so it is cancelled if the grid leaves composition
                        // before the delay ends.
                        delay(scaleDuration.toLong())
                        onClick(PictureUiItemPosition.TOP_LEFT, bitmap, pictures.topLeftImageName)
                    }
                }
            )

            Picture(
                modifier = Modifier.graphicsLayer {
                    if (!topRightVisibility) {
                        scaleY = downsizingValue
                        scaleX = downsizingValue
                        alpha = if (zeroAlpha) 0f else animatedAlpha
                    } else {
                        scaleY = scaleValue
                        scaleX = scaleValue
                        translationY = offset
                        // Top-right moves left and down, so x is negated and y stays positive.
                        translationX = -offset
                    }
                },
                uri = pictures.topRightImageUrl,
                description = pictures.topRightImageName,
                isActive = pictureSent == PictureUiItemPosition.TOP_RIGHT,
                enabled = pictureSent == null,
                size = 144.dp,
                onClick = { bitmap ->
                    topLeftVisibility = false
                    bottomLeftVisibility = false
                    bottomRightVisibility = false
                    visible = false
                    scope.launch {
                        delay(scaleDuration.toLong())
                        onClick(PictureUiItemPosition.TOP_RIGHT, bitmap, pictures.topRightImageName)
                    }
                }
            )
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Picture(
                modifier = Modifier.graphicsLayer {
                    if (!bottomLeftVisibility) {
                        scaleY = downsizingValue
                        scaleX = downsizingValue
                        alpha = if (zeroAlpha) 0f else animatedAlpha
                    } else {
                        scaleY = scaleValue
                        scaleX = scaleValue
                        // Bottom-left moves right and up, so only y is negated.
                        translationY = -offset
                        translationX = offset
                    }
                },
                uri = pictures.bottomLeftImageUrl,
                description = pictures.bottomLeftImageName,
                isActive = pictureSent == PictureUiItemPosition.BOTTOM_LEFT,
                enabled = pictureSent == null,
                size = 144.dp,
                onClick = { bitmap ->
                    topRightVisibility = false
                    topLeftVisibility = false
                    bottomRightVisibility = false
                    visible = false
                    scope.launch {
                        delay(scaleDuration.toLong())
                        // The name comes from the same corner as the position, so the caller gets
                        // a matching position, bitmap and label.
                        onClick(PictureUiItemPosition.BOTTOM_LEFT, bitmap, pictures.bottomLeftImageName)
                    }
                }
            )

            Picture(
                modifier = Modifier.graphicsLayer {
                    if (!bottomRightVisibility) {
                        scaleY = downsizingValue
                        scaleX = downsizingValue
                        alpha = if (zeroAlpha) 0f else animatedAlpha
                    } else {
                        scaleY = scaleValue
                        scaleX = scaleValue
                        // Bottom-right moves left and up with both axes negated, so all four
                        // corner cases head toward the same middle point.
                        translationY = -offset
                        translationX = -offset
                    }
                },
                uri = pictures.bottomRightImageUrl,
                description = pictures.bottomRightImageName,
                isActive = pictureSent == PictureUiItemPosition.BOTTOM_RIGHT,
                enabled = pictureSent == null,
                size = 144.dp,
                onClick = { bitmap ->
                    topRightVisibility = false
                    topLeftVisibility = false
                    bottomLeftVisibility = false
                    visible = false
                    scope.launch {
                        delay(scaleDuration.toLong())
                        onClick(
                            PictureUiItemPosition.BOTTOM_RIGHT,
                            bitmap,
                            pictures.bottomRightImageName,
                        )
                    }
                }
            )
        }

        // Shown once a picture is chosen. The Spacer has zero width and a height equal to the
        // mediumTitle font size converted to dp. When the Column has spare height, its centred
        // arrangement lifts the two rows by half of that height.
        if (!isAllVisible) {
            val textStyle = ExtendedTheme.textStyles.mediumTitle
            Spacer(
                Modifier.size(
                    width = 0.dp,
                    height = with(LocalDensity.current) { textStyle.spanStyle.fontSize.toDp() },
                )
            )
        }
    }
}
