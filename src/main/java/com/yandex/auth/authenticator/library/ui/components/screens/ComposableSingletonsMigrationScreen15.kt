/*
 * Wraps the ten-account SuccessScreen in StatusBar, passing the stored
 * ComposableSingletonsMigrationScreen14.lambda itself rather than building a new lambda on each
 * composition.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen15 {
    /**
     * Renders StatusBar with ComposableSingletonsMigrationScreen14.lambda as its content.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen14.lambda
        )
    }
}
