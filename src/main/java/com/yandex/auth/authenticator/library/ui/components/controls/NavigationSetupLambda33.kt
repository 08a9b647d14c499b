/*
 * Renders the master-password setup destination inside AppTheme with brand-colored text selection.
 * SetMasterPasswordScreen is shown only once the activity's root store reports that it is
 * initialized. The dark flag comes from ThemeViewModel state, and readiness comes from the store's
 * state flow, collected through produceState. Until the first initialized state arrives, only an
 * empty StatusBar is shown.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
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
import com.yandex.auth.authenticator.library.ui.components.screens.security.SetMasterPasswordScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

import kotlinx.coroutines.flow.map

internal class NavigationSetupLambda33 (
    private val themeViewModel: ThemeViewModel,
) {

    @Composable
    fun invoke(
        containingVisibilityScope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        val isEnableDarkMode = isDark(themeViewModel.state.collectAsState().value)
        AppTheme(
            useDarkTheme = isEnableDarkMode,
            content = {
                CompositionLocalProvider(
                    LocalTextSelectionColors
                        provides TextSelectionColors(
                            ExtendedTheme.colors.brand,
                            ExtendedTheme.colors.brandYellow
                        )
                ) {
                    // The store is read from a composition local, so this body must run under a
                    // provider of LocalActivityComponent.
                    val rootStore =
                        LocalActivityComponent.current.store
                    // Tracks whether the store has finished its initialization.
                    val isInitialized =
                        produceState(false) {
                            // Collection starts once when this content enters composition and is
                            // cancelled when it leaves.
                            rootStore.states
                                .map { state -> state.initialized }
                                .collect {
                                    // Each emitted flag overwrites the state, so a later false
                                    // switches the view back to the StatusBar.
                                    value = it
                                }
                        }
                    if (isInitialized.value) {
                        SetMasterPasswordScreen(
                            modifier = Modifier.fillMaxSize()
                        )
                    } else {
                        // This is the placeholder while the store initializes: a StatusBar with
                        // empty content.
                        StatusBar(content = { })
                    }
                }
            }
        )
    }
}
