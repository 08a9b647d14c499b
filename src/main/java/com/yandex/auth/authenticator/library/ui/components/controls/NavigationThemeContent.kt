/*
 * Renders a navigation destination inside AppTheme, which is dark or light according to
 * ThemeViewModel, with brand text-selection colors. It shows IdScreen only after the main store is
 * initialized. produceState starts at false, so the first composition always draws an empty
 * StatusBar.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import com.yandex.auth.authenticator.library.ui.components.screens.IdScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationThemeContent(private val themeViewModel: ThemeViewModel) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // collectAsState subscribes here, so a theme change in ThemeViewModel recomposes this tree
        // with a new isDark result.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.collectAsState().value),
        ) {
            // Text selection beneath gets brand-colored handles and a brandYellow highlight.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val container = LocalActivityComponent.current
                val store = container.store
                // Shows the screen only once the main store reports it is initialized.
                val isInitialized by produceState(false) {
                    // With no keys, collection starts once on entering composition and is
                    // cancelled on leaving it.
                    collectInitializedState(store)
                }
                // Every emission reaches this state, so a later false swaps IdScreen back to the
                // placeholder.
                if (isInitialized) {
                    IdScreen(modifier = Modifier.fillMaxSize())
                } else {
                    StatusBar {}
                }
            }
        }
    }
}
