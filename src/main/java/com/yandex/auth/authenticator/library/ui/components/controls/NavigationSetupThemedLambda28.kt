package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.navigation.NavBackStackEntry

import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`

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
        // The composer is cast without a null check, so a null composer throws here.
        val impl = composer as ComposerImpl
        AppTheme(
            `PlayerSpeed$EnumUnboxingLocalUtility`.readState(
                `PlayerSpeed$EnumUnboxingLocalUtility`.startGroups(impl, 2088374668, -1593295191, themeViewModel),
                impl, 8, impl, 0),
            false,
            Thread_jvmAppKt.composableLambda(-1786621550, impl, NavigationSetupContent28(8)),
            impl, 384, 2)
        // Close the groups opened while reading the theme state
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
    }
}
