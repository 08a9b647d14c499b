package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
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
        // Until the theme flow delivers a value, the current LocalIsDarkTheme is used, so the
        // first frame keeps the surrounding theme.
        val isEnableDarkMode = themeViewModel.themeStateFlow.collectAsState(LocalIsDarkTheme.current).value
        AppTheme(
            useDarkTheme = isEnableDarkMode,
            content = {
                NavigationSetup32Content()
            }
        )
    }
}
