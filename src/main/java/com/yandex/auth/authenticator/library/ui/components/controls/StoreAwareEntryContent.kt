/*
 * Applies AppTheme, dark or light per the theme view model's state, around ThemedContent built for
 * the given navigation entry, which goes on to choose browser or status content.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class StoreAwareEntryContent(
    private val themeViewModel: ThemeViewModel
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
            // A new ThemedContent is built on each recomposition; it holds only the entry, so
            // rebuilding it keeps no other state.
            ThemedContent(entry = entry).invoke()
        }
    }
}
