/*
 * Renders a navigation destination's body as a function object: on each call it shows the
 * magic-login content inside the app theme, picking dark or light from the theme view model's
 * current state.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

internal class NavigationSetupKt_NavigationSetup_1_23(
    private val themeViewModel: ThemeViewModel
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer?, Int, Unit> {
    /**
     * Only composer and changed reach the body, and they are passed on unchanged.
     */
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        // The compiled form's theme groups, written in source form: the dark flag follows the
        // theme view model's state.
        val body: @Composable () -> Unit = {
            AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
                // The first call builds the content object and the second renders it within the
                // theme.
                NavigationSetupMagicLoginContent()()
            }
        }
        // The cast lets the composable lambda be called with an explicit composer and change mask.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer?, Int, Unit>)(composer, changed)
    }
}
