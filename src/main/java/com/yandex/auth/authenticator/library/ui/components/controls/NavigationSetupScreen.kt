/*
 * Wraps the setup flow in AppTheme, with dark or light picked from the theme view model's state,
 * and passes the backup coordinator down through ThemeColoredContent.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

@Composable
fun AnimatedVisibilityScope.NavigationSetupScreen(
    themeViewModel: ThemeViewModel,
    backupCreationCoordinator: BackupCoordinator
) {
    // collectAsState subscribes to the theme state, so a theme change recomposes this screen with
    // the new dark flag.
    AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
        ThemeColoredContent(backupCreationCoordinator = backupCreationCoordinator)
    }
}
