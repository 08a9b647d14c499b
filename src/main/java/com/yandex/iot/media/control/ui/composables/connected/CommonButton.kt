package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * contentDescription is parsed as vector path data, not read as accessibility text. resId sets
 * both the icon size in dp and the viewport in path units. The default 24 gives a 24 dp icon with
 * a 24 x 24 viewport.
 */
@Composable
fun CommonButton(
    modifier: Modifier,
    contentDescription: String,
    pressedContentDescription: String? = null,
    state: CommonButtonState,
    buttonSize: Dp,
    resId: Int = 24,
    ripple: Function0<Unit> = {},
    onClick: Function0<Unit>
) {
    val interactionSource = remember { MutableInteractionSource() }
    // In the Disabled state a click runs ripple instead of onClick. The lambda is rebuilt when
    // state, ripple or onClick changes, so a click never uses a stale state.
    val onButtonClick = remember(state, ripple, onClick) {
        { if (state == CommonButtonState.DISABLED) ripple() else onClick() }
    }
    val iconButtonModifier = modifier.size(buttonSize).clickable(
        interactionSource = interactionSource,
        indication = androidx.compose.material3.ripple(bounded = false, radius = 16.dp),
        onClick = onButtonClick,
    )

    androidx.compose.foundation.layout.Box(modifier = iconButtonModifier, contentAlignment = Alignment.Center) {
        val iconSize = resId.toFloat()
        val vectorPainter = rememberVectorPainter(
            defaultWidth = iconSize.dp,
            defaultHeight = iconSize.dp,
            viewportWidth = iconSize,
            viewportHeight = iconSize,
        ) { _, _ ->
            Path(pathData = addPathNodes(contentDescription), fill = SolidColor(Color.White))
            // When given, the second path is drawn over the first in the same white fill.
            if (pressedContentDescription != null) {
                Path(pathData = addPathNodes(pressedContentDescription), fill = SolidColor(Color.White))
            }
        }
        Image(painter = vectorPainter, contentDescription = "Button")
    }
}
