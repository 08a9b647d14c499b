/*
 * Holds one shared, parameterless composable that shows TitleToolbarNoNavigation titled with the
 * yandex_key_migration_screen_title string resource.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbarNoNavigation

internal object ComposableSingletonsMigrationScreen11 {
    val lambda: @Composable () -> Unit = {
        TitleToolbarNoNavigation(
            R.string.yandex_key_migration_screen_title
        )
    }
}
