package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Navigation destination content rendering the themed `ManageAccountsScreen` content.
 */
internal fun manageAccountsDestination(
    themeViewModel: ThemeViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val isDarkTheme = themeViewModel.themeStateFlow.collectAsState().value

    AppTheme(isDarkTheme) {
        // AppTheme gets the latest themeStateFlow value; each emission recomposes this block, so
        // the themed content follows the dark-theme flag.
        ManageAccountsThemedContent()
    }
}
