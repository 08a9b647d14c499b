package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.ThemeKt
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.browser.books.tts.PlayerSpeed.EnumUnboxingLocalUtility

/**
 * Route content that draws the prepared content inside the app theme, with the theme value
 * resolved from themeViewModel on each composition.
 */
internal class NavigationSetupKt_NavigationSetup_1_23(
    private val themeViewModel: ThemeViewModel
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) {
        val impl = composer as ComposerImpl
        // Wraps the destination content in the app theme resolved from the view model.
        ThemeKt.AppTheme(
            EnumUnboxingLocalUtility.resolveThemeValue(
                EnumUnboxingLocalUtility.startThemeGroups(impl, 2088374668, -1593295191, themeViewModel),
                impl,
                8,
                impl,
                0
            ),
            false,
            Thread_jvmAppKt.composableLambda(-1786621550, impl, NavigationSetupKt_NavigationSetup_1_23_PreparedContent_1(8)),
            impl,
            384,
            2
        )
        // Two end calls balance the two group keys passed to startThemeGroups. Dropping either one
        // leaves the composer's group stack unbalanced.
        impl.end(false)
        impl.end(false)
    }
}
