/*
 * Sets text selection colors from the theme, brand for handles and brandYellow for the selection
 * background, for content composed inside NavigationSetupContent13Body, then renders that body.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
fun NavigationSetupContent13() {
    // Only composables inside this lambda see these colors.
    CompositionLocalProvider(
        LocalTextSelectionColors provides
            TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow
            )
    ) { NavigationSetupContent13Body() }
}
