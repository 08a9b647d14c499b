package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ThemeKt
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.browser.books.tts.PlayerSpeed.EnumUnboxingLocalUtility

/**
 * Phone-number entry route. It nests the theme, then the selection colours, then a screen that
 * waits until the store is initialized.
 */
internal class NavigationSetupKt_NavigationSetup_1_24(
    private val themeViewModel: ThemeViewModel,
    private val backupCreationCoordinator: BackupCoordinator
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        val impl = composer as ComposerImpl
        ThemeKt.AppTheme(
            EnumUnboxingLocalUtility.resolveThemeValue(
                EnumUnboxingLocalUtility.startThemeGroups(impl, 2088374668, -1593295191, themeViewModel),
                impl,
                8,
                impl,
                0
            ),
            false,
            Thread_jvmAppKt.composableLambda(
                -1786621550,
                impl,
                NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1(8, backupCreationCoordinator)
            ),
            impl,
            384,
            2
        )
        // These close the two groups opened by startThemeGroups, one per key. Both are needed to
        // keep the composer's groups balanced.
        impl.end(false)
        impl.end(false)
    }
}
