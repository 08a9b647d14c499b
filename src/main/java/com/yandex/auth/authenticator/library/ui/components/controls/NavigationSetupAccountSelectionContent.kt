/*
 * Renders the account-selection destination as a callable object. Invoking it wraps the screen in
 * AppTheme, whose dark flag comes from the theme view model's state. It then sets text selection
 * colors from the extended theme and waits for the store before showing the screen. The animation
 * scope and back stack entry are accepted but not read here.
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
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.AccountSelectionScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupAccountSelectionContent(
    private val themeViewModel: ThemeViewModel,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // collectAsState subscribes to the view model's state, so a theme change recomposes this
        // whole subtree with the new dark flag.
        AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
            // The colors are read from ExtendedTheme inside AppTheme, so the handle and selection
            // background follow the theme just applied.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow,
                )
            ) {
                // Shows the screen once the main store reports it is initialized
                StoreInitializationAwareContent {
                    // fillMaxSize lets the screen take all the space the navigation host gives it.
                    AccountSelectionScreen(Modifier.fillMaxSize())
                }
            }
        }
    }
}
