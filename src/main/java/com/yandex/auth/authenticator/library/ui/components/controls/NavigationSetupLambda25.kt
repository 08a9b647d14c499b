/*
 * Shows the check-code screen inside the app theme, but only once the main store reports that it
 * is initialized. The theme view model's state decides dark mode, and the extended theme's brand
 * colours set the text selection handle and background. The store's states are narrowed to their
 * initialization flag and collected into Compose state through ProduceStateCollector25. Until that
 * flag is true, only an empty status bar is drawn.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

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
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.CheckCodeScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map

internal class NavigationSetupLambda25(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // collectAsState subscribes to the theme state, so switching themes recomposes this whole
        // subtree with the new dark-mode flag.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.collectAsState().value)
        ) {
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val mainStore = consumeActivityComponent()
                    .store
                // Follows the store's initialization flag, starting as not initialized.
                val isInitialized = produceState(initialValue = false) {
                    // Only the initialized field is forwarded, and produceState cancels this
                    // collection when the destination leaves composition.
                    mainStore.states.map { it.initialized }
                        .collect(ProduceStateCollector25<Boolean>(this))
                }.value

                // The first frame always takes the status-bar branch, because the state starts
                // false. The screen appears only after a true flag arrives, and it gets the backup
                // coordinator held by this class.
                if (isInitialized) CheckCodeScreen(
                    modifier = Modifier.fillMaxSize(),
                    coordinator = backupCreationCoordinator
                )
                else StatusBar { }
            }
        }
    }
}
