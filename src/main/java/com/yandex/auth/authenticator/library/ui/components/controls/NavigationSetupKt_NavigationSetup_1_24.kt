package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel

/**
 * Phone-number entry route. It nests the theme, then the selection colours, then a screen that
 * waits until the store is initialized. The compiled form's theme groups are written in source
 * form: the dark flag follows the theme view model's state.
 */
internal class NavigationSetupKt_NavigationSetup_1_24(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        val body: @Composable () -> Unit = {
            AppTheme(useDarkTheme = isDark(themeViewModel.state.collectAsState().value)) {
                NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1(8, backupCreationCoordinator)(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer?, Int, Unit>)(composer, changed)
    }
}
