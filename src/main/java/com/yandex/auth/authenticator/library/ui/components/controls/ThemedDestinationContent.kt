/*
 * Wraps a migration prompt in the app theme, picking light or dark from the theme view model's
 * state and setting text-selection colors from the extended palette. While the activity
 * component's store is still initializing, only an empty status bar is drawn. The prompt replaces
 * it once the produced flag turns true.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.MigrationPromptScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Navigation destination content: the migration prompt, themed and shown once the store is initialized.
 */
internal class ThemedDestinationContent(
    private val themeViewModel: ThemeViewModel
) {
    /**
     * Being an operator, an instance can be called directly as a composable with the animation
     * scope and back-stack entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // Follows the view model's theme; SYSTEM resolves through the cached device theme.
        val isDarkThemeEnabled = isDark(themeViewModel.state.collectAsState().value)

        AppTheme(
            useDarkTheme = isDarkThemeEnabled
        ) {
            // Placed inside AppTheme's content so the brand colors come from the chosen light or
            // dark palette.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val daggerComponent = consumeActivityComponent()
                val store = daggerComponent.store
                // Stays false until the store reports it is initialized
                val initialized by produceState(false) {
                    // The producer runs in produceState's coroutine, which starts once when this
                    // enters composition and is cancelled when it leaves.
                    InitializedStateProducer(store)(this)
                }
                if (initialized) {
                    MigrationPromptScreen(modifier = Modifier.fillMaxSize())
                } else {
                    // Placeholder shown until initialization completes.
                    StatusBar { }
                }
            }
        }
    }
}
