package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * An icon button whose colours follow its own press and hover state, sized and shaped by the given
 * configs.
 */
@Composable
fun YandexIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColorsConfig,
    sizeConfig: IconButtonSizeConfig = `IconButtonSizeConfig$ButtonL`.INSTANCE,
    shapeConfig: ButtonsShapeConfig = `ButtonsShapeConfig$Circle`.INSTANCE,
    content: @Composable () -> Unit
) {
    // The same source is handed to IconButton so it reports this button's interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPress by interactionSource.collectIsPressedAsState()
    val isHover by interactionSource.collectIsHoveredAsState()

    IconButton(
        onClick = onClick,
        modifier = modifier.then(sizeConfig.sizeModifier).clip(shapeConfig.shape),
        enabled = enabled,
        colors = colors.buttonColors(isHover, isPress, currentComposer),
        interactionSource = interactionSource,
        content = content
    )
}
