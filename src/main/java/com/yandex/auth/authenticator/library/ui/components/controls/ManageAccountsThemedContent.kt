package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * Defines the composable content to be themed/styled according to app's design, with:
 *  - an update of `LocalTextSelectionColors` to adhere to app's dedicated `ExtendedTheme` values
 *  - `ManageAccountsContent` content
 */
@Composable
internal fun ManageAccountsThemedContent() {
    // TextSelectionColors takes the handle color first and the selection background second; both
    // apply only to content composed inside this provider, here ManageAccountsContent.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(ExtendedTheme.colors.brand, ExtendedTheme.colors.brandYellow)
    ) {
        ManageAccountsContent()
    }
}
