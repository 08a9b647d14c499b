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

/**
 * Navigation destination body that wraps its content in AppTheme, using theme state read from
 * themeViewModel. It matches NavigationSetupLambda29 except for the content class passed in.
 */
internal class NavigationSetupThemedLambda28(
    private val themeViewModel: ThemeViewModel,
) : Function4<
        AnimatedVisibilityScope,
        NavBackStackEntry,
        Composer?,
        Int,
        Unit,
        > {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        i: Int,
    ) {
        // The compiled form's theme groups, written in source form: the dark flag follows the
        // theme view model's state.
        val body: @Composable () -> Unit = {
            AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
                NavigationSetupLambda28()()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer?, Int, Unit>)(composer, i)
    }
}
