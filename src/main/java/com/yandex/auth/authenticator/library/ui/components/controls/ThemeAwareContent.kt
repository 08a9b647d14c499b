/*
 * Wraps any composable content in the app theme picked from a ThemeViewModel's state, so the
 * subtree recomposes in light or dark colors when that state changes. It also sets text selection
 * handles and highlight to the theme's brand colors.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

@Composable
fun ThemeAwareContent(
    model: ThemeViewModel,
    content: @Composable () -> Unit,
) {
    // Collection follows the lifecycle, so updates stop while the owner is below the started
    // state.
    val theme = model.state.collectAsStateWithLifecycle()

    AppTheme(
        isDark(theme.value),
    ) {
        // This provider sits inside AppTheme so that ExtendedTheme.colors here come from the theme
        // just chosen.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            )
        ) { content() }
    }
}
