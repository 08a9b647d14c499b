/*
 * Draws a Material 3 button in the app's colour scheme. One interaction source records the
 * button's own press and hover state, and each change recomposes the button with the ghost or
 * primary colour pair for that state. The size config supplies a modifier and the content padding,
 * and the shape config supplies the corners. The colours come from the scheme's extension
 * properties, which are read fresh on each composition.
 */
package ru.yandex.mt.compose.components.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.*

@Composable
fun YandexButton(
    onClick: () -> Unit,
    modifier: Modifier =  Modifier,
    enabled: Boolean = true,
    colors: ButtonColorsConfig = ButtonColorsConfig.Primary,
    config: ButtonSizeConfig = ButtonSizeConfig.ButtonL,
    shapeConfig: ButtonsShapeConfig = `ButtonsShapeConfig$SmallRounded`.INSTANCE,
    content: @Composable RowScope.() -> Unit
) {
    // Read from the composition local, so a scheme change above this button recomposes it with the
    // new colours.
    val colorScheme = LocalColorScheme.current

    // Remembered so the press and hover state survives recomposition; the same source is handed to
    // Button so it reports this button's interactions.
    val interactionSource = remember { MutableInteractionSource() }
    // Each press or hover change updates these states and recomposes the button, which recomputes
    // the colour pair below.
    val isPress by interactionSource.collectIsPressedAsState()
    val isHover by interactionSource.collectIsHoveredAsState()

    // config.sizeModifier is chained after the caller's modifier, so the caller's modifiers come
    // first in the chain.
    Button(
        onClick = onClick,
        modifier = modifier.then(config.sizeModifier),
        enabled = enabled,
        shape = shapeConfig.shape,
        colors = when (colors) {
            // Matched by equality against the shared ghost instance that ButtonColorsConfig.Ghost
            // also holds.
            `ButtonColorsConfig$Ghost`.INSTANCE -> {
                // Press and hover share one highlighted colour pair; the disabled colours are the
                // same for both styles.
                val (containerColor, contentColor) = if (isPress || isHover) {
                    // Example: pressed, or hovered without a press, gives the hover background and
                    // hover text; with both false the plain ghost pair is used.
                    colorScheme.colorControlGhostBgHover to colorScheme.colorControlGhostTextHover
                } else {
                    colorScheme.colorControlGhostBg to colorScheme.colorControlGhostText
                }

                // Button shows the container and content pair only while enabled; when disabled it
                // switches to the disabled pair.
                ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor,
                    disabledContainerColor = colorScheme.colorControlDisabledBg,
                    disabledContentColor = colorScheme.colorControlDisabledText
                )
            }
            else -> { // Primary and any other style
                // The same press-or-hover choice as the ghost branch, taken from the primary
                // slots.
                val (containerColor, contentColor) = if (isPress || isHover) {
                    colorScheme.colorControlPrimaryBgHover to colorScheme.colorControlPrimaryTextHover
                } else {
                    colorScheme.colorControlPrimaryBg to colorScheme.colorControlPrimaryText
                }

                ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor,
                    disabledContainerColor = colorScheme.colorControlDisabledBg,
                    disabledContentColor = colorScheme.colorControlDisabledText
                )
            }
        },
        contentPadding = config.paddingValues,
        interactionSource = interactionSource
    ) {
        // The caller's content runs in Button's RowScope, so its children are laid out in a row.
        content()
    }
}
