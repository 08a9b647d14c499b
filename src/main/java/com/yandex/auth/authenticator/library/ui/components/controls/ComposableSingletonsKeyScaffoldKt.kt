/*
 * Provides three fixed scaffold slot bodies: two that draw nothing, and one that forwards the
 * snackbar host state to KeySnackbarHost.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$KeyScaffoldKt` {
    internal val lambda_1: @Composable (() -> Unit) = {}

    internal val lambda_2: @Composable (() -> Unit) = {}

    internal val lambda_3: @Composable (KeySnackbarHostState) -> Unit = {
        KeySnackbarHost(it)
    }
}
