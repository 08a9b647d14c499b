/*
 * Shows the CheckMasterPasswordThemedContent composable inside AppTheme, choosing dark or light
 * from the theme view model's current state each time it composes.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupLambda32 (
    private val themeViewModel: ThemeViewModel,
) {

    @Composable
    fun invoke(
        containingVisibilityScope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        // Collecting the state as Compose state makes this function recompose whenever the theme
        // setting changes, so the theme switches while the screen stays open.
        val isEnableDarkMode = isDark(themeViewModel.state.collectAsState().value)
        AppTheme(
            useDarkTheme = isEnableDarkMode,
            content = {
                CheckMasterPasswordThemedContent()
            }
        )
    }
}
