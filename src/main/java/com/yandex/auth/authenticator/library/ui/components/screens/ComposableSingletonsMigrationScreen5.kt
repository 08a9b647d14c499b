package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen5 {
    /**
     * StatusBar whose content is the full-size InProgressScreen from
     * ComposableSingletonsMigrationScreen12.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen12.lambda
        )
    }
}
