/*
 * Draws a pill-shaped 1x/2x zoom toggle in which a white round thumb slides between the two ends
 * of a fixed track, animating whenever isZoomed changes. The caller owns the state: a click only
 * reports the requested value through onToggle, and the thumb moves once the caller passes the new
 * isZoomed back in. The labels sit in two equal halves drawn over the thumb, with the selected one
 * black and the other white.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

const val SwitchWidth = 94f

const val SwitchHeight = 48f

/**
 * Inset in dp applied on every side of the track, so the thumb is 44 dp tall inside the 48 dp
 * track.
 */
const val SwitchBorder = 2f

@Composable
fun ZoomSwitcher(
    modifier: Modifier,
    selectedLabel: String,
    unselectedLabel: String,
    isZoomed: Boolean,
    onToggle: ((Boolean) -> Unit)?,
) {
    val density = LocalDensity.current
    // The thumb is square at full height, so its travel is width minus height: 94 - 48 = 46 dp.
    // With the 2 dp inset, the thumb's right edge lands at 46 + 44 = 90 dp, exactly the inner
    // width.
    val offsetDelta = with(density) { (SwitchWidth - SwitchHeight).dp.toPx() }

    // Maps the zoom state to the thumb's pixel offset and is rebuilt only when the density changes
    // offsetDelta.
    val valueTarget = remember(offsetDelta) {
        { isZoomed: Boolean ->
            if (isZoomed) offsetDelta else 0f
        }
    }

    val progressOffset = valueTarget(isZoomed)

    // Starts at the initial position and survives recomposition, so later state changes animate
    // instead of jumping.
    val animatableOffset = remember { Animatable(progressOffset) }

    val scope = rememberCoroutineScope()

    // Runs on each change of isZoomed; the check skips launching when the thumb is already headed
    // to the target, as on first composition.
    DisposableEffect(isZoomed) {
        if (animatableOffset.targetValue != progressOffset) {
            scope.launch {
                // A newer animateTo on the same Animatable cancels one still running, so fast
                // toggles retarget smoothly.
                animatableOffset.animateTo(
                    targetValue = progressOffset,
                    animationSpec = tween(100),
                )
            }
        }

        onDispose { }
    }

    Box(
        modifier = modifier
            .height(SwitchHeight.dp)
            .width(SwitchWidth.dp)
            .clip(RoundedCornerShape(50))
            .background(
                color = Color(ColorsKt.BackgroundColor.toULong()),
                shape = RectangleShape,
            )
            .clickable(
                role = Role.Switch,
                onClickLabel = if (isZoomed) {
                    selectedLabel
                } else {
                    unselectedLabel
                },
            ) {
                // A null onToggle leaves the switch clickable but doing nothing.
                onToggle?.invoke(!isZoomed)
            }
            .padding(SwitchBorder.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .offset { IntOffset(x = animatableOffset.value.roundToInt(), y = 0) }
                .clip(RoundedCornerShape(50))
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                ),
        )

        // Declared after the thumb so the labels draw on top of it.
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = "1x",
                color = if (!isZoomed) Color.Black else Color.White,
                style = TextStyles.text16Medium(),
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = "2x",
                color = if (isZoomed) Color.Black else Color.White,
                style = TextStyles.text16Medium(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
