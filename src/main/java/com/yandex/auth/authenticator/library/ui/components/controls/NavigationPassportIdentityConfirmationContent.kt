package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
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
import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.PassportIdentityConfirmationScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map

/**
 * Implements the destination content signature, so an instance can be passed where navigation
 * expects a composable taking the animation scope and back stack entry.
 */
internal class NavigationPassportIdentityConfirmationContent(
    private val themeViewModel: ThemeViewModel,
    private val lifecycle: Lifecycle
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, navBackStackEntry: NavBackStackEntry) {
        val isDarkTheme = isDark(themeViewModel.state.collectAsState().value)
        AppTheme(
            useDarkTheme = isDarkTheme,
        ) {
            // Selection colors are built inside AppTheme so that ExtendedTheme.colors resolves to
            // the palette chosen by isDarkTheme.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val store = LocalActivityComponent.current.store
                // Stays false until the store's state flow reports initialization.
                val isInitialized by produceState(initialValue = false) {
                    store.states.map { it.initialized }.collect { value = it }
                }

                // Before initialization only an empty StatusBar is shown. If the flow later
                // reports false, the screen leaves composition and loses its remembered state.
                if (isInitialized) {
                    PassportIdentityConfirmationScreen(
                        modifier = Modifier.fillMaxSize(),
                        lifecycle = lifecycle
                    )
                } else {
                    StatusBar {}
                }
            }
        }
    }
}
