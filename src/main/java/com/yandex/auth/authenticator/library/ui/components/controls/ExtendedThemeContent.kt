/*
 * Supplies text selection colors from the extended theme's brand colors, then renders the
 * store-initialization-aware content inside that scope.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun ExtendedThemeContent() {
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            ExtendedTheme.colors.brand,
            ExtendedTheme.colors.brandYellow
        )
    ) {
        // The override applies only inside this block, so it reaches
        // StoreInitializationAwareContent and its children.
        StoreInitializationAwareContent()
    }
}
