package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.MigrationScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

@Composable
internal fun NavigationSetupThemeContent(
    scope: AnimatedVisibilityScope,
    entry: NavBackStackEntry,
    themeViewModel: ThemeViewModel
) {
    // Collected as state, so each theme change recomposes everything below.
    val isDarkMode = isDarkTheme(themeViewModel.getThemeStateFlow().collectAsState())

    AppTheme(isDarkMode) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            val store = LocalActivityComponent.current.store

            // Shows the screen only once the store reports it is initialized
            if (produceState(initialValue = false) {
                    // No keys are given, so this collector starts once and keeps the first store,
                    // even if the local later changes.
                    store.states
                        .map { it.initialized }
                        .collect {
                            // Each emission overwrites the flag, so a later false hides the screen
                            // again.
                            value = it
                        }
                }.value
            ) {
                MigrationScreen(
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // Drawn from the first frame until the first true arrives.
                StatusBar {}
            }
        }
    }
}
