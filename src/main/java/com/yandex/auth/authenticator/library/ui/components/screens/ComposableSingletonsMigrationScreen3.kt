package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar

internal object ComposableSingletonsMigrationScreen3 {
    /**
     * StatusBar around lambda_10 (ComposableSingletonsMigrationScreen2: the one-account
     * SuccessScreen); the decompiled reference named the singleton's index, not its object.
     */
    val lambda: @Composable () -> Unit = {
        StatusBar(
            content = ComposableSingletonsMigrationScreen2.lambda
        )
    }
}
