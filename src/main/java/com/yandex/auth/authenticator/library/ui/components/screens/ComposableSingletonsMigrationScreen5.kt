package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen5 {
    /**
     * StatusBar around lambda_12 (ComposableSingletonsMigrationScreen4: the FailedScreen); the
     * decompiled reference named the singleton's index, not its object.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen4.lambda
        )
    }
}
