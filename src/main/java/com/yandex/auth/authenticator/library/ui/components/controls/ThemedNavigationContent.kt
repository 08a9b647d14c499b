package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Navigation destination body that wraps the add-account-by-link content in AppTheme, using the dark or
 * light choice read from themeViewModel.
 */
internal class ThemedNavigationContent(
    private val themeViewModel: ThemeViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
            NavigationSetupAddAccountContent()()
        }
    }
}
