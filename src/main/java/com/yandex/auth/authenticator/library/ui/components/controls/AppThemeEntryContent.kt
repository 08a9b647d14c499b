/*
 * Shows the navigation setup settings screen inside the app theme, choosing dark or light from the
 * theme view model's state; because that state is collected as Compose state, a new value
 * recomposes the screen with the matching theme.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * One ThemeViewModel instance both picks the theme here and is handed to the settings content.
 */
internal class AppThemeEntryContent(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator
) {

    /**
     * As an invoke operator, an instance is called like a composable function, for example
     * content(scope, entry).
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // The theme flag is read when this composes, and the settings content is nested inside so it draws
        // with that theme.
        AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
            // Both dependencies are passed through unchanged.
            NavigationSetupSettingsContent(
                themeViewModel = themeViewModel,
                backupCreationCoordinator = backupCreationCoordinator
            )
        }
    }
}
