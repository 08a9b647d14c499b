/*
 * Renders a navigation entry inside the app theme with brand text-selection colors, showing the
 * about screen only once the activity store reports it is initialized. The flag comes from
 * chaining MainStateFlow, InitializedFilter and InitializedStateCollector inside produceState.
 * Until the flag becomes true, only the status bar is drawn.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.AboutScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.arkivanov.mvikotlin.extensions.coroutines.states

public class NavigationEntryContent(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // Dark mode is decided from the theme view model's current state value, read whenever this
        // block composes.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.value),
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand, backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val store = consumeActivityComponent().store
                // Tracks whether the store has finished initializing.
                val isInitialized by produceState(initialValue = false) {
                    // produceState starts this collection on entering composition and cancels it
                    // on leaving; with no keys it keeps collecting the first store seen, even if a
                    // later recomposition yields a different one.
                    MainStateFlow(flow = store.states)
                        .collect(InitializedStateCollector(scope = this))
                }
                // If the store later emits a state with initialized false, the about screen is
                // removed and the status bar returns.
                if (isInitialized) {
                    AboutScreen(
                        modifier = Modifier.fillMaxSize(),
                        coordinator = backupCreationCoordinator
                    )
                } else {
                    // While waiting, StatusBar is given empty content.
                    StatusBar {}
                }
            }
        }
    }
}
