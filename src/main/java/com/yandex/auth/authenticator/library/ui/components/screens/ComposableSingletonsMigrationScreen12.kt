/*
 * Holds one shared composable that renders InProgressScreen stretched over all available space,
 * which ComposableSingletonsMigrationScreen13 places inside StatusBar.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsMigrationScreen12 {
    val lambda: @Composable () -> Unit = {
        InProgressScreen(Modifier.fillMaxSize())
    }
}
