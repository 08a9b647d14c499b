/*
 * Renders the magic-login destination as a callable object. Invoking it sets the text selection
 * handle and background colors from the extended theme, then waits for the store before showing
 * the screen. Unlike the account-selection content, it applies no AppTheme of its own, so it uses
 * whatever theme the calling composition provides.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.MagicLoginScreen

internal class NavigationSetupMagicLoginContent {

    @Composable
    operator fun invoke() {
        // ExtendedTheme.colors resolves from the caller's composition here, since no theme is set
        // above this point.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            )
        ) {
            // Shows the screen once the main store reports it is initialized
            StoreInitializationAwareContent {
                MagicLoginScreen(Modifier.fillMaxSize())
            }
        }
    }
}
