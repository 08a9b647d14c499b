package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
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
import com.yandex.auth.authenticator.library.ui.components.screens.BackupRestorationFailedScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * The back stack entry is ignored. Collecting the theme recomposes this screen whenever the dark
 * setting changes.
 */
internal fun NavigationSetupThemeContent(
    themeViewModel: ThemeViewModel,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { _ ->
    val theme by themeViewModel.theme.collectAsState()

    AppTheme(
        useDarkTheme = theme.isDarkTheme,
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            val activityComponent = LocalActivityComponent.current
            val store = activityComponent.store

            // Starts as false, so the first frames show only the status bar until the store emits.
            // The value then follows every emitted state, so it returns to false if a later state
            // is not initialized.
            val isMainStoreInitialized by produceState(false) {
                store.states.collect { state ->
                    value = state.initialized
                }
            }

            // Until the main store is initialized only the status bar is shown.
            if (!isMainStoreInitialized) {
                StatusBar {
                    // Empty content that fills the screen under the status bar.
                    Box(modifier = Modifier.fillMaxSize())
                }
            } else {
                BackupRestorationFailedScreen(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
