/*
 * Holds one shared composable that takes PaddingValues, fills the available space inset by that
 * padding and centres a KeyProgressIndicator inside it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator

internal object ComposableSingletonsMigrationScreen10 {
    val lambda: @Composable (PaddingValues) -> Unit =
        { _paddingValues: PaddingValues ->
            val paddingModifier: Modifier = Modifier.fillMaxSize().padding(_paddingValues)
            val alignment: Alignment = Alignment.Center
            Box(paddingModifier, alignment) {
                // The indicator is a fixed 44 dp square whatever padding is passed.
                KeyProgressIndicator(Modifier.size(44.dp))
            }
        }
}
