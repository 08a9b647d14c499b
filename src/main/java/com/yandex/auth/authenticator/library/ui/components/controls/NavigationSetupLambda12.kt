/*
 * Renders a navigation destination by wrapping the store content in the app theme, with light or
 * dark mode taken from the theme view model's state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupLambda12(
    private val themeViewModel: ThemeViewModel,
) {
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Collecting the state with collectAsState makes any later theme change recompose this
        // themed content.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.collectAsState().value),
        ) { NavigationStoreContent()() }
    }
}
