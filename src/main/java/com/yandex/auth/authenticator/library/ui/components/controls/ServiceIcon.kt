/*
 * Draws a placeholder avatar that holds a service's text symbol, centred on a themed background.
 * circleOfSize sets its size from iconSize. The text uses the serviceSymbol style, and the caller
 * may override that style's font size.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.circleOfSize

@Composable
internal fun ServiceIcon(
    service: String,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = ExtendedTheme.textStyles.serviceSymbol.spanStyle.fontSize
) {
    // The caller's modifier is applied first, then circleOfSize(iconSize), then the rectangular
    // placeholder fill. The fill therefore follows whatever earlier steps in the chain have set.
    Box(
        modifier = modifier
            .circleOfSize(iconSize)
            .background(
                ExtendedTheme.colors.avatarPlaceholderBackground,
                RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // fontSize defaults to the serviceSymbol style's own size. When the caller passes a value,
        // that value overrides the style's size.
        Text(
            text = service,
            color = ExtendedTheme.colors.modelessPrimaryText,
            fontSize = fontSize,
            style = ExtendedTheme.textStyles.serviceSymbol,
        )
    }
}
