package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen3 {
    /**
     * StatusBar content here takes PaddingValues and centres the progress indicator from
     * ComposableSingletonsMigrationScreen10.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen10.lambda
        )
    }
}
