/*
 * Sets text selection colors from the extended theme's brand palette, then renders
 * BrowserOrStatusContent for the entry in that scope, so selectable text beneath picks up those
 * colors.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal class ThemedContent(
    private val entry: NavBackStackEntry
) {

    @Composable
    operator fun invoke() {
        // The provided value applies only inside the lambda: handles use the brand color and the
        // selection background the brand yellow.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow
            )
        ) {
            BrowserOrStatusContent(entry = entry).invoke()
        }
    }
}
