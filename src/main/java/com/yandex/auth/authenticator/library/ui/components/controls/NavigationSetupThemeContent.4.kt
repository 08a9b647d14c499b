package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Each destination using this reads the theme flow itself, so a theme change recomposes that whole
 * subtree.
 */
internal fun setupThemeContent(
    themeViewModel: ThemeViewModel,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    AppTheme(themeViewModel.themeStateFlow.collectAsState().value.isDarkTheme) {
        ExtendedThemeContent()
    }
}
