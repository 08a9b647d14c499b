/*
 * Renders NavigationSetupContent13 inside AppTheme, with dark mode taken from ThemeViewModel's
 * current state through isDark; invoke takes the animation scope and back stack entry a navigation
 * destination supplies.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupLambda13(
    private val themeViewModel: ThemeViewModel,
) {
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Collecting the state here makes theme changes recompose the whole subtree.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.collectAsState().value),
        ) { NavigationSetupContent13() }
    }
}
