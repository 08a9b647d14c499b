/*
 * Wraps the manual account entry screen so its text selection handles and highlights use the
 * theme's brand colors.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.ManualAddAccountScreen

/**
 * Shows the manual account entry screen once the main store is initialized.
 */
internal class NavigationStoreContent {

    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * `content()`.
     */
    @Composable
    operator fun invoke() {
        // The colors apply only inside this lambda, so composables outside it keep their default
        // selection colors.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow
            ),
        ) {
            StoreInitializationAwareContent {
                // Fills the available width and leaves the height to the screen.
                ManualAddAccountScreen(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
