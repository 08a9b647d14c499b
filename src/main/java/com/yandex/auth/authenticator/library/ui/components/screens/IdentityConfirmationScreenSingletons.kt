/*
 * Exposes the centered loading-indicator content slot through a single shared object field,
 * without wrapping it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object IdentityConfirmationScreenSingletons {

    internal val lambda1: @Composable (PaddingValues) -> Unit = IdentityConfirmationScreenLambda1
}
