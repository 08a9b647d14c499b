/*
 * Wraps the full-size InProgressScreen in StatusBar, passing the stored
 * ComposableSingletonsMigrationScreen12.lambda itself, so StatusBar gets the same instance on
 * every recomposition.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen13 {
    /**
     * Renders StatusBar with ComposableSingletonsMigrationScreen12.lambda as its content.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen12.lambda
        )
    }
}
