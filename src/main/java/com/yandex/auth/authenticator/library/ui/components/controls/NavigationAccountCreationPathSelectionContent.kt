package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.AccountCreationPathSelectionScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Themed navigation destination that shows the account creation path selection
 * screen once the main store is initialized.
 */
internal class NavigationAccountCreationPathSelectionContent(
    private val themeViewModel: ThemeViewModel,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Selection colors are built inside AppTheme, so ExtendedTheme.colors is read under the
        // light or dark theme chosen by isDarkTheme.
        AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
            // Gives text selection handles and highlights inside this screen the brand colors
            // instead of the default ones.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow,
                ),
            ) {
                // The screen is composed only through StoreInitializationAwareContent, which waits
                // for the main store to be initialized.
                StoreInitializationAwareContent {
                    AccountCreationPathSelectionScreen(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
