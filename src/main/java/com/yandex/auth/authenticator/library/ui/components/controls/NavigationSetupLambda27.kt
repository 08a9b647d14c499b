/*
 * Renders the password check destination by nesting three layers: AppTheme, whose dark or light
 * mode comes from the theme view model's state, then a provider that sets the text selection
 * colors from ExtendedTheme, then StoreInitializationAwareContent around PasswordCheckScreen. Both
 * constructor dependencies are kept for the instance's lifetime and read again on each
 * composition.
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
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.PasswordCheckScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Password check destination: themed content that shows the screen once the store is initialized.
 */
class NavigationSetupLambda27(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator,
) {
    /**
     * The parameters match what a navigation destination hands its content, so an instance can be
     * passed as that content directly.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // collectAsState subscribes this composition to the view model's state, so a theme change
        // recomposes and runs isDark again without rebuilding the destination.
        AppTheme(
            useDarkTheme = isDark(themeViewModel.state.collectAsState().value),
            content = {
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(handleColor = ExtendedTheme.colors.brand, backgroundColor = ExtendedTheme.colors.brandYellow),
                    content = {
                        StoreInitializationAwareContent {
                            // The coordinator given at construction goes straight to the screen,
                            // and fillMaxSize lets the screen take all the space the wrapper gives
                            // it.
                            PasswordCheckScreen(
                                modifier = Modifier.fillMaxSize(),
                                coordinator = backupCreationCoordinator,
                            )
                        }
                    },
                )
            },
        )
    }
}
